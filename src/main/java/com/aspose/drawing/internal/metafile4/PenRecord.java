package com.aspose.drawing.internal.metafile4;

import com.aspose.drawing.internal.brushes2.ArgbColor;
import com.aspose.drawing.internal.brushes2.Pen2;

/**
 * A GDI pen of the object table: its style bits (line style, end cap and join), width and colour,
 * read from a WMF CreatePenIndirect, an EMF CreatePen or an EMF ExtCreatePen record.
 */
class PenRecord implements IndexCounter {
    /** PS_NULL: the pen draws nothing. */
    private static final int NULL_STYLE = 5;
    /** PS_USERSTYLE: the dash pattern comes with the pen. */
    private static final int USER_STYLE = 7;

    private int handle;
    private int style = 0;
    private ArgbColor color = ArgbColor.DEFAULT_COLOR;
    private int width = 0;
    private float[] dashPattern;

    /**
     * Reads a WMF LogPen: style, width (x of a 16-bit point, y unused) and colour.
     */
    void readWmf(WmfRecordReader reader) {
        this.style = reader.readUInt16() & 0xffff;
        this.width = reader.readInt16();
        reader.readInt16();
        this.color = reader.readColor();
    }

    /**
     * Reads an EMF CreatePen record: the object index, then a LogPen of style, width (x of a
     * 32-bit point, y unused) and colour.
     */
    void readPen(WmfStreamReader reader) {
        this.handle = reader.readInt32();
        this.style = reader.readInt32();
        this.width = reader.readInt32();
        reader.readInt32();
        this.color = reader.readColor();
    }

    /**
     * Reads an EMF ExtCreatePen record: the object index, the offsets and sizes of an unused
     * bitmap, then a LogPenEx of style, width, brush style, colour, hatch and the user dash
     * entries.
     */
    void readExtendedPen(WmfStreamReader reader) {
        this.handle = reader.readInt32();
        // offBmi, cbBmi, offBits and cbBits
        reader.readInts(4);
        this.style = reader.readInt32();
        this.width = reader.readInt32();
        reader.readInt32();
        this.color = reader.readColor();
        reader.readInt32();
        int[] entries = reader.readCountedInts();
        if ((this.style & 0x0f) == USER_STYLE && entries.length > 0) {
            this.dashPattern = new float[entries.length];
            for (int i = 0; i < entries.length; i++) {
                // The entries are lengths in logical units; the pen pattern is in pen widths.
                this.dashPattern[i] = (float) entries[i] / Math.max(this.width, 1);
            }
        }
    }

    /**
     * The pen that strokes as this GDI pen does, or null for a null pen. A width of 0 stays 0,
     * the one-pixel cosmetic pen.
     */
    Pen2 createPen() {
        int lineStyle = this.style & 0x0f;
        if (lineStyle == NULL_STYLE) {
            return null;
        }
        Pen2 pen = new Pen2(this.color, this.width);
        int cap = toLineCap(this.style & 0x0f00);
        pen.setStartCap(cap);
        pen.setEndCap(cap);
        pen.setDashCap(cap);
        pen.setLineJoin(toLineJoin(this.style & 0xf000));
        if (lineStyle >= 1 && lineStyle <= 4) {
            pen.setDashStyle(lineStyle);
        } else if (lineStyle == USER_STYLE && this.dashPattern != null) {
            pen.setDashPattern(this.dashPattern);
        }
        return pen;
    }

    /** PS_ENDCAP_ROUND (0) is LineCap round (2), SQUARE (0x100) square (1), FLAT (0x200) flat (0). */
    private static int toLineCap(int endCap) {
        switch (endCap) {
            case 0x100:
                return 1;
            case 0x200:
                return 0;
            default:
                return 2;
        }
    }

    /** PS_JOIN_ROUND (0) is LineJoin round (2), BEVEL (0x1000) bevel (1), MITER (0x2000) miter (0). */
    private static int toLineJoin(int join) {
        switch (join) {
            case 0x1000:
                return 1;
            case 0x2000:
                return 0;
            default:
                return 2;
        }
    }

    @Override
    public int getIndex() {
        return 2;
    }

    @Override
    public int getCount() {
        return handle;
    }

    @Override
    public void setIndex(int index) {
        this.handle = index;
    }

    void setStyle(int style) {
        this.style = style;
    }

    void setColor(ArgbColor color) {
        this.color = color;
    }
}
