/*
 * Gets and sets int[] elements via Object; a Short or Long value passed to set throws
 * ClassCastException.
 */
package com.aspose.drawing.internal.arrayaccess;

class IntArrayAccessor implements ElementAccessor
{
    public Object get(Object array, int index)
    {
        return ((int[])array)[index];
    }

    public void set(Object array, int index, Object value)
    {
        ((int[])array)[index] = (Integer)value;
    }
}
