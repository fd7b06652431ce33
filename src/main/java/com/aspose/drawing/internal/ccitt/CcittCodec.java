/*
 * Turns rows of ARGB pixels into CCITT bi-level bit streams, picking one-dimensional run coding,
 * T.4 coding with optional two-dimensional rows, or Group 4 two-dimensional coding from the TIFF
 * compression value. decodeLine creates the shared BitWriter on first use and hands the pixels to
 * one of three encoders. Each encoder walks the pixels row by row, either directly or tile by tile
 * through a TiledRaster, and passes row slices to encodeRow1D or encodeRowRuns. Those two split
 * pixels into runs by comparing weighted luminance with the PhaseCounter's reference and write run
 * codes or reference-row codes. Row progress, the open run and the reference row's run lengths
 * live in fields so one row may span several calls; execute() clears them, and the tiled paths
 * call it after every tile.
 */
package com.aspose.drawing.internal.ccitt;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.tiffconsts.FaxRunTables;
import com.aspose.drawing.internal.convert.ArrayUtil;
import com.aspose.drawing.internal.imaging2.DataSink;
import com.aspose.drawing.internal.imaging2.ImageCreateOptions;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.geometry2.Completable;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.pixelconvert.ArrayColorAdapter;
import com.aspose.drawing.internal.tiff.TiffTileReader;
import com.aspose.drawing.internal.tiff2.BitWriter;
import com.aspose.drawing.internal.tiff2.CodeEntry;
import com.aspose.drawing.internal.tiff2.PhaseCounter;
import com.aspose.drawing.internal.tiff4.Compression;
import com.aspose.drawing.internal.tiff6.TiffTagSet;
import com.aspose.drawing.internal.tiles.TileAccessor;
import com.aspose.drawing.internal.tiles.TiledRaster;
import com.aspose.drawing.system.EnumExtensions;

import java.lang.reflect.Array;

/**
 * Encodes raw pixel data with the CCITT fax compression schemes.
 */
public class CcittCodec extends TiffTileReader implements Completable
{
    /**
     * Tracks the colour of the run in progress: getMaximum() is the luminance pixels are compared
     * with, getIndex() chooses the run-code table, advance() is called at each run boundary and
     * reset() at each row end.
     */
    private final PhaseCounter rowState;
    /**
     * Run lengths of the reference row for two-dimensional coding; at a Group 4 group start it is
     * the single run [columns], and later it points at the array filled while coding the previous
     * row.
     */
    private int[] runLengths;
    /**
     * Runs recorded for the row being coded, sized columns + 1 because a row can hold a leading
     * zero-length run plus one run per pixel; prevRunIndex is its write cursor.
     */
    private int[] prevRunLengths;
    private int prevRunIndex;
    /**
     * Read cursor into runLengths, passed to encodeHorizontalRun in a one-element box and reset to
     * 0 at each row start.
     */
    private int codeIndex;
    /**
     * Pixels coded since the last execute(); its remainders by columns and by columns *
     * rowsPerStrip place the current pixel within its row and its group.
     */
    private int pixelPos;
    /**
     * Pixels consumed in the current row; reaching the row width triggers the end-of-row handling.
     */
    private int pixelCount;
    /**
     * Length of the run still open when a call ends mid-row, resumed by the next call.
     */
    private int rowPixels;
    /**
     * Position along the reference row reached by encodeHorizontalRun, kept between the runs of
     * one row and cleared at row end.
     */
    private int pendingRun;
    private BitWriter bitWriter;
    private TiledRaster decoder;
    public CcittCodec(TiffTagSet tags, int width, int height)
    {
        super(tags, width, height);
        // Created before rowState because getColumns() reads the tile width from it when the image
        // is tiled.
        if (isTiled())
            decoder = new TiledRaster(tags, getContext());
        rowState = new PhaseCounter(getColumns(), getTags().getPhotometricInterpretation() == 0);
    }

