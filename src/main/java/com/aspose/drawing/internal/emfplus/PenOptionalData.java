/*
 * Holds the optional parts of a pen. These are a transform, start and end caps, join, miter limit,
 * line style, dash cap, dash offset, dash pattern, alignment, compound line, and custom start and
 * end caps. A flags word passed to getSizeFor decides which parts count toward the size, since the
 * plain byteSize refuses to answer. Equality needs the same runtime class and compares every
 * field, floats through Single.isEqual and nested objects through ObjectUtils.areEqual. hashCode
 * folds the same thirteen fields.
 */
package com.aspose.drawing.internal.emfplus;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.gdiplus.LineStyle;
import com.aspose.drawing.internal.gdiplus.DashedLineCapType;
import com.aspose.drawing.internal.gdiplus.LineCapType;
import com.aspose.drawing.internal.gdiplus.LineJoinType;
import com.aspose.drawing.internal.gdiplus.PenAlignment;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.Single;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.EnumExtensions;

public class PenOptionalData extends GraphicsData
{
    private TransformMatrixData transform;

    public final TransformMatrixData getTransform() {
        return transform;
    }

    public final void setTransform(TransformMatrixData value) {
        transform = value;
    }

    /**
     * Cap codes are kept as longs and narrowed to int for hashing; toString renders them as
     * LineCapType names.
     */
    private long startCap;

    public final long getStartCap() {
        return startCap;
    }

    public final void setStartCap(long value) {
        startCap = value;
    }

    private long endCap;

    public final long getEndCap() {
        return endCap;
    }

    public final void setEndCap(long value) {
        endCap = value;
    }

    private int join;

    public final int getJoin() {
        return join;
    }

    public final void setJoin(int value) {
        join = value;
    }

    private float miterLimit;

    public final float getMiterLimit() {
        return miterLimit;
    }

    public final void setMiterLimit(float value) {
        miterLimit = value;
    }

    private int lineStyle;

    public final int getLineStyle() {
        return lineStyle;
    }

    public final void setLineStyle(int value) {
        lineStyle = value;
    }

    private int dashCapType;

    public final int getDashCapType() {
        return dashCapType;
    }

    public final void setDashCapType(int value) {
        dashCapType = value;
    }

    private float dashOffset;

    public final float getDashOffset() {
        return dashOffset;
    }

    public final void setDashOffset(float value) {
        dashOffset = value;
    }

    private DashedLineData dashedLineData;

    public final DashedLineData getDashedLineData() {
        return dashedLineData;
    }

    public final void setDashedLineData(DashedLineData value) {
        dashedLineData = value;
    }

    private int penAlignment;

    public final int getPenAlignment() {
        return penAlignment;
    }

    public final void setPenAlignment(int value) {
        penAlignment = value;
    }

    private CompoundLineData compoundLineData;

    public final CompoundLineData getCompoundLineData() {
        return compoundLineData;
    }

    public final void setCompoundLineData(CompoundLineData value) {
        compoundLineData = value;
    }

    private RepeatedData customStartCap;

    public final RepeatedData getCustomStartCap() {
        return customStartCap;
    }

    public final void setCustomStartCap(RepeatedData value) {
        customStartCap = value;
    }

    private CustomEndCapData customEndCap;

    public final CustomEndCapData getCustomEndCap() {
        return customEndCap;
    }

    public final void setCustomEndCap(CustomEndCapData value) {
        customEndCap = value;
    }

    @Override
    public String toString() {
        // Enum-coded fields are shown by name through EnumExtensions; nested objects print through
        // their own toString.
        return StringFormatter.format("TransformMatrix: {0}, StartCap: {1}, EndCap: {2}, Join: {3}, MiterLimit: {4}, LineStyle: {5}, DashedLineCapType: {6}, DashOffset: {7}, DashedLineData: {8}, PenAlignment: {9}, CompoundLineData: {10}, CustomStartCapData: {11}, CustomEndCapData: {12}", transform, EnumExtensions.toString(LineCapType.class, startCap), EnumExtensions.toString(LineCapType.class, endCap), EnumExtensions.toString(LineJoinType.class, join), miterLimit, EnumExtensions.toString(LineStyle.class, lineStyle), EnumExtensions.toString(DashedLineCapType.class, dashCapType), dashOffset, dashedLineData, EnumExtensions.toString(PenAlignment.class, penAlignment), compoundLineData, customStartCap, customEndCap);
    }

