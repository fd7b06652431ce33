/*
 * Holds a clip region as a bounding rectangle plus a list of rectangles, filled by one of two
 * `readFrom` overloads: a 16-bit layout of scans and a 32-bit layout of plain rectangles. Its
 * `IndexCounter` side reports a fixed index of 4, and `getCount` returns whatever `setIndex` last
 * stored.
 */
package com.aspose.drawing.internal.metafile4;

import com.aspose.drawing.RectangleF;
import com.aspose.drawing.system.collections.Generic.List;

class ClipRegion implements IndexCounter {
    private final RectangleF bounds = RectangleF.getEmpty();
    private final List<RectangleF> rects = new List<>();
    private int state;

    /**
     * Skips the leading fields, takes the scan count from the fifth 16-bit field, and reads the
     * bounds in reversed order. Each scan holds a word count `n`, a top, a bottom and `n/2` x
     * pairs, and each pair becomes one rectangle. For example, `n`=4, top 10, bottom 20 and pairs
     * (0,5) and (8,12) give rectangles (0,10,5,10) and (8,10,4,10).
     */
    void readFrom(final WmfRecordReader reader) {
        reader.readInt16();
        reader.readInt16();
        reader.readInt32();
        reader.readInt16();
        short count = reader.readInt16();
        reader.readInt16();
        reader.readRectangleRtlb().CloneTo(bounds);
        rects.clear();
        for (int i = 0; i < count; i++) {
            int n = reader.readUInt16();
            int ymin = reader.readUInt16();
            float ymax = reader.readUInt16();
            for (int j = 0; j < n / 2; j++) {
                int xmin = reader.readUInt16();
                float xmax = reader.readUInt16();
                rects.addItem(new RectangleF(xmin, ymin, xmax - xmin, ymax - ymin));
            }

            // Trailing word of each scan, read and dropped so the next scan starts at its count.
            reader.readUInt16();
        }
    }

    /**
     * The rectangle count is the third 32-bit field, and the bounds and every rectangle are read
     * in left, top, right, bottom order.
     */
    void readFrom(WmfStreamReader reader) {
        reader.readInt32();
        reader.readInt32();
        int count = reader.readInt32();
        reader.readInt32();
        reader.readRectangleLtrb().CloneTo(bounds);
        rects.clear();
        for (int i = 0; i < count; ++i) {
            rects.addItem(reader.readRectangleLtrb());
        }
    }

    @Override
    public int getIndex() {
        return 4;
    }

    @Override
    public int getCount() {
        return state;
    }

    @Override
    public void setIndex(int index) {
        this.state = index;
    }

    /**
     * Returns a copy, and `setBounds` copies into the field, so callers never share the stored
     * rectangle.
     */
    RectangleF getBounds() {
        return bounds.Clone();
    }

    void setBounds(RectangleF value) {
        value.CloneTo(bounds);
    }

    /**
     * Returns the live list, which both `readFrom` overloads clear before refilling.
     */
    List<RectangleF> getRects() {
        return rects;
    }

}
