/*
 * Keeps a start index and a length that setters may change at any time, compares ranges on both
 * fields, and copies them through CloneTo, which Clone and clone both use.
 */
package com.aspose.drawing;

import com.aspose.drawing.internal.arrays4.SerializableBase;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.ObjectUtils;

public class CharacterRange extends SerializableBase<CharacterRange> implements Cloneable
{
    private int first;
    private int length;

    public CharacterRange() { }

    public CharacterRange(int first, int length)
    {
        this();
        this.setFirst(first);
        this.setLength(length);
    }

    public final int getFirst()
    {
        return first;
    }

    public final void setFirst(int value)
    {
        first = value;
    }

    public final int getLength()
    {
        return length;
    }

    public final void setLength(int value)
    {
        length = value;
    }

    /**
     * Reads both arguments' fields, so passing null for either throws NullPointerException rather
     * than returning false.
     */
    public static boolean op_Equality(CharacterRange cr1, CharacterRange cr2)
    {
        return cr1.getFirst() == cr2.getFirst() && cr1.getLength() == cr2.getLength();
    }

    /**
     * Exact negation of op_Equality, with the same behavior on null arguments.
     */
    public static boolean op_Inequality(CharacterRange cr1, CharacterRange cr2)
    {
        return cr1.getFirst() != cr2.getFirst() || cr1.getLength() != cr2.getLength();
    }

    @Override
    public boolean equals(Object obj)
    {
        if(obj == null) return false;
        // only an object of exactly this type can be equal
        if(ObjectUtils.getType(obj) != TypeHelper.typeOf(CharacterRange.class)) return false;
        CharacterRange range = TypeHelper.cast(obj, CharacterRange.class);
        return this.getFirst() == range.getFirst() ? this.getLength() == range.getLength() : false;
    }

    @Override
    public int hashCode()
    {
        // Shifts first left by 8 then adds length: first 2, length 5 gives 517, while first 1,
        // length 0 and first 0, length 256 both give 256.
        return (this.getFirst() << 8) + this.getLength();
    }

    private boolean accepts(CharacterRange range) { return true; }

    @Override
    public void CloneTo(CharacterRange that)
    {
        that.first = this.first;
        that.length = this.length;
    }

    @Override
    public CharacterRange Clone()
    {
        // The new range is filled by CloneTo, so later setter calls on either object leave the
        // other unchanged.
        CharacterRange range = new CharacterRange();
        this.CloneTo(range);
        return range;
    }

    @Override
    public Object clone()
    {
        return this.Clone();
    }
}
