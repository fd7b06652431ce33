package com.aspose.drawing.internal.styles;

import java.util.BitSet;

/**
 * A set of non-negative integers, such as the font styles installed for a family or the positions
 * at which a marker occurs; it grows as larger values are added.
 */
public class StyleSet
{
    private final BitSet bits;
    private final int capacity;

    public StyleSet()
    {
        this(64);
    }

    /**
     * @param capacity how many values (0 to capacity - 1) the set is sized for at first
     */
    public StyleSet(int capacity)
    {
        this.capacity = capacity;
        this.bits = new BitSet(capacity);
    }

    /**
     * The capacity the set was created with.
     */
    public int getCapacity()
    {
        return capacity;
    }

    /**
     * How many values the set holds.
     */
    public int getCount()
    {
        return bits.cardinality();
    }

    public void add(int value)
    {
        bits.set(value);
    }

    /**
     * Same as {@link #add(int)}: records a position.
     */
    public void setPosition(int position)
    {
        bits.set(position);
    }

    public void remove(int value)
    {
        bits.clear(value);
    }

    public boolean contains(int value)
    {
        return value >= 0 && bits.get(value);
    }

    /**
     * The values in ascending order.
     */
    public IndexIterator iterator()
    {
        return new IndexIterator(bits);
    }

    /**
     * Walks the values of a set in ascending order.
     */
    public static final class IndexIterator
    {
        private final BitSet bits;
        private int next;

        IndexIterator(BitSet bits)
        {
            this.bits = bits;
            this.next = bits.nextSetBit(0);
        }

        public boolean hasNext()
        {
            return next >= 0;
        }

        public int next()
        {
            if (next < 0)
            {
                throw new java.util.NoSuchElementException();
            }
            int value = next;
            next = value == Integer.MAX_VALUE ? -1 : bits.nextSetBit(value + 1);
            return value;
        }
    }
}
