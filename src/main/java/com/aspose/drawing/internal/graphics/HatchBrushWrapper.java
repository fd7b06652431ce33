/*
 * Wraps a HatchBrush so it can be passed as a BrushWrapper. The constructors build the brush from
 * a hatch style and colors, the getters read those values back from it, and getBrush, deepClone
 * and dispose all act on that one brush.
 */
package com.aspose.drawing.internal.graphics;

import com.aspose.drawing.Brush;
import com.aspose.drawing.Color;
import com.aspose.drawing.drawing2d.HatchBrush;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.ObjectUtils;

public final class HatchBrushWrapper extends BrushWrapper
{
    private HatchBrush brush;

    public HatchBrushWrapper(int hatchStyle, Color foreColor)
    {
        this.brush = new HatchBrush(hatchStyle, foreColor);
    }

    public HatchBrushWrapper(int hatchStyle, Color foreColor, Color backColor)
    {
        this.brush = new HatchBrush(hatchStyle, foreColor, backColor);
    }

    /**
     * Leaves brush null; only deepClone uses it, and it assigns a cloned brush straight away.
     */
    private HatchBrushWrapper(){}

    public Color getBackColor()
    {
        return this.brush.getBackgroundColor();
    }

    public Color getForeColor()
    {
        return this.brush.getForegroundColor();
    }

    public int getHatchStyle()
    {
        return this.brush.getHatchStyle();
    }

    @Override
    public Brush getBrush()
    {
        // Hands out the held brush itself, so disposing this wrapper also disposes what callers
        // got from here.
        return this.brush;
    }

    @Override
    public Object deepClone()
    {
        HatchBrushWrapper sourceBrush = new HatchBrushWrapper();
        sourceBrush.brush = (HatchBrush) this.brush.deepClone();
        return sourceBrush;
    }

    @Override
    public void dispose()
    {
        this.brush.dispose();
    }

    private boolean equalsHatch(HatchBrushWrapper other)
    {
        return ObjectUtils.areEqual(brush, other.brush);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (ObjectUtils.referenceEquals(null, obj))
        {
            return false;
        }
        if (ObjectUtils.referenceEquals((Object)this, obj))
        {
            return true;
        }
        // The class is final, so this instance check amounts to an exact type check.
        return TypeHelper.isInstanceOf(obj, HatchBrushWrapper.class) && this.equalsHatch((HatchBrushWrapper)obj);
    }

    @Override
    public int hashCode()
    {
        return (brush != null ? brush.hashCode() : 0);
    }
}
