package com.aspose.drawing.internal.records;

import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emfplus.PaletteData;
import com.aspose.drawing.internal.emfplus.TransformMatrixData;

/**
 * The EMF+ SetTSGraphics record: the graphics state of a terminal-server session, as four byte
 * modes, two shorts, a 16-bit value, two more byte modes, the world-to-device transform and, when
 * the first flag bit is set, a palette.
 */
public class ExtendedPenRecord extends EmfPlusRecord {
    private byte penType;
    private byte penStyle;
    private byte capStyle;
    private byte joinStyle;
    private short width;
    private short miterLimit;
    private int color;
    private byte startCap;
    private byte endCap;
    private TransformMatrixData transform;
    private PaletteData palette;

    public ExtendedPenRecord(EmfPlusRecord record) {
        super(record);
    }

    /**
     * True when the first flag bit is set, that is when a palette follows the transform.
     */
    public final boolean hasPaletteData() {
        return getFlag(0);
    }

    public final byte getPenType() {
        return penType;
    }

    public final void setPenType(byte value) {
        penType = value;
    }

    public final byte getPenStyle() {
        return penStyle;
    }

    public final void setPenStyle(byte value) {
        penStyle = value;
    }

    public final byte getCapStyle() {
        return capStyle;
    }

    public final void setCapStyle(byte value) {
        capStyle = value;
    }

    public final byte getJoinStyle() {
        return joinStyle;
    }

    public final void setJoinStyle(byte value) {
        joinStyle = value;
    }

    public final short getWidth() {
        return width;
    }

    public final void setWidth(short value) {
        width = value;
    }

    public final short getMiterLimit() {
        return miterLimit;
    }

    public final void setMiterLimit(short value) {
        miterLimit = value;
    }

    public final int getColor() {
        return color;
    }

    public final void setColor(int value) {
        color = value;
    }

    public final byte getStartCap() {
        return startCap;
    }

    public final void setStartCap(byte value) {
        startCap = value;
    }

    public final byte getEndCap() {
        return endCap;
    }

    public final void setEndCap(byte value) {
        endCap = value;
    }

    public final TransformMatrixData getTransform() {
        return transform;
    }

    public final void setTransform(TransformMatrixData value) {
        transform = value;
    }

    public final PaletteData getPalette() {
        return palette;
    }

    public final void setPalette(PaletteData value) {
        palette = value;
    }
}
