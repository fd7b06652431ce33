/*
 * Adds four long edge coordinates to an AttributeBase record, with equality and hashing over them
 * and the base fields. The setters store any value, so left may exceed right or top may exceed
 * bottom, and nothing here normalizes the edges.
 */
package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.uri.ObjectUtils;

public class RectRecord extends AttributeBase
{
    public RectRecord(MetaRecord wrapped)
    {
        super(wrapped);
    }

    private long left;
    public final long getLeft()
    {
        return this.left;
    }

    public final void setLeft(long value)
    {
        this.left = value;
    }

    private long top;
    public final long getTop()
    {
        return this.top;
    }

    public final void setTop(long value)
    {
        this.top = value;
    }

    private long right;
    public final long getRight()
    {
        return this.right;
    }

    public final void setRight(long value)
    {
        this.right = value;
    }

    private long bottom;
    public final long getBottom()
    {
        return this.bottom;
    }

    public final void setBottom(long value)
    {
        this.bottom = value;
    }

    /**
     * Compares the base fields through fieldsEqual, then left, top, right and bottom with == on
     * their full 64-bit values.
     */
    protected final boolean matches(RectRecord other)
    {
        return super.fieldsEqual(other) &&
               this.left == other.left &&
               this.top == other.top &&
               this.right == other.right &&
               this.bottom == other.bottom;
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

        return matches((RectRecord)obj);
    }

    @Override
    public int hashCode()
    {
        // Each edge is cast to int before folding, keeping only its low 32 bits. Edges that differ
        // only above bit 31 hash alike but still compare unequal in matches.
        int hashCode = super.hashCode();
        hashCode = ((hashCode * 397) ^ (int)this.left);
        hashCode = ((hashCode * 397) ^ (int)this.top);
        hashCode = ((hashCode * 397) ^ (int)this.right);
        hashCode = ((hashCode * 397) ^ (int)this.bottom);

        return hashCode;
    }
}
