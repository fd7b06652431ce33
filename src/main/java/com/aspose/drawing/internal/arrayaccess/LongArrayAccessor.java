/*
 * Gets and sets long[] elements via Object; set unboxes through Long, so an Integer value throws
 * ClassCastException.
 */
package com.aspose.drawing.internal.arrayaccess;

class LongArrayAccessor implements ElementAccessor
{
    public Object get(Object array, int index)
    {
        return ((long[])array)[index];
    }

    public void set(Object array, int index, Object value)
    {
        ((long[])array)[index] = (Long)value;
    }
}
