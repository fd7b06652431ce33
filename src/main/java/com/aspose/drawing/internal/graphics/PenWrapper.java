/*
 * Pairs a Pen with a BrushWrapper for its fill, plus optional custom start and end cap wrappers.
 * Constructors taking a color create a SolidBrushWrapper for it, those taking a BrushWrapper build
 * the Pen from that wrapper's Brush, and the Pen-taking one adopts the given pen. Stroke
 * properties and transforms go straight to the pen. setBrushWrapper, setColor and the cap setters
 * update both the wrapper-side field and the pen, keeping the two aligned, and deepClone, dispose,
 * equals and hashCode treat pen, brush wrapper and caps as one value.
 */
package com.aspose.drawing.internal.graphics;

import com.aspose.drawing.Color;
import com.aspose.drawing.Pen;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.DeepCloneable;
import com.aspose.drawing.internal.uri.Disposable;

public final class PenWrapper implements DeepCloneable, Disposable
{
    private Pen pen;
    /**
     * Kept next to the pen so callers get back the wrapper and not just the raw Brush the pen
     * holds.
     */
    private BrushWrapper brushWrapper;
    /**
     * Both cap fields stay null until their setter runs; this class neither clones nor disposes
     * them.
     */
    private CustomLineCapWrapper customEndCap;
    private CustomLineCapWrapper customStartCap;

    /**
     * Used only by deepClone, which assigns all four fields.
     */
    private PenWrapper()
    {
    }

    public PenWrapper(BrushWrapper brush)
    {
        // The caller's wrapper is stored by reference, so dispose on this pen wrapper also
        // disposes it.
        brushWrapper = brush;
        pen = new Pen(brush.getBrush());
    }

    public PenWrapper(Color color)
    {
        brushWrapper = new SolidBrushWrapper(color);
        pen = new Pen(color);
    }

    public PenWrapper(BrushWrapper brush, float width)
    {
        brushWrapper = brush;
        pen = new Pen(brush.getBrush(), width);
    }

    public PenWrapper(Color color, float width)
    {
        brushWrapper = new SolidBrushWrapper(color);
        pen = new Pen(color, width);
    }

    public PenWrapper(Pen pen)
    {
        this.pen = pen;
        // The brush wrapper is made from the pen's color, whatever brush the given pen actually
        // uses.
        brushWrapper = new SolidBrushWrapper(pen.getColor());
    }

    public Pen getPen()
    {
        return pen;
    }

    public int getAlignment()
    {
        return pen.getAlignment();
    }

    public void setAlignment(int value)
    {
        pen.setAlignment(value);
    }

    public BrushWrapper getBrushWrapper()
    {
        return brushWrapper;
    }

    public void setBrushWrapper(BrushWrapper value)
    {
        brushWrapper = value;
        // value must be non-null because its Brush is read at once; the pen then draws with that
        // Brush.
        pen.setBrush(value.getBrush());
    }

    public Color getColor()
    {
        return pen.getColor();
    }

    public void setColor(Color value)
    {
        pen.setColor(value);
        // Replaces brushWrapper with a new solid one, so a gradient wrapper set earlier is no
        // longer returned by getBrushWrapper.
        brushWrapper = new SolidBrushWrapper(value);
    }

    public float[] getCompoundArray()
    {
        return pen.getCompoundArray();
    }

    public void setCompoundArray(float[] value)
    {
        pen.setCompoundArray(value);
    }

    public CustomLineCapWrapper getCustomEndCap()
    {
        return customEndCap;
    }

    public void setCustomEndCap(CustomLineCapWrapper value)
    {
        customEndCap = value;
        // value must be non-null; the pen gets its underlying cap while this field keeps the
        // wrapper for getCustomEndCap.
        getPen().setCustomEndCap(value.getCustomLineCap());
    }

    public CustomLineCapWrapper getCustomStartCap()
    {
        return customStartCap;
    }

    public void setCustomStartCap(CustomLineCapWrapper value)
    {
        customStartCap = value;
        // Same rule as the end cap: non-null value, wrapper kept here and raw cap handed to the
        // pen.
        getPen().setCustomStartCap(value.getCustomLineCap());
    }

    public int getDashCap()
    {
        return pen.getDashCap();
    }

    public void setDashCap(int value)
    {
        pen.setDashCap(value);
    }

    public float getDashOffset()
    {
        return pen.getDashOffset();
    }

    public void setDashOffset(float value)
    {
        pen.setDashOffset(value);
    }

    public float[] getDashPattern()
    {
        return pen.getDashPattern();
    }

