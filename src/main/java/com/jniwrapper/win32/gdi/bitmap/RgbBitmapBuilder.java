package com.jniwrapper.win32.gdi.bitmap;

import java.awt.image.BufferedImage;

/**
 * Writes 24-bit pixels as blue, green, red bytes.
 */
public class RgbBitmapBuilder extends BitmapBuilder {
    public RgbBitmapBuilder(BufferedImage image) {
        super(24, image);
    }

    protected void writePixel(byte[] bits, int rowOffset, int x, int y) {
        int rgb = image.getRGB(x, y);
        int offset = rowOffset + x * 3;
        bits[offset] = (byte) rgb;
        bits[offset + 1] = (byte) (rgb >> 8);
        bits[offset + 2] = (byte) (rgb >> 16);
    }
}
