package com.aspose.drawing.internal.palette2;

import com.aspose.drawing.internal.allocation.AllocatorFactory;
import com.aspose.drawing.internal.allocation.ArrayBlock;
import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.errors.TiffReadException;
import com.aspose.drawing.internal.geometry2.ImageBufferAllocator;
import com.aspose.drawing.internal.imaging2.ArgbPalette;
import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.Image3;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.PaletteSort;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.ProcessableImage;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.RectangleSplitter;
import com.aspose.drawing.internal.quantization.PaletteBits;
import com.aspose.drawing.internal.quantization.Quantizer;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.system.collections.Generic.List;

import java.util.Iterator;

//
//  Provides methods for palette adjustment of images (color reduction)
// 
public final class PaletteAdjuster {
    private PaletteAdjuster() {
    }

    // 
    //  Perform quantization of colors and remap pixels with same quantizer
    // 
    // pixels to quantize
    // region of the pixels
    // maximal possible colors in palette
    // resulting palette
    public static ColorPalette2 quantizePixels(int[] pixels, RectangleInt updateBounds, int maxColors) {
        // maxColors is converted by PaletteBits.sizeFor before quantizing; method and dither
        // values are fixed.
        return quantizePixelsWith(pixels, updateBounds, PaletteBits.sizeFor(maxColors),
                1, 0);
    }

    /**
     * Pixels are remapped in place only when the palette passes isPowerOfTwo; a null palette is
     * returned with pixels unchanged.
     */
    static ColorPalette2 quantizePixelsWith(int[] pixels, RectangleInt updateBounds, int maxColors, int quantizationMethod, int ditherMethod) {
        //Create quantizer for the requested method
        Quantizer quantizerInit = Quantizer.create(quantizationMethod);
        if (quantizerInit == null) {
            throw new IllegalArgumentException("Unsupported ColorQuantizationMethod: " + PaletteSort.toString(PaletteSort.class, quantizationMethod));
        }

        Quantizer quantizer = quantizerInit;
        //Quantize to new palette
        try {
            //Feed quantizer with all pixels
            ColorPalette2 newPalette = quantizer.quantize(pixels, maxColors);
            //Apply palette to target pixels
            if (newPalette != null) {
                // Entries are read before remapping and used to build the returned ArgbPalette.
                int[] argbEntries = newPalette.getArgbEntries();
                if (Quantizer.isPowerOfTwo(newPalette)) {
                    quantizer.remapWithPalette(pixels, newPalette, ditherMethod);
                    newPalette = new ArgbPalette(argbEntries);
                }

            }

            return newPalette;
        } catch (OutOfMemoryError e) {
            // Running out of memory is reported as TiffReadException with the error as cause.
            throw new TiffReadException("Not enough memory for color palette adjustment. ", e);
        }

    }

    // 
    //  Replace input image palette with optimized version
    // 
    // input image, which should be updated
    // maximal possible colors in palette
    // palette adjustment result summary
    public static ColorPalette2 quantizeImage(RasterImage image, int maxColors) {
        // Uses fixed quantization and dither values.
        return adjustImagePalette(image, maxColors, 1, 0);
    }

