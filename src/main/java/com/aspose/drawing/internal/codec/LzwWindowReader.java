/*
 * Decompresses into a byte window through a CompressedDataReader. allocate comes first, feed
 * supplies compressed input, and repeated fill calls decode into the window. Once the window holds
 * more than 1 << 18 bytes, fill may drop older bytes from its front. keptLength tells the caller
 * where the bytes produced by the last fill begin.
 */
package com.aspose.drawing.internal.codec;

import com.aspose.drawing.internal.errors.CorruptDataException;
import com.aspose.drawing.internal.flatarray.ByteFlatArray;
import com.aspose.drawing.internal.imaging2.OffsetStream;

public class LzwWindowReader {
    private static final int WINDOW_LIMIT = 1 << 18;
    private static final int WINDOW_KEEP = 1 << 17;

    private final CompressedDataReader core;
    private byte[] window;
    private int windowPos;
    private boolean finished;
    private int keptLength;

    LzwWindowReader(OffsetStream stream) {
        core = new CompressedDataReader(stream);
    }

    public byte[] getWindow() {
        return window;
    }

    public boolean isFinished() {
        return finished;
    }

    public int getKeptLength() {
        return keptLength;
    }

    /**
     * Rejects negative lengths and lengths that do not fit in an int, then resets the reader and
     * allocates the window.
     */
    void allocate(long outUncompressedLength) {
        if (outUncompressedLength < 0 || outUncompressedLength > Integer.MAX_VALUE) {
            throw new CorruptDataException("Invalid uncompressed length. Possibly the passed data is corrupt.");
        }
        core.reset();
        window = new byte[(int) outUncompressedLength];
    }

    int fill() {
        if (finished) {
            return 0;
        }

        final int prevPos = windowPos;
        final int[] pos = new int[] {windowPos};
        final int status = core.read(getWindow(), pos);
        windowPos = pos[0];
        finished = ((status & 1) == 1) || !core.isEndOfStream();

        // Example: with prevPos 300000 and windowPos 310000, half is 150000, which is above
        // 131072, so 150000 bytes are dropped, windowPos becomes 160000 and keptLength 150000.
        // With prevPos 200000, half is too small and nothing moves.
        if (prevPos > 0 && windowPos > WINDOW_LIMIT) {
            int half = prevPos / 2;
            final int keep = half > WINDOW_KEEP ? half : 0;
            if (keep > 0) {
                System.arraycopy(getWindow(), keep, getWindow(), 0, windowPos - keep);
                windowPos -= keep;
            }

            keptLength = prevPos - keep;
        } else {
            keptLength = prevPos;
        }

        return windowPos;
    }

    /**
     * Wraps the caller's array and passes the given compressed range to the reader.
     */
    public void feed(byte[] buffer, int offset, int count) {
        core.feed(new ByteFlatArray(buffer), offset, count);
    }
}
