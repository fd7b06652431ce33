/*
 * Expands runs of alternating values into an int pixel array, clipped to a rectangle, one row at a
 * time. write appends a run at the current column and adds its length to the inherited run buffer,
 * newRow starts a fresh run record, and update jumps ahead to a target row, filling the skipped
 * rows with a single value through padTo. load binds the output array that write and padTo fill.
 * It also replays the runs already recorded for the current row, so a new output array starts with
 * the pixels decoded so far.
 */
package com.aspose.drawing.internal.tiff2;

import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.uri.MathUtil;

public class IntDecodeWindow extends PhaseCounter implements RowCursor
{
    private final int threshold;
    private final int lowerBound;
    private final int upperBound;
    private final int span;
    /**
     * Copy of the rectangle given to load; padTo measures skipped rows from its top edge.
     */
    private final RectangleInt window = new RectangleInt();
    private int row;
    private int column;
    private int target;
    private int[] output;
    private int outPos;
    private int value;

    public IntDecodeWindow(RectangleInt rect, int length, int line, boolean flag)
    {
        super(length, flag);
        this.span = length;

        this.threshold = rect.getTopEdge();
        this.lowerBound = rect.getLeftEdge();
        this.upperBound = rect.getRight();

        this.row = line;

        // Skipped rows are filled with the first phase value until update supplies another.
        this.value = this.values[0];
    }

    @Override
    public boolean isAtStart()
    {
        return column == 0;
    }

    @Override
    public boolean isFull()
    {
        return column >= span;
    }

    @Override
    public boolean hasRoom()
    {
        return outPos < output.length;
    }

    @Override
    public int getRow()
    {
        return row;
    }

    public void load(int[] arr, RectangleInt rect)
    {
        output = arr;
        rect.copyTo(window);

        outPos = 0;

        padTo();

        // replay the runs already collected for the current row
        if (row == rect.getTopEdge() && column > rect.getLeftEdge())
        {
            int left = rect.getLeftEdge();
            int pi = 0;
            int xi = 0;
            int limit = output.length - outPos;
            int remain = 0;

            // Runs alternate phase in buffer order; left moves to each run's end, so only the part
            // past the rectangle's left edge is copied, and the loop stops once the summed lengths
            // reach column.
            for (int i = 0; i < buffer.length; i++)
            {
                int runLength = buffer[i];
                int r = xi + runLength;

                if (runLength > 0 && r > left)
                {
                    int span = MathUtil.min(r - left, limit);
                    int c = values[pi];

                    for (int j = 0; j < span; j++)
                    {
                        output[outPos++] = c;
                    }

                    limit -= span;
                    if (limit <= 0)
                        break;

                    left = r;
                }

                pi = nextPhase(pi);
                xi = r;
                remain += runLength;
                if (remain == column)
                    break;
            }
        }
    }

    @Override
    public void newRow()
    {
        row += 1;
        column = 0;
        index = 0;
        // A fresh buffer of the same size drops the run lengths of the finished row.
        buffer = new int[buffer.length];
        total = 0;
    }

    @Override
    public void update(int line, int v)
    {
        // Credits the rest of the row, span minus column, to the current run before jumping rows.
        buffer[total] += span - column;
        value = v;
        target = line;
        padTo();
    }

    @Override
    public void write(int length)
    {
        // Clamped so the recorded lengths of one row never sum past span.
        buffer[total] += MathUtil.min(length, span - column);

        if (length > 0)
        {
            // Rows above the rectangle's top only advance column.
            if (row >= threshold)
            {
                // Clips the run from column to column plus length against lowerBound and
                // upperBound: with column 2, length 5 and bounds 3 and 6, clip1 is 6, clip2 is 3,
                // and three pixels are written.
                int clip1 = MathUtil.min(length + column, upperBound);
                int clip2 = MathUtil.max(column, lowerBound);
                int clip = clip1 - clip2;
                int span = MathUtil.min(output.length - outPos, clip);
                if (span > 0)
                {
                    int c = values[index];
                    int end = outPos + span;
                    for (; outPos < end; outPos++)
                        output[outPos] = c;
                }
            }
            column += length;
        }
    }

    // fills the skipped rows up to the target row with the current value
    private void padTo()
    {
        if (row < target)
        {
            int top = window.getTopEdge();
            // Counts the pixels from the window's top row to the start of the target row, less
            // those already written.
            int span1 = (target - top) * (upperBound - lowerBound) - outPos;
            int span = MathUtil.min(span1, output.length - outPos);
            for (int j = 0; j < span; j++)
                this.output[outPos++] = value;

            // Derives the position back from the pixel count: with width 4, top 10 and outPos 9,
            // row is 12 and column is 1 plus the left edge.
            row = top + outPos / (upperBound - lowerBound);
            column = outPos % (upperBound - lowerBound) + window.getLeftEdge();
            // Landing exactly at the start of the target row is recorded as the end of the row
            // before it, so column equals span and isFull reports the row as done.
            if (column == window.getLeftEdge() && target == row)
            {
                row--;
                column = this.span;
                value = this.values[0];
            }
        }
    }
}