    // 
    //  Replace input image palette with optimized version
    // 
    // input image, which should be updated
    // maximal possible colors in palette
    // quantization method
    // dithering method applied when remapping pixels
    // palette adjustment result summary
    public static ColorPalette2 adjustImagePalette(RasterImage image, int maxColors, int quantizationMethod, int ditherMethod) {
        // Runtime failures are rethrown as TiffReadException; an OutOfMemoryError outside the
        // direct path is not wrapped.
        try {
            RectangleInt imageBounds = new RectangleInt(0, 0, image.getWidth(), image.getHeight());
            // Only ProcessableImage instances have a palette; any other image returns null and is
            // left untouched.
            ColorPalette2 defaultPalette = getPalette(image);
            if (defaultPalette == null) {
                // only images with a palette are processed
                return null;
            }

            MemoryScope memScope = image.getDisplaySettings();
            //Create quantizer for the requested method
            Quantizer quantizer = Quantizer.create(quantizationMethod);
            // With no quantizer the current palette is returned and pixels are left unchanged.
            if (quantizer == null) {
                // unable to create quantizer.
                return defaultPalette;
            }

            //First, try to update palette with direct pixel method (with no tiling)
            if (ImageBufferAllocator.getMaxPixels() == 0 && !memScope.isLimited()) {
                // Taken only when there is no pixel limit and the memory scope is unlimited; an
                // OutOfMemoryError falls through to the tiled path.
                try {
                    //Feed quantizer with pixels
                    int[] imagePixels = image.getIntPixels(imageBounds);
                    ColorPalette2 newPalette = quantizer.quantize(imagePixels, maxColors);
                    if (newPalette != null) {
                        int[] argbEntries = newPalette.getArgbEntries();
                        // Only palettes passing isPowerOfTwo are remapped and installed; otherwise
                        // the unchanged pixels are written back below.
                        if (Quantizer.isPowerOfTwo(newPalette)) {
                            //Remap pixels to the new palette
                            imagePixels = quantizer.remapWithPalette(imagePixels, newPalette, ditherMethod);
                            setPalette(image, new ArgbPalette(argbEntries));
                        }

                    }

                    //Store frame data
                    image.setRegionValues(new RectangleInt(IntPoint.empty(), imageBounds.getSize()), imagePixels);
                    return newPalette;
                } catch (OutOfMemoryError outOfMem) {
                    //If direct method isn't workable, use tiled
                }

            }

            // Tile size comes from the memory scope when limited, else from the block the shared
            // allocator hands out.
            RectangleInt selectedTileSize = memScope.isLimited()
                    ? memScope.fitRectangle(int.class, image.getBounds(), image)
                    : resampleRegion(image.getBounds());
            List<RectangleInt> tileCollection = RectangleSplitter.tile(image.getBounds(), selectedTileSize);
            //Use 2-step algorithm of processing collection.
            ColorCollector tilePixelVisitor = new ColorCollector(quantizer, maxColors);
            //Feed quantizer with tile pixels
            Iterator<RectangleInt> iterator = tileCollection.iterator();
            // Pass one feeds every tile to the quantizer; the palette must be complete before pass
            // two remaps any tile, so the loops cannot be merged.
            try {
                while (iterator.hasNext()) {
                    RectangleInt bound = iterator.next();
                    image.processWith(bound, tilePixelVisitor);
                    //Collect memory to reuse by next tiles
                    memScope.collectProcessors();
                }
            } finally {
                if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }

            //In 2nd step, remap pixels to the built palette.
            PaletteApplier dithererInstance = new PaletteApplier(quantizer, image, tilePixelVisitor.buildPalette(), ditherMethod);
            // Both passes walk the same tile list, so each tile is processed twice.
            Iterator<RectangleInt> iterator1 = tileCollection.iterator();
            try {
                while (iterator1.hasNext()) {
                    RectangleInt bound = iterator1.next();
                    //Process (dither) tile
                    image.processWith(bound, dithererInstance);
                    memScope.collectProcessors();
                }
            } finally {
                if (TypeHelper.isInstanceOf(iterator1, Disposable.class)) {
                    ((Disposable) iterator1).dispose();
                }
            }

            ColorPalette2 newPalette = dithererInstance.getResult();
            if (newPalette != null) {
                int[] argbEntries = newPalette.getArgbEntries();
                if (Quantizer.isPowerOfTwo(newPalette)) {
                    setPalette(image, new ArgbPalette(argbEntries));
                }

            }

            //Clear loaded images information
            memScope.releaseProcessorMemory(image);
            // Returns the palette built in pass one even when it was not installed.
            return dithererInstance.getResult();
        } catch (RuntimeException paletteException) {
            //Wrap exception signaling that it occurred in color conversion stage.
            throw new TiffReadException("Can't perform color palette adjustment.", paletteException);
        }

    }