    // Writes codes for the run relative to the reference row; returns true when the
    // offset is too large and the run has to be coded as a pair instead.
    private static boolean encodeHorizontalRun(int lead, int[] travel, int[] next, int[] runs, int[] idx, BitWriter sink)
    {
        boolean codeAsPair = false;
        // lead is where the finished run starts and lim where it ends; next[0] walks the reference
        // row's run boundaries using runs and the cursor idx[0].
        final var lim = lead + travel[0];
        var lookAgain = true;
        while (lookAgain)
        {
            lookAgain = false;
            // Step to the next reference boundary; once past the last run the position stays where
            // it is.
            next[0] += idx[0] < runs.length ? runs[idx[0]++] : 0;
            // Step back two runs at a time, keeping the same colour parity, while an earlier
            // boundary of that colour still lies beyond lead.
            while (next[0] > lead && idx[0] > 2 && next[0] - runs[idx[0] - 1] - runs[idx[0] - 2] > lead)
            {
                next[0] -= runs[idx[0] - 1] + runs[idx[0] - 2];
                idx[0] -= 2;
            }

            // Step forward two runs at a time until the boundary passes lead; skipped when lead is
            // 0, so a row's first boundary is used as found.
            while (lead > 0 && next[0] <= lead && idx[0] < runs.length - 1)
            {
                next[0] += runs[idx[0]++];
                next[0] += runs[idx[0]++];
            }

            // target is the boundary after next[0]; if it lies before the run's end,
            // CodeEntry.distanceEntry() is written and the run's start moves there. For runs [3,
            // 2, 10] with lead 0 and travel 8, next becomes 3 and target 5 < 8, so lead becomes 5,
            // travel 3, and the search repeats.
            var target = next[0] + (idx[0] < runs.length ? runs[idx[0]] : 0);
            if (target < lim)
            {
                sink.writeCode(CodeEntry.distanceEntry());
                travel[0] -= target - lead;
                lead = target;
                next[0] = target;
                idx[0]++;
                lookAgain = true;
            }
        }

        // A boundary within 3 pixels of the run's end is written as CodeEntry.fromIndex(diff);
        // otherwise the last step is undone and true tells the caller to code this run together
        // with the next. Continuing the example, next 15 against end 8 gives diff 7, so next drops
        // back to 5 and the method returns true.
        final var diff = next[0] - lim;
        if (diff >= -3 && diff <= 3)
        {
            sink.writeCode(CodeEntry.fromIndex(diff));
        }
        else
        {
            next[0] -= runs[--idx[0]];
            codeAsPair = true;
        }

        return codeAsPair;
    }

    /**
     * Writes CodeEntry.literalEntry() and then both runs as ordinary run codes; rowState has
     * already advanced past the first run, so peekNext() picks the first run's table and
     * getIndex() the second's.
     */
    private static void encodeRowPair(BitWriter target, PhaseCounter state, int startRun, int endRun)
    {
        target.writeCode(CodeEntry.literalEntry());
        writeRunCodes(target, state.peekNext(), startRun);
        writeRunCodes(target, state.getIndex(), endRun);
    }

    /**
     * Builds the row-start entry with setBits(1) and setCode(12); when T4Options bit 0 is set the
     * bits become 2, or 3 on a row whose index is a multiple of rowsPerStrip, and the code becomes
     * 13.
     */
    private static void writeEolPrefix(BitWriter sink, long options, int rowsPerStrip, int index)
    {
        final var eolEntry = new CodeEntry();
        eolEntry.setBits(1);
        eolEntry.setCode(12);
        if ((options & 1L) == 1L)
        {
            eolEntry.setBits(eolEntry.getBits() * 2);
            if (index % rowsPerStrip == 0)
                eolEntry.setBits(eolEntry.getBits() + 1);
            eolEntry.setCode(eolEntry.getCode() + 1);
        }

        sink.writeCode(eolEntry);
    }

    /**
     * Splits a run into codes of falling size: repeated entries of extended makeup slot 12 while
     * the run reaches its base, one extended makeup code at index (run >> 6) - 28, one makeup code
     * at (run >> 6) + 63, then the terminating code indexed by what is left. For a run of 100 that
     * reaches slot 64's base, the makeup index is (100 >> 6) + 63 = 64.
     */
    private static void writeRunCodes(BitWriter target, int alt, int run)
    {
        // Determine the code table based on the alternate color.
        int[] table = alt == 0 ? FaxRunTables.getBlackRunCodes() : FaxRunTables.getWhiteRunCodes();
        CodeEntry entry = CodeEntry.fromTable(FaxRunTables.getExtendedMakeupCodes(), 12);
        while (run >= entry.getBase())
        {
            run -= entry.getBase();
            target.writeCode(entry);
        }

        // Check if we have an extended makeup code:
        entry = CodeEntry.fromTable(FaxRunTables.getExtendedMakeupCodes(), 0);
        if (run >= entry.getBase())
        {
            entry = CodeEntry.fromTable(FaxRunTables.getExtendedMakeupCodes(), (run >> 6) - 28);
            target.writeCode(entry);
            run -= entry.getBase();
        }

        // Check if we have a makeup code:
        entry = CodeEntry.fromTable(table, 64);
        if (run >= entry.getBase())
        {
            entry = CodeEntry.fromTable(table, (run >> 6) + 63);
            target.writeCode(entry);
            run -= entry.getBase();
        }
        entry = CodeEntry.fromTable(table, run);
        target.writeCode(entry);
    }

