package com.jniwrapper.win32.gdi.bitmap;

import java.awt.image.BufferedImage;

/**
 * Chooses the BitmapBuilder that turns an image into a Windows device-independent bitmap.
 */
public interface BitmapBuilderFactory {
    BitmapBuilder createBuilder(BufferedImage image);
}
