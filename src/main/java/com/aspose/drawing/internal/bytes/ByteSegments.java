/*
 * Keeps a stack of byte-array windows, each an array, a start offset and a length. Reads and
 * writes go through the window at index. append pushes a window and moveBack steps down without
 * discarding anything, so a later append overwrites the slot above instead of allocating a new
 * segment.
 */
package com.aspose.drawing.internal.bytes;

import com.aspose.drawing.internal.Exceptions.IndexOutOfRangeException;
import com.aspose.drawing.internal.enums2.ObjectList;

public class ByteSegments {
    private final ObjectList segments;
    /**
     * Slot of the current segment; it is -1 until the first append.
     */
    private int index;
    /**
     * Highest slot allocated so far; slots between index and last stay in the list and are reused
     * by later appends.
     */
    private int last;

    public ByteSegments() {
        segments = new ObjectList();
        index = -1;
        last = -1;
    }

    public ByteSegments(byte[] data) {
        this();
        append(data);
    }

    public ByteSegments(byte[] data, int offset, int length) {
        this();
        append(data, offset, length);
    }

    public final void append(byte[] data) {
        append(data, 0, data.length);
    }

    /**
     * Makes the given window the current segment; the array reference is stored as it is, so later
     * changes made through setByteAt show up in the caller's array.
     */
    public final void append(byte[] data, int offset, int length) {
        // Reuse a segment left behind by moveBack, otherwise allocate a new one
        if (index < last)
            ++index;
        else {
            ++index;
            ++last;
            segments.add(new Segment());
        }

        current().data = data;
        current().offset = offset;
        current().length = length;
    }


    public final void moveBack() {
        // Stops at slot 0, so once something has been appended the first segment always stays
        // reachable.
        if (index > 0)
            --index;
    }

    private Segment current() {
        return (Segment) segments.get(index);
    }
    public final long currentLength(){
        return ((Segment)segments.get(this.index)).length;
    }
    public final byte byteAt(int i) {
        // i counts from the segment's offset, and only its upper bound is checked here; e.g. with
        // offset 10 and length 4, i = 2 reads data[12] and i = 4 throws.
        if (i >= current().length)
            throw new IndexOutOfRangeException();
        return current().data[current().offset + i];
    }

    public final void setByteAt(int i, byte value) {
        if (i >= current().length)
            throw new IndexOutOfRangeException();
        current().data[current().offset + i] = value;
    }

    private static class Segment {
        public byte[] data;
        public int offset;
        public int length;
    }
}
