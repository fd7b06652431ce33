/*
 * Presents an AdjustableArrowCap through the CustomLineCapWrapper interface. Both constructors
 * store the arrow cap in the inherited lineCap field, and every accessor here casts that field
 * back to AdjustableArrowCap and forwards to it. Because the protected base constructor is used,
 * the fill and outline paths stay null, so the inherited deepClone and dispose only touch the cap.
 */
package com.aspose.drawing.internal.graphics;

import com.aspose.drawing.drawing2d.AdjustableArrowCap;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

public class ArrowCapWrapper extends CustomLineCapWrapper
{
    public ArrowCapWrapper(float width, float height)
    {
        this.lineCap = new AdjustableArrowCap(width, height);
    }

    public ArrowCapWrapper(float width, float height, boolean filled)
    {
        this.lineCap = new AdjustableArrowCap(width, height, filled);
    }

    public final AdjustableArrowCap getArrowCap()
    {
        return (AdjustableArrowCap)this.lineCap;
    }

    public final boolean getFilled() { return ((AdjustableArrowCap)this.lineCap).getFilled(); }

    public final void setFilled(boolean value) { ((AdjustableArrowCap)this.lineCap).setFilled(value); }

    public final float getHeight() { return ((AdjustableArrowCap)this.lineCap).getHeight(); }

    public final void setHeight(float value) { ((AdjustableArrowCap)this.lineCap).setHeight(value); }

    public final float getMiddleInset() { return ((AdjustableArrowCap)this.lineCap).getMiddleInset(); }

    public final void setMiddleInset(float value) { ((AdjustableArrowCap)this.lineCap).setMiddleInset(value); }

    public final float getWidth() { return ((AdjustableArrowCap)this.lineCap).getWidth(); }

    public final void setWidth(float value) { ((AdjustableArrowCap)this.lineCap).setWidth(value); }

    @Override
    public String toString()
    {
        return StringFormatter.format("Filled: {0}, Height: {1}, MiddleInset: {2}, Width: {3}", new Object[] { this.getFilled(), this.getHeight(), this.getMiddleInset(), this.getWidth() });
    }

    /**
     * Compares only the wrapped caps; the paths are not consulted because this subclass never sets
     * them.
     */
    protected final boolean equalsArrowCap(ArrowCapWrapper other)
    {
        return this.lineCap.equals(other.lineCap);
    }

    /**
     * Requires the same runtime type as this, so comparing with a plain CustomLineCapWrapper gives
     * false in both directions.
     */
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
        if (ObjectUtils.getType(obj) != ObjectUtils.getType(this))
        {
            return false;
        }
        return this.equalsArrowCap((ArrowCapWrapper)obj);
    }

    /**
     * Hashes only the cap, matching equalsArrowCap so that equal wrappers hash alike.
     */
    @Override
    public int hashCode()
    {
        return this.lineCap.hashCode();
    }
}
