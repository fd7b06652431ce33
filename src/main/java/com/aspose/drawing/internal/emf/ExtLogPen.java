/*
 * Holds an extended logical pen record (style bits, width, brush style, color, hatch, user dash
 * entries and a DIB pattern) and turns it into a drawing Pen for a metafile context. createPen
 * first picks a brush from the brush style and hatch. It then sets the pen width from the pen-type
 * bits of the style value, applies the dash, end-cap and join bits in that order, and finishes
 * with the context scale as the miter limit. Style, width and color are also exposed through the
 * StrokeSource accessors getHandle, getSegmentCount and getStyle, which toString and createPen
 * read. equals and hashCode cover every stored field, and copy returns a shallow clone.
 */
package com.aspose.drawing.internal.emf;

import com.aspose.drawing.Brush;
import com.aspose.drawing.Pen;
import com.aspose.drawing.SolidBrush;
import com.aspose.drawing.drawing2d.DashCap;
import com.aspose.drawing.drawing2d.DashStyle;
import com.aspose.drawing.drawing2d.HatchBrush;
import com.aspose.drawing.drawing2d.HatchStyle;
import com.aspose.drawing.drawing2d.LineCap;
import com.aspose.drawing.drawing2d.LineJoin;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.arrays2.ArrayUtil;
import com.aspose.drawing.internal.bmp2.DibImage;
import com.aspose.drawing.internal.bmp2.RgbQuad;
import com.aspose.drawing.internal.gdi3.BrushStyle;
import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.gdi.PenStyle;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.icon.GraphicsUtils;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.EnumExtensions;
import java.util.Arrays;

public class ExtLogPen extends StrokeSource implements Cloneable {
    @Override
    public long getHandle() {
        // The pen style bit field lives in the field named style and is exposed through the
        // inherited handle accessor; createPen masks it into type, dash, cap and join parts.
        return style;
    }

    @Override
    public void setHandle(long value) {
        this.style = value;
    }

    /**
     * The raw 32-bit style value is held in a long; createPen casts it to int before masking, so
     * only the low 32 bits matter there.
     */
    private long style;

    /**
     * Gets the width of the pen.
     */
    public final long getWidth() {
        return width;
    }

    /**
     * Sets the width of the pen.
     */
    public final void setWidth(long value) {
        width = value;
    }

    /**
     * Pen width as read from the record; createPen treats it as unsigned 32-bit for geometric pens
     * and does not read it for cosmetic ones.
     */
    private long width;

    @Override
    public int getSegmentCount() {
        // Narrowing cast: a width above Integer.MAX_VALUE wraps to a negative count.
        return (int) getWidth();
    }

    /**
     * Gets the style of the brush used by the pen.
     */
    public final int getBrushStyle() {
        return brushStyle;
    }

    /**
     * Sets the style of the brush used by the pen.
     */
    public final void setBrushStyle(int value) {
        brushStyle = value;
    }

    private int brushStyle;

    /**
     * Gets a {@code RgbQuad} color structure that specifies the color of the pen.
     */
    @Override
    public RgbQuad getStyle() {
        return color;
    }

    /**
     * Sets a {@code RgbQuad} color structure that specifies the color of the pen.
     */
    @Override
    public void setStyle(RgbQuad value) {
        color = value;
    }

    private RgbQuad color;

    /**
     * Gets the hatch style of the pen's brush, used when the brush style is hatched.
     */
    public final long getHatch() {
        return hatch;
    }

    /**
     * Sets the hatch style of the pen's brush, used when the brush style is hatched.
     */
    public final void setHatch(long value) {
        hatch = value;
    }

    /**
     * Read by createPen only when the brush style is 2, after a cast to int.
     */
    private long hatch;

    /**
     * Gets the number of entries in the style entries array.
     */
    public final long getNumStyleEntities() {
        return numStyleEntities;
    }

    /**
     * Sets the number of entries in the style entries array.
     */
    public final void setNumStyleEntities(long value) {
        numStyleEntities = value;
    }

    /**
     * Declared entry count; createPen uses at most as many entries as styleEntities actually
     * holds, so the two may disagree without an index error.
     */
    private long numStyleEntities;

    /**
     * Gets the unsigned 32-bit dash and gap lengths used when the pen style is PS_USERSTYLE.
     */
    public final long[] getStyleEntities() {
        return styleEntities;
    }

    /**
     * Sets the unsigned 32-bit dash and gap lengths used when the pen style is PS_USERSTYLE.
     */
    public final void setStyleEntities(long[] value) {
        styleEntities = value;
    }

    private long[] styleEntities;

    /**
     * Gets the DIB pattern of the pen's brush.
     */
    public final DibImage getDibPattern() {
        return dibPattern;
    }

    /**
     * Sets the DIB pattern of the pen's brush.
     */
    public final void setDibPattern(DibImage value) {
        dibPattern = value;
    }

    private DibImage dibPattern;


