/*
 * Gets and sets double[] elements via Object; set unboxes through Double, so an Integer or Float
 * value throws ClassCastException.
 */
package com.aspose.drawing.internal.arrayaccess;

class DoubleArrayAccessor implements ElementAccessor
{
    public Object get(Object array, int index)
    {
        return ((double[])array)[index];
    }

    public void set(Object array, int index, Object value)
    {
        ((double[])array)[index] = (Double)value;
    }
}
