package com.jniwrapper.win32.gdi.bitmap;

import java.awt.image.BufferedImage;

/**
 * Writes 24-bit pixels as blue, green, red bytes (32-bit ones add alpha, see ArgbBitmapBuilder).
 */
public class RgbBitmapBuilder extends BitmapBuilder {
    public RgbBitmapBuilder(BufferedImage image) {
        this(24, image);
    }

    protected RgbBitmapBuilder(int bitCount, BufferedImage image) {
        super(bitCount, image);
    }

    protected void writePixel(byte[] bits, int rowOffset, int x, int y) {
        int argb = image.getRGB(x, y);
        int size = getBitCount() / 8;
        for (int i = 0; i < size; i++) {
            bits[rowOffset + x * size + i] = (byte) (argb >> 8 * i);
        }
    }
}
