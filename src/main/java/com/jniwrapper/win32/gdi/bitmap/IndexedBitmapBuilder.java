package com.jniwrapper.win32.gdi.bitmap;

import java.awt.image.BufferedImage;

/**
 * Writes palette indices packed at 1, 4 or 8 bits per pixel, leftmost pixel in the high bits.
 */
public class IndexedBitmapBuilder extends BitmapBuilder {
    public IndexedBitmapBuilder(int bitCount, BufferedImage image) {
        super(bitCount, image);
    }

    protected void writePixel(byte[] bits, int rowOffset, int x, int y) {
        int bitCount = getBitCount();
        int index = image.getRaster().getSample(x, y, 0) & ((1 << bitCount) - 1);
        int bit = x * bitCount;
        bits[rowOffset + bit / 8] |= (byte) (index << (8 - bitCount - bit % 8));
    }
}