    /**
     * Rows and columns are counted within a tile when the image is tiled, and across the whole
     * image otherwise.
     */
    private int getColumns()
    {
        return isTiled() ? decoder.getTileWidth() : super.getWidth();
    }
    private int getRows()
    {
        return isTiled() ? decoder.getTileHeight() : super.getHeight();
    }

    /**
     * Encodes rather than decodes: pixels are appended to one BitWriter, which is created on the
     * first call with that call's sink, so later calls keep writing to the first sink.
     */
    @Override
    public void decodeLine(int[] ir, RectangleInt codingBox, DataSink sink)
    {
        if (bitWriter == null)
            bitWriter = new BitWriter(sink, getColumns());

        // The data must be encoded.
        switch (getCompression())
        {
            // Compression 2 selects one-dimensional run coding, 3 T.4 coding and 4 Group 4 coding;
            // any other value throws.
            case 2:
                encodeHuffman(ir, codingBox.copy());
                return;
            case 3:
                encodeT4(ir, codingBox);
                return;
            case 4:
                encodeGroup4(ir, codingBox);
                return;
            default:
                throw new ArgumentOutOfRangeException(StringFormatter.format("Compression {0} is not supported", new Object[] { EnumExtensions.toString(Compression.class, getCompression()) }));
        }
    }

