/*
 * Gets and sets char[] elements via Object; set throws NullPointerException on null,
 * ClassCastException on non-Character values.
 */
package com.aspose.drawing.internal.arrayaccess;

class CharArrayAccessor implements ElementAccessor
{
    public Object get(Object array, int index)
    {
        return ((char[])array)[index];
    }

    public void set(Object array, int index, Object value)
    {
        ((char[])array)[index] = (Character)value;
    }
}
