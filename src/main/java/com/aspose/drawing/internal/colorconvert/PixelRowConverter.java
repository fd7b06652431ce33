/*
 * Turns packed pixel bytes, arriving in buffers of any size, into colors in a caller's array,
 * keeping only pixels inside an optional clip rectangle. Position is tracked in bits from the
 * image start, with rows padded to whole bytes, so pixels may span buffers. writePixels skips
 * bytes above the clip, completes a pixel left partly in the previous buffer, then hands the rest
 * to convertPixels, which cuts it into runs for the subclass's convertRow. Skipped pixels left of
 * the clip go to fillRows, and onRowStart marks each row start. Leftover bytes are kept as pending
 * state.
 */
package com.aspose.drawing.internal.colorconvert;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.errors.TiffReadException;
import com.aspose.drawing.internal.flatarray.ByteFlatArray;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.layout.PixelWriter;
import com.aspose.drawing.internal.uri.MathUtil;

public abstract class PixelRowConverter implements PixelWriter {
    private final int bitsPerPixel;
    private final int width;
    private final int height;
    /**
     * Row length in bits rounded up to whole bytes: width 10 at 1 bit per pixel gives 10 bits and
     * a stride of 16.
     */
    private final long stride;
    /**
     * Unused bits at the end of each row, 6 in the same example; 0 when rows end on a byte
     * boundary.
     */
    private final long padBits;
    private final RectangleInt clipRegion = new RectangleInt();

    /**
     * Bytes held over from an earlier call: either a partial pixel copied into a private array or,
     * when the color array filled, the caller's buffer itself with its start in pendingOffset.
     */
    private ByteStreamCollection pendingBytes;
    private int pendingLength;
    private int pendingOffset;
    /**
     * Bit offset inside the first pending byte where the next pixel begins.
     */
    private int pendingPhase;
    /**
     * Unread bits in the pending data; compared with bitsPerPixel to tell a whole pixel from a
     * partial one.
     */
    private long pendingBits;
    /**
     * Bytes to drop before converting again, such as the rows above the clip top.
     */
    private int leadingSkipBytes;
    /**
     * Bit position where the next run inside the clip region starts; kept until bitPosition
     * reaches it.
     */
    private long nextBoundary;
    /**
     * Sum of srcSize over all writePixels calls, skipped bytes included.
     */
    private int bytesWritten;
    /**
     * Absolute bit position of the next pixel, padding included; row is bitPosition / stride,
     * column is the remainder / bitsPerPixel.
     */
    private long bitPosition;
    /**
     * The source offset moves by the bytes a run consumed times (sampleStep - sampleOffset).
     */
    private int sampleStep;
    private long sampleOffset;

    protected PixelRowConverter(int bitsPerSample, int width, int height, RectangleInt selection) {
        this.width = width;
        this.height = height;
        long bitsPerRow = (long) this.width * bitsPerSample;
        padBits = (8 - bitsPerRow % 8) % 8;
        stride = ((bitsPerRow + 7) / 8) * 8;
        this.bitsPerPixel = bitsPerSample;
        selection.copyTo(clipRegion);
        // Example: clip top 2 with a 24-bit stride skips 2 * 24 / 8 = 6 bytes.
        leadingSkipBytes = (int) (clipRegion.getTopEdge() * stride / 8);
    }

    @Override
    final public IntPoint getType() {
        int y = (int) (bitPosition / stride);
        int x = (int) ((bitPosition % stride) / bitsPerPixel);
        return new IntPoint(x, y);
    }

    @Override
    final public int getPosition() {
        return bytesWritten;
    }

    protected final int getBitsPerPixel() { return bitsPerPixel; }

    @Override
    final public boolean isEndOfData() {
        // Returns true exactly while bytes are pending from an earlier call.
        return pendingBytes != null;
    }

    @Override
    final public int getLength() {
        return sampleStep;
    }

    @Override
    final public void setPosition(int stride) {
        sampleStep = stride;
    }

    @Override
    final public long getOffset() {
        return sampleOffset;
    }

    @Override
    final public void setOffset(long x) {
        sampleOffset = x;
    }

    @Override
    final public void writeIndexed(Object colors, int maxColors, int[] offset) {
        // Converts pending data only when it holds a whole pixel, which is left when a previous
        // call stopped on a full color array; writePixels throws until this drains it.
        if (pendingBytes != null && pendingBits >= (long) bitsPerPixel) {
            convertPixels(colors, maxColors, offset, pendingBytes, pendingOffset, pendingLength);
        }

    }

    @Override
    final public void setRange(int xFrom, int xTo) {
        // xTo is the row and xFrom the column; setting an explicit position cancels any leading
        // skip.
        bitPosition = (long) ((long) xTo * stride + (long) xFrom * bitsPerPixel);
        this.leadingSkipBytes = 0;
    }