    /**
     * Codes every row against a reference row. At each group start, every rowsPerStrip rows, the
     * reference is one full-width run. Rows before a group's last row, excluding the image's last
     * row, record their runs as the next reference and skip the end-of-row byte flush; the others
     * flush and record nothing. With 3 rows per strip, rows 0 and 1 record, row 2 does not, and
     * row 3 starts a new group.
     */
    private void encodeGroup4(int[] inData, RectangleInt layout)
    {
        if (isTiled())
        {
            final var blockAccessor = decoder;
            // Input is stored into tile buffers; each tile that fillNextTile yields is coded row
            // by row and followed by execute(), so every tile restarts at pixel 0.
            blockAccessor.writeIntsInRect(inData, layout);
            final var pixLimit = blockAccessor.getTileWidth() * blockAccessor.getTileHeight();
            final var next = this.getColumns();
            final var perGroup = this.getRowsPerStrip();
            final var blockWidthOut = new RectangleInt[1];
            while (blockAccessor.fillNextTile(blockWidthOut))
            {
                final var tile = blockAccessor.getTile(blockWidthOut[0]);
                // Each step covers one tile row, and currentLength is the end index of that row in
                // the tile.
                for (int stride = 0; stride < pixLimit; stride += next)
                {
                    if (pixelPos % next == 0)
                        codeIndex = 0;
                    final var currentLength = MathUtil.min(pixLimit, stride + next);
                    if (pixelPos % (next * perGroup) == 0)
                    {
                        runLengths = new int[1];
                        runLengths[0] = next;
                    }

                    if (pixelPos < (getRows() - 1) * next && pixelPos % (next * perGroup) < next * (perGroup - 1))
                    {
                        if (pixelPos % next == 0)
                        {
                            prevRunLengths = new int[next + 1];
                            prevRunIndex = 0;
                        }
                        // Cursors go in as one-element arrays so the callee can advance them; the
                        // results are copied back into the fields.
                        final var idxCopy1 = new int[] { codeIndex };
                        final var idxCopy2 = new int[] { prevRunIndex };
                        pixelPos += encodeBlock(tile, stride, currentLength, next, bitWriter, runLengths, idxCopy1, prevRunLengths, idxCopy2, false);
                        codeIndex = idxCopy1[0];
                        prevRunIndex = idxCopy2[0];
                        // The row just recorded becomes the reference for the next row.
                        runLengths = prevRunLengths;
                    }
                    else
                    {
                        final var idxCopy1 = new int[] { codeIndex };
                        final var idxCopy2 = new int[] { prevRunIndex };
                        pixelPos += encodeBlock(tile, stride, currentLength, next, bitWriter, runLengths, idxCopy1, null, idxCopy2, true);
                        codeIndex = idxCopy1[0];
                        prevRunIndex = idxCopy2[0];
                    }
                }
                this.execute();
            }
        }
        else
        {
            final var perGroup = this.getRowsPerStrip();
            // Same rules as the tiled path, stepping through inData by the image width.
            for (int stride = 0; stride < inData.length; stride += this.getColumns())
            {
                if (pixelPos % this.getColumns() == 0)
                    codeIndex = 0;
                final var currentLength = MathUtil.min(inData.length, stride + this.getColumns());
                if (pixelPos % (this.getColumns() * perGroup) == 0)
                {
                    runLengths = new int[1];
                    runLengths[0] = this.getColumns();
                }

                if (pixelPos < (getRows() - 1) * this.getColumns() && pixelPos % (this.getColumns() * perGroup) < this.getColumns() * (perGroup - 1))
                {
                    if (pixelPos % this.getColumns() == 0)
                    {
                        prevRunLengths = new int[this.getColumns() + 1];
                        prevRunIndex = 0;
                    }
                    final var idxCopy1 = new int[] { codeIndex };
                    final var idxCopy2 = new int[] { prevRunIndex };
                    pixelPos += encodeRowRuns(inData, stride, currentLength, this.getColumns(), bitWriter, runLengths, idxCopy1, prevRunLengths, idxCopy2, false);
                    codeIndex = idxCopy1[0];
                    prevRunIndex = idxCopy2[0];
                    runLengths = prevRunLengths;
                }
                else
                {
                    final var idxCopy1 = new int[] { codeIndex };
                    final var idxCopy2 = new int[] { prevRunIndex };
                    pixelPos += encodeRowRuns(inData, stride, currentLength, this.getColumns(), bitWriter, runLengths, idxCopy1, null, idxCopy2, true);
                    codeIndex = idxCopy1[0];
                    prevRunIndex = idxCopy2[0];
                }
            }
        }
    }

