/*
 * Holds a parsed bitmap header (size, pixel format, stride, type) plus a source image payload, and
 * turns them into a Bitmap. getBitmap either hands the work to the source when the type is 1, or
 * builds a new Bitmap itself by copying palette entries and then scan lines from an
 * EmfPlusPixelData source into locked bitmap memory. getData wraps that result, getBytes passes
 * through to the source, and byteSize adds a 20-byte fixed part to the source's size. Equality and
 * hashing cover all six fields.
 */
package com.aspose.drawing.internal.emfplus;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.imaging.BitmapData;
import com.aspose.drawing.imaging.ColorPalette;
import com.aspose.drawing.internal.gdiplus.BitmapDataType;
import com.aspose.drawing.internal.gdiplus.PixelFormat2;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.EnumExtensions;

public final class EmfPlusBitmapData extends ImageData {
    /**
     * Payload with the image content; getBitmap, getBytes and byteSize all dereference it, so it
     * must be set before they are called.
     */
    private ImageData source;
    private int height;
    /**
     * Kept as a long; getBitmap narrows it to int for the Bitmap constructor and lockBits.
     */
    private long pixelFormat;
    /**
     * Used only for equality, hashing and text; getBitmap advances rows by the stride of the
     * locked data instead.
     */
    private int stride;
    private long type;
    private int width;

    /**
     * Gets the Source.
     *
     * @property
     */
    public ImageData getSource() {
        return source;
    }

    /**
     * Gets the Height.
     *
     * @property
     */
    public int getHeight() {
        return height;
    }

    /**
     * Sets the Height.
     *
     * @property
     */
    public void setHeight(int value) {
        height = value;
    }

    /**
     * Gets the PixelFormat.
     *
     * @property
     */
    public long getPixelFormat() {
        return pixelFormat;
    }

    /**
     * Sets the PixelFormat.
     *
     * @property
     */
    public void setPixelFormat(long value) {
        pixelFormat = value;
    }

    /**
     * Gets the Stride.
     *
     * @property
     */
    public int getStride() {
        return stride;
    }

    /**
     * Sets the Stride.
     *
     * @property
     */
    public void setStride(int value) {
        stride = value;
    }

    /**
     * Gets the Type.
     *
     * @property
     */
    public long getType() {
        return type;
    }

    /**
     * Sets the Type.
     *
     * @property
     */
    public void setType(long value) {
        type = value;
    }

    /**
     * Gets the Width.
     *
     * @property
     */
    public int getWidth() {
        return width;
    }

    /**
     * Sets the Width.
     *
     * @property
     */
    public void setWidth(int value) {
        width = value;
    }

    /**
     * This method is used for writing parsed structure to <see cref="Bitmap"/> instance.
     *
     * @return Bitmap
     */
    @Override
    public Bitmap getBitmap() {
        // Type 1 leaves pixel decoding to the source payload; every other type takes the raw pixel
        // path below, which needs the source to be an EmfPlusPixelData.
        if (getType() == 0x0001) {
            return getSource().getBitmap();
        }

        EmfPlusPixelData source = com.aspose.drawing.internal.arrays4.TypeHelper.cast(getSource(), EmfPlusPixelData.class);
        int pixelFormat = (int) getPixelFormat();
        Bitmap bmp = new Bitmap(getWidth(), getHeight(), pixelFormat);
        // Palette entries are copied only when bit 0x10000 of the pixel format is set.
        if ((pixelFormat & 0x10000) == 0x10000) {
            ColorPalette palette = bmp.getPalette();
            // The count is read as unsigned 32-bit and then clipped to both arrays, so a count of
            // 256 with 16 source entries copies 16 colors and never runs past either array.
            long paletteCount = source.getPalette().getPaletteCount() & 0xffffffffL;
            int entryCount = (int) Math.min(paletteCount, Math.min(source.getPalette().getPaletteEntries().length, palette.getEntries().length));
            for (int i = 0; i < entryCount; i++) {
                source.getPalette().getPaletteEntries()[i].toColor().CloneTo(palette.getEntries()[i]);
            }

            bmp.setPalette(palette);
        }

        // lock mode 2: write only
        BitmapData data = bmp.lockBits(new Rectangle(0, 0, this.getWidth(), this.getHeight()), 2, pixelFormat);
        int[] valuesBuffer = data.getScan0();
        int offset = 0;
        // Row i is written starting at i times the locked data's stride, whatever the length of
        // scan line i, so rows follow the bitmap's own layout.
        for (int i = 0; i < source.getScanLines().length; i++) {
            com.aspose.drawing.internal.buffers.IntByteCopier.ArrayCopy.copy(source.getScanLines()[i], 0, valuesBuffer, offset, source.getScanLines()[i].length);
            offset += data.getStride();
        }

        bmp.unlockBits(data);
        return bmp;
    }

    @Override
    public com.aspose.drawing.internal.graphics.ImageSource getData() {
        // Builds a fresh Bitmap on every call, since getBitmap does not cache its result.
        return new com.aspose.drawing.internal.graphics.ImageWrapper(getBitmap());
    }

    @Override
    public byte[] getBytes() {
        // Delegates to the source; for an EmfPlusPixelData source this throws
        // NotSupportedException.
        return getSource().getBytes();
    }

    /**
     * Sets the Source.
     *
     * @property
     */
    public void setSource(ImageData value) {
        source = value;
    }

    private boolean isSameData(EmfPlusBitmapData obj) {
        return ObjectUtils.areEqual(source, obj.source)
                && height == obj.height
                && pixelFormat == obj.pixelFormat
                && stride == obj.stride
                && type == obj.type
                && width == obj.width;
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtils.referenceEquals(null, obj)) {
            return false;
        }

        if (ObjectUtils.referenceEquals(this, obj)) {
            return true;
        }

        return com.aspose.drawing.internal.arrays4.TypeHelper.isInstance(obj, EmfPlusBitmapData.class) && isSameData((EmfPlusBitmapData) (obj));
    }

    @Override
    public int hashCode() {
        // Multiply-by-397 and XOR fold; the long fields are cut to their low 32 bits, which still
        // agrees with equals because equal longs have equal low bits.
        int hashCode = (source != null ? source.hashCode() : 0);
        hashCode = (hashCode * 397) ^ height;
        hashCode = (hashCode * 397) ^ (int) pixelFormat;
        hashCode = (hashCode * 397) ^ stride;
        hashCode = (hashCode * 397) ^ (int) type;
        hashCode = (hashCode * 397) ^ width;
        return hashCode;
    }

    @Override
    public int byteSize() {
        // 20 fixed bytes plus the source's size; a null source throws a NullPointerException here.
        return 20 + source.byteSize();
    }

    @Override
    public String toString() {
        // Pixel format and type print as enum names through EnumExtensions rather than as raw
        // numbers.
        return StringFormatter.format("[BitmapData: {0}, Height: {1}, PixelFormat: {2}, Stride: {3}, Type: {4}, Width: {5}]",
                new Object[]{source, height, EnumExtensions.toString(PixelFormat2.class, pixelFormat), stride, EnumExtensions.toString(BitmapDataType.class, type), width});
    }
}
