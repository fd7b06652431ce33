/*
 * Gets and sets boolean[] elements via Object; set throws NullPointerException on null,
 * ClassCastException on non-Boolean values.
 */
package com.aspose.drawing.internal.arrayaccess;

class BooleanArrayAccessor implements ElementAccessor
{
    public Object get(Object array, int index)
    {
        return ((boolean[])array)[index];
    }

    public void set(Object array, int index, Object value)
    {
        ((boolean[])array)[index] = (Boolean)value;
    }
}
