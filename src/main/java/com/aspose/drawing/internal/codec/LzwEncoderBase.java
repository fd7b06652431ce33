/*
 * Turns bytes given to encode or write into LZW codes and hands each one to the subclass's
 * writeCode. The dictionary is a flat int array of rows, one per string: slot 0 holds the string's
 * code, and slot k+1 holds the distance to the child row for byte k, with zero meaning no child.
 * beginChunk must run first; encode then continues from the row saved in currentIndex across
 * calls, and endChunk writes the code of that last row. With early change 3 and a nonzero
 * threshold, bytes may match other palette indexes with close colors, so the output is lossy.
 */
package com.aspose.drawing.internal.codec;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.operations.OperationInterruptedException;
import com.aspose.drawing.internal.errors.InvalidStateException;
import com.aspose.drawing.internal.threadstate.CancellationState;
import com.aspose.drawing.internal.threadstate.DefaultCancellationState;
import com.aspose.drawing.internal.imaging2.DataSink;
import com.aspose.drawing.internal.progress.ChunkListener;

import java.util.Arrays;

public abstract class LzwEncoderBase extends LzwCodeBase implements DataSink, ChunkListener {

    /**
     * Number of rows allocated for the table.
     */
    private static final int MAX_CODE = 4095;

    /**
     * Squared RGB distance allowed for a substituted color. The constructor stores ten times the
     * given value, so 100 becomes 1000, which lets a red difference of 30 (900) pass but not 32
     * (1024).
     */
    private int maxDiff;

    private ColorPalette2 palette;

    /**
     * -1 matches no palette index, so no color is treated as transparent.
     */
    private int transparentIndex = -1;

    /**
     * Count of codes added since the last reset; it stays -1 until beginChunk runs, and encode
     * checks for that.
     */
    private int nextCode = -1;

    /**
     * 1 << initial code size, which is also the number of single-byte rows.
     */
    private int clearCode3;

    /**
     * Row width: one code slot plus one child slot per byte value.
     */
    private int endCode2;

    private int[] codeTable;

    /**
     * Start of the next free row, always (clearCode3 + nextCode) * endCode2.
     */
    private int nextSlot;

    /**
     * Whether the clear code and the first byte of this chunk have been handled.
     */
    private boolean headerWritten;

    /**
     * Row of the string matched so far; it is carried between encode calls.
     */
    private int currentIndex;


    protected LzwEncoderBase(int initialCodeSize, int compression) {
        super(initialCodeSize, compression);
    }

    @Override
    public void flush() {
        throw new NotImplementedException();
    }

    @Override
    public void skip(int offset) {
        throw new NotImplementedException();
    }

    @Override
    public void write(byte[] buffer, int length) {
        encode(buffer, length);
    }

    /**
     * Color error carried along a lossy match path, per channel.
     */
    private static final class RgbOffset {
        private short deltaR;
        private short deltaG;
        private short deltaB;
    }

    /**
     * Result of a lossy search: the row reached, the data position after the last byte consumed,
     * and the summed distance.
     */
    private static final class Match {
        private int index;
        private int position;
        private long cost;
    }

    protected LzwEncoderBase(int initialCodeSize, int compression, int maxDiff, ColorPalette2 palette, int transparentIndex) {
        super(initialCodeSize, compression);

        if (maxDiff < 0 || maxDiff > 1000) {
            throw new ArgumentException("GifOptions.MaxDiff must be in range [0, 1000].");
        }

        this.maxDiff = maxDiff * 10;
        this.palette = palette;
        this.transparentIndex = transparentIndex;
    }

    protected abstract void writeCode(int nextCode);

    /**
     * The array is reused after its first allocation, which keeps the local alias taken in encode
     * valid across resets. Each of the first clearCode3 rows gets its byte value as its code.
     */
    private void resetTable() {
        if (codeTable == null) {
            codeTable = new int[(MAX_CODE) * endCode2];
        } else {
            // Clear old table for existing codes and sub-codes
            Arrays.fill(codeTable, 0);
        }
        for (int i = 0; i < clearCode3; i++) {
            codeTable[i * endCode2] = i;
        }
        nextCode = 0;
        nextSlot = clearCode3 * endCode2;
    }

