/*
 * Gets and sets byte[] elements via Object; set throws NullPointerException on null,
 * ClassCastException on non-Byte values.
 */
package com.aspose.drawing.internal.arrayaccess;

class ByteArrayAccessor implements ElementAccessor
{
    public Object get(Object array, int index)
    {
        return ((byte[])array)[index];
    }

    public void set(Object array, int index, Object value)
    {
        ((byte[])array)[index] = (Byte)value;
    }
}
