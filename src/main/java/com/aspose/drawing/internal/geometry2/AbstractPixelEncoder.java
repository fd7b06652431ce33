/*
 * Replaces qualifying pixels of a raster region with a fixed transparent color and leaves the
 * other pixels as they are. A caller sizes the region with getLength and getCapacity at four bytes
 * per pixel, then calls release. release can flag the image as dirty, then sends single-pass
 * subclasses to encodeDirect and all others to encodePixels. encodePixels reads the region as ARGB
 * ints and asks the subclass's tryEncodeColor about each pixel. It rewrites the matching pixels
 * and hands the array back to the image only when at least one pixel changed.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;

/**
 * Encodes pixel data by visiting every row, examining individual ARGB values, and deciding whether to encode, retain, or make each pixel transparent.
 */
public abstract class AbstractPixelEncoder implements SizedResource
{
    /**
     * Channel bytes of the transparent color, kept so storeEncodedPixel can rebuild an ARGB value
     * with a different alpha.
     */
    private final byte transparentAlpha;
    private final byte transparentRed;
    private final byte transparentGreen;
    private final byte transparentBlue;

    protected final int transparentArgb;
    protected final RasterImage image;
    /**
     * True when the image's RasterImage container is indexed or compressed, or, when there is no
     * such container, when the image itself is.
     */
    protected final boolean hasAlpha;

    /**
     * When true, release calls setDirty(true) on the image before any encoding starts.
     */
    private final boolean markSourceDirty;

    AbstractPixelEncoder(int newTransparentColor, RasterImage newRasterImage, boolean newMarkRasterImageIsInvalid)
    {
        this.transparentArgb = newTransparentColor;
        // Example: 0x80112233 splits into alpha 0x80, red 0x11, green 0x22 and blue 0x33.
        this.transparentAlpha = (byte) ((newTransparentColor >> 24) & 0xFF);
        this.transparentRed = (byte) ((newTransparentColor >> 16) & 0xFF);
        this.transparentGreen = (byte) ((newTransparentColor >> 8) & 0xFF);
        this.transparentBlue = (byte) (newTransparentColor & 0xFF);
        this.image = newRasterImage;
        this.markSourceDirty = newMarkRasterImageIsInvalid;

        // The container is checked first; when asType gives null, the image's own flags decide
        // below.
        RasterImage container = TypeHelper.asType(newRasterImage.getContainer(), RasterImage.class);

        if (container != null)
        {
            this.hasAlpha = container.isIndexed() || container.isCompressed();
        }
        else
        {
            this.hasAlpha = newRasterImage.isIndexed() || newRasterImage.isCompressed();
        }
    }




    @Override
    public final MemoryScope getContext()
    {
        // The memory scope is read from the image on each call rather than stored in this encoder.
        return this.image.getDisplaySettings();
    }

    @Override
    public final void setContext(MemoryScope memoryManager)
    {
        throw new NotSupportedException("Memory manager change is not allowed because it is injected through the constructor");
    }

    /**
     * Chooses the path taken by release: true means encodeDirect, false means encodePixels.
     */
    protected abstract boolean isSinglePass();

    @Override
    public final long getLength(RectangleInt rectangle)
    {
        // Example: a 10 by 3 rectangle gives a capacity of 40 bytes per row and a length of 120
        // bytes; getCapacity returns long, so the product is computed as long.
        return rectangle.getHeight() * this.getCapacity(rectangle);
    }

    @Override
    public final long getCapacity(RectangleInt rectangle)
    {
        return rectangle.getWidth() * this.getBytesPerPixel();
    }

    @Override
    public final long getBytesPerPixel()
    {
        return 4;
    }

    @Override
    public void release(RectangleInt rectangle)
    {
        // The flag is set before encoding, so it stays set even if encoding then throws.
        if (this.markSourceDirty)
        {
            this.image.setDirty(true);
        }

        if (this.isSinglePass())
        {
            this.encodeDirect(rectangle);
        }
        else
        {
            this.encodePixels(rectangle);
        }
    }

