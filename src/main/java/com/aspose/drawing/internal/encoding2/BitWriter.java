/*
 * Packs bits into a caller-supplied byte array, most significant bit first. mask marks the current
 * bit position (0x80 down to 0x01), and accumulator collects the byte. addBit sets the current
 * bit, and nextBit moves to the next one. After the lowest bit, the byte is stored and writing
 * moves to the next index. flush writes a partly filled byte.
 */
package com.aspose.drawing.internal.encoding2;

public class BitWriter {
    private final byte[] buffer;
    private int mask;
    private int index;
    private int accumulator;

    public BitWriter(byte[] buf) {
        this.buffer = buf;

        reset();
    }

    public void addBit() {
        // The cast and the 0xFF mask give the mask's unsigned value, 128 for 0x80.
        accumulator += (byte) mask & 0xFF;
    }

    public void nextBit() {
        if (isLastBit()) {
            storeByte();

            setIndex(index + 1);
        } else {
            mask >>= 1;
        }
    }

    public void flush() {
        // A mask still at 0x80 means nothing has been added since the last reset, so there is no
        // partial byte to store.
        if (mask == 0x80) {
            // Empty, do nothing
            return;
        }

        if (index >= buffer.length) {
            // Attempted write beyond end of the buffer, do nothing
            return;
        }

        storeByte();
    }

    private void reset() {
        mask = 0x80;
        accumulator = 0;
    }

    private void storeByte() {
        buffer[index] = (byte) accumulator;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int value) {
        // Flushes any pending byte at the old index before clearing the state and moving on.
        flush();

        reset();

        index = value;
    }

    private boolean isLastBit() {
        return mask == 0x01;
    }
}
