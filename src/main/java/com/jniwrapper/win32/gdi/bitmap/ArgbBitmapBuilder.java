package com.jniwrapper.win32.gdi.bitmap;

import java.awt.image.BufferedImage;

/**
 * Writes 32-bit pixels as blue, green, red, alpha bytes (alpha not premultiplied).
 */
public class ArgbBitmapBuilder extends RgbBitmapBuilder {
    public ArgbBitmapBuilder(BufferedImage image) {
        super(32, image);
    }
}
