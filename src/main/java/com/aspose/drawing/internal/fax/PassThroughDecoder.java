package com.aspose.drawing.internal.fax;

import com.aspose.drawing.internal.tiff2.RowCursor;
import com.aspose.drawing.internal.tiff2.StripReader;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.RenderContext;

/**
 * One-dimensional decoder where every row starts on a byte boundary.
 */
class PassThroughDecoder extends AbstractFaxDecoder
{
    public PassThroughDecoder(int columns, StripReader bitReader, RowCursor refLine, RenderContext decodingParams,
                              RectangleInt area)
    {
        super(columns, bitReader, refLine, decodingParams, area.copy());
    }

    /**
     * Decode single line.
     *
     */
    @Override
    protected void decodeRow()
    {
        // loop until stop condition is met
        while (getRefLine().hasRoom())
        {
            if (getRefLine().isFull())
            {
                // switch to the next line
                getRefLine().newRow();

                // sync the reader with the current row
                skipSameRow();

                // eliminate filler
                bitReader.alignToByte();
            }

            // 1D Line
            decodeRuns();
        }
    }
}
