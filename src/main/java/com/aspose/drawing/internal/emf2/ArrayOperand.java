package com.aspose.drawing.internal.emf2;

import com.aspose.drawing.internal.emfplus.FloatRectangle;

/**
 * The container begin record as its readers, writers and players name it: the first rectangle is
 * the destination, the second the source, the value the stack index and the unit the page unit.
 */
public class ArrayOperand extends BeginContainerRecord
{
    public ArrayOperand()
    {
    }

    public ArrayOperand(EmfPlusRecord emfRecord)
    {
    	super(emfRecord);
    }

    public final int getUnit()
    {
        return getPageUnit();
    }

    public final void setUnit(int value)
    {
        setPageUnit(value);
    }

    public final FloatRectangle getFirstRectangle()
    {
        return getDestRect();
    }

    public final void setFirstRect(FloatRectangle value)
    {
        setDestRect(value);
    }

    public final FloatRectangle getSecondRectangle()
    {
        return getSrcRect();
    }

    public final void setSecondRect(FloatRectangle value)
    {
        setSrcRect(value);
    }

    public final long getValue()
    {
        return getStackIndex();
    }

    public final void setValue(long value)
    {
        setStackIndex(value);
    }
}
