/*
 * Turns a row of bilevel run codes into run lengths and writes them to the base class's reference
 * line, whose index also selects the colour of each run. The column and the pending run sum are
 * fields, so a row resumes across calls until the reference line is back at its start.
 */
package com.aspose.drawing.internal.fax;

import com.aspose.drawing.internal.tiffconsts.FaxRunTables;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.RenderContext;
import com.aspose.drawing.internal.tiff2.ReadResult;
import com.aspose.drawing.internal.tiff2.RowCursor;
import com.aspose.drawing.internal.tiff2.Segment;
import com.aspose.drawing.internal.tiff2.StripReader;

abstract class AbstractFaxDecoder extends CcittDecoderBase {
    private final int width;
    /**
     * Counts from kinds 9 to 11 build up here until a kind 7 or 8 count is added and the total is
     * written; e.g. 64 pending plus a count of 5 writes a run of 69 and clears this field.
     */
    private int pendingRun;
    private int column;

    protected AbstractFaxDecoder(int width, StripReader stream, RowCursor cursor, RenderContext context, RectangleInt allocationWindow) {
        super(stream, cursor, context, allocationWindow.copy());
        this.width = width;
    }

    // Decodes alternating white and black runs until the row is filled, padding the remainder if needed.
    protected final void decodeRuns() {
        if (this.getRefLine().isAtStart()) {
            this.column = 0;
        }

        boolean hasRuns = true;
        boolean checkPadding = true;
        int color = this.getRefLine().getIndex();
        while (this.column < this.width && hasRuns) {
            int tableBitLength = 13;

            // Index 0 uses the white table with a 12-bit lookahead; any other index keeps the
            // black table with 13 bits.
            int[] table = FaxRunTables.getBlackLut();
            if (color == 0) {
                tableBitLength = 12;
                table = FaxRunTables.getWhiteLut();
            }

            ReadResult read = this.bitReader.readBits(tableBitLength, true);
            // Status 2 reports the error and marks the row full without padding. Status 0 maps the
            // bits through the table, and any other status gives a default segment.
            if (read.status == 2) {
                this.reportError(read.message);
                this.column = this.width;
                checkPadding = false;
                break;
            }

            Segment seg = read.status == 0 ? Segment.fromArray(table, read.bits) : Segment.createDefault();
            this.bitReader.consume(seg.getFlag() & 0xFF);
            switch (seg.getKind()) {
                case 0: {
                    hasRuns = false;
                    break;
                }

                case 7:
                case 8: {
                    int run = this.pendingRun + seg.getCount();
                    this.column += run;
                    this.pendingRun = 0;
                    this.getRefLine().write(run);
                    this.getRefLine().advance();
                    color = this.getRefLine().getIndex();
                    break;
                }

                case 9:
                case 10:
                case 11: {
                    this.pendingRun += seg.getCount();
                    break;
                }

                case 12: {
                    hasRuns = false;
                    break;
                }
            }
        }

        // E.g. width 1728 ending at column 1700 writes a 28-pixel padding run. If the column
        // overshoots the width, padding is negative and nothing is written.
        if (checkPadding) {
            int padding = this.width - this.column;
            if (padding > 0) {
                this.getRefLine().write(padding);
            }
        }
    }
}
