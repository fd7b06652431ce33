package com.aspose.drawing.internal.fax;

import com.aspose.drawing.internal.tiff2.ReadResult;
import com.aspose.drawing.internal.tiff2.RowCursor;
import com.aspose.drawing.internal.tiff2.StripReader;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.RenderContext;
import com.aspose.drawing.internal.geometry2.RenderOptions;

/**
 * Each row starts with an EOL code and a tag bit. A tag of 1 means a one-dimensional row. A tag of
 * 0 means a two-dimensional row decoded against the previous row's changes.
 */
class MixedModeDecoder extends AbstractFaxDecoder
{
    private final TwoDimensionalModeDecoder twoDimensionalDecoder;

    private boolean isOneDimRow;

    private int[] previousChanges;

    public MixedModeDecoder(int columns, StripReader bitReader, RowCursor refLine,
                            RenderContext decodingParams, RectangleInt area)
    {
        super(columns, bitReader, refLine, decodingParams, area.copy());
        twoDimensionalDecoder = new TwoDimensionalModeDecoder(refLine, columns, bitReader, decodingParams);
    }

    @Override
    public void setRefLine(RowCursor value)
    {
        super.setRefLine(value);
        // Both decoders must write through the same row cursor.
        twoDimensionalDecoder.setRefLine(value);
    }

    /**
     * Decode single line.
     */
    @Override
    protected final void decodeRow()
    {
        // loop until stop condition is met
        while (getRefLine().hasRoom())
        {
            if (getRefLine().isFull())
            {
                // keep old data
                previousChanges = getRefLine().getBuffer();

                // switch to the next line
                getRefLine().newRow();

                // sync the reader with the current row
                if (skipSameRow())
                {
                    // After a seek to the same row, the saved changes do not belong to it. Null
                    // makes a two-dimensional row report an error and skip.
                    previousChanges = null;
                }

            }

            if (getRefLine().isAtStart())
            {
                // look for end of line
                RenderOptions x = CcittDecoderBase.readEndOfLine(bitReader);

                if (!x.enabled)
                {
                    reportError(x.label);
                    continue;
                }
                else
                {
                    // check if line is 1-dimensional code or 2-dimensional one
                    ReadResult n;
                    // The tag bit is peeked and then skipped explicitly below.
                    n = bitReader.readBits(1, true);
                    if (n.status != 0)
                    {
                        reportError(n.message);
                        continue;
                    }

                    // initialize decoding mode: 1d or 2d + get line
                    isOneDimRow = n.bits != 0;
                    bitReader.consume(1);
                    if (!isOneDimRow)
                    {
                        // initialize reference line (2d)
                        twoDimensionalDecoder.setChanges(previousChanges);
                    }
                }
            }

            // decode 1 or 2 dimensional code according to current decoding
            if (isOneDimRow)
            {
                decodeRuns();
                continue;
            }

            twoDimensionalDecoder.decodeLine();
        }
    }
}