    /**
     * Reads T4Options: bit 0 enables two-dimensional rows in groups of rowsPerStrip, bit 1 without
     * bit 0 throws, and bit 2 adds fill before each row-start entry. In a group the first row is
     * coded one-dimensionally, middle rows are coded against the reference and recorded, and the
     * last row is coded against the reference without recording. With bit 0 clear the group size
     * is 1, so every row is one-dimensional.
     */
    private void encodeT4(int[] inData, RectangleInt layout)
    {
        final var t4Opts = this.getTags().getT4Options();
        final var useEolByte = (t4Opts & 4L) == 4L;
        var perGroup = 1;
        if ((t4Opts & 1L) == 1L)
            perGroup = this.getRowsPerStrip();
        else if ((t4Opts & 2L) == 2L)
            // Uncompressed not supported:
            throw new NotSupportedException("The Uncompressed options are not supported by CCITT codec at the moment.");
        final var bw = bitWriter;
        final var next = this.getColumns();
        if (isTiled())
        {
            final var blockAccessor = decoder;
            blockAccessor.writeIntsInRect(inData, layout.copy());
            final var pixLimit = blockAccessor.getTileWidth() * blockAccessor.getTileHeight();
            final var blockWidthOut = new RectangleInt[1];
            while (blockAccessor.fillNextTile(blockWidthOut))
            {
                final var tile = blockAccessor.getTile(blockWidthOut[0]);
                for (int stride = 0; stride < pixLimit; stride += next)
                {
                    final var currentLength = MathUtil.min(pixLimit, stride + next);
                    if (pixelPos % next == 0)
                    {
                        if (useEolByte)
                        {
                            // The fill count is currentIndex() % 8 - 4 wrapped into 0..7; with
                            // currentIndex() % 8 equal to 2 it is 6, written as an entry with
                            // setBits(0).
                            var zeroFill = bw.currentIndex() % 8 - 4;
                            if (zeroFill < 0)
                                zeroFill += 8;
                            final var zeroEntry = new CodeEntry();
                            zeroEntry.setBits(0);
                            zeroEntry.setCode(zeroFill);
                            bw.writeCode(zeroEntry);
                        }
                        // pixelPos / next is the row index since the last execute(), which
                        // writeEolPrefix tests against rowsPerStrip.
                        writeEolPrefix(bw, t4Opts, perGroup, pixelPos / next);
                        codeIndex = 0;
                    }
                    // A group's first row gets a fresh columns + 1 array that encodeBlock1D fills
                    // with its runs, which become the reference for the following row.
                    if (pixelPos % (next * perGroup) < next)
                    {
                        if (pixelPos % next == 0)
                            runLengths = new int[next + 1];
                        pixelPos += encodeBlock1D(tile, stride, currentLength, next, bw, runLengths, codeIndex);
                    }
                    else if (pixelPos % (next * perGroup) < next * (perGroup - 1))
                    {
                        if (pixelPos % next == 0)
                        {
                            prevRunLengths = new int[next + 1];
                            prevRunIndex = 0;
                        }
                        final var idxCopy1 = new int[] { codeIndex };
                        final var idxCopy2 = new int[] { prevRunIndex };
                        pixelPos += encodeBlock(tile, stride, currentLength, next, bw, runLengths, idxCopy1, prevRunLengths, idxCopy2, true);
                        codeIndex = idxCopy1[0];
                        prevRunIndex = idxCopy2[0];
                        runLengths = prevRunLengths;
                    }
                    else
                    {
                        final var idxCopy1 = new int[] { codeIndex };
                        final var idxCopy2 = new int[] { prevRunIndex };
                        pixelPos += encodeBlock(tile, stride, currentLength, next, bw, runLengths, idxCopy1, null, idxCopy2, true);
                        codeIndex = idxCopy1[0];
                        prevRunIndex = idxCopy2[0];
                    }
                }
                this.execute();
            }
        }
        else
        {
            // Untiled path with the same row rules, stepping through inData by the image width.
            for (int stride = 0; stride < inData.length; stride += next)
            {
                final var currentLength = MathUtil.min(inData.length, stride + next);
                if (pixelPos % next == 0)
                {
                    if (useEolByte)
                    {
                        var zeroFill = bw.currentIndex() % 8 - 4;
                        if (zeroFill < 0)
                            zeroFill += 8;
                        final var zeroEntry = new CodeEntry();
                        zeroEntry.setBits(0);
                        zeroEntry.setCode(zeroFill);
                        bw.writeCode(zeroEntry);
                    }
                    writeEolPrefix(bw, t4Opts, perGroup, pixelPos / next);
                    codeIndex = 0;
                }
                if (pixelPos % (next * perGroup) < next)
                {
                    if (pixelPos % next == 0)
                        runLengths = new int[next + 1];
                    pixelPos += encodeRow1D(inData, stride, currentLength, next, bw, runLengths, codeIndex);
                }
                else if (pixelPos % (next * perGroup) < next * (perGroup - 1))
                {
                    if (pixelPos % next == 0)
                    {
                        prevRunLengths = new int[next + 1];
                        prevRunIndex = 0;
                    }
                    final var idxCopy1 = new int[] { codeIndex };
                    final var idxCopy2 = new int[] { prevRunIndex };
                    pixelPos += encodeRowRuns(inData, stride, currentLength, next, bw, runLengths, idxCopy1, prevRunLengths, idxCopy2, true);
                    codeIndex = idxCopy1[0];
                    prevRunIndex = idxCopy2[0];
                    runLengths = prevRunLengths;
                }
                else
                {
                    final var idxCopy1 = new int[] { codeIndex };
                    final var idxCopy2 = new int[] { prevRunIndex };
                    pixelPos += encodeRowRuns(inData, stride, currentLength, next, bw, runLengths, idxCopy1, null, idxCopy2, true);
                    codeIndex = idxCopy1[0];
                    prevRunIndex = idxCopy2[0];
                }
            }
        }
    }

