/*
 * Moves one bit cursor, bitPosition, through the whole image as chunks arrive, each row stride
 * bits long, and derives row and column from it wherever needed. readPixels drops leading bytes or
 * finishes a pending partial pixel, then hands the rest to decodePixels. decodePixels splits that
 * data into runs, either whole rows or area runs found by advanceToNextRun, and passes any tail to
 * storePending. Each positioning and read call is then repeated on the next reader with the
 * caller's starting index.
 */
package com.aspose.drawing.internal.predictor;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.errors.TiffReadException;
import com.aspose.drawing.internal.flatarray.ByteFlatArray;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.layout.PixelReader;
import com.aspose.drawing.internal.uri.MathUtil;

/**
 * Undoes a TIFF predictor (or another per-pixel transform) in place on a packed, row-padded sample
 * stream that arrives in arbitrary chunks. Pixels inside the destination rectangle go to
 * {@link #predict}, which advances the caller's pixel index; pixels outside it go to
 * {@link #accumulate}, so a stateful predictor stays in step. {@link #reset} runs at each row
 * start, where horizontal differencing begins again. A pixel that straddles two chunks is kept as
 * pending data until the next chunk completes it.
 */
public abstract class PredictorBase implements PixelReader {
    private final int bitsPerPixel;
    private final int width;
    private final int height;
    /**
     * Row length in bits, rounded up to whole bytes.
     */
    private final long stride;
    /**
     * Row padding in bits, 0 to 7: width 3 at 3 bits per pixel fills 9 bits, so padBits is 7 and
     * stride 16.
     */
    private final long padBits;
    /**
     * Copy of the destination area; when it is empty, decodePixels sends every pixel of each row
     * to predict.
     */
    private final RectangleInt clipRegion = new RectangleInt();

    /**
     * Non-null while data from an earlier chunk is held: the caller's own buffer when whole pixels
     * remain, otherwise a copy of a partial pixel's bytes.
     */
    private ByteStreamCollection pendingBytes;
    private int pendingLength;
    private int pendingOffset;
    private int pendingPhase;
    private long pendingBits;
    /**
     * Bytes still to drop before decoding; zero or negative drops nothing.
     */
    private int leadingSkipBytes;
    /**
     * Bit position where the next run inside the area starts, or height * stride when none is
     * left; advanceToNextRun recomputes it once the cursor reaches it.
     */
    private long nextBoundary;
    private int bytesRead;
    /**
     * Bit cursor from the image start; padding bits at each row end are counted in it.
     */
    private long bitPosition;
    private int sampleStep;
    private PixelReader next;

    /**
     * Initializes a new instance of the {@link PredictorBase} class.
     *
     * @param bitsPerPixel The bits of one pixel.
     * @param width The row width in pixels.
     * @param height The row count.
     * @param destBounds The area whose pixels are decoded.
     */
    protected PredictorBase(int bitsPerPixel, int width, int height, RectangleInt destBounds) {
        this.width = width;
        this.height = height;
        long bitsPerRow = (long) width * bitsPerPixel;
        padBits = (8 - bitsPerRow % 8) % 8;
        stride = ((bitsPerRow + 7) / 8) * 8;
        this.bitsPerPixel = bitsPerPixel;
        destBounds.copyTo(clipRegion);
        // Whole rows above the area are dropped as leading bytes: top edge 2 with a 16-bit stride
        // gives 4 bytes.
        leadingSkipBytes = (int) (clipRegion.getTopEdge() * stride / 8);
    }

    /**
     * Decodes pixelCount pixels inside the destination area, from byte startPos and bit bitOffset
     * of the buffer, and adds pixelCount to dstIndex[0].
     */
    protected abstract void predict(int[] dstIndex, ByteStreamCollection buffer, int startPos, int bitOffset, int pixelCount);

    /**
     * Takes pixelCount pixels outside the destination area into the predictor's state.
     */
    protected void accumulate(ByteStreamCollection buffer, int startPos, int bitOffset, int pixelCount) {
    }

    /**
     * Clears the predictor's state at the start of a row.
     */
    protected void reset() {
    }

    /**
     * Gets the bits of one pixel.
     */
    protected final int getBitsPerPixel() {
        return bitsPerPixel;
    }

