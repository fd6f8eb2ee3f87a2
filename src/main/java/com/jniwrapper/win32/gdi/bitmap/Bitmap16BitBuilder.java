/*
 * Packs the top five bits of each image pixel's red, green and blue into one 16-bit DIB word.
 */
package com.jniwrapper.win32.gdi.bitmap;

import java.awt.image.BufferedImage;

/**
 * Writes 16-bit pixels as little-endian 5-5-5 RGB words (top bit unused).
 */
public class Bitmap16BitBuilder extends BitmapBuilder {
    public Bitmap16BitBuilder(BufferedImage image) {
        super(16, image);
    }

    protected void writePixel(byte[] bits, int rowOffset, int x, int y) {
        int rgb = image.getRGB(x, y);
        // For example, RGB 0xFF8040 gives word 0x7E08, which is stored as 0x08 then 0x7E.
        int word = (rgb >> 9) & 0x7C00 | (rgb >> 6) & 0x03E0 | (rgb >> 3) & 0x001F;
        bits[rowOffset + x * 2] = (byte) word;
        bits[rowOffset + x * 2 + 1] = (byte) (word >> 8);
    }
}
