package com.aspose.drawing.internal.png.chunks;

import com.aspose.drawing.internal.geometry2.ByteConverter;
import static com.aspose.drawing.internal.buffers.IntByteCopier.ArrayCopy;
import com.aspose.drawing.internal.uri.StringFormatter;

/**
 * Text body: type, keyword, a zero separator byte, then the value.
 */
public class TextChunk extends PngChunk
{
    private String value;
    private String keyword;

    public TextChunk()
    {
    }

    public String getValue()
    {
        return value;
    }

    public void setValue(String depth)
    {
        this.value = depth;
    }

    public String getKeyword()
    {
        return keyword;
    }

    public void setKeyword(String keyword)
    {
        this.keyword = keyword;
    }

    @Override
    protected byte[] encodeBody()
    {
        // One Latin-1 byte is written per char for both strings. Both must be non-null before encoding.
        int keywordLength = keyword.length();
        int valueLength = value.length();
        // For example, the keyword "Title" and the value "Hi" give 4 + 5 + 1 + 2 = 12 bytes.
        byte[] dst = new byte[4 + keywordLength + 1 + valueLength];
        ByteConverter.writeLong32(1950701684L, dst, 0);
        int offset = 4;
        ArrayCopy.blockCopy(StringFormatter.toByteArray(this.keyword), 0, dst, offset, keywordLength);
        offset += keywordLength;
        // This zero byte separates the keyword from the value. The value itself is not
        // zero-terminated.
        dst[offset++] = 0;
        ArrayCopy.blockCopy(StringFormatter.toByteArray(this.value), 0, dst, offset, valueLength);
        return dst;
    }
}
