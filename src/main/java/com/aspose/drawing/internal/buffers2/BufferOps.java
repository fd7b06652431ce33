package com.aspose.drawing.internal.buffers2;

import com.aspose.drawing.internal.progress.ProgressEvent;
import com.aspose.drawing.internal.progress.ProgressStage;

/**
 * Helper methods for buffers and buffer holders.
 */
public final class BufferOps {
    /**
     * Only static helpers live here, so the constructor is private and no instance is ever made.
     */
    private BufferOps() {
    }

    /**
     * Advances the total of the holder's buffer.
     *
     * @param holder The holder.
     * @param value  The value.
     * @return true if the buffer was advanced.
     */
    public static boolean advanceHolder(BufferHolder holder, int value) {
        // Returns false without doing anything when the holder or its buffer is null. getBuffer is
        // called three times, so the holder must return the same buffer each time.
        if (holder == null || holder.getBuffer() == null)
            return false;
        // The value is added as given, so a negative value lowers the total. The current position
        // is not checked against the new total.
        holder.getBuffer().setTotal(holder.getBuffer().getTotal() + value);
        return true;
    }

    /**
     * Advances the total of the buffer.
     *
     * @param buffer The buffer.
     * @param value  The value.
     * @return true if the buffer was advanced.
     */
    public static boolean advance(ProgressEvent buffer, int value) {
        // A null buffer yields false and nothing else happens.
        if (buffer == null)
            return false;
        buffer.setTotal(buffer.getTotal() + value);
        return true;
    }

    /**
     * Writes the value to the holder's buffer.
     *
     * @param holder The holder.
     * @param value  The value.
     * @return Write status.
     */
    public static boolean writeHolder(BufferHolder holder, ProgressStage value) {
        // The result is false only for a null holder or buffer; otherwise it is whatever
        // advance returns.
        if (holder == null || holder.getBuffer() == null)
            return false;
        return holder.getBuffer().advance(value);
    }

    /**
     * Writes the value to the buffer.
     *
     * @param buffer The buffer.
     * @param value  The value.
     * @return Write status.
     */
    public static boolean write(ProgressEvent buffer, ProgressStage value) {
        if (buffer == null)
            return false;
        return buffer.advance(value);
    }

    /**
     * Moves the holder's buffer forward by the offset and writes the value there.
     *
     * @param holder The holder.
     * @param value  The value.
     * @param offset The offset.
     * @return Write status; false if the new position would pass the total.
     */
    public static boolean writeAt(BufferHolder holder, ProgressStage value, int offset) {
        // The bounds check happens before any change, so a rejected call leaves the position
        // untouched.
        if (holder == null)
            return false;
        ProgressEvent buf = holder.getBuffer();
        // The new position may equal the total but not pass it. For example, value 3, offset 2 and
        // total 5 is allowed, while total 4 is rejected.
        if (buf == null || buf.getValue() + offset > buf.getTotal())
            return false;
        int currentValue = buf.getValue() + offset;
        // The position moves before the handler is added, so it stays moved even if update
        // returns false. The sign of offset is not checked.
        buf.setValue(currentValue);
        return buf.update(value, currentValue);
    }
}
