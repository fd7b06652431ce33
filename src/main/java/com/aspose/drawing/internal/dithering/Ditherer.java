package com.aspose.drawing.internal.dithering;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.allocation.ContextHolder;
import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.geometry2.IndexedPixelSource;
import com.aspose.drawing.internal.geometry2.PaletteFactory;
import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.DisposableBase;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RectangleInt;

/**
 * Base for palette reducers. Each takes ARGB pixels through writePixels, maps them to palette
 * colours and forwards the result to source. Memory use follows the attached MemoryScope, or the
 * root scope when none is attached.
 */
public abstract class Ditherer extends DisposableBase implements PixelWriter, ContextHolder {
    protected final PixelWriter source;
    private final int width;
    private final int height;
    protected boolean hasTransparency = false;
    protected RectangleInt buffer = new RectangleInt();
    protected int transparentIndex = 0;
    protected int transparentValue = 0;
    protected int replacementIndex = 0;
    protected int replacementValue = 0;
    protected ColorPalette2 palette;
    protected IndexedPixelSource paletteQuantizer;
    private MemoryScope colorSpace;

    protected Ditherer(int width, int height, int bitsPerPixel, RectangleInt bounds, PixelWriter source, ColorPalette2 palette) {
        this.source = source;
        this.width = width;
        this.height = height;
        // The bounds are copied into the owned buffer rectangle instead of being kept by
        // reference.
        bounds.copyTo(buffer);
        // A default palette is chosen from the depth only when none is given. Then only 1, 4 and 8
        // bits are accepted; with an explicit palette, any depth passes.
        if (palette == null) {
            switch (bitsPerPixel) {
                case 1:
                    this.palette = PaletteFactory.createMonochrome();
                    break;
                case 4:
                    this.palette = PaletteFactory.createPalette16(false);
                    break;
                case 8:
                    this.palette = PaletteFactory.createPalette256(false);
                    break;
                default:
                    throw new ArgumentOutOfRangeException("bits");
            }
        } else {
            this.palette = palette;
        }

        // Built from the final palette, so it also covers the defaulted case.
        paletteQuantizer = new IndexedPixelSource(this.palette);
    }

    protected Ditherer(int width, int height, int bitsPerPixel, RectangleInt bounds, PixelWriter source,
                       boolean hasTransparency, int transparentIndex, int replacementIndex, ColorPalette2 palette) {
        this(width, height, bitsPerPixel, bounds, source, palette);
        this.hasTransparency = hasTransparency;
        this.transparentIndex = transparentIndex;
        // The compared values start out equal to the indices passed in.
        this.transparentValue = transparentIndex;

        this.replacementIndex = replacementIndex;
        this.replacementValue = replacementIndex;
    }

    /**
     * Same as createWithTransparency with transparency off and both indices 0.
     */
    public static Ditherer create(int ditheringMethod, int bitsPerPixel, ColorPalette2 palette, int width, int height,
                                  RectangleInt bounds, PixelWriter source) {
        return createWithTransparency(ditheringMethod, bitsPerPixel, palette, width, height, bounds, source, false, 0, 0);
    }

    /**
     * Creates a ditherer for the given dithering method
     *
     * @param width          source width
     * @param height         source height
     * @param bounds         region of source
     * @param bitsPerPixel   destination pixel depth
     * @param target         source object
     * @param hasTransparency tells if a transparent color is replaced
     * @param transparentIndex index of transparent color
     * @param replacementIndex index of replacement color to use instead of transparent one
     */
    public static Ditherer createWithTransparency(int ditheringMethod, int bitsPerPixel, ColorPalette2 palette, int width,
                                                  int height, RectangleInt bounds, PixelWriter target, boolean hasTransparency,
                                                  int transparentIndex, int replacementIndex) {
        switch (ditheringMethod) {
            case 0: // nearest palette color, no error diffusion
                return new CachedPaletteDitherer(width, height, bounds,
                        bitsPerPixel, palette, target, hasTransparency, transparentIndex,
                        replacementIndex);
            case 1: // Floyd-Steinberg error diffusion
                return new FloydSteinbergDitherer(width, height, bounds, bitsPerPixel,
                        palette, target, hasTransparency, transparentIndex, replacementIndex);
        }
        // Any method other than 0 or 1 is rejected.
        throw new ArgumentOutOfRangeException("ditheringMethod");
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    /**
     * Gets the context of the current compound
     *
     * @return Memory scope limiting allowed amount of memory
     */
    @Override
    public final MemoryScope getContext() {
        // An instance never attached to a scope uses the root scope.
        return colorSpace != null ? colorSpace : MemoryScope.rootScope;
    }

    /**
     * Attaches this instance to the given memory scope
     *
     * @param colorSpace memory scope to use
     */
    @Override
    public final void setContext(MemoryScope colorSpace) {
        this.colorSpace = colorSpace;
    }

    /**
     * Writes provided pixels to this source.
     *
     * @param pixelArea pixels rectangle
     * @param pixels    ARGB pixels
     * @param offset    source offset
     * @param stride    source stride
     */
    @Override
    public void write(RectangleInt pixelArea, int[] pixels, IntPoint offset, IntPoint stride) {
        writePixels(pixelArea, pixels, offset, stride);
    }

    public abstract void writePixels(RectangleInt pixelArea, int[] pixels, IntPoint offset, IntPoint stride);

    /**
     * Substitutes the replacement only when transparency is on and the colour equals
     * transparentValue exactly. Every other colour passes through unchanged.
     */
    protected int mapTransparent(int color) {
        int result = color;
        if (hasTransparency && (color == transparentValue)) {
            result = replacementValue;
        }
        return result;
    }
}
