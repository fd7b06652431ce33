package com.aspose.drawing.internal.bmp2;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.gdi3.BitmapCompression;
import com.aspose.drawing.system.EnumExtensions;

/**
 The common DIB header variant of BMP files, extending {@link DibHeader} with compression, image size,
 resolution and color usage fields.
*/
public class BitmapInfoHeader extends DibHeader
{

    /**
     Size of a {@link BitmapInfoHeader} in bytes.
    */
    public static final int headerSize = 40;
    /**
     * Unset fields stay 0, including width and height, even though their setters reject 0.
     */
    private int width;
    private int height;
    private long compression;
    private long imageSize;
    private int xPelsPerMeter;
    private int yPelsPerMeter;
    private long colorsUsed;
    private long colorsImportant;

    /**
     The width of the DIB image, in pixels.
     This value MUST be positive.
    */
    public final int getWidth()
    {
        return width;
    }

    public final void setWidth(int value)
    {
        // Zero and negative widths throw, so 1 is the smallest accepted value.
        if (value <= 0)
        {
            throw new ArgumentException("This value MUST be positive.");
        }

        width = value;
    }

    /**
     The height of the DIB image, in pixels.
     This value MUST NOT be zero.
    */
    public final int getHeight()
    {
        return height;
    }

    public final void setHeight(int value)
    {
        // Only zero is rejected. Negative heights pass through, and in a DIB a negative height
        // marks top-down row order.
        if (value == 0)
        {
            throw new ArgumentException("This value MUST NOT be zero.");
        }

        height = value;
    }

    /**
     The compression method; see {@link BitmapCompression}.
    */
    public final long getCompression()
    {
        return compression;
    }

    /**
     * The value is stored without a range check, and write emits only its low 32 bits.
     */
    public final void setCompression(long value)
    {
        compression = value;
    }

    /**
     The size, in bytes, of the image.
    */
    public final long getImageSize()
    {
        return imageSize;
    }

    public final void setImageSize(long value)
    {
        imageSize = value;
    }

    /**
     The horizontal resolution, in pixels per meter, of the target device for the bitmap.
    */
    public final int getXPelsPerMeter()
    {
        return xPelsPerMeter;
    }

    public final void setXPelsPerMeter(int value)
    {
        xPelsPerMeter = value;
    }

    /**
     The vertical resolution, in pixels per meter, of the target device for the bitmap.
    */
    public final int getYPelsPerMeter()
    {
        return yPelsPerMeter;
    }

    public final void setYPelsPerMeter(int value)
    {
        yPelsPerMeter = value;
    }

    /**
     The number of color indexes in the color table that are actually used by the bitmap.
    */
    public final long getColorsUsed()
    {
        return colorsUsed;
    }

    public final void setColorsUsed(long value)
    {
        colorsUsed = value;
    }

    /**
     The number of color indexes that are required for displaying the bitmap.
    */
    public final long getColorsImportant()
    {
        return colorsImportant;
    }

    public final void setColorsImportant(long value)
    {
        colorsImportant = value;
    }

    @Override
    public void write(BinaryWriter writer)
    {
        // The field order follows the 40-byte info header: size, width, height, planes, bit count,
        // compression, image size, two resolutions, colors used, colors important. Reordering
        // breaks every reader.
        writer.write(getSize());
        writer.writeInt32(width);
        writer.writeInt32(height);
        writer.write(getPlanes());
        writer.write(getBitCount() & 0xFFFF);
        // The mask keeps compression as unsigned 32 bits, so -1L is written as 4294967295.
        writer.write(compression & 0xFFFFFFFFL);
        writer.write(imageSize);
        writer.writeInt32(xPelsPerMeter);
        writer.writeInt32(yPelsPerMeter);
        writer.write(colorsUsed);
        writer.write(colorsImportant);
    }

    @Override
    public String toString()
    {
        // Compression is printed by its BitmapCompression name rather than as a number.
        return StringFormatter.format("{0}, Width: {1}, Height: {2}, Compression: {3}, ImageSize: {4}, XPelsPerMeter: {5}, YPelsPerMeter: {6}, ColorUsed: {7}, ColorImportant: {8}", new Object[] {super.toString(), width, height, EnumExtensions.toString(BitmapCompression.class, compression), imageSize, xPelsPerMeter, yPelsPerMeter, colorsUsed, colorsImportant});
    }

    protected final boolean equalsFields(BitmapInfoHeader other)
    {
        return width == other.width && height == other.height && compression == other.compression && imageSize == other.imageSize && xPelsPerMeter == other.xPelsPerMeter && yPelsPerMeter == other.yPelsPerMeter && colorsUsed == other.colorsUsed && colorsImportant == other.colorsImportant && getPlanes() == other.getPlanes() && getBitCount() == other.getBitCount() && getSize() == other.getSize();
    }

    @Override
    public boolean equals(Object obj)
    {
        if (ObjectUtils.referenceEquals(null, obj))
        {
            return false;
        }

        if (ObjectUtils.referenceEquals(this, obj))
        {
            return true;
        }

        if (ObjectUtils.getClassOf(obj) != ObjectUtils.getClassOf(this))
        {
            return false;
        }

        return equalsFields((BitmapInfoHeader)obj);
    }

    @Override
    public int hashCode()
    {
        // Long fields are cut to their low 32 bits. Planes, bit count and size are left out, which
        // still keeps equal objects hashing alike because equalsFields compares a superset.
        return ((((((((width * 397 ^ height) * 397 ^ (int)compression) * 397 ^ (int)imageSize) * 397 ^ xPelsPerMeter) * 397 ^ yPelsPerMeter) * 397 ^ (int)colorsUsed) * 397 ^ (int)colorsImportant));
    }
}