    @Override
    public final IntPoint getType() {
        // Stride 16, 3 bits per pixel and bitPosition 35 give row 2 and column (35 % 16) / 3 = 1.
        int y = (int) (bitPosition / stride);
        int x = (int) ((bitPosition % stride) / bitsPerPixel);
        return new IntPoint(x, y);
    }

    @Override
    public final int getPosition() {
        return bytesRead;
    }

    @Override
    public final boolean isEndOfData() {
        return pendingBytes != null;
    }

    @Override
    public final int getLength() {
        return sampleStep;
    }

    @Override
    public final void setPosition(int step) {
        sampleStep = step;
    }

    @Override
    public final void copyFrom(PixelReader source) {
        next = source;
    }

    @Override
    public final void skip(int row) {
        bitPosition = (long) row * stride;
        // Bytes of rows above the area; at or past the top edge this is zero or negative.
        leadingSkipBytes = (int) (((long) clipRegion.getTopEdge() - (long) row) * stride / 8);
        if (next != null) {
            next.skip(row);
        }
    }

    @Override
    public final void setRange(int x, int y) {
        bitPosition = (long) y * stride + (long) x * bitsPerPixel;
        leadingSkipBytes = 0;
        if (next != null) {
            next.setRange(x, y);
        }
    }

    @Override
    public final void readIndexed(int count, int[] target) {
        int start = target[0];
        // Only a pending whole pixel is decoded here, from its stored offset and phase; a partial
        // pixel waits for more input.
        if (pendingBytes != null && pendingBits >= (long) bitsPerPixel) {
            decodePixels(count, target, pendingBytes, pendingOffset, pendingLength);
        }

        if (next != null) {
            next.readIndexed(count, new int[] { start });
        }
    }

    @Override
    public final void readBytePixels(byte[] data, int length, int count, int[] target) {
        readPixels(new ByteFlatArray(data), length, count, target);
    }

    @Override
    public final void readPixels(ByteStreamCollection src, int srcSize, int maxPixels, int[] target) {
        int start = target[0];
        // target[0] is the next output index; a target already at maxPixels is rejected before any
        // state changes.
        if (maxPixels - target[0] <= 0) {
            throw new ArgumentOutOfRangeException("count", "Cannot decode pixels. Check the pixel count.");
        }

        if (srcSize < 0) {
            throw new ArgumentOutOfRangeException("length", "Expected positive integer.");
        }

        int srcOffset = 0;
        // Leading skip and pending completion never share a call: 4 bytes to drop and a 3-byte
        // chunk drop all 3, keep 1 for later and decode nothing.
        if (leadingSkipBytes > 0) {
            int skipped = MathUtil.min(srcSize, leadingSkipBytes);
            srcOffset += skipped;
            bitPosition += (long) skipped * 8;
            leadingSkipBytes -= skipped;
        } else if (pendingBytes != null) {
            srcOffset = completePending(src, srcSize, maxPixels, target);
        }

        if (srcOffset < srcSize) {
            decodePixels(maxPixels, target, src, srcOffset, srcSize);
        }

        bytesRead += srcSize;
        // The next reader sees src after completePending wrote the joined bytes back into its
        // head, and starts from this call's first index.
        if (next != null) {
            next.readPixels(src, srcSize, maxPixels, new int[] { start });
        }
    }