    @Override
    public StrokeSource copy() {
        // Shallow clone: the copy shares the styleEntities array, the color and the DIB pattern
        // with this pen, so changing one of them in place affects both.
        return (StrokeSource) cloneSelf();
    }


    @Override
    public String toString() {
        // ActualWidth shows getSegmentCount, the width cast to int, next to the raw width.
        return StringFormatter.format(
                "PenStyle: {0}, Width: {1}, ActualWidth: {2}, BrushStyle: {3}, ColorRef: {4}, BrushHatch: {5}, NumStyleEntities: {6}, BrushDibPattern: {7}",
                new Object[]{
                        EnumExtensions.toString(PenStyle.class, getHandle()),
                        getWidth(),
                        getSegmentCount(),
                        EnumExtensions.toString(BrushStyle.class, getBrushStyle()),
                        getStyle(),
                        getHatch(),
                        getNumStyleEntities(),
                        getDibPattern()
                }
        );
    }


    protected final boolean isEqualTo(ExtLogPen other) {
        // Compares all eight fields; the style entries are boxed so the array comparison goes
        // through the object-array helper.
        return style == other.style &&
               width == other.width &&
               brushStyle == other.brushStyle &&
               ObjectUtils.areEqual(color, other.color) &&
               hatch == other.hatch &&
               numStyleEntities == other.numStyleEntities &&
               GraphicsUtils.equalsObjects(ArrayUtil.boxLongs(styleEntities), ArrayUtil.boxLongs(other.styleEntities)) &&
               ObjectUtils.areEqual(getDibPattern(), other.getDibPattern());
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtils.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectUtils.referenceEquals(this, obj)) {
            return true;
        }
        // Requires the exact runtime class, so a subclass instance never equals a plain ExtLogPen
        // even with the same fields.
        if (ObjectUtils.getType(obj) != ObjectUtils.getType(this)) {
            return false;
        }
        return isEqualTo((ExtLogPen) obj);
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as isEqualTo, multiplying the running value by 397
        // before each XOR; since & binds tighter than ^, only brushStyle is masked to 16 bits, and
        // null references contribute 0.
        return (((((((int) style * 397 ^ (int) width) * 397 ^ brushStyle & 0xffff) * 397 ^ (color != null ? color.hashCode() : 0)) * 397
                ^ (int) hatch) * 397 ^ (int) numStyleEntities) * 397 ^ (styleEntities != null ? Arrays.hashCode(styleEntities) : 0)) * 397
                ^ (getDibPattern() != null ? getDibPattern().hashCode() : 0);
    }

    @Override
    public Pen createPen(MetafileContext context) {
        // A bare null pen style returns no pen before the color is dereferenced.
        if (getHandle() == 5L) { // PS_NULL
            return null;
        }

        Pen pen;

        // Default brush, kept for brush styles that match no case below (such as 0 or 4); the
        // color must be non-null because toColor is called on it unconditionally.
        Brush brush = new SolidBrush(getStyle().toColor());

        switch (getBrushStyle()) {
            case 1: // BS_NULL
                // A null brush style also yields no pen.
                return null;
            case 2: // BS_HATCHED
                // Hatch values 1 to 5 give hatch patterns in the pen color; 6 to 11 give solid
                // brushes in the pen color, the context foreground or the context background.
                switch ((int) getHatch()) {
                    case 1: // HS_VERTICAL
                        brush = new HatchBrush(HatchStyle.Vertical, getStyle().toColor());
                        break;
                    case 2: // HS_FDIAGONAL
                        brush = new HatchBrush(HatchStyle.ForwardDiagonal, getStyle().toColor());
                        break;
                    case 3: // HS_BDIAGONAL
                        brush = new HatchBrush(HatchStyle.BackwardDiagonal, getStyle().toColor());
                        break;
                    case 4: // HS_CROSS
                        brush = new HatchBrush(HatchStyle.Cross, getStyle().toColor());
                        break;
                    case 5: // HS_DIAGCROSS
                        brush = new HatchBrush(HatchStyle.DiagonalCross, getStyle().toColor());
                        break;

                    case 6: // HS_SOLIDCLR
                        brush = new SolidBrush(getStyle().toColor());
                        break;
                    case 7: // HS_DITHEREDCLR
                        // The dithered variants log a debug line and then use the matching solid
                        // brush.
                        Debug.writeLine2("EmfHatchStyle.HS_DITHEREDCLR");
                        brush = new SolidBrush(getStyle().toColor());
                        break;
                    case 8: // HS_SOLIDTEXTCLR
                        brush = new SolidBrush(context.getForegroundColor());
                        break;
                    case 9: // HS_DITHEREDTEXTCLR
                        Debug.writeLine2("EmfHatchStyle.HS_DITHEREDTEXTCLR");
                        brush = new SolidBrush(context.getForegroundColor());
                        break;
                    case 10: // HS_SOLIDBKCLR
                        brush = new SolidBrush(context.getBackgroundColor());
                        break;
                    case 11: // HS_DITHEREDBKCLR
                        Debug.writeLine2("EmfHatchStyle.HS_DITHEREDTEXTCLR");
                        brush = new SolidBrush(context.getBackgroundColor());
                        break;

                    default:
                        // Any other hatch value, including 0, gives a horizontal hatch.
                        brush = new HatchBrush(HatchStyle.Horizontal, getStyle().toColor());
                        break;
                }
                break;
            case 3: // BS_PATTERN
                throw new NotImplementedException();
            case 5: // BS_DIBPATTERN
                throw new NotImplementedException();
            case 6: // BS_DIBPATTERNPT
                throw new NotImplementedException();
        }

        // Pen with the chosen brush and default width; it survives only when the type bits match
        // neither case below.
        pen = new Pen(brush);

        // Bits 16 to 19 select the pen type. Example: style 0x10201 masks to 0x10000 (geometric),
        // then 0x1 (dash), 0x200 (flat cap) and 0x0 (round join).
        switch ((int) getHandle() & 0xf0000) {
            case 0: { // PS_COSMETIC
                Matrix matrix = context.getCombinedTransform();
                // Cosmetic width is 2 divided by the sum of the absolute diagonal matrix elements,
                // so it shrinks as the transform scales up: identity gives 2/(1+1) = 1, a scale of
                // 4 on both axes gives 2/8 = 0.25.
                float lineWeight = 2f / (MathUtil.abs(matrix.getElements()[0]) + MathUtil.abs(matrix.getElements()[3]));

                pen = new Pen(brush, lineWeight);
                break;
            }
            case 0x10000: // PS_GEOMETRIC
                // The width is masked to its unsigned 32-bit value before being passed, so a
                // stored -1 becomes 4294967295 rather than a negative width.
                pen = new Pen(brush, getWidth() & 0xffffffffL);
                break;
        }


        // Low four bits select the dash style; 5 reaches here only combined with other bits (such
        // as 0x10005), and like 9 to 15 it leaves the pen's default dash style.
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
            case 7: { // PS_USERSTYLE
                pen.setDashStyle(DashStyle.Custom);

                long[] entries = getStyleEntities();
                // The declared count is read as unsigned and capped at the array length: a null
                // array gives an empty pattern, and a count of 6 with 4 entries uses 4.
                long requested = getNumStyleEntities() & 0xffffffffL;
                int count = entries == null ? 0 : (int) Math.min(requested, (long) entries.length);
                float[] dashPattern = new float[count];

                float scale = 1f;
                // Only geometric pens scale their dashes, by a quarter of the sum of the absolute
                // diagonal elements; identity gives (1+1)/2/2 = 0.5, while cosmetic pens keep
                // scale 1.
                if (((int) getHandle() & 0xf0000) == 0x10000) {
                    Matrix matrix = context.getCombinedTransform();
                    scale = ((MathUtil.abs(matrix.getElements()[0]) + MathUtil.abs(matrix.getElements()[3])) / 2);
                    scale /= 2f;
                }

                for (int i = 0; i < count; i++) {
                    // Each entry is taken as unsigned 32-bit and then scaled; entries {4, 2} on an
                    // identity geometric pen become {2.0, 1.0}.
                    dashPattern[i] = (entries[i] & 0xffffffffL) * scale;
                }
                pen.setDashPattern(dashPattern);
                break;
            }
            case 8: // PS_ALTERNATE, only for cosmetic pens
                // Alternate gets the dotted style only when the type bits are cosmetic; geometric
                // pens keep the default.
                if (((int) getHandle() & 0xf0000) == 0)
                    pen.setDashStyle(DashStyle.Dot);
                break;
        }

        switch ((int) getHandle() & 0xf00) {
            // Round caps also round the dash caps; square sets start and end caps only, and flat
            // sets only the end cap, leaving the start cap at the Pen default.
            case 0: // PS_ENDCAP_ROUND
                pen.setStartCap(LineCap.Round);
                pen.setEndCap(LineCap.Round);
                pen.setDashCap(DashCap.Round);
                break;
            case 0x100: // PS_ENDCAP_SQUARE
                pen.setStartCap(LineCap.Square);
                pen.setEndCap(LineCap.Square);
                break;
            case 0x200: // PS_ENDCAP_FLAT
                pen.setEndCap(LineCap.Flat);
                break;
        }

        // Bits 12 to 15 pick the join; any value other than 0, 0x1000 and 0x2000 leaves the
        // default join.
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

        // The miter limit comes from the context scale for every pen that reaches here, whatever
        // its join.
        pen.setMiterLimit(context.getScale());

        return pen;
    }

    // MEMBERWISE_CLONE
    protected Object cloneSelf() {
        try {
            // Object.clone copies fields only; the exception cannot occur while the class
            // implements Cloneable, so it is rethrown unchecked.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
