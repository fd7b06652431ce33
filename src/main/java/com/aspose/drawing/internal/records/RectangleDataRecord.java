package com.aspose.drawing.internal.records;

import com.aspose.drawing.Rectangle;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;

/**
 * The EMF+ SetTSClip record: the clip rectangles of a terminal-server graphics state. Its flags
 * carry the rectangle count (low 15 bits) and whether the rectangles are stored compressed (the
 * top bit).
 */
public class RectangleDataRecord extends EmfPlusRecord {
    private Rectangle[] rectangles;

    public RectangleDataRecord(EmfPlusRecord record) {
        super(record);
    }

    /**
     * Number of rectangles, from the low 15 bits of the flags.
     */
    public final int getRectangleCount() {
        return getFlags() & 0x7FFF;
    }

    /**
     * True when the top flag bit is set: each rectangle field is then one byte instead of a short.
     */
    public final boolean isCompressed() {
        return getFlag(15);
    }

    public final Rectangle[] getRectangles() {
        return this.rectangles;
    }

    public final void setRectangles(Rectangle[] value) {
        this.rectangles = value;
    }
}
