/*
 * Builds a single-frame GifImage from GifOptions, or returns null for other options. The palette
 * is resolved first, with a default one when none is given. It then sets the packed screen flags
 * and the logical screen descriptor, and rejects a palette whose entry count differs from the size
 * the descriptor reports. Bits per pixel come from the palette count. The image is created with
 * one frame block at the origin covering the full size, plus the loop count and options.
 */
package com.aspose.drawing.internal.imagecodec;

import com.aspose.drawing.internal.geometry2.PaletteFactory;
import com.aspose.drawing.internal.gifformat.GifBlock;
import com.aspose.drawing.internal.gifformat.GifScreenDescriptor;
import com.aspose.drawing.internal.gif4.GifImage;
import com.aspose.drawing.internal.gif.GifFrame;
import com.aspose.drawing.internal.imageerrors.InvalidPaletteException;
import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.Creator;
import com.aspose.drawing.internal.imaging2.Image3;
import com.aspose.drawing.internal.imaging2.ImageOptionsBase;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.tiff6.GifOptions;
import com.aspose.drawing.internal.arrays4.TypeHelper;

public class GifCodec implements Creator {
    @Override
    public Image3 create(OffsetStream stream, ImageOptionsBase imageOptions, int width, int height) {
        GifImage image = null;

        GifOptions gifOptions = TypeHelper.tryCast(imageOptions, GifOptions.class);
        if (gifOptions != null) {
            // With the default palette the global-table flag stays false; the option's value is
            // used only for a caller-supplied palette.
            boolean globalTable = false;
            ColorPalette2 palette = gifOptions.getSource();
            if (palette == null) {
                palette = PaletteFactory.createDefault();
            } else {
                globalTable = gifOptions.getGlobalPalette();
            }

            // Count of the resolved palette, used both for the flags and for the size check.
            int colorCount = palette.getCount();
            byte flags = GifScreenDescriptor.computePackedFlags(colorCount, true, globalTable,
                    gifOptions.getColorResolution());
            // Width and height are cut to 16 bits before the short cast; for example, 70000
            // becomes 4464.
            GifScreenDescriptor descriptor = new GifScreenDescriptor(((short) (width & 0xFFFF)),
                    ((short) (height & 0xFFFF)),
                    flags,
                    gifOptions.getBackgroundIndex(),
                    gifOptions.getAspectRatio());

            //calculating powered of 2
            if (descriptor.getPaletteSize() != colorCount && colorCount > 0) {
                // Thrown when the descriptor's palette size differs from the entry count; a
                // palette with zero entries skips the check.
                throw new InvalidPaletteException("The palette specified should contain entries count equal to power of 2. " +
                        "Minimal palette size is 2, maximal is 256.");
            } else {
                // Finds the smallest bpp with 2^bpp >= count, starting at 1. For example, 16
                // colors step ppp through 2, 4, 8 and 16, giving bpp 4; 1 or 2 colors give 1.
                byte bpp = 1;
                int ppp = 2;
                while (ppp < palette.getCount()) {
                    ppp = ppp << 1;
                    bpp++;
                }
                // Caps the depth at 8 for palettes with more than 256 entries.
                if (bpp > 8) bpp = 8;

                GifFrame block = new GifFrame(0, 0,
                        ((short) (width & 0xFFFF)),
                        ((short) (height & 0xFFFF)),
                        null, false, gifOptions.getSorted(), bpp);
                image = GifImage.createWithLoop(descriptor,
                        new GifBlock[]
                                {
                                        block
                                },
                        palette,
                        gifOptions.getActive(),
                        block,
                        gifOptions.getLoopCount(),
                        gifOptions);
            }
        }

        // Null when the options were not GifOptions.
        return image;
    }
}
