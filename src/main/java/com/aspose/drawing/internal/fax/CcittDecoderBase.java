package com.aspose.drawing.internal.fax;

import com.aspose.drawing.internal.allocation.AllocatorFactory;
import com.aspose.drawing.internal.tiff2.ByteDecodeWindow;
import com.aspose.drawing.internal.tiff2.ReadResult;
import com.aspose.drawing.internal.tiff2.RowCursor;
import com.aspose.drawing.internal.tiff2.IntDecodeWindow;
import com.aspose.drawing.internal.tiff2.StripReader;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.RenderContext;
import com.aspose.drawing.internal.geometry2.RenderOptions;

/**
 * Base for decoders that can continue into the next area. columns records the left edge of the
 * area given at construction.
 */
public abstract class CcittDecoderBase extends CcittStripDecoder
{
    private final int columns;
    private boolean isRefLineValid;

    protected CcittDecoderBase(StripReader bitReader, RowCursor refLine, RenderContext rc, RectangleInt area)
    {
        super(bitReader, refLine, rc);
        // This stores the area's left edge, not its width.
        columns = area.getLeftEdge();
    }

    public final int[] decodeInts(RectangleInt area)
    {
        // The product is computed as a long so that width times height does not overflow int. For
        // example, 50000 x 50000 would.
        int[] outLine = (int[])AllocatorFactory.getShared(2).allocate(int.class,
                (long)area.getWidth() * area.getHeight());

        // Is reference line and output synced up
        // after decoding row(s) in previous area (meaning that decoding area is very next after the one decoded before)?
        isRefLineValid = columns == area.getLeftEdge();
        ((IntDecodeWindow)getRefLine()).load(outLine, area);
        decodeRow();
        return outLine;
    }

    public final byte[] decodeBytes(RectangleInt rect)
    {
        isRefLineValid = columns == rect.getLeftEdge();
        byte[] bytes = ((ByteDecodeWindow)getRefLine()).decodeBits(rect);
        decodeRow();
        return bytes;
    }

    /**
     * Consumes an EOL code (at least 11 zeros, then a one) plus any zero fill bytes. Status 2
     * clears enabled and copies the message. Any other non-zero status stops the search but leaves
     * enabled true.
     */
    protected static RenderOptions readEndOfLine(StripReader bitReader)
    {
        boolean synced = true;

        RenderOptions result = new RenderOptions();
        result.enabled = true;

        // looking for (01) "End of line" code with no less than 11 zeros, then get over with filling bits with zeros
        while (true)
        {
            ReadResult n = bitReader.readBits(11, false);
            if (n.status == 2)
            {
                synced = false;
                result.label = n.message;
                result.enabled = false;
                break;
            }

            if (n.status != 0)
            {
                synced = false;
                break;
            }

            // Stop once the next 11 bits are all zero. Otherwise slide forward one bit and retry.
            if (bitReader.peek(11) == 0)
            {
                break;
            }

            bitReader.consume(1);
        }

        if (synced)
        {
            // if it is row-filling mode then additional filler-zero bytes may present
            while (true)
            {
                ReadResult n = bitReader.readBits(8, false);
                if (n.status == 2)
                {
                    synced = false;
                    result.label = n.message;
                    result.enabled = false;
                    break;
                }

                if (n.status != 0)
                {
                    synced = false;
                    break;
                }

                // Fill is consumed only in whole zero bytes, up to the first non-zero byte.
                if (bitReader.peek(8) != 0)
                {
                    break;
                }

                bitReader.consume(8);
            }

            if (synced)
            {
                // skip the remaining zero bits and the one bit that ends the "End of line" code
                while (bitReader.peek(1) == 0)
                {
                    bitReader.consume(1);
                }

                bitReader.consume(1);
            }

            return result;
        }

        return result;
    }

    protected abstract void decodeRow();

    /**
     * Seeks only when the reference line is still valid for this area and the reader's next index
     * equals the current row. Returns whether it sought.
     */
    protected final boolean skipSameRow()
    {
        boolean skipped = false;

        // sync the reader with the current row if it points to it
        if (isRefLineValid && bitReader.nextIndex() == getRefLine().getRow())
        {
            int rowNum = getRefLine().getRow();
            bitReader.seekTo(rowNum);
            skipped = true;
        }

        return skipped;
    }
}
