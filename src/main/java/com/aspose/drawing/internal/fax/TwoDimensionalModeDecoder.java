package com.aspose.drawing.internal.fax;

import com.aspose.drawing.internal.tiff2.ReadResult;
import com.aspose.drawing.internal.tiff2.RowCursor;
import com.aspose.drawing.internal.tiff2.Segment;
import com.aspose.drawing.internal.tiff2.StripReader;
import com.aspose.drawing.internal.tiffconsts.FaxRunTables;
import com.aspose.drawing.internal.imaging2.RenderContext;

/**
 * Decodes two-dimensional coded rows against the changes of a reference row. position tracks the
 * reference position and currentColumn the coding position. Both are in pixels.
 */
class TwoDimensionalModeDecoder extends CcittStripDecoder
{
    private final int width;
    private int[] changes;
    private int changeIndex;
    private int position;
    private int currentColumn;

    /**
     * @param refChanges     The reference changes.
     * @param width          The width.
     * @param bitReader      The bit reader.
     * @param decodingParams The decoding params.
     */
    public TwoDimensionalModeDecoder(RowCursor refChanges, int width, StripReader bitReader,
                                     RenderContext decodingParams)
    {
        super(bitReader, refChanges, decodingParams);
        this.width = width;
    }

    /**
     * Both the coding and the reference positions rewind to column 0, so this must be called
     * before each row.
     */
    public final void setChanges(int[] value)
    {
        changes = value;

        // Reset current and reference positions
        changeIndex = 0;
        position = 0;
        currentColumn = 0;
    }

