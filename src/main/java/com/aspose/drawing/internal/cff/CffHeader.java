package com.aspose.drawing.internal.cff;

/**
 * The header of a CFF table: format version, header size, the size of absolute offsets, and where
 * the four header bytes start and end in the font data.
 */
public class CffHeader
{
    private long startOffset;
    private long endOffset;
    private byte majorVersion;
    private byte minorVersion;
    private byte headerSize;
    private byte offsetSize;

    public final long getStartOffset()
    {
        return startOffset;
    }

    public final void setStartOffset(long value)
    {
        startOffset = value;
    }

    public final long getEndOffset()
    {
        return endOffset;
    }

    public final void setEndOffset(long value)
    {
        endOffset = value;
    }

    public final void setMajorVersion(byte value)
    {
        majorVersion = value;
    }

    public final void setMinorVersion(byte value)
    {
        minorVersion = value;
    }

    public final void setHeaderSize(byte value)
    {
        headerSize = value;
    }

    public final void setOffsetSize(byte value)
    {
        offsetSize = value;
    }
}