    /**
     * Compares fields in the same order that hashCode folds them; any added field has to go into
     * both.
     */
    protected final boolean matchesOptions(PenOptionalData other) {
        return ObjectUtils.areEqual(transform, other.transform) && (startCap == other.startCap) && (endCap == other.endCap) && (join == other.join) && Single.isEqual(miterLimit, other.miterLimit) && (lineStyle == other.lineStyle) && (dashCapType == other.dashCapType) && Single.isEqual(dashOffset, other.dashOffset) && ObjectUtils.areEqual(dashedLineData, other.dashedLineData) && (penAlignment == other.penAlignment) && ObjectUtils.areEqual(compoundLineData, other.compoundLineData) && ObjectUtils.areEqual(customStartCap, other.customStartCap) && ObjectUtils.areEqual(customEndCap, other.customEndCap);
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
        return matchesOptions((PenOptionalData)obj);
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running hash by 397 and XORs in the next field in declaration
        // order. Null objects add 0, and the long cap codes lose their high 32 bits in the cast.
        return ((((((((((((transform != null ? transform.hashCode() : 0) * 397 ^ (int) startCap) * 397 ^ (int) endCap) * 397 ^ join) * 397 ^ Single.toBits(miterLimit)) * 397 ^ lineStyle) * 397 ^ dashCapType) * 397 ^ Single.toBits(dashOffset)) * 397 ^ (dashedLineData != null ? dashedLineData.hashCode() : 0)) * 397 ^ penAlignment) * 397 ^ (compoundLineData != null ? compoundLineData.hashCode() : 0)) * 397 ^ (customStartCap != null ? customStartCap.hashCode() : 0)) * 397 ^ (customEndCap != null ? customEndCap.hashCode() : 0);
    }

    @Override
    public int byteSize() {
        // Sizing depends on the flags word, so callers must use getSizeFor instead; this method
        // always throws NotSupportedException.
        throw new NotSupportedException("Use overloaded methos with EmfPlusPenDataFlags param");
    }

    /**
     * Adds the fixed size of each part the flags select, then adds the variable-length parts that
     * are present. For flags 0x6 with no nested data set, the result is 4 + 4 = 8; flags 0x1 with
     * a transform adds 24 more.
     */
    public final int getSizeFor(long flags) {
        int size = 0;

        // The transform counts only when bit 0x1 is set and a transform exists, as six 4-byte
        // values. With the flag set but no transform, it adds nothing.
        if ((flags & 1L) > 0L && this.transform != null) {
            size += 4 * 6;
        }

        // Bits 0x2 through 0x80, and 0x200, each add one fixed 4-byte value; bit 0x100 and higher
        // bits add no fixed part here.
        if ((flags & 2L) > 0L) {
            size += 4;
        }

        if ((flags & 4L) > 0L) {
            size += 4;
        }

        if ((flags & 8L) > 0L) {
            size += 4;
        }

        if ((flags & 0x10L) > 0L) {
            size += 4;
        }

        if ((flags & 0x20L) > 0L) {
            size += 4;
        }

        if ((flags & 0x40L) > 0L) {
            size += 4;
        }

        if ((flags & 0x80L) > 0L) {
            size += 4;
        }

        if ((flags & 0x200L) > 0L) {
            size += 4;
        }

        // The nested parts below are added whenever they are non-null, whatever the flags say. A
        // nested object left set still counts after its flag is cleared.
        if (this.getDashedLineData() != null) {
            size += this.getDashedLineData().byteSize();
        }

        if (this.getCompoundLineData() != null) {
            size += this.getCompoundLineData().byteSize();
        }

        if (this.getCustomStartCap() != null) {
            size += this.getCustomStartCap().byteSize();
        }

        if (this.getCustomEndCap() != null) {
            size += this.getCustomEndCap().byteSize();
        }

        return size;
    }
}
