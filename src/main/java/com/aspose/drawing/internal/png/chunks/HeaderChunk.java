/*
 * Holds the image header fields (width, height, bit depth, color type, and the compression, filter
 * and interlace methods) and encodes them into the 17-byte header body. One constructor fills the
 * fields from a PngImageInfo and fixes the compression and filter methods at 0. The other leaves
 * every field at its default value and relies on the setters.
 */
package com.aspose.drawing.internal.png.chunks;

import com.aspose.drawing.internal.geometry2.ByteConverter;
import com.aspose.drawing.internal.png.PngImageInfo;

public class HeaderChunk extends PngChunk
{
    private byte bitDepth;
    private int colorType;
    private byte compressionMethod;
    private byte filterMethod;
    private long height;
    private byte interlaceMethod;
    private long width;

    public HeaderChunk(PngImageInfo imageInfo)
    {
        this.bitDepth = imageInfo.getBitDepth();
        this.colorType = imageInfo.getColorType();
        // Both methods are set to 0 here, whatever imageInfo holds.
        this.compressionMethod = (byte)0;
        this.filterMethod = (byte)0;
        this.height = imageInfo.getHeight();
        this.width = imageInfo.getWidth();
        this.interlaceMethod = imageInfo.getCompressionMethod();
    }

    public HeaderChunk()
    {
    }

    public byte getBitDepth()
    {
        return this.bitDepth;
    }

    public void setBitDepth(byte depth)
    {
        this.bitDepth = depth;
    }

    public int getColorType()
    {
        return this.colorType;
    }

    public void setColorType(int colorType)
    {
        this.colorType = colorType;
    }

    public byte getCompressionMethod()
    {
        return this.compressionMethod;
    }

    public void setCompressionMethod(byte method)
    {
        this.compressionMethod = method;
    }

    public byte getFilterMethod()
    {
        return this.filterMethod;
    }

    public void setFilterMethod(byte method)
    {
        this.filterMethod = method;
    }

    public long getHeight()
    {
        return height;
    }

    public void setHeight(long height) {
		this.height = height;
	}

	public byte getInterlaceMethod()
    {
        return this.interlaceMethod;
    }

    public void setInterlaceMethod(byte method) {
		this.interlaceMethod = method;
	}

	public long getWidth()
    {
        return width;
    }

    public void setWidth(long width) {
		this.width = width;
	}

	@Override
	protected byte[] encodeBody()
    {
        // 4 (type) + 4 (width) + 4 (height) + 5 one-byte fields = 17 bytes, so writeTo writes a
        // length of 13.
        byte[] dst = new byte[17];
        ByteConverter.writeLong32(1229472850L, dst, 0);
        // Width and height are passed as long without masking, so they are expected in the
        // unsigned 32-bit range to fit the 4-byte fields.
        ByteConverter.writeLong32(this.width, dst, 4);
        ByteConverter.writeLong32(this.height, dst, 8);
        dst[12] = this.bitDepth;
        // colorType is an int, and the cast keeps only its low 8 bits; for example, 6 stays 6 but
        // 256 becomes 0.
        dst[13] = (byte)this.colorType;
        dst[14] = this.compressionMethod;
        dst[15] = this.filterMethod;
        dst[16] = this.interlaceMethod;
        return dst;
    }
}