    /**
     * Joins the pending bytes with the head of src, decodes the pixel they complete, writes the
     * decoded head back into src and returns where decoding goes on in src.
     */
    private int completePending(ByteStreamCollection src, int srcSize, int maxPixels, int[] target) {
        if (pendingBits >= (long) bitsPerPixel) {
            throw new TiffReadException("Pending pixels must be read with readIndexed before new data is given.");
        }

        int srcOffset = 0;
        // Missing bytes, rounded up: 24 bits per pixel with 8 pending bits need (16 + 7) / 8 = 2
        // bytes.
        long bytesNeeded = ((long) bitsPerPixel - pendingBits + 7) / 8;
        long bytesTaken = MathUtil.min((long) srcSize, bytesNeeded);
        int oldLength = pendingLength;
        byte[] joined = new byte[(int) (oldLength + bytesTaken)];
        for (int i = 0; i < oldLength; i++) {
            joined[i] = pendingBytes.getAt(i);
        }

        for (int i = oldLength; i < joined.length; i++) {
            joined[i] = src.getAt(srcOffset++);
        }

        pendingLength = joined.length;
        pendingBytes = new ByteFlatArray(joined);
        pendingBits += bytesTaken * 8;
        // A chunk too short to finish the pixel is absorbed whole; the returned offset equals
        // srcSize, so decodePixels is skipped.
        if (bytesTaken != bytesNeeded) {
            return srcOffset;
        }

        int row = (int) (bitPosition / stride);
        int x = (int) ((bitPosition % stride) / bitsPerPixel);
        int available = (int) (pendingBits / bitsPerPixel);
        int count = clipRegion.isEmpty() ? MathUtil.min(width - x, available) : MathUtil.min(clipRegion.getRight() - x, available);
        if (x == 0) {
            reset();
        }

        ByteFlatArray joinedArray = new ByteFlatArray(joined);
        // Pixels left of the area only feed the predictor's state; pixels inside are decoded, and
        // a finished row moves the cursor past its padding.
        if (x < clipRegion.getLeftEdge()) {
            count = MathUtil.min(clipRegion.getLeftEdge() - x, count);
            accumulate(joinedArray, pendingOffset, pendingPhase, count);
            bitPosition += (long) count * bitsPerPixel;
        } else {
            count = MathUtil.min(count, maxPixels - target[0]);
            predict(target, joinedArray, pendingOffset, pendingPhase, count);
            if (x + count == width) {
                bitPosition = (long) (row + 1) * stride;
            } else {
                bitPosition += (long) count * bitsPerPixel;
            }
        }

        // Writes the joined bytes taken from src back over its head.
        for (int i = oldLength; i < joined.length; i++) {
            src.setAt(i - oldLength, joined[i]);
        }

        // A cursor left mid-byte means the last byte taken still holds bits of the next pixel, so
        // decoding resumes one byte back.
        if (bitPosition % 8 > 0L) {
            --srcOffset;
        }

        clearPending();
        return srcOffset;
    }

    private void clearPending() {
        pendingBytes = null;
        pendingOffset = 0;
        pendingLength = 0;
        pendingPhase = 0;
        pendingBits = 0;
    }

    private void decodePixels(int maxPixels, int[] target, ByteStreamCollection src, int srcMin, int srcSize) {
        int y = (int) (bitPosition / stride);
        int x = (int) ((bitPosition % stride) / bitsPerPixel);
        if (y >= height || x >= width) {
            return;
        }

        int bitOffset = (int) (bitPosition % 8);
        long remainingBits;
        for (remainingBits = ((long) srcSize - srcMin) * 8 - bitOffset;
             remainingBits >= (long) bitsPerPixel && target[0] < maxPixels;
             remainingBits = ((long) srcSize - srcMin) * 8 - bitOffset) {
            int runLength = 0;
            if (clipRegion.isEmpty()) {
                runLength = MathUtil.min(width - x, (int) (remainingBits / bitsPerPixel));
            } else {
                int[] srcRef = new int[] { srcMin };
                int[] xRef = new int[] { x };
                int[] yRef = new int[] { y };
                advanceToNextRun(src, srcRef, remainingBits, xRef, yRef);
                srcMin = srcRef[0];
                x = xRef[0];
                y = yRef[0];
                // A run starts only once the cursor reached the area; otherwise runLength stays 0
                // and the loop rechecks the remaining bits.
                if (bitPosition == nextBoundary) {
                    bitOffset = (int) (bitPosition % 8);
                    long whole = (((long) srcSize - srcMin) * 8 - bitOffset) / bitsPerPixel;
                    runLength = MathUtil.min((int) whole, clipRegion.getRight() - x);
                }
            }

            int count = MathUtil.min(runLength, maxPixels - target[0]);
            if (count > 0) {
                if (x == 0) {
                    reset();
                }

                predict(target, src, srcMin, bitOffset, count);
                // 5 pixels of 3 bits from bit offset 2 span 17 bits, so srcMin moves 2 bytes.
                srcMin += (int) (((long) count * bitsPerPixel + bitOffset) / 8);
                x += count;
                bitPosition += (long) count * bitsPerPixel;
                if (x == width) {
                    x = 0;
                    ++y;
                    // Skips the row's partial last byte: width 3 at 3 bits ends at bit 9, padding
                    // moves the cursor to 16 and srcMin to byte 2.
                    if (padBits > 0L) {
                        ++srcMin;
                        bitPosition += padBits;
                    }
                }
            }

            bitOffset = (int) (bitPosition % 8);
            if (y >= height) {
                break;
            }
        }

        storePending(src, srcMin, srcSize, bitOffset, remainingBits, x, y);
    }