    @Override
    final public void skip(int x) {
        bitPosition = (long) x * stride;
        // Counts the bytes of rows between row x and the clip top; when x is at or below the top
        // the result is zero or negative and writePixels ignores it.
        this.leadingSkipBytes = (int) (((long) clipRegion.getTopEdge() - (long) x) * stride / 8);
    }

    @Override
    final public void writePixels(ByteStreamCollection src, int srcSize, Object colors, int maxColors, int[] offset) {
        if (colors == null) {
            throw new ArgumentNullException("colors");
        } else if (maxColors - offset[0] <= 0) {
            throw new ArgumentOutOfRangeException("colors", "Cannot fill colors. Check the incoming array.");
        } else if (srcSize < 0) {
            throw new ArgumentOutOfRangeException("endOffset", "Expected positive integer.");
        } else {
            int srcOffset = 0;

            int readElements;
            int total;
            int y;
            int left;
            // The branches exclude each other: a call spent skipping does not touch pending data,
            // but bytes left after the skip still reach convertPixels.
            if (leadingSkipBytes > 0) {
                readElements = MathUtil.min(srcSize, leadingSkipBytes);
                srcOffset += readElements;
                this.bitPosition += (long) readElements * 8;
                leadingSkipBytes -= readElements;
            } else if (pendingBytes != null) {
                // A whole pending pixel here means writeIndexed was not called after the color
                // array filled.
                if (pendingBits >= (long) bitsPerPixel) {
                    throw new TiffReadException("The method Convert was called incorrectly. Method FillLeftValues should be called first as there is some data pending to fill.");
                }

                // bytes still missing to complete one pixel from the pending data
                long bytesNeeded = ((long) bitsPerPixel - pendingBits + 7) / 8;
                // E.g. 24-bit pixels with 8 pending bits need (24 - 8 + 7) / 8 = 2 more bytes; a
                // shorter buffer is appended whole and the pixel stays pending.
                long bytesTaken = MathUtil.min((long) srcSize - (long) srcOffset, bytesNeeded);
                long totalLength = (long) pendingLength + bytesTaken;
                byte[] tempStore = new byte[(int) totalLength];

                int elementCount;
                for (elementCount = 0; elementCount < pendingLength; ++elementCount) {
                    tempStore[elementCount] = pendingBytes.getAt(elementCount);
                }

                for (; elementCount < totalLength; ++elementCount) {
                    tempStore[elementCount] = src.getAt(srcOffset++);
                    ++pendingLength;
                }

                pendingBytes = new ByteFlatArray(tempStore);
                pendingBits += bytesTaken * 8;
                if (bytesTaken == bytesNeeded) {
                    // In this branch readElements holds the row and y the column of the completed
                    // pixel.
                    readElements = (int) (bitPosition / stride);
                    y = (int) ((bitPosition % stride) / bitsPerPixel);
                    total = (int) (pendingBits / bitsPerPixel);
                    if (clipRegion.isEmpty()) {
                        left = MathUtil.min(width - y, total);
                    } else {
                        left = MathUtil.min(clipRegion.getRight() - y, total);
                    }

                    int scanlineLength;
                    if (y == 0) {
                        onRowStart();
                    }

                    // Pixels left of the clip only update subclass state through fillRows; the
                    // rest are converted, limited by the room left in colors.
                    if (y < clipRegion.getLeftEdge()) {
                        scanlineLength = MathUtil.min(clipRegion.getLeftEdge() - y, left);
                        fillRows(new ByteFlatArray(tempStore), pendingOffset, pendingPhase, scanlineLength);
                        bitPosition += (long) scanlineLength * bitsPerPixel;
                    } else {
                        scanlineLength = MathUtil.min(left, maxColors - offset[0]);
                        convertRow(colors, offset, new ByteFlatArray(tempStore), pendingOffset, pendingPhase, scanlineLength);
                        // Finishing a row moves bitPosition to the next row start, past the
                        // padding bits.
                        if (y + scanlineLength == width) {
                            ++readElements;
                            bitPosition = readElements * stride;
                        } else {
                            bitPosition += (long) scanlineLength * bitsPerPixel;
                        }
                    }

                    // When the pixel ended mid-byte, that byte also holds the next pixel's first
                    // bits, so it is read again from src.
                    if (bitPosition % 8 > 0L) {
                        --srcOffset;
                    }
                    pendingBytes = null;
                    pendingOffset = 0;
                    pendingLength = 0;
                    pendingPhase = 0;
                    pendingBits = 0;
                }
            }
            if (srcOffset < srcSize) {
                convertPixels(colors, maxColors, offset, src, srcOffset, srcSize);
            }
        }
        bytesWritten += srcSize;
    }

