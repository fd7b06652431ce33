package com.aspose.drawing.internal.fax;

import com.aspose.drawing.internal.tiff2.RowCursor;
import com.aspose.drawing.internal.tiff2.StripReader;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.RenderContext;

/**
 * Purely two-dimensional decoder. Each row is decoded against the previous one, and the first
 * against a single run spanning the full width.
 */
class ReferenceLineDecoder extends CcittDecoderBase
{
    private final TwoDimensionalModeDecoder twoDimensionalDecoder;

    private final int width;

    public ReferenceLineDecoder(int columns, StripReader bitReader,
                                RowCursor refLine, RenderContext decodingParams,
                                RectangleInt area)
    {
        super(bitReader, refLine, decodingParams, area.copy());
        twoDimensionalDecoder =
                new TwoDimensionalModeDecoder(refLine, columns, bitReader, decodingParams);

        twoDimensionalDecoder.setChanges(new int[] { columns, 0 });
        this.width = columns;
    }

    @Override
    public void setRefLine(RowCursor value)
    {
        super.setRefLine(value);
        twoDimensionalDecoder.setRefLine(value);
        // Replacing the cursor also resets the reference to the full-width single run.
        twoDimensionalDecoder.setChanges(new int[] { width, 0 });
    }

    /**
     * Decode single line.
     */
    @Override
    protected void decodeRow()
    {
        // loop until stop condition is met
        while (getRefLine().hasRoom())
        {
            if (getRefLine().isFull())
            {
                // backup only changes for the old row
                int[] oldValues = getRefLine().getBuffer();

                // switch to the next line
                getRefLine().newRow();

                // sync the reader with the current row
                if (skipSameRow())
                {
                    // in case of same row this has no meaning
                    oldValues = new int[] { width, 0 };
                }

                // Apply
                twoDimensionalDecoder.setChanges(oldValues);
            }

            // decode 2 dimensional code
            twoDimensionalDecoder.decodeLine();
        }
    }
}
