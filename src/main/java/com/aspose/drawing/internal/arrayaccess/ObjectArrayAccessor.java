/*
 * Gets and sets reference-array elements via Object[]; primitive arrays throw ClassCastException,
 * mistyped stores throw ArrayStoreException.
 */
package com.aspose.drawing.internal.arrayaccess;

class ObjectArrayAccessor<T> implements ElementAccessor<T>
{
    @SuppressWarnings("unchecked")
    public T get(Object array, int index)
    {
        return (T)(((Object[])array)[index]);
    }

    public void set(Object array, int index, T value)
    {
        ((Object[])array)[index] = value;
    }
}