    /**
     * Hook run when conversion reaches column 0 of a row, where subclasses with per-row state
     * reset it.
     */
    protected void onRowStart() {
    }

    /**
     * Hook given the source, byte offset, bit phase and pixel count of pixels passed over left of
     * the clip, so subclasses can keep per-row state in step.
     */
    protected void fillRows(ByteStreamCollection src, int bitOffset, int readElements, int offsetLeaveData) {
    }

    @Override
    final public void writeBytePixels(byte[] src, int srcSize, Object colors, int maxColors, int[] offset) {
        writePixels(new ByteFlatArray(src), srcSize, colors, maxColors, offset);
    }

    protected abstract void convertRow(Object colors, int[] offset, ByteStreamCollection src, int srcMin, int bitOffset, int count);

    /**
     * Converts runs from srcMin until less than a pixel remains or colors is full, then saves the
     * rest through storePending; does nothing once the position is past the last row or column.
     */
    private void convertPixels(Object colors, int maxColors, int[] offset, ByteStreamCollection src, int srcMin, int srcSize) {
        int y = (int) (bitPosition / stride);
        int x = (int) ((bitPosition % stride) / bitsPerPixel);
        if (y < height && x < width) {
            int readElements = (int) (bitPosition % 8);
            long remainingBits;
            int targetLength;
            // remainingBits excludes the bits of the current byte already used and is recomputed
            // from srcMin after each run.
            for (remainingBits = ((long) srcSize - (long) srcMin) * 8 - (long) readElements; remainingBits >= (long) bitsPerPixel && offset[0] < maxColors; remainingBits = ((long) srcSize - (long) srcMin) * 8 - (long) readElements) {
                targetLength = 0;
                if (clipRegion.isEmpty()) {
                    // Without a clip a run lasts to the end of the row or of the data, whichever
                    // is first.
                    targetLength = MathUtil.min(width - x, (int) (remainingBits / bitsPerPixel));
                } else {
                    int[] sMin = new int[]{srcMin};
                    int[] xRef = new int[]{x};
                    int[] yRef = new int[]{y};
                    advanceToNextRun(src, sMin, remainingBits, xRef, yRef);
                    srcMin = sMin[0];
                    x = xRef[0];
                    y = yRef[0];

                    // Only when advanceToNextRun stopped exactly on a run start is there anything
                    // to convert; otherwise the loop tries again with the bits that are left.
                    if (bitPosition == nextBoundary) {
                        readElements = (int) (bitPosition % 8);
                        targetLength = computeRunLength(srcMin, srcSize, readElements, x);
                    }
                }

                int elementLength = MathUtil.min(targetLength, maxColors - offset[0]);
                if (elementLength > 0) {
                    if (x == 0) {
                        onRowStart();
                    }

                    convertRow(colors, offset, src, srcMin, readElements, elementLength);
                    int offsetMultiplier = (int) (((long) elementLength * (long) bitsPerPixel + (long) readElements) / 8);
                    // With sampleStep 1 and sampleOffset 0 the offset moves by the bytes consumed:
                    // 10 one-bit pixels from phase 0 give 10 / 8 = 1 byte.
                    srcMin += (int) (offsetMultiplier * (sampleStep - (int) sampleOffset));
                    x += elementLength;
                    bitPosition += (long) elementLength * bitsPerPixel;
                    if (x == width) {
                        x = 0;
                        ++y;

                        // The partly used last byte is skipped too, so in that example the next
                        // row starts 2 bytes later, at the next 16-bit stride.
                        if (padBits > 0L) {
                            ++srcMin;
                            bitPosition += padBits;
                        }
                    }
                }
                readElements = (int) (bitPosition % 8);
            }

            storePending(src, srcMin, srcSize, readElements, remainingBits, x, y);
        }
    }