    /**
     * Squared RGB distance between two ARGB colors, adjusted once by the full carried error and
     * once by half of it, keeping the smaller result. A transparent color against an opaque one
     * gives a value above any allowed threshold (at most 10000); two transparent colors give zero.
     * Example with no carried error: (100,0,0) against (90,0,0) gives 100.
     */
    private static long colorDistance(int c1, int c2, boolean t1, boolean t2, RgbOffset offset) {
        if (t1 != t2) return 0x0200_0000L;

        if (t1) return 0L;

        int r1 = (c1 >> 16) & 255;
        int g1 = (c1 >> 8) & 255;
        int b1 = c1 & 255;

        int r2 = (c2 >> 16) & 255;
        int g2 = (c2 >> 8) & 255;
        int b2 = c2 & 255;

        int dr = r1 - r2 + offset.deltaR;
        int dg = g1 - g2 + offset.deltaG;
        int db = b1 - b2 + offset.deltaB;
        int dhR = r1 - r2 + offset.deltaR / 2;
        int dhG = g1 - g2 + offset.deltaG / 2;
        int dhB = b1 - b2 + offset.deltaB / 2;

        long d1 = (dr * dr + dg * dg + db * db) & 0xffff_ffffL;
        long d2 = (dhR * dhR + dhG * dhG + dhB * dhB) & 0xffff_ffffL;

        return (d1 & 0xffff_ffffL) < (d2 & 0xffff_ffffL) ? d1 : d2;
    }

    /**
     * New carried error: the channel difference plus three quarters of the old error, truncated
     * toward zero; a difference of 4 with an old error of 8 gives 10. Any transparent color resets
     * the error to zero.
     */
    private static RgbOffset colorOffset(int c1, int c2, boolean t1, boolean t2, RgbOffset offset) {
        if (t1 || t2) return new RgbOffset();

        int r1 = (c1 >> 16) & 255;
        int g1 = (c1 >> 8) & 255;
        int b1 = c1 & 255;

        int r2 = (c2 >> 16) & 255;
        int g2 = (c2 >> 8) & 255;
        int b2 = c2 & 255;

        RgbOffset result = new RgbOffset();
        result.deltaR = (short) (r1 - r2 + offset.deltaR * 3 / 4);
        result.deltaG = (short) (g1 - g2 + offset.deltaG * 3 / 4);
        result.deltaB = (short) (b1 - b2 + offset.deltaB * 3 / 4);
        return result;
    }

    /**
     * Must run before encode: it sets the widths, rebuilds the table, and makes the next encode
     * write a clear code first.
     */
    @Override
    public void beginChunk() {
        setCurrentBits(getInitialCodeSize() + 1);
        clearCode3 = 1 << getInitialCodeSize();
        endCode2 = clearCode3 + 1;

        resetTable();
        updateMaxCode();
        headerWritten = false;
    }

    /**
     * Writes the code of the string still pending after the last byte; LzwBitEncoder calls this
     * before writing its end code.
     */
    @Override
    public void endChunk(int offsetBitsLeft) {
        int pos = currentIndex;
        writeCode(codeTable[pos]);
    }

