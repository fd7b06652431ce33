/*
 * Paints runs of pixels, counted per row, into a 1-bit bitmap clipped to a rectangle. decodeBits
 * allocates the bitmap and replays the runs already buffered for the current row. After that,
 * write adds each run to the row's buffer and sets its bits within the clip columns, update closes
 * the row and fills skipped rows up to a target row, and newRow starts a fresh row. All drawing
 * goes through bitPos, which advanceBit moves past each row's padding bits.
 */
package com.aspose.drawing.internal.tiff2;

import com.aspose.drawing.internal.allocation.AllocatorFactory;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.uri.MathUtil;

public class ByteDecodeWindow extends PhaseCounter implements RowCursor
{
    private final int threshold;
    private final int lowerBound;
    private final int upperBound;
    private final int span;
    private final boolean inverted;
    private final RectangleInt window = new RectangleInt();
    private int row;
    private int column;
    private int value;
    private byte[] bitmap;
    private int bitPos;
    private int bitLimit;
    private int target;

    public ByteDecodeWindow(RectangleInt rect, int length, int line, boolean flag)
    {
        super(length, flag);
        this.span = length;

        this.threshold = rect.getTopEdge();
        this.lowerBound = rect.getLeftEdge();
        this.upperBound = rect.getRight();

        this.row = line;
        this.inverted = flag;

        this.value = 0;
    }

    @Override
    public final boolean isAtStart()
    {
        return column == 0;
    }

    @Override
    public final boolean isFull()
    {
        return column >= span;
    }

    @Override
    public final int getRow()
    {
        return row;
    }

    @Override
    public final boolean hasRoom()
    {
        return bitPos < bitLimit;
    }

    public final byte[] decodeBits(RectangleInt rect)
    {
        // Rows are padded to whole bytes: a width of 10 gives (10 + 7) / 8 = 2 bytes, which is 16
        // bits per row with 6 padding bits.
        int bytesPerRow = (rect.getWidth() + 7) / 8;
        bitmap = (byte[])AllocatorFactory.getShared(2)
            .allocate(byte.class, bytesPerRow * (long)rect.getHeight());
        // The last row counts only its pixel bits, so bitLimit is the position just after the last
        // pixel: width 10 and height 3 give 16 * 2 + 10 = 42.
        bitLimit = bytesPerRow * 8 * (rect.getHeight() - 1) + rect.getWidth();
        rect.copyTo(window);
        bitPos = 0;
        padTo();

        // replay the runs already collected for the current row
        if (row == rect.getTopEdge() && column > rect.getLeftEdge())
        {
            int left = rect.getLeftEdge();
            int pi = 0;
            int xi = 0;
            int limit = bitLimit - bitPos;
            int remain = 0;

            // xi and r are the start and end columns of each run; only the part right of left is
            // drawn, in the colour of phase pi.
            for (int runLength : buffer)
            {
                int r = xi + runLength;

                if (runLength > 0 && r > left)
                {
                    int span = MathUtil.min(r - left, limit);
                    for (int j = 0; j < span; j++)
                    {
                        setBit(pi);
                        advanceBit();
                    }

                    limit -= span;
                    if (limit <= 0)
                        break;

                    left = r;
                }

                pi = nextPhase(pi);
                xi = r;
                remain += runLength;
                // Stops once the runs read add up to the current column.
                if (remain == column)
                    break;
            }
        }

        return bitmap;
    }

    @Override
    public final void newRow()
    {
        row++;
        column = 0;
        index = 0;
        buffer = new int[buffer.length];
        total = 0;
    }

    @Override
    public final void update(int line, int v)
    {
        int span = buffer[total] + (this.span - column);
        buffer[total] = span;
        // A v equal to the first of values gives 0, and any other v gives 1; padTo fills the
        // skipped rows with it.
        value = v == this.values[0] ? 0 : 1;
        target = line;
        padTo();
    }

    @Override
    public final void write(int length)
    {
        // Only the part inside the row is counted: with span 100, column 95 and length 10, the run
        // grows by 5, yet column still moves by 10.
        buffer[total] = buffer[total] + MathUtil.min(length, span - column);

        if (length <= 0)
            return;

        if (row >= threshold)
        {
            // Bits are set only for columns in [lowerBound, upperBound): with bounds 10 and 50,
            // column 5 and length 20, clip is min(25, 50) - max(5, 10) = 15 bits.
            int clip1 = MathUtil.min(length + column, upperBound);
            int clip2 = MathUtil.max(column, lowerBound);
            int clip = clip1 - clip2;

            int span = MathUtil.min(bitLimit - bitPos, clip);
            if (span > 0)
            {
                int end = bitPos + span;
                for (; bitPos < end; )
                {
                    setBit(index);
                    advanceBit();
                }
            }
        }

        column += length;
    }

    // fills the skipped rows up to the target row with the current value
    private void padTo()
    {
        if (row < target)
        {
            int top = window.getTopEdge();
            int span1 = (target - top) * (upperBound - lowerBound) - pixelIndex();
            int span = MathUtil.min(span1, window.getHeight() * (upperBound - lowerBound) - pixelIndex());
            for (int j = 0; j < span; j++)
            {
                setBit(value);
                advanceBit();
            }

            row = top + pixelIndex() / (upperBound - lowerBound);
            column = pixelIndex() % (upperBound - lowerBound) + window.getLeftEdge();
            // When filling ends exactly at the target row's start, the cursor steps back to the
            // previous row and marks it full, so the next newRow lands on the target.
            if (column == window.getLeftEdge() && target == row)
            {
                row--;
                column = this.span;
                value = 0;
            }
        }
    }

    // bit position without row padding
    private int pixelIndex()
    {
        int bpl = bitmap.length / window.getHeight() * 8;
        // With width 10, bpl is 16, so bitPos 18 is row 1, bit 2, which is pixel 1 * 10 + 2 = 12.
        return bitPos / bpl * (upperBound - lowerBound) + bitPos % bpl;
    }

    private void advanceBit()
    {
        bitPos++;

        int bpl = bitmap.length / window.getHeight() * 8;

        // skip the padding bits at the end of each row
        if (bitPos % bpl >= window.getWidth())
        {
            // With bpl 16 and width 10, bitPos 10 jumps to 16, the start of the next row.
            bitPos = bitPos / bpl + 1;
            bitPos *= bpl;
        }
    }

    private void setBit(int index)
    {
        // A phase above 0 sets the pixel and phase 0 clears it, swapped when inverted; bits fill
        // each byte from its lowest bit.
        int v = inverted ? (index == 0 ? 1 : 0) : (index > 0 ? 1 : 0);

        int posByte = bitPos / 8;
        int posBit = bitPos % 8;

        if (v != 0)
            bitmap[posByte] |= (byte)(1 << posBit);
        else
            bitmap[posByte] &= (byte)(255 ^ (1 << posBit));
    }
}
