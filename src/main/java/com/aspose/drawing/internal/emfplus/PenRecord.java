/*
 * Holds a pen object with a version that must be 0, the pen's data and its brush, on top of what
 * VersionedRecord carries. toPen turns it into a Pen by creating the brush first. It then copies
 * the width and each optional setting whose flag bit is set. Equality needs the same runtime
 * class, then equal base fields through super.matches, version, pen data and brush.
 */
package com.aspose.drawing.internal.emfplus;

import com.aspose.drawing.Pen;
import com.aspose.drawing.drawing2d.DashStyle;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.gdiplus.PenData;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

public class PenRecord extends VersionedRecord
{
    private int version;

    public final int getVersion2() {
        return version;
    }

    /**
     * Any value other than 0 throws ArgumentOutOfRangeException and leaves the stored version
     * unchanged.
     */
    public final void setVersion(int value) {
        if (value != 0) {
            throw new ArgumentOutOfRangeException("value");
        }
        version = value;
    }

    private PenData2 penData;

    public final PenData2 getPenData() {
        return penData;
    }

    public final void setPenData(PenData2 value) {
        penData = value;
    }

    private EmfPlusBrushData brush;

    public final EmfPlusBrushData getBrush() {
        return brush;
    }

    public final void setBrush(EmfPlusBrushData value) {
        brush = value;
    }

    @Override
    public String toString() {
        return StringFormatter.format("{0}, Type: {1}, PenData: [{2}], BrushObject: [{3}]", super.toString(), version, penData, brush);
    }

    protected final boolean matchesRecord(PenRecord other) {
        return super.matches(other) && (version == other.version) && ObjectUtils.areEqual(penData, other.penData) && ObjectUtils.areEqual(brush, other.brush);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtils.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectUtils.referenceEquals(this, obj)) {
            return true;
        }
        if (ObjectUtils.getType(obj) != ObjectUtils.getType(this)) {
            return false;
        }
        return matchesRecord((PenRecord)obj);
    }

    @Override
    public int hashCode() {
        // Folds the base hash, version, pen data and brush with times 397 and XOR; null parts add
        // 0.
        return ((super.hashCode() * 397 ^ version) * 397 ^ ((penData != null) ? penData.hashCode() : 0)) * 397 ^ ((brush != null) ? brush.hashCode() : 0);
    }

    @Override
    public int byteSize() {
        // Returns 8 bytes ahead of the pen data, then the pen data and brush sizes. Both must be
        // set, or this throws a NullPointerException.
        return 8 + this.getPenData().byteSize() + this.getBrush().byteSize();
    }

    public final Pen toPen() {
        // The brush comes first because the Pen is constructed from it; the width is then copied
        // whatever the flags say.
        Pen pen = new Pen(this.getBrush().createBrush());
        pen.setWidth(this.getPenData().getWidth());
        // d is read only under a set flag. If any flag below is set while the optional data is
        // null, the matching call throws a NullPointerException.
        PenOptionalData d = this.getPenData().getOptionalData();
        if ((this.getPenData().getFlags() & PenData.dashedLineOffset) > 0L) {
            pen.setDashOffset(d.getDashOffset());
        }
        if ((this.getPenData().getFlags() & PenData.transform) > 0L) {
            pen.setTransform(d.getTransform().toMatrix());
        }
        if ((this.getPenData().getFlags() & PenData.startCap) > 0L) {
            pen.setStartCap((int) d.getStartCap());
        }
        if ((this.getPenData().getFlags() & PenData.endCap) > 0L) {
            pen.setEndCap((int)d.getEndCap());
        }
        if ((this.getPenData().getFlags() & PenData.join) > 0L) {
            pen.setLineJoin(d.getJoin());
        }
        if ((this.getPenData().getFlags() & PenData.miterLimit) > 0L) {
            pen.setMiterLimit(d.getMiterLimit());
        }
        if ((this.getPenData().getFlags() & PenData.nonCenter) > 0L) {
            pen.setAlignment(d.getPenAlignment());
        }
        if ((this.getPenData().getFlags() & PenData.compoundLine) > 0L) {
            pen.setCompoundArray(d.getCompoundLineData().getValues());
        }
        // The line style is applied before the dashed-line check. When both flags are set,
        // DashStyle.Custom and the custom pattern win.
        if ((this.getPenData().getFlags() & PenData.lineStyle) > 0L) {
            pen.setDashStyle(d.getLineStyle());
        }
        if ((this.getPenData().getFlags() & PenData.dashedLine) > 0L) {
            pen.setDashStyle(DashStyle.Custom);
            pen.setDashPattern(d.getDashedLineData().getDashes());
        }
        if ((this.getPenData().getFlags() & PenData.dashedLineCap) > 0L) {
            pen.setDashCap(d.getDashCapType());
        }
        if ((this.getPenData().getFlags() & PenData.customStartCap) > 0L) {
            // The start cap's items are cast to CustomLineCapData2; any other item type throws
            // ClassCastException.
            pen.setCustomStartCap(((CustomLineCapData2) d.getCustomStartCap().getItems()).toCustomLineCap());
        }

        if ((this.getPenData().getFlags() & PenData.customEndCap) > 0L) {
            pen.setCustomEndCap(d.getCustomEndCap().getCustomEndCap().toCustomLineCap());
        }

        return pen;
    }
}