    public void encode(byte[] data, int byteCount) {
        if (data == null) {
            throw new ArgumentNullException("values");
        }

        if (this.nextCode == -1) {
            throw new InvalidStateException("StartEncoding method was not called first.");
        }

        if (byteCount <= 0) {
            return;
        }

        int dataIndex = 0;

        // On the first data of a chunk the clear code is written and the first byte becomes the
        // current string without a code being emitted.
        if (!headerWritten) {
            // Output the clear code
            writeCode(getClearCode());
            currentIndex = (data[0] & 255) * endCode2;
            dataIndex = 1;
            headerWritten = true;
        }

        final CancellationState cancellationState = DefaultCancellationState.current();

        // Locals mirror the fields during the loops, and currentIndex is stored back at the end.
        int[] localTable = codeTable;
        int localIndex = currentIndex;
        if (getEarlyChange() == 3 && maxDiff > 0)
        {
            // lossy variant: sequences may also match similar palette colors
            RgbOffset offset = new RgbOffset();
            // i is the index of the last byte consumed; each pass searches for the longest
            // approximate match starting at i + 1.
            for (int i = dataIndex - 1; ; ) {
                Match match = findBestMatch(data, byteCount, i + 1, localIndex, 0L, offset);

                i = match.position;

                // All input matched; the match stays pending for the next call or for endChunk.
                if (i >= byteCount)
                {
                    localIndex = match.index;
                    break;
                }

                int dataIndexI = data[i] & 255;
                // Child slot, in the matched row, for the byte that ended the match; it is linked
                // to a new row holding the next code.
                int indexI = match.index + dataIndexI + 1;

                // Links store a relative distance so that zero can mean no child.
                localTable[indexI] = nextSlot - indexI;
                localTable[nextSlot] = getFirstFreeCode() + nextCode++;
                nextSlot = (clearCode3 + nextCode) * endCode2;

                // Output the current code
                writeCode(localTable[match.index]);

                if (nextCode > getMaxCode())
                {
                    growCodeSize();
                }

                // At 12 bits, reaching the limit forces a clear code, the starting width and a
                // fresh table.
                if (getCurrentBits() == 12 && nextCode == getMaxCode())
                {
                    writeCode(getClearCode());
                    resetCodeSize();
                    resetTable();
                }

                // The unmatched byte starts the next string.
                localIndex = dataIndexI * endCode2;
            }
        } else {
            // Loop to scan the whole data array
            for (int k = dataIndex; k < byteCount; k++) {
                // Check for need to check interruption
                if (k % 100 == 0 && cancellationState.isCancelled()) {
                    // Cancellation is polled every 100 bytes and surfaces as this exception.
                    throw new OperationInterruptedException("The operation has been interrupted.");
                }

                int dataIndexK = data[k] & 255;

                // Example: with initial size 8 the row width is 257, so byte 65 read from row 0
                // checks slot 66.
                int inBufferI = localIndex + dataIndexK + 1;

                int localIndexI = localTable[inBufferI];

                // Known extension: follow the child and keep reading.
                if (localIndexI != 0) {
                    localIndex = inBufferI + localIndexI;
                } else {
                    // Unknown extension: add string + byte as a new row, emit the code of the
                    // current string, and restart at this byte's row.
                    localTable[inBufferI] = nextSlot - inBufferI;
                    localTable[nextSlot] = getFirstFreeCode() + nextCode++;
                    nextSlot = (clearCode3 + nextCode) * endCode2;

                    // Output the current code
                    writeCode(localTable[localIndex]);

                    if (nextCode > getMaxCode()) {
                        growCodeSize();
                    }

                    if (getCurrentBits() == 12 && nextCode == getMaxCode()) {
                        writeCode(getClearCode());
                        resetCodeSize();
                        resetTable();
                    }

                    localIndex = dataIndexK * endCode2;
                }
            }
        }

        currentIndex = localIndex;
    }

    /**
     * Recursively tries each existing child of the row at currentPosition whose palette color is
     * within maxDiff of data[i], adding up distance and carried error. Child slot k stands for
     * palette index k - 1. It returns the path that consumes the most bytes, with ties going to
     * the lower total distance; if no child qualifies or i is past the end, it returns the current
     * row and position.
     */
    private Match findBestMatch(byte[] data, int length, int i, int currentPosition, long cumulativeDistance, RgbOffset offset) {
        Match lastMatch = new Match();
        lastMatch.index = currentPosition;
        lastMatch.position = i;
        lastMatch.cost = cumulativeDistance;

        if (i > length - 1) {
            return lastMatch;
        }

        int dataI = data[i] & 255;

        int colorDataI = palette.getArgb(dataI);

        for (int k = 1; k < endCode2; k++) {
            int localIndex = codeTable[currentPosition + k];

            if (localIndex == 0) {
                continue;
            }

            int idk = currentPosition + k;
            int idkOffset = localIndex;
            int tableIndex = idk + idkOffset;
            int j = k - 1;
            int colorJ = palette.getArgb(j);

            // An exact index costs nothing; other indexes are compared by color.
            long distance = dataI == j
                    ? 0L
                    : colorDistance(colorDataI, colorJ, dataI == transparentIndex, j == transparentIndex, offset);
            if ((distance & 0xffff_ffffL) > maxDiff) {
                continue;
            }

            Match match = findBestMatch(data, length, i + 1, tableIndex, cumulativeDistance + (distance & 0xffff_ffffL), colorOffset(colorDataI, colorJ, dataI == transparentIndex, j == transparentIndex, offset));
            if (match.position > lastMatch.position
                    || (match.position == lastMatch.position
                    && match.cost < lastMatch.cost)) {
                lastMatch = match;
            }
        }

        return lastMatch;
    }
}
