package com.jniwrapper.win32.gdi.bitmap;

import java.awt.image.BufferedImage;

/**
 * Builds the pixel bytes of a Windows device-independent bitmap (DIB) from an image: rows go
 * bottom-up and each row is padded to a multiple of 4 bytes. Subclasses write one pixel.
 */
public abstract class BitmapBuilder {
    protected final BufferedImage image;
    private final int bitCount;

    protected BitmapBuilder(int bitCount, BufferedImage image) {
        this.bitCount = bitCount;
        this.image = image;
    }

    /** Bits per pixel of the DIB (biBitCount). */
    public int getBitCount() {
        return bitCount;
    }

    /** Bytes per DIB row, padded to 4. */
    protected int getStride() {
        return (image.getWidth() * bitCount + 31) / 32 * 4;
    }

    /** The DIB pixel bytes, bottom row first. */
    public byte[] getBits() {
        int stride = getStride();
        int height = image.getHeight();
        byte[] bits = new byte[stride * height];
        for (int y = 0; y < height; y++) {
            int rowOffset = (height - 1 - y) * stride;
            for (int x = 0; x < image.getWidth(); x++) {
                writePixel(bits, rowOffset, x, y);
            }
        }
        return bits;
    }

    /** Writes the pixel (x, y) of the image into the row that starts at rowOffset. */
    protected abstract void writePixel(byte[] bits, int rowOffset, int x, int y);
}
