/*
 * Gets and sets short[] elements via Object; set throws NullPointerException on null,
 * ClassCastException on non-Short values.
 */
package com.aspose.drawing.internal.arrayaccess;

class ShortArrayAccessor implements ElementAccessor
{
    public Object get(Object array, int index)
    {
        return ((short[])array)[index];
    }

    public void set(Object array, int index, Object value)
    {
        ((short[])array)[index] = (Short)value;
    }
}
