/*
 * Holds a basic logical pen record (style bits, a width point and a color) and converts it into a
 * drawing Pen for a metafile context. createPen reads the pen-type bits to choose a width, then
 * applies the dash, end-cap and join bits and sets the miter limit from the context scale. It
 * follows the same steps as the extended pen but uses a plain color and reads no user dash
 * entries. Style, width and color are reached through the StrokeSource accessors getHandle,
 * getSegmentCount and getStyle; equals and hashCode cover all three fields, and copy returns a
 * shallow clone.
 */
package com.aspose.drawing.internal.emf;

import com.aspose.drawing.Pen;
import com.aspose.drawing.drawing2d.DashStyle;
import com.aspose.drawing.drawing2d.LineCap;
import com.aspose.drawing.drawing2d.LineJoin;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.internal.bmp2.IntPoint;
import com.aspose.drawing.internal.bmp2.RgbQuad;
import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.gdi.PenStyle;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.EnumExtensions;

public class LogPen extends StrokeSource implements Cloneable {
    @Override
    public long getHandle() {
        return style;
    }

    @Override
    public void setHandle(long value) {
        this.style = value;
    }

    private long style;

    /**
     * Gets an {@code IntPoint} structure that specifies the width of the pen.
     */
    public final IntPoint getWidth() {
        return width;
    }

    /**
     * Sets an {@code IntPoint} structure that specifies the width of the pen.
     */
    public final void setWidth(IntPoint value) {
        width = value;
    }

    private IntPoint width;

    @Override
    public int getSegmentCount() {
        // Only the X component of the width point is used; a null width throws here, and toString
        // calls this too.
        return width.getX();
    }

    /**
     * Gets a {@code RgbQuad} color structure that specifies the color of the pen.
     */
    @Override
    public RgbQuad getStyle() {
        return color;
    }

    @Override
    public void setStyle(RgbQuad value) {
        color = value;
    }

    private RgbQuad color;


    @Override
    public StrokeSource copy() {
        // Shallow clone: the copy shares the width point and color objects with this pen.
        return (StrokeSource) cloneSelf();
    }


    @Override
    public String toString() {
        return StringFormatter.format(
                "PenStyle: {0}, Width: {1}, ActualWidth: {2}, ColorRef: {3}",
                new Object[]{
                        EnumExtensions.toString(PenStyle.class, getHandle()),
                        getWidth(),
                        getSegmentCount(),
                        getStyle()
                }
        );
    }


    protected final boolean isEqualTo(LogPen other) {
        // The style is compared as a raw long; width and color use value equality.
        return style == other.style &&
               ObjectUtils.areEqual(width, other.width) &&
               ObjectUtils.areEqual(color, other.color);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtils.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectUtils.referenceEquals(this, obj)) {
            return true;
        }
        // Requires the exact runtime class, so a subclass instance never equals a plain LogPen.
        if (ObjectUtils.getType(obj) != ObjectUtils.getType(this)) {
            return false;
        }
        return isEqualTo((LogPen) obj);
    }

    @Override
    public int hashCode() {
        // Mixes style, width and color in the same order as isEqualTo, multiplying by 397 before
        // each XOR; null references contribute 0.
        return ((((int) style * 397) ^ (width != null ? width.hashCode() : 0)) * 397) ^ (color != null ? color.hashCode() : 0);
    }

    @Override
    public Pen createPen(MetafileContext context) {
        if (getHandle() == 5L) { // PS_NULL
            return null;
        }

        // The color must be non-null; this default-width pen is kept only when the type bits match
        // neither case below.
        Pen pen = new Pen(getStyle().toColor());

        switch ((int) getHandle() & 0xf0000) {
            case 0: // PS_COSMETIC
                // A cosmetic width of 1 becomes 2 divided by the sum of the absolute diagonal
                // elements, so a scale of 2 on both axes gives 2/4 = 0.5; any other cosmetic
                // width, including 0, is used as is.
                if (getWidth().getX() == 1) {
                    Matrix matrix = context.getCombinedTransform();
                    float lineWeight = 2f / (MathUtil.abs(matrix.getElements()[0]) + MathUtil.abs(matrix.getElements()[3]));

                    pen = new Pen(getStyle().toColor(), lineWeight);
                } else {
                    pen = new Pen(getStyle().toColor(), getWidth().getX());
                }
                break;

            case 0x10000: // PS_GEOMETRIC
                pen = new Pen(getStyle().toColor(), getWidth().getX());
                break;
        }


        // Low four bits select the dash style; unmatched values leave the default.
        switch ((int) getHandle() & 0xf) {
            case 0: // PS_SOLID
                pen.setDashStyle(DashStyle.Solid);
                break;
            case 1: // PS_DASH
                pen.setDashStyle(DashStyle.Dash);
                break;
            case 2: // PS_DOT
                pen.setDashStyle(DashStyle.Dot);
                break;
            case 3: // PS_DASHDOT
                pen.setDashStyle(DashStyle.DashDot);
                break;
            case 4: // PS_DASHDOTDOT
                pen.setDashStyle(DashStyle.DashDotDot);
                break;
            case 6: // PS_INSIDEFRAME
                pen.setDashStyle(DashStyle.Solid);
                break;
            // User-defined dashes are not read from this record; a warning is logged and the line
            // is drawn solid.
            case 7: // PS_USERSTYLE
                Debug.writeLine2("Warning: EmfPenStyle.PS_USERSTYLE for EmfLogPen");
                pen.setDashStyle(DashStyle.Solid);
                break;
            case 8: // PS_ALTERNATE, only for cosmetic pens
                // Alternate gets the dotted style only for cosmetic pens.
                if (((int) getHandle() & 0xf0000) == 0)
                    pen.setDashStyle(DashStyle.Dot);
                break;
        }

        // Unlike the extended pen, round caps leave the dash cap alone; flat sets only the end
        // cap.
        switch ((int) getHandle() & 0xf00) {
            case 0: // PS_ENDCAP_ROUND
                pen.setStartCap(LineCap.Round);
                pen.setEndCap(LineCap.Round);
                break;
            case 0x100: // PS_ENDCAP_SQUARE
                pen.setStartCap(LineCap.Square);
                pen.setEndCap(LineCap.Square);
                break;
            case 0x200: // PS_ENDCAP_FLAT
                pen.setEndCap(LineCap.Flat);
                break;
        }

        switch ((int) getHandle() & 0xf000) {
            case 0: // PS_JOIN_ROUND
                pen.setLineJoin(LineJoin.Round);
                break;
            case 0x1000: // PS_JOIN_BEVEL
                pen.setLineJoin(LineJoin.Bevel);
                break;
            case 0x2000: // PS_JOIN_MITER
                pen.setLineJoin(LineJoin.Miter);
                break;
        }

        // The miter limit comes from the context scale regardless of the join chosen.
        pen.setMiterLimit(context.getScale());

        return pen;
    }

    // MEMBERWISE_CLONE
    protected Object cloneSelf() {
        try {
            // Object.clone copies fields only; the exception cannot occur while the class
            // implements Cloneable.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
