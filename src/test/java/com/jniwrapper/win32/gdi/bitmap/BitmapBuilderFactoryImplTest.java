/*
 * Checks that BitmapBuilderFactoryImpl picks a builder class and bit count from an image's color
 * model. It also checks that unsupported models fail with a RuntimeException. Finally it checks
 * that RGB pixel bits come out in the device-independent bitmap layout. The palette helper makes
 * grey IndexColorModels of any index width and size for the indexed cases.
 */
package com.jniwrapper.win32.gdi.bitmap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.DataBuffer;
import java.awt.image.IndexColorModel;
import java.awt.image.Raster;

import org.junit.Test;

public class BitmapBuilderFactoryImplTest {
    private final BitmapBuilderFactory factory = new BitmapBuilderFactoryImpl();

    /**
     * Covers each supported model once: 1-bit and 8-bit indexed, 16-bit 555, two 24-bit layouts
     * and 32-bit ARGB.
     */
    @Test
    public void picksBuilderAndBitCountFromColorModel() {
        assertBuilder(new BufferedImage(3, 2, BufferedImage.TYPE_BYTE_BINARY, palette(1, 2)),
                IndexedBitmapBuilder.class, 1);
        assertBuilder(new BufferedImage(3, 2, BufferedImage.TYPE_BYTE_INDEXED, palette(8, 200)),
                IndexedBitmapBuilder.class, 8);
        assertBuilder(new BufferedImage(3, 2, BufferedImage.TYPE_USHORT_555_RGB), Bitmap16BitBuilder.class, 16);
        // TYPE_INT_RGB and TYPE_3BYTE_BGR store pixels differently, yet both map to the same
        // 24-bit builder.
        assertBuilder(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), RgbBitmapBuilder.class, 24);
        assertBuilder(new BufferedImage(3, 2, BufferedImage.TYPE_3BYTE_BGR), RgbBitmapBuilder.class, 24);
        assertBuilder(new BufferedImage(3, 2, BufferedImage.TYPE_INT_ARGB), ArgbBitmapBuilder.class, 32);
    }

    @Test
    public void refusesUnsupportedColorModel() {
        // An anonymous ColorModel is neither indexed nor one of the built-in kinds, so the factory
        // has no builder for it.
        ColorModel custom = new ColorModel(8) {
            public int getRed(int pixel) { return pixel; }
            public int getGreen(int pixel) { return pixel; }
            public int getBlue(int pixel) { return pixel; }
            public int getAlpha(int pixel) { return 255; }
            public boolean isCompatibleRaster(Raster raster) { return true; }
        };
        // The raster is a 2×2 single-band byte raster, built without a location point.
        final BufferedImage customImage = new BufferedImage(custom,
                Raster.createInterleavedRaster(DataBuffer.TYPE_BYTE, 2, 2, 1, null), false, null);
        // Any RuntimeException subtype satisfies this check.
        assertThrows(RuntimeException.class, () -> factory.createBuilder(customImage));
        // an indexed model larger than 256 entries has no builder either
        IndexColorModel palette300 = palette(16, 300);
        final BufferedImage indexed300 = new BufferedImage(palette300,
                palette300.createCompatibleWritableRaster(2, 2), false, null);
        assertThrows(RuntimeException.class, () -> factory.createBuilder(indexed300));
    }

    /**
     * Four known pixels in a 2×2 image pin the byte order, the row order and the padding.
     */
    @Test
    public void rgbBitsAreBottomUpBgrRowsPaddedToFourBytes() {
        BufferedImage image = new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, 0x010203);
        image.setRGB(1, 0, 0x040506);
        image.setRGB(0, 1, 0x0A0B0C);
        image.setRGB(1, 1, 0x0D0E0F);
        // Each row is 2 pixels × 3 bytes = 6 bytes, padded to 8. Pixel 0x0A0B0C is written as blue
        // 0C, green 0B, red 0A.
        byte[] expected = {0x0C, 0x0B, 0x0A, 0x0F, 0x0E, 0x0D, 0, 0,   // bottom row (y = 1) first
                0x03, 0x02, 0x01, 0x06, 0x05, 0x04, 0, 0};
        assertArrayEquals(expected, factory.createBuilder(image).getBits());
    }

    /**
     * Compares the exact class, so a subclass of the expected builder would fail.
     */
    private void assertBuilder(BufferedImage image, Class expectedClass, int expectedBitCount) {
        BitmapBuilder builder = factory.createBuilder(image);
        assertEquals(expectedClass, builder.getClass());
        assertEquals(expectedBitCount, builder.getBitCount());
    }

    /**
     * Builds a grey palette whose red, green and blue arrays are the same array. bits is the index
     * width and size the number of entries.
     */
    private static IndexColorModel palette(int bits, int size) {
        byte[] levels = new byte[size];
        for (int i = 0; i < size; i++) {
            // (byte) i keeps the low eight bits, so i = 256 gives 0 again. palette(16, 300)
            // therefore repeats its first 44 greys.
            levels[i] = (byte) i;
        }
        return new IndexColorModel(bits, size, levels, levels, levels);
    }
}
