/*
 * Reads bits from the strips or tiles of a TIFF image, one strip at a time. Offsets and byte
 * counts come from tags 273 and 279 (StripOffsets, StripByteCounts) unless they are passed in, and
 * an OffsetTable maps values to strip indexes. seekTo or setIndex must run first, because they
 * open the StreamSegmentReader that readBits and getPath pull chunks from. readBits then collects
 * bytes, low bit first, into the inherited accumulator, which consume trims.
 */
package com.aspose.drawing.internal.tiff2;

import com.aspose.drawing.internal.tiff.TiffColorDecoder;
import com.aspose.drawing.internal.errors.TiffInvalidStateException;
import com.aspose.drawing.internal.tiff5.TiffDataReader;
import com.aspose.drawing.internal.layout.OffsetTable;
import com.aspose.drawing.internal.layout.StreamSegmentReader;
import com.aspose.drawing.internal.tiff6.TiffTagSet;
import com.aspose.drawing.internal.geometry2.PathProvider;
import com.aspose.drawing.internal.geometry2.CacheKey;
import com.aspose.drawing.internal.uri.NumberFormatter;
import com.aspose.drawing.internal.uri.StringFormatter;

public class StripReader extends BitBuffer implements PathProvider
{
    private final OffsetTable model;
    private final int mode;
    private final TiffDataReader source;
    private final long[] offsets;
    private final long[] sizes;
    private StreamSegmentReader current;
    private int index;
    private byte[] data;
    private int dataLen;

    public StripReader(TiffDataReader r, TiffTagSet tags, int w, int h)
    {
        this(r, tags, w, tags.getLongArrayTag(273),
            tags.getLongArrayTag(279), h);
    }

    public StripReader(TiffDataReader r, TiffTagSet tags, int w, long[] offsets, long[] sizes, int h)
    {
        this.source = r;
        // The fill order selects where chunks pass through the inverse lookup: mode 1 in readBits,
        // mode 2 in getPath.
        this.mode = tags.getFillOrder();

        this.offsets = offsets;
        this.sizes = sizes;

        this.model = new OffsetTable(w, offsets.length, h);
    }

    public int getIndex()
    {
        return index;
    }

    public int nextIndex()
    {
        return mapIndex(model.getOffset(index));
    }

    /**
     * For v of 0 or less this returns the offset of entry 1, or of entry 0 when the table has a
     * single entry. The index after findIndex is likewise clamped to the last entry.
     */
    public int mapIndex(int v)
    {
        int i = 0;
        if (v > 0)
        {
            i = model.findIndex(v);
        }

        i++;
        if (i >= model.getCount())
            i--;

        return model.getOffset(i);
    }

    public int seekTo(int v)
    {
        if (v > 0)
            index = model.findIndex(v);
        else
            index = 0;

        loadStrip();

        return model.getOffset(index);
    }

    public int setIndex(int v)
    {
        if (v >= 0 && v < offsets.length)
        {
            index = v;
            loadStrip();

            return model.getOffset(index);
        }

        // Indexes outside 0 to offsets.length - 1 are rejected instead of loaded.
        throw new TiffInvalidStateException(StringFormatter
            .concat(new String[] {
                "The strip/tile index=",
                NumberFormatter.format(v),
                " not included in the range from 0 to ",
                NumberFormatter.format(offsets.length - 1)
            }));
    }

    public ReadResult readBits(int n, boolean mask)
    {
        int status = 0;
        int bitBufferStatus = 0;
        int bits = 0;
        String message = null;
        boolean complete = true;

        // Each byte is added above the bits already held, so n up to 25 keeps every byte whole
        // within the 32-bit accumulator.
        while (bitCount < n)
        {
            // refill from the next chunk of the strip
            if (bytePos >= dataLen)
            {
                CacheKey result = current.read();
                status = result.length;
                bitBufferStatus = result.flags;

                if (result.length != 0)
                {
                    // A read status of 1 with bits still buffered counts as success: the buffered
                    // bits are returned with status 0, and bitCount becomes n, so that consume(n)
                    // leaves zero. Any other nonzero status stops the read and returns bits 0 with
                    // that status and message.
                    if (result.length == 1 && bitCount != 0)
                    {
                        bitCount = n;

                        bits = (int)(bitBuffer & 0xffffffffL);
                        status = 0;
                    }

                    message = result.name;
                    complete = false;
                    break;
                }

                data = result.bytes;
                dataLen = result.offset;
                bytePos = 0;

                if (mode == 1)
                    TiffColorDecoder.applyInverseLookup(data, 0, dataLen);
            }

            bitBuffer = (bitBuffer & 0xffffffffL | (data[bytePos++] & 0xffL) <<
                (bitCount & 0x1f) & 0xffffffffL) & 0xffffffffL;
            bitCount += 8;
        }

        if (complete)
        {
            bits = (int)(bitBuffer & 0xffffffffL);

            // With n = 3 the mask is 0b111 and keeps the low three bits.
            if (mask)
                bits &= (1 << n) - 1;
        }

        ReadResult result = new ReadResult();
        result.message = message;
        result.bits = bits;
        result.status = status;
        result.position = bitBufferStatus;

        return result;
    }

    @Override
    public CacheKey getPath()
    {
        CacheKey info = current.read();

        // A zero length marks data, and any other status clears the buffer.
        if (info.length == 0)
        {
            data = info.bytes;
            dataLen = info.offset;

            if (mode == 2)
                TiffColorDecoder.applyInverseLookup(info.bytes, 0, info.offset);
        }
        else
        {
            data = null;
            dataLen = 0;
        }

        return info;
    }

    private void loadStrip()
    {
        // Both values are treated as unsigned 32-bit numbers. The bit state and data are cleared
        // so that the next readBits pulls the new strip's first chunk.
        long pos = offsets[index];
        long totalBytes = sizes[index];

        this.current = new StreamSegmentReader(source, pos & 0xffffffffL, totalBytes & 0xffffffffL);

        this.reset();

        this.data = null;
        this.dataLen = 0;
    }
}