    /**
     * Moves bitPosition and srcMin forward over out-of-clip pixels toward nextBoundary as far as
     * remainingBits allows, and returns the new column and row through the one-element arrays.
     */
    private void advanceToNextRun(ByteStreamCollection src, int[] srcMin, long remainingBits, int[] x, int[] y) {

        if (clipRegion.contains(x[0], y[0])) {
            nextBoundary = bitPosition;
        } else {
            // A new boundary is chosen only once the old one is reached: above the clip it is the
            // clip's top-left pixel; below the clip, or right of it on the last clip row, it is
            // the image end; left of the clip it is this row's left edge; otherwise the next row's
            // left edge.
            if (bitPosition >= nextBoundary) {
                if (y[0] < clipRegion.getTopEdge()) {
                    nextBoundary = clipRegion.getTopEdge() * stride + (long) clipRegion.getLeftEdge() * bitsPerPixel;
                } else if (y[0] >= clipRegion.getBottom()) {
                    nextBoundary = (long) height * stride;
                } else if (x[0] < clipRegion.getLeftEdge()) {
                    nextBoundary = y[0] * stride + (long) clipRegion.getLeftEdge() * bitsPerPixel;
                } else if (y[0] + 1 == clipRegion.getBottom()) {
                    nextBoundary = (long) height * stride;
                } else {
                    nextBoundary = (long) (y[0] + 1) * stride + (long) clipRegion.getLeftEdge() * bitsPerPixel;
                }
            }

            // Whole rows are jumped first, then the rest of the current row if the bits cover it,
            // then whole pixels, each step capped at the boundary.
            long target1 = MathUtil.min(bitPosition + (remainingBits / stride) * stride, nextBoundary);
            remainingBits -= target1 - bitPosition;
            if (target1 % stride + remainingBits >= stride) {
                long target2 = MathUtil.min(target1 + (stride - (target1 % stride)), nextBoundary);
                remainingBits -= target2 - target1;
                target1 = target2;
            }

            long targetBitPosition = MathUtil.min(target1 + (remainingBits / bitsPerPixel) * bitsPerPixel, nextBoundary);
            int ty = (int) (targetBitPosition / stride);
            int tx = (int) ((targetBitPosition % stride) / bitsPerPixel);
            int bytesMoved = (int) ((targetBitPosition / 8) - (bitPosition / 8));
            srcMin[0] += bytesMoved;
            // Landing inside a clip row past column 0 means pixels left of the clip were passed
            // over; they go to fillRows, from the row start when a row was crossed. Example: clip
            // left 3, start at column 0 of the same row, land at column 3, and fillRows gets 3
            // pixels.
            if (ty >= clipRegion.getTopEdge() && ty < clipRegion.getBottom() && (tx < clipRegion.getRight()) && tx > 0) {
                if (y[0] < ty) {
                    int bitOffset = (int) ((targetBitPosition - (long) (ty * stride)) / 8);
                    onRowStart();
                    fillRows(src, srcMin[0] - bitOffset, 0, tx);
                } else {
                    if (x[0] == 0) {
                        onRowStart();
                    }

                    fillRows(src, srcMin[0] - bytesMoved, (int) (bitPosition % 8), tx - x[0]);
                }

            }

            x[0] = tx;
            y[0] = ty;
            bitPosition = targetBitPosition;
        }
    }

    /**
     * Whole pixels available from srcMin after bitOffset, capped at the clip's right edge minus x.
     */
    private int computeRunLength(long srcMin, long srcSize, long bitOffset, int x) {
        long clippedPixels = (long) (((srcSize - srcMin) * 8 - bitOffset) / bitsPerPixel);
        return MathUtil.min((int) clippedPixels, clipRegion.getRight() - x);
    }

    /**
     * Four outcomes: no bytes left clears the state; a whole pixel left keeps src itself for
     * writeIndexed; a partial pixel above, below or right of the clip is dropped and the rest of
     * its row becomes leading skip; otherwise the tail is copied to be joined with the next
     * buffer.
     */
    private void storePending(ByteStreamCollection src, int srcMin, int srcSize, int readElements, long remainingBits, int x, int y) {
        if (srcSize - srcMin == 0) {
            pendingBytes = null;
            pendingLength = 0;
            pendingOffset = 0;
            pendingPhase = 0;
            pendingBits = 0;
        } else if (remainingBits >= (long) bitsPerPixel) {
            pendingLength = srcSize;
            pendingBytes = src;
            pendingOffset = srcMin;
            pendingPhase = readElements;
            pendingBits = remainingBits;
        } else if (!(clipRegion.isEmpty() || clipRegion.contains(x, y)) && (y < clipRegion.getTopEdge() || y >= clipRegion.getBottom() || x >= (clipRegion.getRight()))) {
            bitPosition += remainingBits;
            // E.g. 5 bits into a 24-bit row leaves (24 - 5) / 8 = 2 bytes to skip.
            leadingSkipBytes = (int) ((stride - (bitPosition % stride)) / 8);
            pendingBytes = null;
            pendingLength = 0;
            pendingOffset = 0;
            pendingPhase = 0;
            pendingBits = 0;
        } else {
            pendingLength = srcSize - srcMin;
            byte[] elementTemp = new byte[pendingLength];
            pendingBytes = new ByteFlatArray(elementTemp);

            for (int i = 0; i < pendingLength; ++i) {
                pendingBytes.setAt(i, src.getAt(srcMin++));
            }

            pendingOffset = 0;
            pendingPhase = readElements;
            pendingBits = remainingBits;
        }
    }
}
