/*
 * Wraps a single SolidBrush so a plain color fill can be used wherever a BrushWrapper is expected;
 * color access goes to that brush and getBrush returns it live.
 */
package com.aspose.drawing.internal.graphics;

import com.aspose.drawing.Brush;
import com.aspose.drawing.Color;
import com.aspose.drawing.SolidBrush;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.ObjectUtils;

public final class SolidBrushWrapper extends BrushWrapper
{
    private SolidBrush solidBrush;

    public SolidBrushWrapper(Color color)
    {
        solidBrush = new SolidBrush(color);
    }

    /**
     * Only deepClone calls this, assigning solidBrush at once.
     */
    private SolidBrushWrapper()
    {
    }

    public Color getColor()
    {
        return solidBrush.getColor();
    }

    public void setColor(Color color)
    {
        solidBrush.setColor(color);
    }

    @Override
    public Brush getBrush()
    {
        return solidBrush;
    }

    @Override
    public Object deepClone()
    {
        SolidBrushWrapper r = new SolidBrushWrapper();
        // The copy wraps its own cloned brush rather than sharing this one.
        r.solidBrush = (SolidBrush) solidBrush.deepClone();
        return r;
    }

    @Override
    public void dispose()
    {
        solidBrush.dispose();
    }

    private boolean isEqualTo(SolidBrushWrapper other)
    {
        return ObjectUtils.areEqual(this.solidBrush, other.solidBrush);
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
        // Because the class is final, the instance check admits only SolidBrushWrapper objects,
        // and the comparison then goes to the brushes.
        return TypeHelper.isInstanceOf(other, SolidBrushWrapper.class) && isEqualTo((SolidBrushWrapper) other);
    }

    @Override
    public int hashCode()
    {
        return solidBrush != null ? solidBrush.hashCode() : 0;
    }
}
