/*
 * Fills a byte stream with LZW-decoded pixel data through the wrapped decoder. Non-interlaced data
 * is decoded straight into the stream in one call. Interlaced data is decoded one row of chunkSize
 * bytes at a time into a scratch buffer. Each row is then copied to the position that
 * InterlaceRowIterator gives, so rows land in display order.
 */
package com.aspose.drawing.internal.gif2;

import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.flatarray.ByteFlatArray;
import com.aspose.drawing.internal.codec.LzwDecoderBase;
import com.aspose.drawing.internal.geometry2.StreamDescriptor;

public class ImageEncoder  
{
    private final LzwDecoderBase lzw;
    /**
     * Bytes per row; each interlaced step decodes exactly this many bytes.
     */
    private final int chunkSize;

    private final int rowCount;
    private final boolean interlaced;

    public ImageEncoder(LzwDecoderBase lzwDecoder, int size, int rows, boolean interlaced)
    {
        this.lzw = lzwDecoder;
        this.chunkSize = size;
        this.rowCount = rows;
        this.interlaced = interlaced;
    }

    public final StreamDescriptor encode(ByteStreamCollection stream, int count)
    {
        return interlaced ? encodeInterlaced(stream, count) : lzw.decode(stream, count);
    }

    private StreamDescriptor encodeInterlaced(ByteStreamCollection stream, int count)
    {
        var rows = new InterlaceRowIterator(rowCount);
        var chunk = new byte[chunkSize];

        // rows that do not fit into the stream are still decoded, but discarded
        for (var chunks = count / chunkSize; chunks > 0;)
        {
            var row = rows.nextRow();
            // A row fits when its whole span is inside the stream; with chunkSize 10, row 3 covers
            // bytes 30 to 39 and needs a stream size of at least 40.
            var inRange = row * chunkSize + chunkSize <= stream.size();
            var result = inRange ? encodeChunk(row, chunk, stream) : compressChunk(chunk);
            if (!result.isFlag())
            {
                return result;
            }

            // Only rows written to the stream count toward the count / chunkSize rows required, so
            // the trailing count % chunkSize bytes are not decoded here.
            if (inRange)
            {
                chunks--;
            }
        }

        var result2 = new StreamDescriptor();
        result2.setFlag(true);
        result2.setNumber(count);
        return result2;
    }

    private StreamDescriptor encodeChunk(int index, byte[] chunk, ByteStreamCollection stream)
    {
        var result = compressChunk(chunk);
        if (result.isFlag())
        {
            for (var i = 0; i < chunkSize; i++)
            {
                stream.setAt((index * chunkSize + i), chunk[i]);
            }
        }

        return result;
    }
    private StreamDescriptor compressChunk(byte[] chunk)
    {
        return lzw.decode(new ByteFlatArray(chunk), chunk.length);
    }
}
