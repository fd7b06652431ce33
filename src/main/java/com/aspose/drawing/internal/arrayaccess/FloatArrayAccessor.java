/*
 * Gets and sets float[] elements via Object; set throws NullPointerException on null,
 * ClassCastException on non-Float values.
 */
package com.aspose.drawing.internal.arrayaccess;

class FloatArrayAccessor implements ElementAccessor
{
    public Object get(Object array, int index)
    {
        return ((float[])array)[index];
    }

    public void set(Object array, int index, Object value)
    {
        ((float[])array)[index] = (Float)value;
    }
}
