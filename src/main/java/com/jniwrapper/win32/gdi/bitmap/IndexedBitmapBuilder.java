package com.jniwrapper.win32.gdi.bitmap;

import java.awt.image.BufferedImage;
import java.awt.image.IndexColorModel;

/**
 * Writes palette indices packed at 1, 4 or 8 bits per pixel, leftmost pixel in the high bits.
 */
public class IndexedBitmapBuilder extends BitmapBuilder {
    public IndexedBitmapBuilder(int bitCount, BufferedImage image) {
        super(bitCount, image);
    }

    public byte[] getPalette() {
        IndexColorModel colorModel = (IndexColorModel) image.getColorModel();
        int[] rgbs = new int[colorModel.getMapSize()];
        colorModel.getRGBs(rgbs);
        byte[] palette = new byte[rgbs.length * 4];
        for (int i = 0; i < rgbs.length; i++) {
            palette[i * 4] = (byte) rgbs[i];
            palette[i * 4 + 1] = (byte) (rgbs[i] >> 8);
            palette[i * 4 + 2] = (byte) (rgbs[i] >> 16);
        }
        return palette;
    }

    protected void writePixel(byte[] bits, int rowOffset, int x, int y) {
        int bitCount = getBitCount();
        int index = image.getRaster().getSample(x, y, 0) & ((1 << bitCount) - 1);
        int bit = x * bitCount;
        bits[rowOffset + bit / 8] |= (byte) (index << (8 - bitCount - bit % 8));
    }
}