    /**
     * Splits pixels in [startPixel, endPixel) into runs and codes each finished run against the
     * reference runs prevRuns. A run that cannot be coded there stays pending and is written with
     * the following run through encodeRowPair. State in rowPixels, pixelCount and pendingRun lets
     * a row span several calls. Returns the number of pixels consumed, which callers add to
     * pixelPos.
     */
    private int encodeRowRuns(int[] inputPixels, int startPixel, int endPixel, int availablePixels, BitWriter bw, int[] prevRuns, int[] curIdx, int[] curRuns, int[] curIdxOut, boolean withEol)
    {
        var threshold = rowState.getMaximum();
        var accum = rowPixels;
        var pendingLead = 0;
        var pending = false;
        for (var p = startPixel; p < endPixel; p++)
        {
            final var c = inputPixels[p];
            // Weighted luminance from 0 to 25500. A pixel ends the run when it differs from the
            // reference by more than 12750, half that range: against 25500, grey (128, 128, 128)
            // scores 12800 and stays, while black ends the run.
            final var lum = ((c >> 16) & 0xFF) * 30 + ((c >> 8) & 0xFF) * 59 + (c & 0xFF) * 11;

            // A large change in luminance ends the current run.
            if (MathUtil.abs(lum - threshold) > 12750)
            {
                if (curRuns != null)
                    curRuns[curIdxOut[0]++] = accum;
                if (pending)
                {
                    encodeRowPair(bw, rowState, pendingLead, accum);
                    pending = false;
                }
                else
                {
                    final var accumBox = new int[] { accum };
                    final var pendingBox = new int[] { pendingRun };
                    // pixelCount does not yet include pixel p, so pixelCount - accum is where the
                    // finished run began.
                    pending = encodeHorizontalRun(pixelCount - accumBox[0], accumBox, pendingBox, prevRuns, curIdx, bw);
                    final var adjustedRun = accumBox[0];
                    pendingRun = pendingBox[0];

                    // The run length, shortened by any distance entries, is saved to be coded with
                    // the next run.
                    if (pending)
                        pendingLead = adjustedRun;
                }
                rowState.advance();
                threshold = rowState.getMaximum();
                accum = 0;
            }
            accum++;
            pixelCount++;
            // Row end: the last run is coded, and a run still pending is written as a pair with a
            // zero-length second run before the row state is reset.
            if (pixelCount == availablePixels)
            {
                if (curRuns != null)
                    curRuns[curIdxOut[0]++] = accum;

                if (pending)
                {
                    encodeRowPair(bw, rowState, pendingLead, accum);
                    pending = false;
                }
                else
                {
                    final var accumBox = new int[] { accum };
                    final var pendingBox = new int[] { pendingRun };
                    pending = encodeHorizontalRun(pixelCount - accumBox[0], accumBox, pendingBox, prevRuns, curIdx, bw);
                    final var adjustedRun = accumBox[0];
                    pendingRun = pendingBox[0];

                    if (pending)
                    {
                        rowState.advance();
                        encodeRowPair(bw, rowState, adjustedRun, 0);
                    }
                }

                rowState.reset();
                threshold = rowState.getMaximum();
                // The byte flush happens only when withEol is set; finish() runs for every row.
                if (withEol)
                    bw.flushByte();
                bw.finish();
                accum = 0;
                pixelCount = 0;
                pendingRun = 0;
            }
        }

        // The open run carries into the next call.
        rowPixels = accum;
        return endPixel - startPixel;
    }

    /**
     * Copies tile elements [offset, end) into a buffer of the tile's element type, converts
     * non-int elements, read as long[], to ARGB ints, and passes them to encodeRowRuns with the
     * caller's cursors; returns the pixels consumed.
     */
    private int encodeBlock(TileAccessor slice, int offset, int end, int rowWidth, BitWriter sink, int[] previous, int[] cursorIn, int[] current, int[] cursorOut, boolean eolOnRows)
    {
        var len = end - offset;
        var raw = Array.newInstance(slice.getElementType(), len);
        boolean needsArgb = raw.getClass() != int[].class;
        int[] argb = needsArgb ? new int[len] : (int[])raw;
        var encoded = 0;
        var step = ArrayUtil.arrayLength(raw);
        var idx = 0;
        while (idx < len)
        {
            int count = MathUtil.min(step, len - idx);
            slice.readInto(offset + idx, raw, 0, count);
            if (needsArgb)
                ArrayColorAdapter.longsToArgbRange((long[])raw, 0, argb, 0, count);
            encoded += encodeRowRuns(argb, 0, count, rowWidth, sink, previous, cursorIn, current, cursorOut, eolOnRows);
            idx += count;
        }
        return encoded;
    }
    /**
     * One-dimensional coding only: no reference runs are kept (prevRuns is null), and encodeRow1D
     * flushes to a byte boundary after every row.
     */
    private void encodeHuffman(int[] inputPixels, RectangleInt region)
    {
        if (isTiled())
        {
            final var tileAccessor = decoder;
            tileAccessor.writeIntsInRect(inputPixels, region);
            final var blockHolder = new RectangleInt[1];
            while (tileAccessor.fillNextTile(blockHolder))
            {
                encodeBlock1D(tileAccessor.getTile(blockHolder[0]), 0, tileAccessor.getTileWidth() * tileAccessor.getTileHeight(), this.getColumns(), bitWriter, null, 0);
                this.execute();
            }
        }
        else
        {
            encodeRow1D(inputPixels, 0, inputPixels.length, this.getColumns(), bitWriter, null, 0);
        }
    }

