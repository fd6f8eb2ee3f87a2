package com.jniwrapper.win32.gdi.bitmap;

import java.awt.image.BufferedImage;

/**
 * Writes 32-bit pixels as blue, green, red, alpha bytes (alpha not premultiplied).
 */
public class ArgbBitmapBuilder extends BitmapBuilder {
    public ArgbBitmapBuilder(BufferedImage image) {
        super(32, image);
    }

    protected void writePixel(byte[] bits, int rowOffset, int x, int y) {
        int argb = image.getRGB(x, y);
        int offset = rowOffset + x * 4;
        bits[offset] = (byte) argb;
        bits[offset + 1] = (byte) (argb >> 8);
        bits[offset + 2] = (byte) (argb >> 16);
        bits[offset + 3] = (byte) (argb >>> 24);
    }
}