    public void setDashPattern(float[] value)
    {
        pen.setDashPattern(value);
    }

    public int getDashStyle()
    {
        return pen.getDashStyle();
    }

    public void setDashStyle(int value)
    {
        pen.setDashStyle(value);
    }

    public int getEndCap()
    {
        return pen.getEndCap();
    }

    public void setEndCap(int value)
    {
        pen.setEndCap(value);
    }

    public int getLineJoin()
    {
        return pen.getLineJoin();
    }

    public void setLineJoin(int value)
    {
        pen.setLineJoin(value);
    }

    public float getMiterLimit()
    {
        return pen.getMiterLimit();
    }

    public void setMiterLimit(float value)
    {
        pen.setMiterLimit(value);
    }

    public int getPenType()
    {
        return pen.getPenType();
    }

    public int getStartCap()
    {
        return pen.getStartCap();
    }

    public void setStartCap(int value)
    {
        pen.setStartCap(value);
    }

    public Matrix getTransform()
    {
        return pen.getTransform();
    }

    public void setTransform(Matrix matrix)
    {
        pen.setTransform(matrix);
    }

    public float getWidth()
    {
        return pen.getWidth();
    }

    public void setWidth(float value)
    {
        pen.setWidth(value);
    }

    public void multiplyTransform(Matrix matrix)
    {
        pen.multiplyTransform(matrix);
    }

    public void multiplyTransform(Matrix matrix, int order)
    {
        pen.multiplyTransform(matrix, order);
    }

    public void resetTransform()
    {
        pen.resetTransform();
    }

    public void rotateTransform(float angle)
    {
        pen.rotateTransform(angle);
    }

    public void rotateTransform(float angle, int order)
    {
        pen.rotateTransform(angle, order);
    }

    public void scaleTransform(float sx, float sy)
    {
        pen.scaleTransform(sx, sy);
    }

    public void scaleTransform(float sx, float sy, int order)
    {
        pen.scaleTransform(sx, sy, order);
    }

    public void translateTransform(float dx, float dy)
    {
        pen.translateTransform(dx, dy);
    }

    public void translateTransform(float dx, float dy, int order)
    {
        pen.translateTransform(dx, dy, order);
    }

    public void setLineCap(int startCap, int endCap, int dashCap)
    {
        // Sets all three caps in one pen call and leaves the custom cap wrappers as they were.
        pen.setLineCap(startCap, endCap, dashCap);
    }

    @Override
    public Object deepClone()
    {
        PenWrapper r = new PenWrapper();
        r.pen = (Pen) pen.deepClone();
        r.brushWrapper = (BrushWrapper) brushWrapper.deepClone();
        // Cap wrappers are shared by reference between original and copy, while pen and brush
        // wrapper get their own clones.
        r.customEndCap = customEndCap;
        r.customStartCap = customStartCap;
        return r;
    }

    @Override
    public void dispose()
    {
        // Releases the pen and the brush wrapper; the cap wrappers are not disposed, and deepClone
        // shares them between copies.
        pen.dispose();
        brushWrapper.dispose();
    }

    private boolean isEqualTo(PenWrapper other)
    {
        return ObjectUtils.areEqual(this.pen, other.pen) && ObjectUtils.areEqual(this.brushWrapper, other.brushWrapper) && ObjectUtils.areEqual(this.getCustomEndCap(), other.getCustomEndCap()) && ObjectUtils.areEqual(this.getCustomStartCap(), other.getCustomStartCap());
    }

    @Override
    public boolean equals(Object other)
    {
        if (ObjectUtils.referenceEquals(null, other))
        {
            return false;
        }
        if (ObjectUtils.referenceEquals(this, other))
        {
            return true;
        }
        // The class is final, so only PenWrapper instances reach isEqualTo.
        return TypeHelper.isInstanceOf(other, PenWrapper.class) && isEqualTo((PenWrapper) other);
    }

    @Override
    public int hashCode()
    {
        // Combines pen, brush wrapper, end cap and start cap in that order by multiplying by 397
        // and XOR-ing, with null parts counting as 0. For instance, pen hash 1 with every other
        // part null gives 397, then 397*397 = 157609, then 157609*397 = 62570773.
        return (((((pen != null ? pen.hashCode() : 0) * 397) ^ (brushWrapper != null ? brushWrapper.hashCode() : 0)) * 397) ^ (getCustomEndCap() != null ? getCustomEndCap().hashCode() : 0)) * 397 ^ (getCustomStartCap() != null ? getCustomStartCap().hashCode() : 0);
    }
}