    /**
     * Decode line.
     */
    public final void decodeLine()
    {
        // Without reference changes the whole row is reported and skipped.
        if (changes == null)
        {
            // It is impossible to decode changes without data of the reference line.
            reportError("Cannot perform 2d decoding. Missing changes from previous row.");

            // set index to width to skip complete line
            currentColumn = width;
            return;
        }

        // loop through data while there is space in out buffer
        while (currentColumn < width)
        {
            // read code & length
            ReadResult n;
            // Seven bits are peeked. Only the matched code's own length is skipped below, so the
            // unused bits stay for the next read.
            n = bitReader.readBits(7, true);
            if (n.status == 2)
            {
                // stop decoding
                if (n.position != 0)
                {
                    handleDecodeError(n.position, n.message);
                }
                else
                {
                    reportError(n.message);
                }

                // set index to width to skip complete line
                currentColumn = width;
                return;
            }

            int code = n.bits;

            // get item by key
            Segment codes =
                Segment.fromArray(FaxRunTables.getModeCodes(), code);

            // skip length of code
            bitReader.consume(codes.getFlag() & 255);

            // act according to current mode
            switch (codes.getKind())
            {
                case 1:
                    // Pass mode
                    // If a+b changes don't exist, the reference line is no longer matching the current line
                    if (((changeIndex) + (1)) >= changes.length)
                    {
                        reportError("Cannot do pass. There is no more changes exist.");
                        currentColumn = width;
                        break;
                    }

                    // move forward to two changes
                    position += changes[changeIndex++];
                    position += changes[changeIndex++];

                    // add counted point(s) without changing the last element
                    int runLen = position - currentColumn;
                    getRefLine().write(runLen);
                    currentColumn += runLen;
                    break;

                case 2:
                    // Horizontal Mode
                    int firstBits = 13, secondBits = 12;

                    // check out acting color
                    if (getRefLine().getIndex() == 0)
                    {
                        firstBits = 12;
                        secondBits = 13;
                    }

                    // get both runs
                    if (decodeRunLength(firstBits) && decodeRunLength(secondBits))
                    {
                        // adjust reference position
                        while ((changeIndex) < (changes.length - 1) &&
                                ((position +
                                        changes[changeIndex]) <= currentColumn))
                        {
                            position += changes[changeIndex++];
                            position += changes[changeIndex++];
                        }
                    }

                    break;

                case 3:
                    // Vertical mode without offset
                    applyVerticalMode(0);
                    break;

                case 4:
                    applyVerticalMode(codes.getCount());
                    break;

                case 5:
                    applyVerticalMode(-codes.getCount());
                    break;

                // Fills the rest of the row with the current channel. Nothing is written if the
                // row is already complete.
                case 12:

                    // extended code
                    // Set the rest to be of the current color
                    int runLen1 = width - currentColumn;
                    if (runLen1 > 0)
                    {
                        // Add missed data and update index
                        getRefLine().write(runLen1);
                        currentColumn += runLen1;
                    }

                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Note() Black color is 1 and White color is 0.
     *
     * @param filler The bit count of the code to read.
     *
     * @return True in case of success, false otherwise.
     */
    private boolean decodeRunLength(int filler)
    {
        // Make-up codes (9 to 11) add to the total and keep reading. A terminating code (7 or 8)
        // writes the sum and switches channel. For example, 64 followed by 5 writes 69.
        int index = 0;
        boolean reading = true;
        int[] table = FaxRunTables.getWhiteLut();
        if (getRefLine().getIndex() == 1)
        {
            table = FaxRunTables.getBlackLut();
        }

        boolean result = true;
        ReadResult n;

        while (reading)
        {
            // read stub/value
            n = bitReader.readBits(filler, true);
            int code = n.bits;

            // handle unexpected situations first
            if (n.status != 0 || code <= 0)
            {
                reportError(n.message);
                currentColumn = width;
                result = false;
                break;
            }

            // get item by key
            Segment codes = Segment.fromArray(table, code);

            // skip length of code
            bitReader.consume(codes.getFlag() & 255);

            // act according to current mode
            switch (codes.getKind())
            {
                case 0:
                case 12:

                    // end of line code - exit
                    reportError("EOL has been found");
                    currentColumn = width;
                    reading = false;
                    result = false;
                    break;

                case 7:
                case 8:
                    index += codes.getCount();
                    reading = false;

                    // write the run length
                    getRefLine().write(index);

                    // advance to the next channel
                    getRefLine().advance();

                    currentColumn += index;
                    break;

                case 9:
                case 10:
                case 11:
                    // make-up code: accumulate and keep reading
                    index += codes.getCount();
                    break;

                default:
                    break;
            }
        }

        return result;
    }

    /**
     * The run ends at b1 + value. For example, with a coding position of 10, b1 at 14 and value
     * -1, runLen is 3.
     */
    private void applyVerticalMode(int value)
    {
        // calculate length
        int runLen;
        int b = position;

        // get b1
        if (changeIndex < changes.length)
        {
            b += changes[changeIndex];
        }

        int lenIndex = 1;

        // find such first b1 element that is bigger than the coding position
        if (currentColumn > 0 || (b + value) < 0)
        {
            while (changeIndex + lenIndex + 1 < changes.length &&
                    (b <= currentColumn ||
                            (b + value) <= currentColumn))
            {
                b += changes[changeIndex + lenIndex++];
                b += changes[changeIndex + lenIndex++];
            }
        }

        // shift by the offset code
        runLen = (b + value) - currentColumn;

        // check if decoded value is greater than zero
        if (runLen <= 0 && changeIndex > 0)
        {
            // Invalid data
            reportError("Vertical code is incorrect.");

            // set index to width to skip complete line
            currentColumn = width;
            return;
        }

        // update current position
        int cur1 = (b + value);

        // add specified data
        getRefLine().write(runLen);

        // advance to the next channel
        getRefLine().advance();

        // prepare current position data
        currentColumn = cur1;
        // If the reference position lies past the coding position, it steps back one change. At
        // changeIndex 0 there is none to step back to, so the row is skipped.
        if (position > currentColumn)
        {
            // b2 > a0
            // update reference data
            if (changeIndex == 0)
            {
                reportError("Cannot adjust reference position backwards. No more changes exist.");

                // set index to width to skip complete line
                currentColumn = width;
            }
            else
            {
                // update reference position
                position -= changes[--changeIndex];
            }
        }
        else
        {
            // b2 <= a0
            if (changeIndex < changes.length)
            {
                // Otherwise the reference moves forward one change, then in pairs past the coding
                // position while staying below width.
                position += changes[changeIndex++];

                while (position < width && changeIndex < changes.length - 1 &&
                        ((position + changes[changeIndex]) <= currentColumn))
                {
                    position += changes[changeIndex++];
                    position += changes[changeIndex++];
                }
            }
        }
    }
}
