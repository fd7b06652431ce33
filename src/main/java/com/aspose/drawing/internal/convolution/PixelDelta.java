/*
 * Static helpers that update a running per-column sum when one pixel leaves a window and another
 * enters it. Each adds newColor minus lastColor, channel by channel, to four consecutive slots
 * starting at colIndex * 4. The int forms treat a color as four 8-bit fields at bits 24, 16, 8 and
 * 0; the long forms use four 16-bit fields at bits 48, 32, 16 and 0. The array and collection
 * forms differ only in how slots are read and written.
 */
package com.aspose.drawing.internal.convolution;

import com.aspose.drawing.internal.buffers.IntStreamCollection;
import com.aspose.drawing.internal.buffers.LongStreamCollection;

public class PixelDelta
{
    protected static void addArgbDeltaToArray(int lastColor, int newColor, int[] buffer, int colIndex)
    {
        // Equal colors change no channel, so the update is skipped.
        if (newColor == lastColor)
            return;

        // Masking after the arithmetic shift drops sign-extended bits and keeps each field at 0 to
        // 255. For example, last 0xFF102030 and new 0xFF203040 at column 2 add 0, 16, 16 and 16 to
        // slots 8 to 11.
        buffer[(colIndex << 2)] += ((newColor >> 24) & 0xff) - ((lastColor >> 24) & 0xff);
        buffer[1 + (colIndex << 2)] += ((newColor >> 16) & 0xff) - ((lastColor >> 16) & 0xff);
        buffer[2 + (colIndex << 2)] += ((newColor >> 8) & 0xff) - ((lastColor >> 8) & 0xff);
        buffer[3 + (colIndex << 2)] += (newColor & 0xff) - (lastColor & 0xff);
    }

    protected static void addArgbDeltaToBuffer(int lastColor, int newColor, IntStreamCollection buffer,
                                               int colIndex)
    {
        if (newColor == lastColor)
            return;

        // Each slot is read, adjusted and written back through the collection.
        buffer.setAt(colIndex << 2, buffer.getAt(colIndex << 2) + ((newColor >> 24) & 0xff) - ((lastColor >> 24) & 0xff));
        buffer.setAt(1 + (colIndex << 2), buffer.getAt(1 + (colIndex << 2)) +
                                          ((newColor >> 16) & 0xff) - ((lastColor >> 16) & 0xff));
        buffer.setAt(2 + (colIndex << 2), buffer.getAt(2 + (colIndex << 2)) +
                                          ((newColor >> 8) & 0xff) - ((lastColor >> 8) & 0xff));
        buffer.setAt(3 + (colIndex << 2), buffer.getAt(3 + (colIndex << 2)) +
                                          (newColor & 0xff) - (lastColor & 0xff));
    }

    static void addPackedDeltaToBuffer(long lastColor, long newColor, LongStreamCollection buffer, int colIndex)
    {
        if (newColor == lastColor)
            return;

        int colBase = colIndex << 2;
        buffer.setAt(colBase, buffer.getAt(colBase) + ((newColor >> 48) & 0xFFFFL) - ((lastColor >> 48) & 0xFFFFL));
        buffer.setAt(1 + colBase, buffer.getAt(1 + colBase) + ((newColor >> 32) & 0xFFFFL) -
                                  ((lastColor >> 32) & 0xFFFFL));
        buffer.setAt(2 + colBase, buffer.getAt(2 + colBase) + ((newColor >> 16) & 0xFFFFL) -
                                  ((lastColor >> 16) & 0xFFFFL));
        buffer.setAt(3 + colBase, buffer.getAt(3 + colBase) + (newColor & 0xFFFFL) -
                                  (lastColor & 0xFFFFL));
    }

    public static void addPackedDeltaToArray(long lastColor, long newColor, long[] buffer, int colIndex)
    {
        if (newColor == lastColor)
            return;

        int colBase = colIndex << 2;
        buffer[colBase] += ((newColor >> 48) & 0xFFFFL) - ((lastColor >> 48) & 0xFFFFL);
        buffer[1 + colBase] += ((newColor >> 32) & 0xFFFFL) - ((lastColor >> 32) & 0xFFFFL);
        buffer[2 + colBase] += ((newColor >> 16) & 0xFFFFL) - ((lastColor >> 16) & 0xFFFFL);
        buffer[3 + colBase] += (newColor & 0xFFFFL) - (lastColor & 0xFFFFL);
    }
}
