/*
 * Decodes strip rows by calling the inherited decodeRuns repeatedly until the row cursor has no
 * room left. It can skip an end-of-line code at the start of each row.
 */
package com.aspose.drawing.internal.fax;

import com.aspose.drawing.internal.tiff2.RowCursor;
import com.aspose.drawing.internal.tiff2.StripReader;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.RenderContext;
import com.aspose.drawing.internal.geometry2.RenderOptions;

class TwoDimensionalStripDecoder extends AbstractFaxDecoder
{
    public TwoDimensionalStripDecoder(int rows, StripReader bitReader, RowCursor refLine,
                                      RenderContext decodingParams, RectangleInt region)
    {
        super(rows, bitReader, refLine, decodingParams, region.copy());
    }

    /**
     * Decode single line.
     */
    @Override
    protected void decodeRow()
    {
        RowCursor writer = getRefLine();
        // Both flags are read once before the loop, so changing allowsRecovery or the pending-row
        // state during decoding has no effect until the next call.
        boolean needReset = super.isPendingRow();
        boolean needEofCheck = this.allowsRecovery;
        while (getRefLine().hasRoom())
        {
            if (getRefLine().isFull())
            {
                getRefLine().newRow();

                // sync the reader with the current row
                skipSameRow();
            }

            // Check and skip possible end of line block.
            if (needEofCheck && writer.isAtStart() && !needReset)
            {
                RenderOptions x = CcittDecoderBase.readEndOfLine(bitReader);

                if (!x.enabled)
                {
                    reportError(x.label);
                    // reportError either throws or moves the cursor's row according to the
                    // recovery mode, and the loop then checks again for room.
                    continue;
                }
            }

            decodeRuns();
        }
    }
}