    /**
     * Moves over the pixels outside the destination area, as far as src allows but never past the
     * start of the next run inside it. Skipped pixels of the area's rows go to accumulate.
     */
    private void advanceToNextRun(ByteStreamCollection src, int[] srcMin, long remainingBits, int[] x, int[] y) {
        if (clipRegion.contains(x[0], y[0])) {
            nextBoundary = bitPosition;
            return;
        }

        // New boundary: above the area, its top-left pixel; below it, or on its last row at or
        // past the left edge, the image end; left of it, the left edge of this row; else the left
        // edge of the next row. Stride 32, 8 bits per pixel, left 1, top 1 and row 0 give 40.
        if (bitPosition >= nextBoundary) {
            if (y[0] < clipRegion.getTopEdge()) {
                nextBoundary = clipRegion.getTopEdge() * stride + (long) clipRegion.getLeftEdge() * bitsPerPixel;
            } else if (y[0] >= clipRegion.getBottom() || y[0] + 1 == clipRegion.getBottom() && x[0] >= clipRegion.getLeftEdge()) {
                nextBoundary = (long) height * stride;
            } else if (x[0] < clipRegion.getLeftEdge()) {
                nextBoundary = y[0] * stride + (long) clipRegion.getLeftEdge() * bitsPerPixel;
            } else {
                nextBoundary = (y[0] + 1) * stride + (long) clipRegion.getLeftEdge() * bitsPerPixel;
            }
        }

        // Moves by whole rows, then to the next row start if the bits reach it, then by whole
        // pixels, each step capped at the boundary.
        long target1 = MathUtil.min(bitPosition + (remainingBits / stride) * stride, nextBoundary);
        remainingBits -= target1 - bitPosition;
        if (target1 % stride + remainingBits >= stride) {
            long target2 = MathUtil.min(target1 + (stride - (target1 % stride)), nextBoundary);
            remainingBits -= target2 - target1;
            target1 = target2;
        }

        long targetBits = MathUtil.min(target1 + (remainingBits / bitsPerPixel) * bitsPerPixel, nextBoundary);
        int ty = (int) (targetBits / stride);
        int tx = (int) ((targetBits % stride) / bitsPerPixel);
        int bytesMoved = (int) ((targetBits / 8) - (bitPosition / 8));
        srcMin[0] += bytesMoved;
        // Landing inside an area row with pixels to its left primes the predictor with them: from
        // the row start after a reset if the row changed, else from the old cursor.
        if (ty >= clipRegion.getTopEdge() && ty < clipRegion.getBottom() && tx < clipRegion.getRight() && tx > 0) {
            if (y[0] < ty) {
                int rowBytes = (int) ((targetBits - ty * stride) / 8);
                reset();
                accumulate(src, srcMin[0] - rowBytes, 0, tx);
            } else {
                if (x[0] == 0) {
                    reset();
                }

                accumulate(src, srcMin[0] - bytesMoved, (int) (bitPosition % 8), tx - x[0]);
            }
        }

        x[0] = tx;
        y[0] = ty;
        bitPosition = targetBits;
    }

    private void storePending(ByteStreamCollection src, int srcMin, int srcSize, int bitOffset, long remainingBits, int x, int y) {
        if (srcSize - srcMin <= 0 || y >= height) {
            clearPending();
        } else if (remainingBits >= (long) bitsPerPixel) {
            pendingLength = srcSize;
            pendingBytes = src;
            pendingOffset = srcMin;
            pendingPhase = bitOffset;
            pendingBits = remainingBits;
        } else if (!(clipRegion.isEmpty() || clipRegion.contains(x, y))
                && (y < clipRegion.getTopEdge() || y >= clipRegion.getBottom() || x >= clipRegion.getRight())) {
            bitPosition += remainingBits;
            leadingSkipBytes = (int) ((stride - (bitPosition % stride)) / 8);
            clearPending();
        } else {
            // Otherwise the tail bytes are copied so completePending can join them with the next
            // chunk.
            pendingLength = srcSize - srcMin;
            byte[] copy = new byte[pendingLength];
            for (int i = 0; i < pendingLength; ++i) {
                copy[i] = src.getAt(srcMin++);
            }

            pendingBytes = new ByteFlatArray(copy);
            pendingOffset = 0;
            pendingPhase = bitOffset;
            pendingBits = remainingBits;
        }
    }
}
