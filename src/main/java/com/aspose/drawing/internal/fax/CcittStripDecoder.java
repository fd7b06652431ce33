package com.aspose.drawing.internal.fax;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.tiff2.RowCursor;
import com.aspose.drawing.internal.tiff2.StripReader;
import com.aspose.drawing.internal.imaging2.RenderContext;
import com.aspose.drawing.internal.uri.NumberFormatter;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.errors.TiffInvalidStateException;

/**
 * The CCITT Group 3 and Group 4 decoder.
 */
public abstract class CcittStripDecoder
{
    protected final StripReader bitReader;
    private final int columns;
    private final int recoveryLimit;
    public boolean allowsRecovery = true;
    public long flags;
    private RowCursor refLine;
    private boolean isPendingRow;

    /**
     * Initializes a new instance of the {@link CcittStripDecoder} class.
     *
     * @param bitReader      The bit reader.
     * @param refLine        The ref line changes.
     * @param decodingParams The decoding params.
     */
    protected CcittStripDecoder(StripReader bitReader, RowCursor refLine, RenderContext decodingParams)
    {
        this.bitReader = bitReader;
        this.refLine = refLine;

        if (decodingParams != null)
        {
            // The frame index is stored as columns and serves as the recovery mode in reportError.
            // Without params it is 0, so errors throw.
            columns = decodingParams.getFrameIndex();
            recoveryLimit = decodingParams.getBackgroundColor().toArgb();
        }
        else
        {
            columns = 0;
            recoveryLimit = 0;
        }
    }

    /**
     * Gets the ref line.
     */
    protected final RowCursor getRefLine()
    {
        return refLine;
    }

    /**
     * Sets the ref line.
     */
    public void setRefLine(RowCursor value)
    {
        refLine = value;
    }

    public final boolean isPendingRow()
    {
        return isPendingRow;
    }

    public final void setPendingRow(boolean value)
    {
        isPendingRow = value;
    }

    public final void setReaderIndex(int index)
    {
        bitReader.setIndex(index);
    }

    /**
     * Handles decoding error situations
     *
     */
    protected final void reportError(String description)
    {
        handleDecodeError(columns, description);
    }

    /**
     * Errors handling routine.
     *
     * @param recoveryMode The recovery mode.
     * @param description  The description.
     */
    protected final void handleDecodeError(int recoveryMode, String description)
    {
        // Mode 0 throws, mode 1 rewrites the current row, and mode 2 moves to the next row. Any
        // other value throws ArgumentException.
        int curRow;
        int nextLine;
        switch (recoveryMode)
        {
            case 0:
            {
                // stop decoding the strip
                throw new TiffInvalidStateException(
                        StringFormatter.concat(new String[] { "Cannot decode strip ",
                                NumberFormatter.format(bitReader.getIndex()), ". Details: ", description }));
            }

            case 1:
            {
                // ignore changes of the current row and continue with other data if possible
                curRow = bitReader.mapIndex(refLine.getRow());
                refLine.update(curRow, recoveryLimit);
                break;
            }

            case 2:
            {
                // continue with the next row
                nextLine = refLine.getRow() + 1;
                refLine.update(nextLine, recoveryLimit);
                break;
            }

            default:

                throw new ArgumentException("recoveryMode");
        }
    }
}
