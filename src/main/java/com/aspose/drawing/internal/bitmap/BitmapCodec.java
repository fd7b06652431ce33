package com.aspose.drawing.internal.bitmap;

import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.imaging2.RectangleInt;

/**
 * Base of the bitmap pixel readers and writers: the file's headers, the stream that holds the
 * whole file, and the palette, with the mapping of an image rectangle to the bytes of the stored
 * rows.
 */
public abstract class BitmapCodec
{
    private final BitmapFile header;
    private final OffsetStream dataStream;
    private final ColorPalette2 palette;

    protected BitmapCodec(BitmapFile header, OffsetStream stream, ColorPalette2 palette)
    {
        this.header = header;
        this.dataStream = stream;
        this.palette = palette;
    }

    public BitmapFile getHeader()
    {
        return header;
    }

    /**
     * The stream of the whole file; pixel rows start at the header's data offset.
     */
    public OffsetStream getDataStream()
    {
        return dataStream;
    }

    public ColorPalette2 getPalette()
    {
        return palette;
    }

    /**
     * Maps an image rectangle to its bytes in the stream. left is the stream offset of the first
     * byte of the rectangle's top row, and top the signed distance from one row to the next
     * (negative for bottom-up files, whose last row is stored first). width is the number of bytes
     * the rectangle's columns span in a row and stride the padded row length. height is the bit
     * offset of the first column within its byte, non-zero when that byte is shared with the
     * columns to the left; topDown tells whether the last column ends on a byte boundary.
     */
    public BitmapRect getBitmapRect(RectangleInt rect)
    {
        int bitsPerPixel = header.getBitsPerPixel() & 0xffff;
        int stride = header.getRowStride();
        long startBit = (long) rect.getLeft() * bitsPerPixel;
        long endBit = startBit + (long) rect.getWidth() * bitsPerPixel;
        long startByte = startBit / 8;
        boolean bottomUp = header.getHeight() > 0;
        int fileRow = bottomUp ? header.getHeight() - 1 - rect.getTop() : rect.getTop();

        BitmapRect result = new BitmapRect();
        result.left = header.getDataOffset() + (long) fileRow * stride + startByte;
        result.top = bottomUp ? -stride : stride;
        result.width = (int) ((endBit + 7) / 8 - startByte);
        result.height = (int) (startBit % 8);
        result.topDown = endBit % 8 == 0;
        result.stride = stride;
        return result;
    }
}
