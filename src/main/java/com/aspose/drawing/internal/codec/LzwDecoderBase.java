/*
 * Decodes LZW codes from a subclass's readCode into an output byte collection, one length-bounded
 * call at a time. Each table entry stores its last byte, the first byte of its whole string, the
 * string length minus one, and a backward distance to its prefix entry, so a string is rebuilt by
 * walking prefixes from its end. When a string does not fit under the requested length, the
 * unwritten tail is remembered and written at the start of the next decode call's output.
 */
package com.aspose.drawing.internal.codec;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.geometry2.StreamDescriptor;
import com.aspose.drawing.internal.uri.SystemArray;

public abstract class LzwDecoderBase extends LzwCodeBase {
    /**
     * True until the first code has been handled; that code sets up the table and may be a literal
     * instead of a clear code.
     */
    private boolean firstBlock = true;

    /**
     * Number of trailing bytes of the string at tailIndex that the next decode call still has to
     * write.
     */
    private int pendingCount;
    private int tailIndex;
    private int tableSize;
    /**
     * Last string decoded: -1 after a clear, a literal byte value when below clearCode2, otherwise
     * clearCode2 plus its table index.
     */
    private int previousCode;
    private RleSegment[] entries;

    /**
     * 1 << initial code size; it separates literal values from table indexes in previousCode.
     */
    private int clearCode2;

    protected LzwDecoderBase(int initialCodeSize, int compression) {
        super(initialCodeSize, compression);
    }

    /**
     * Appends the string previous + connector unless the table is full or there is no previous
     * string (prevCode -1). A literal prefix gets offset size + prevCode + 1, so stepping back
     * from the new entry always lands below zero and ends the walk; e.g. size 5 and prevCode 65
     * give offset 71 and index -66. The size travels in a one-element array so the caller sees the
     * increment.
     */
    private static void addEntry(byte connector, RleSegment[] entries, int[] size, int prevCode, int clearCode2) {
        if (size[0] < entries.length) {
            if (prevCode >= clearCode2) {
                int prefixIndex = prevCode - clearCode2;
                RleSegment prefix = entries[prefixIndex].copy();
                RleSegment current = new RleSegment();
                current.green = connector;
                current.count = prefix.count + 1;
                current.offset = size[0] - prefixIndex;
                current.red = prefix.red;
                current.copyTo(entries[size[0]++]);
            } else if (prevCode >= 0) {
                RleSegment current = new RleSegment();
                current.green = connector;
                current.offset = size[0] + prevCode + 1;
                current.count = 1;
                current.red = (byte) prevCode;
                current.copyTo(entries[size[0]++]);
            }
        }
    }

    protected abstract StreamDescriptor readCode();

    public void onReset() {
    }

    /**
     * Decompress LZW compressed bytes.
     *
     * @param buffer Output buffer for the decompressed bytes
     * @param uncompressedLength Number of bytes to decompress
     */
    public StreamDescriptor decode(ByteStreamCollection buffer, int uncompressedLength) {
        boolean success = true;
        String errorString = null;
        int count = 0;
        try {
            if (firstBlock) {
                StreamDescriptor clearCodeMarker = readCode();
                if (!clearCodeMarker.isFlag()) {
                    success = false;
                    errorString = clearCodeMarker.getName();
                } else {
                    int clearCode = clearCodeMarker.getNumber();
                    if (clearCode == getClearCode()) {
                        resetCodeSize();
                        // Sized so that table indexes plus the first free code stay below 4096.
                        entries = (RleSegment[]) SystemArray.toArray(SystemArray.createInstance(TypeHelper.getType(RleSegment.class), 4096 - getFirstFreeCode()));
                        tableSize = 0;
                        previousCode = -1;
                        clearCode2 = 1 << getInitialCodeSize();
                    } else if (clearCode == getEndCode()) {
                        uncompressedLength = 0;
                    } else {
                        // A stream that does not start with a clear code is still accepted; the
                        // table is set up and the first code is written as a literal byte.
                        resetCodeSize();
                        entries = (RleSegment[]) SystemArray.toArray(SystemArray.createInstance(TypeHelper.getType(RleSegment.class), 4096 - getFirstFreeCode()));
                        tableSize = 0;
                        previousCode = -1;
                        clearCode2 = 1 << getInitialCodeSize();
                        byte rleCode = (byte) clearCode;
                        buffer.setAt(count++, rleCode);
                        int[] size = {tableSize};
                        addEntry(rleCode, entries, size, previousCode, clearCode2);
                        tableSize = size[0];
                        previousCode = clearCode;
                    }
                }
                firstBlock = false;
            } else {
                // Later calls first write the string tail left over from the previous call; count
                // becomes the number of bytes written.
                int[] size = {count};
                flushPending(buffer, size, uncompressedLength);
                count = size[0];
            }

            if (success) {
                while (count < uncompressedLength) {
                    // The width grows before the next read once the table size reaches the maximum
                    // for the current width.
                    if (tableSize >= getMaxCode()) {
                        growCodeSize();
                    }
                    StreamDescriptor readCodeObject = readCode();
                    if (!readCodeObject.isFlag()) {
                        success = false;
                        errorString = readCodeObject.getName();
                        break;
                    }
                    int code = readCodeObject.getNumber();
                    // A clear keeps the array but empties the table; the code after it adds no
                    // entry because previousCode is -1.
                    if (code == getClearCode()) {
                        resetCodeSize();
                        previousCode = -1;
                        tableSize = 0;
                    } else if (code == getEndCode()) {
                        break;
                    } else if (code < getClearCode()) {
                        byte rleCode = (byte) code;
                        buffer.setAt(count++, rleCode);
                        int[] size = {tableSize};
                        addEntry(rleCode, entries, size, previousCode, clearCode2);
                        tableSize = size[0];
                        previousCode = code;
                    } else {
                        int codeOffset = code - getFirstFreeCode();
                        // Known entry: write its string, then add the previous string plus this
                        // string's first byte.
                        if (codeOffset < tableSize) {
                            int[] size = {count};
                            byte first = emitCode(codeOffset, buffer, size, uncompressedLength);
                            count = size[0];
                            int[] tableSizeRef = {tableSize};
                            addEntry(first, entries, tableSizeRef, previousCode, clearCode2);
                            tableSize = tableSizeRef[0];
                        } else {
                            // Code not yet in the table: the new entry is the previous string plus
                            // that string's own first byte, and it is then written out. For
                            // example, a previous literal 'a' yields 'aa'. The read code's value
                            // is not compared; the next free index is used.
                            codeOffset = tableSize;
                            if (previousCode >= clearCode2) {
                                RleSegment segment = entries[previousCode - clearCode2].copy();
                                int[] tableSizeRef = {tableSize};
                                addEntry(segment.red, entries, tableSizeRef, previousCode, clearCode2);
                                tableSize = tableSizeRef[0];
                            } else if (previousCode >= 0) {
                                int[] tableSizeRef = {tableSize};
                                addEntry((byte) previousCode, entries, tableSizeRef, previousCode, clearCode2);
                                tableSize = tableSizeRef[0];
                            } else {
                                success = false;
                                errorString = "The first compressed code is incorrect. String table is not created yet.";
                                break;
                            }

                            int[] size = {count};
                            emitCode(tableSize - 1, buffer, size, uncompressedLength);
                            count = size[0];
                        }

                        // Next entries extend this string; in the unknown-code case this is the
                        // index of the entry just added.
                        previousCode = clearCode2 + codeOffset;
                    }
                }
            }
        } catch (RuntimeException ex) {
            // Any runtime exception becomes a failed result carrying its message, and count still
            // reports the bytes already written.
            success = false;
            errorString = ex.getMessage();
        }

        StreamDescriptor descriptor = new StreamDescriptor();
        descriptor.setFlag(success);
        descriptor.setNumber(count);
        descriptor.setName(errorString);
        return descriptor;
    }

