/*
 * Attaches one RgbQuad color to a BaseRecord and includes it in text output, equality and hashing
 * alongside the base record's own values.
 */
package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.bmp2.RgbQuad;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

public class ColorRecord2 extends BaseRecord
{
    public ColorRecord2(MetaRecord wrapped)
    {
        super(wrapped);
    }

    private RgbQuad color;
    public final RgbQuad getColor()
    {
        return this.color;
    }

    public final void setColor(RgbQuad value)
    {
        this.color = value;
    }

    public String toString()
    {
        // Output is the base text followed by ", Color: " and the color's own string form, or null
        // text if no color was set.
        return StringFormatter.format("{0}, Color: {1}", new Object[]{super.toString(), getColor()});
    }

    /**
     * Base fields must match first; the color comparison then goes through ObjectUtils.areEqual,
     * so two unset colors count as equal.
     */
    protected final boolean matches(ColorRecord2 other)
    {
        return super.fieldsEqual(other) &&
               ObjectUtils.areEqual(this.color, other.color);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (ObjectUtils.referenceEquals(null, obj))
            return false;

        if (ObjectUtils.referenceEquals(this, obj))
            return true;

        if (ObjectUtils.getType(obj) != ObjectUtils.getType(this))
            return false;

        return matches((ColorRecord2)obj);
    }

    @Override
    public int hashCode()
    {
        // A single fold step: the base hash times 397, XOR the color hash, or XOR 0 when color is
        // null.
        return ((super.hashCode() * 397) ^ (this.color != null ? this.color.hashCode() : 0));
    }
}