    // 
    //  Compute palette of the image tile by tile and remap its pixels
    // 
    // input image
    // maximal possible colors in palette
    // quantization method
    // dithering method applied when remapping pixels
    // computed palette.
    public static ColorPalette2 computePalette(RasterImage image, int maxColors, int quantizationMethod, int ditherMethod) {
        // Same two passes as adjustImagePalette, but the image palette is not replaced and
        // exceptions are not wrapped.
        MemoryScope memScope = image.getDisplaySettings();
        RectangleInt tileRect = memScope.isLimited()
                ? memScope.fitRectangle(int.class, image.getBounds(), image)
                : resampleRegion(image.getBounds());
        List<RectangleInt> tileCollection = RectangleSplitter.tile(image.getBounds(), tileRect);
        // quantizationMethod must yield a quantizer; the result is used without a null check.
        Quantizer quantizer = Quantizer.create(quantizationMethod);
        //Use 2-step algorithm of processing collection.
        ColorCollector tilePixelVisitor = new ColorCollector(quantizer, maxColors);
        Iterator<RectangleInt> iterator = tileCollection.iterator();
        try {
            while (iterator.hasNext()) {
                RectangleInt bound1 = iterator.next();
                image.processWith(bound1, tilePixelVisitor);
                //Collect memory to reuse by next tiles
                memScope.collectProcessors();
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        //In 2nd step, remap pixels to the built palette.
        PaletteApplier dithererInstance = new PaletteApplier(quantizer, image, tilePixelVisitor.buildPalette(), ditherMethod);
        Iterator<RectangleInt> iterator1 = tileCollection.iterator();
        try {
            while (iterator1.hasNext()) {
                RectangleInt bound = iterator1.next();
                //Process tile
                image.processWith(bound, dithererInstance);
                //Collect memory to reuse by next tiles
                memScope.collectProcessors();
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator1, Disposable.class)) {
                ((Disposable) iterator1).dispose();
            }
        }

        //Clear loaded image data
        memScope.releaseProcessorMemory(image);
        return dithererInstance.getResult();
    }

    // 
    //  Get palette of the image, if it has one
    // 
    static ColorPalette2 getPalette(RasterImage multiFrameImage) {
        // The palette is read through getFallbackSource, and only for ProcessableImage.
        if (multiFrameImage instanceof ProcessableImage) {
            return multiFrameImage.getFallbackSource();
        }

        return null;
    }

    // 
    //  Set palette of the image, if it can have one
    // 
    static void setPalette(RasterImage image, ColorPalette2 value) {
        // Does nothing for images that are not ProcessableImage.
        if (image instanceof ProcessableImage) {
            image.replaceSourceIfPresent(value);
        }

    }

    // 
    //  Feeds the quantizer with tile pixels
    // 
    private static class ColorCollector implements PixelWriter {
        /**
         * Colors from all tiles accumulate in the shared quantizer; buildPalette belongs after the
         * last tile.
         */
        private final Quantizer quantizer;
        private final int colorCount;
        public ColorCollector(Quantizer quantizerInstance, int maxColors) {
            quantizer = quantizerInstance;
            colorCount = maxColors;
        }

       @Override
       public void write(RectangleInt updateBounds, int[] pixels, IntPoint tileStart, IntPoint tileEnd) {
           visitTile(updateBounds, pixels, tileStart, tileEnd);
       }

       public void visitTile(RectangleInt updateBounds, int[] pixels, IntPoint tileStart, IntPoint tileEnd) {
            quantizer.addColors(pixels);
       }

        /**
         * Uses every color added by earlier visitTile calls.
         */
        public ColorPalette2 buildPalette() {
            return quantizer.createPalette(colorCount);
        }

    }

    // 
    //  Remaps tile pixels to the palette and stores them in the image
    // 
    private static class PaletteApplier implements PixelWriter {
        private final Quantizer quantizer;
        private final ColorPalette2 palette;
        private final Image3 image;
        private final int ditherMethod;
        public PaletteApplier(Quantizer quantizerInstance, Image3 applyImage, ColorPalette2 paletteToSet, int paletteSort) {
            quantizer = quantizerInstance;
            palette = paletteToSet;
            //Save image,which will accept updates
            image = applyImage;
            ditherMethod = paletteSort;
        }

        public ColorPalette2 getResult() {
            return palette;
        }

        @Override
        public void write(RectangleInt updateBounds, int[] pixels, IntPoint tileStart, IntPoint tileEnd) {
            visitTile(updateBounds, pixels, tileStart, tileEnd);
        }

        public void visitTile(RectangleInt updateBounds, int[] pixels, IntPoint tileStart, IntPoint tileEnd) {
            // Runs for every tile with the same palette before that tile's pixels are remapped.
            quantizer.remapAll(palette);
            // Remapped pixels are stored through ProcessableImage, so the image must be one or the
            // cast fails.
            int[] argb = quantizer.remapOnly(pixels, palette, ditherMethod);
            //Force pixel storing here
            TypeHelper.<ProcessableImage>cast(image, ProcessableImage.class).readInto(updateBounds, argb);
        }

    }

    // 
    //  Get tile bounds which can be allocated as one block
    // 
    // Rectangle of image, which should be allocated for resample
    // rectangle, which can be allocated as one tile
    private static RectangleInt resampleRegion(RectangleInt imageArea) {
        // Keeps the image's left and top edges; only the size comes from the allocated block.
        ArrayBlock resampleBrick = AllocatorFactory.getShared(0).allocateBlock(int.class, imageArea.getWidth(), imageArea.getHeight());
        return new RectangleInt(imageArea.getLeftEdge(), imageArea.getTopEdge(), resampleBrick.getRows(), resampleBrick.getColumns());
    }

}