    /**
     * Writes the pending tail bytes of the string at tailIndex to the start of the output,
     * backwards from the string's end. If more bytes are pending than total allows, the last ones
     * are first skipped by walking back, only the earlier ones are written, and the skipped count
     * stays pending. Example: 5 pending with total 3 writes three bytes, sets offset to 3 and
     * leaves 2 pending. Only last-byte fields are written, because the first byte of a string
     * always fits in the call that started it.
     */
    private void flushPending(ByteStreamCollection buffer, int[] offset, int total) {
        if (pendingCount > 0) {
            RleSegment segment = entries[tailIndex].copy();
            int index = tailIndex;

            int c = 0;

            while (pendingCount > total) {
                pendingCount--;
                index -= segment.offset;
                c++;

                // incorrect input from external world
                if (index < 0) {
                    break;
                }

                entries[index].copyTo(segment);
            }

            offset[0] = pendingCount - 1;
            while (offset[0] >= 0) {
                buffer.setAt(offset[0]--, segment.green);
                index -= segment.offset;

                // incorrect input from external world
                if (index < 0) {
                    break;
                }

                entries[index].copyTo(segment);
            }

            offset[0] = pendingCount;
            pendingCount = c;
        }
    }

    /**
     * Writes the string of entry code at offset[0] and returns its first byte. The last byte goes
     * to offset + count, earlier bytes are written backwards while following prefix distances, and
     * the first byte (red) is written last at offset[0]. If the string runs past limit, the bytes
     * that do not fit are counted in pendingCount with tailIndex set, the walk skips them, and
     * offset advances only by the bytes written. Example: offset 8, limit 10 and a 5-byte string
     * give c = 12, 3 pending bytes, and offset 10.
     */
    private byte emitCode(int code, ByteStreamCollection buffer, int[] offset, int limit) {
        int o;
        int c;
        RleSegment segment = entries[code].copy();
        c = offset[0] + segment.count;
        o = segment.count + 1;

        int index = code;
        if (c >= limit) {
            pendingCount = c - limit + 1;
            o -= pendingCount;
            tailIndex = index;

            while (c >= limit) {
                c--;
                index -= segment.offset;

                // incorrect input from external world
                if (index < 0) {
                    break;
                }

                entries[index].copyTo(segment);
            }
        } else {
            // A string that fits leaves nothing for the next call.
            pendingCount = 0;

            buffer.setAt(c--, segment.green);
            index -= segment.offset;
        }

        // Stops once the walk steps below zero, which happens after the entry built directly from
        // a literal.
        while (index >= 0) {
            entries[index].copyTo(segment);
            buffer.setAt(c--, segment.green);
            index -= segment.offset;
        }

        buffer.setAt(offset[0], segment.red);
        offset[0] += o;
        return segment.red;
    }
}