    /**
     * Writes each finished run straight from rowState's table and, if prevRuns is given, records
     * its length at curIdx. rowPixels is 0 at row start, so a row whose first pixel fails the
     * luminance test first writes a zero-length run of the starting colour.
     */
    private int encodeRow1D(int[] inputPixels, int startPixel, int endPixel, int availablePixels, BitWriter bw, int[] prevRuns, int curIdx)
    {
        var threshold = rowState.getMaximum();
        var prevAccum = rowPixels;
        for (var p = startPixel; p < endPixel; p++)
        {
            final var c = inputPixels[p];
            final var lum = ((c >> 16) & 0xFF) * 30 + ((c >> 8) & 0xFF) * 59 + (c & 0xFF) * 11;
            var lumDiff = lum - threshold;
            if (lumDiff < 0)
                lumDiff = -lumDiff;
            if (lumDiff > 12750)
            {
                if (prevRuns != null)
                    prevRuns[curIdx++] = prevAccum;
                writeRunCodes(bw, rowState.getIndex(), prevAccum);
                rowState.advance();
                threshold = rowState.getMaximum();
                prevAccum = 0;
            }
            prevAccum++;
            pixelCount++;
            if (pixelCount == availablePixels)
            {
                if (prevRuns != null)
                    prevRuns[curIdx++] = prevAccum;
                writeRunCodes(bw, rowState.getIndex(), prevAccum);
                // Rows coded here always end byte-aligned, whatever T4Options bit 2 says.
                bw.flushByte();
                bw.finish();
                rowState.reset();
                threshold = rowState.getMaximum();
                prevAccum = 0;
                pixelCount = 0;
            }
        }
        rowPixels = prevAccum;
        return endPixel - startPixel;
    }

    /**
     * Same buffering as encodeBlock, feeding encodeRow1D.
     */
    private int encodeBlock1D(TileAccessor slice, int offset, int end, int rowWidth, BitWriter bw, int[] previous, int cursorIn)
    {
        var len = end - offset;
        var raw = Array.newInstance(slice.getElementType(), len);
        boolean needsArgb = raw.getClass() != int[].class;
        int[] argb = needsArgb ? new int[len] : (int[])raw;
        var encoded = 0;
        var step = ArrayUtil.arrayLength(raw);
        var idx = 0;
        while (idx < len)
        {
            int count = MathUtil.min(step, len - idx);
            slice.readInto(offset + idx, raw, 0, count);
            if (needsArgb)
                ArrayColorAdapter.longsToArgbRange((long[])raw, 0, argb, 0, count);
            encoded += encodeRow1D(argb, 0, count, rowWidth, bw, previous, cursorIn);
            idx += count;
        }
        return encoded;
    }

    @Override
    public void decodeLineWithColorMap(byte[] bytes, RectangleInt rectangle, DataSink codePath, ImageCreateOptions options)
    {
        // Colour-mapped byte input is not handled; every call throws.
        throw new NotImplementedException();
    }

    /**
     * Clears all row, run and reference state so the next tile or strip starts at pixel 0 with no
     * open run, then runs the writer's execute(). Must follow at least one decodeLine, which
     * creates bitWriter.
     */
    @Override
    public final void execute()
    {
        runLengths = null;
        prevRunLengths = null;
        prevRunIndex = 0;
        codeIndex = 0;
        pixelPos = 0;
        pixelCount = 0;
        rowPixels = 0;
        pendingRun = 0;
        bitWriter.execute();
    }
}
