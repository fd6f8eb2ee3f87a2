/*
 * Picks a bitmap builder for a BufferedImage based on the kind of its color model. Indexed
 * palettes get a 1-, 4- or 8-bit indexed builder, and packed direct models get a 16-bit, RGB or
 * ARGB builder by pixel size. Component models get ARGB or RGB depending on alpha. Any other color
 * model, or a size outside the handled ranges, ends in a RuntimeException.
 */
package com.jniwrapper.win32.gdi.bitmap;

import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.ComponentColorModel;
import java.awt.image.DirectColorModel;
import java.awt.image.IndexColorModel;

public class BitmapBuilderFactoryImpl implements BitmapBuilderFactory {
    public BitmapBuilder createBuilder(BufferedImage image) {
        ColorModel colorModel = image.getColorModel();
        BitmapBuilder builder;
        // The checks run in order, and the first color model type that matches decides the
        // builder.
        if (colorModel instanceof IndexColorModel) {
            builder = createIndexedBuilder(image);
        } else if (colorModel instanceof DirectColorModel) {
            builder = createDirectBuilder(image);
        } else if (colorModel instanceof ComponentColorModel) {
            builder = createComponentBuilder(image);
        } else {
            throw new RuntimeException("There isn't builder for specified color model." +
                    " Color model = " + colorModel);
        }
        return builder;
    }

    private BitmapBuilder createIndexedBuilder(BufferedImage image) {
        if (!(image.getColorModel() instanceof IndexColorModel)) {
            throw new RuntimeException("Must be IndexColorModel");
        }
        IndexColorModel colorModel = (IndexColorModel) image.getColorModel();

        // Only palettes of at most 8 bits per pixel and at most 256 entries are handled; larger
        // ones fall through to the exception below.
        if (colorModel.getPixelSize() <= 8 && colorModel.getMapSize() <= 256) {
            int bpp;
            // Bit depth comes from the palette size, not the pixel size: a 2-entry map gives 1
            // bpp, a 16-entry map gives 4 bpp, and a 17-entry map gives 8 bpp.
            if (colorModel.getMapSize() <= 2) {
                bpp = 1;
            } else if (colorModel.getMapSize() <= 16) {
                bpp = 4;
            } else {
                bpp = 8;
            }
            return new IndexedBitmapBuilder(bpp, image);
        }

        throw new RuntimeException("There isn't builder for specified color model. Color model = ");
    }

    private BitmapBuilder createDirectBuilder(BufferedImage image) {
        int pixelSize = image.getColorModel().getPixelSize();
        // Only pixel sizes 9 to 32 are accepted; for example 16 goes to the 16-bit builder, 24 to
        // the RGB builder and 32 to the ARGB builder.
        if (pixelSize <= 8 || pixelSize > 32) {
            throw new RuntimeException("There isn't builder for specified color model. Color model = ");
        }
        BitmapBuilder builder;
        if (pixelSize <= 16) {
            builder = new Bitmap16BitBuilder(image);
        } else if (pixelSize <= 24) {
            builder = new RgbBitmapBuilder(image);
        } else {    // 25..32
            builder = new ArgbBitmapBuilder(image);
        }
        return builder;
    }

    private BitmapBuilder createComponentBuilder(BufferedImage image) {
        // Only the presence of alpha decides here; component count and bit depth are not checked.
        if (image.getColorModel().hasAlpha()) {
            return new ArgbBitmapBuilder(image);
        } else {
            return new RgbBitmapBuilder(image);
        }
    }
}