    /**
     * Encodes pixels within a rectangle.
     *
     * @param rectangle Rectangle area.
     */
    protected void encodePixels(RectangleInt rectangle)
    {
        // Pixels come back row-major for the rectangle only, so the pixel at column w of row h
        // sits at w + h * width.
        int[] palettePixels = this.image.getIntPixels(rectangle);
        int paletteSize = palettePixels.length;
        int argb;
        int rectPixWidth = rectangle.getWidth();
        int rectPixHeight = rectangle.getHeight();
        int rowOffset = 0;
        byte alpha = 0;
        boolean pixelDirty = false;
        // rightNeighborSame means the previous pixel was encoded and equals the current one;
        // skipPixel means the previous pixel failed to encode and equals the current one. Both
        // flags look at the flattened array, so a run continues from the last pixel of one row
        // into the first pixel of the next.
        boolean rightNeighborSame = false;
        boolean skipPixel = false;

        for (int h = 0; h < rectPixHeight; h++)
        {

            for (int w = 0; w < rectPixWidth; w++)
            {
                int offset = w + rowOffset;
                argb = palettePixels[offset];

                // Pixels that already hold the transparent color are left untouched; a running
                // skip continues only while the following pixel has this same value.
                if (argb == this.transparentArgb)
                {
                    if (skipPixel)
                    {
                        skipPixel = ((offset + 1 < paletteSize) &&
                                (argb == palettePixels[offset + 1]));
                    }

                    rightNeighborSame = false;
                }
                else if (skipPixel)
                {
                    // The previous pixel failed to encode and this one is equal to it, so it is
                    // left as is without calling tryEncodeColor again.
                    skipPixel = ((offset + 1 < paletteSize) &&
                            (argb == palettePixels[offset + 1]));

                    rightNeighborSame = false;
                }
                else if (rightNeighborSame)
                {
                    // Reuse the encoded value of the pixel on the left
                    rightNeighborSame = (offset + 1 < paletteSize && argb == palettePixels[offset + 1]);

                    // The left pixel has already been overwritten with its encoded value, so
                    // copying it avoids encoding an identical color again. The lookahead above
                    // still compares against the original value, because offset + 1 has not been
                    // visited yet.
                    palettePixels[offset] = palettePixels[offset - 1];
                }
                else
                {
                    // A one-element array serves as the out-parameter: it carries the current
                    // alpha in and receives the alpha chosen by tryEncodeColor.
                    byte[] safeAlpha = new byte[]{alpha};
                    if (this.tryEncodeColor(palettePixels[offset], safeAlpha))
                    {
                        alpha = safeAlpha[0];

                        // The next pixel is checked before this one is overwritten, while argb
                        // still holds the original value; equal pixels that follow then take the
                        // copy path.
                        rightNeighborSame = (offset + 1 < paletteSize &&
                                argb == palettePixels[offset + 1]);

                        this.storeEncodedPixel(palettePixels, offset, alpha);
                        pixelDirty = true;
                    }
                    else
                    {
                        alpha = safeAlpha[0];
                        // On failure the pixel keeps its value, and equal pixels that follow are
                        // skipped without another call.
                        skipPixel = (offset + 1 < paletteSize &&
                                argb == palettePixels[offset + 1]);
                    }
                }
            }

            rowOffset += rectPixWidth;
        }

        // The array goes back to the image through readInto only when some pixel was rewritten, so
        // a region with no matches causes no write.
        if (pixelDirty)
        {
            this.image.readInto(rectangle, palettePixels);
        }
    }

    /**
     * Encodes pixels directly in the given rectangle.
     *
     * @param rectangle Encoding rectangle.
     */
    protected abstract void encodeDirect(RectangleInt rectangle);

    /**
     * Tries to encode color within tolerance bytes.
     *
     * @param colorToEncode Color to encode.
     * @param encodedColor  Encoded color.
     * @return True, if color is within tolerance; otherwise false.
     */
    protected abstract boolean tryEncodeColor(int colorToEncode, byte[] encodedColor);

    /**
     * Stores the encoded pixel ARGB representation.
     *
     * @param palettePixels Palette array.
     * @param offset        Offset of a pixel being encoded.
     * @param alpha         Alpha byte color value.
     */
    private void storeEncodedPixel(int[] palettePixels, int offset, byte alpha)
    {
        // Example: with transparent color 0x00112233 and alpha 0x80 the stored value is
        // 0x80112233; with alpha 0x00 the transparent color itself is stored.
        if ((alpha & 0xFF) == (this.transparentAlpha & 0xFF))
        {
            palettePixels[offset] = this.transparentArgb;
        }
        else
        {
            palettePixels[offset] = (alpha & 0xFF) << 24
                    | ((this.transparentRed) & 0xFF) << 16
                    | (((this.transparentGreen) & 0xFF) << 8)
                    | (((this.transparentBlue) & 0xFF));
        }
    }
}
