/*
 * Decodes PackBits-style run-length data from a source stream, loading compressed bytes into a
 * buffer sized to the given compressed length. A header byte up to 127 starts a literal of that
 * value plus one bytes; higher values repeat the next byte 257 minus the value times. When the
 * caller's range fills in the middle of a packet, the rest is kept (state 1 for literal bytes in
 * pending, state 2 for a run) and emitted first by the next read. The source position is tracked
 * locally and restored before each refill.
 */
package com.aspose.drawing.internal.codec;

import com.aspose.drawing.internal.imaging2.DisposableBase;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.allocation.AllocatorFactory;
import com.aspose.drawing.internal.geometry2.StreamCache;
import com.aspose.drawing.internal.errors.CorruptDataException;
import com.aspose.drawing.internal.uri.MathUtil;

public class PackBitsStream extends DisposableBase {
    private final OffsetStream source;
    private final byte[] buffer;
    /**
     * Compressed bytes not yet consumed, still counting the current load until the next refill
     * subtracts it.
     */
    private long remaining;
    private int bufferLength;
    private int bufferPos;
    /**
     * 0 between packets, 1 while pending holds literal bytes, 2 while a run of repeatByte is
     * unfinished.
     */
    private int state = 0;
    private byte[] pending;
    private int pendingPos;
    private byte repeatByte;
    private int repeatCount;
    /**
     * Source offset for the next refill.
     */
    private long position;

    public PackBitsStream(OffsetStream source, long bytes) {
        this.source = source;
        remaining = bytes;
        buffer = (byte[]) AllocatorFactory.getShared(0).allocate(byte.class, bytes);
        bufferLength = source.readBytes(buffer);
        position = source.getPosition();
    }

    public OffsetStream getSource() {
        return source;
    }

    /**
     * count is the exclusive end index in buffer, not a length, and the return value is the end
     * index reached; with offset 0 both equal byte counts. A null buffer skips output, so
     * positions advance without copying. Leftovers from the previous call are drained first, and
     * new packets are decoded only if that leaves state 0.
     */
    public int read(byte[] buffer, int offset, int count) {
        if (buffer != null) {
            // Caps the end index at the buffer size.
            count = MathUtil.min(count, buffer.length);
        }

        int[] counter = new int[] {offset};
        drain(buffer, counter, count);
        int c = counter[0];

        if (state == 0) {
            // A bufferLength of zero (nothing loaded) ends decoding.
            while (c < count && bufferLength > 0) {
                if (bufferPos == bufferLength) {
                    fillBuffer();
                }
                byte firstByte = this.buffer[bufferPos++];
                if ((firstByte & 255) <= 127) {
                    // Example: header 2 copies the next 3 bytes.
                    int fromInput = (firstByte & 255) + 1;
                    int offs = 0;

                    while (fromInput > 0) {
                        if (bufferPos == bufferLength) {
                            fillBuffer();
                        }
                        int c2 = MathUtil.min(MathUtil.min(bufferLength - bufferPos, fromInput), count - c);

                        if (buffer != null) {
                            for (int k = 0; k < c2; k++) {
                                buffer[c++] = this.buffer[bufferPos++];
                            }
                        } else {
                            c += c2;
                            bufferPos += c2;
                        }

                        fromInput -= c2;
                        // The output is full but literal bytes remain; the rest is stashed in
                        // pending, across refills if needed, so the whole packet is consumed from
                        // the input.
                        if (fromInput > 0 && count == c) {
                            // pending is sized for all remaining literal bytes when the first
                            // stash of a packet copies something.
                            if (offs == 0) {
                                pending = new byte[fromInput];
                                pendingPos = 0;
                                state = 1;
                            }

                            int c3 = MathUtil.min(bufferLength - bufferPos, fromInput);
                            for (int k = offs; k < c3 + offs; k++) {
                                pending[k] = this.buffer[bufferPos++];
                            }

                            fromInput -= c3;
                            offs = offs + c3;
                        }
                    }
                } else {
                    // represent repeat value
                    int rl = 257 - (firstByte & 255);
                    if (bufferPos == bufferLength) {
                        fillBuffer();
                    }
                    // The run length is 257 minus the header: 254 gives 3 copies and 128 gives
                    // 129.
                    byte repeatVal = this.buffer[bufferPos++];

                    // fill output buffer
                    int toFill = MathUtil.min(rl, count - c);
                    if (buffer != null) {
                        for (int k = 0; k < toFill; k++) {
                            buffer[c++] = repeatVal;
                        }
                    } else {
                        c += toFill;
                    }
                    rl -= toFill;

                    // The run did not fit; its remainder is emitted by the next read.
                    if (rl > 0) {
                        state = 2;
                        repeatByte = repeatVal;
                        repeatCount = rl;
                        break;
                    }
                }
            }
        }
        return c;
    }

    /**
     * Reset current buffer position.
     */
    public void resetBuffer() {
        // Rewinds only within the bytes already loaded; remaining and the source position are
        // untouched.
        bufferPos = 0;
    }

    @Override
    protected void onDisposed() {
        // Closes the source through the shared stream cache before the base cleanup.
        StreamCache.closeSharedStream(source);
        super.onDisposed();
    }

    /**
     * Emits the leftovers of an interrupted packet up to the end index, advancing offset[0]. State
     * returns to 0 once they are used up; otherwise the output is full.
     */
    private void drain(byte[] buffer, int[] offset, int count) {
        if (state == 1) {
            int toRead = MathUtil.min(count - offset[0], pending.length - pendingPos);
            if (buffer != null) {
                for (int k = 0; k < toRead; k++) {
                    buffer[offset[0]++] = pending[pendingPos++];
                }
            } else {
                offset[0] += toRead;
                pendingPos += toRead;
            }

            if (pending.length - pendingPos == 0) {
                state = 0;
                pending = null;
            }
        } else if (state == 2) {
            int toRead = MathUtil.min(count - offset[0], repeatCount);
            if (buffer != null) {
                // repeat value
                for (int k = 0; k < toRead; k++) {
                    buffer[offset[0]++] = repeatByte;
                }
            } else {
                offset[0] += toRead;
            }
            repeatCount -= toRead;
            if (repeatCount == 0) {
                state = 0;
            }
        }
    }

    private void fillBuffer() {
        // Subtracts the previous load before sizing the next one; a refill with nothing left is
        // treated as corrupt input.
        remaining -= bufferLength;
        long toRead = MathUtil.min(remaining, buffer.length);
        if (toRead <= 0) {
            throw new CorruptDataException("The stream has no more data. Possibly the passed data is corrupt.");
        }

        bufferPos = 0;

        // Restore the saved stream position before reading
        source.setPosition(position);
        bufferLength = source.read(buffer, 0, (int) toRead);
        position += bufferLength;

        // A short read is also treated as corrupt input.
        if (bufferLength != toRead) {
            throw new CorruptDataException("Read incorrect bytes count. Probably the data is corrupt.");
        }
    }
}
