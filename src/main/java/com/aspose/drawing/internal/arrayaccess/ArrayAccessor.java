package com.aspose.drawing.internal.arrayaccess;

/**
 Strongly-typed accessor for the elements of arrays.
 */
public class ArrayAccessor<T>
{
    /**
     * Returned by get only when the array argument itself is null.
     */
    private final T defaultValue;
    /**
     * Chosen once in the constructor and never null afterwards.
     */
    private ElementAccessor<T> accessor;

    /**
     Defines an accessor for arrays of the specified element type.
     @param elementClass the element type of the array that the accessor operates on.
     @param defaultValue the value that the accessor returns when the method get is invoked on a null (Nothing) array.
     */
    public ArrayAccessor(Class<T> elementClass, T defaultValue)
    {
        this.defaultValue = defaultValue;

        // A wrapper class maps to the primitive accessor, so Byte.class needs a byte[] array; a
        // Byte[] fails the cast with ClassCastException.
        if (elementClass.isPrimitive() || Number.class.isAssignableFrom(elementClass))
        {
            if (elementClass == byte.class || elementClass == Byte.class)
            {
                accessor = new ByteArrayAccessor();
            }
            else if (elementClass == short.class || elementClass == Short.class)
            {
                accessor = new ShortArrayAccessor();
            }
            else if (elementClass == int.class || elementClass == Integer.class)
            {
                accessor = new IntArrayAccessor();
            }
            else if (elementClass == long.class || elementClass == Long.class)
            {
                accessor = new LongArrayAccessor();
            }
            else if (elementClass == float.class || elementClass == Float.class)
            {
                accessor = new FloatArrayAccessor();
            }
            else if (elementClass == double.class || elementClass == Double.class)
            {
                accessor = new DoubleArrayAccessor();
            }
        }
        if (elementClass == boolean.class || elementClass == Boolean.class)
        {
            accessor = new BooleanArrayAccessor();
        }
        else if (elementClass == char.class || elementClass == Character.class)
        {
            accessor = new CharArrayAccessor();
        }

        // Any other class, including Number subclasses with no branch above such as BigInteger,
        // uses the Object[] accessor.
        if (accessor == null)
        {
            accessor = new ObjectArrayAccessor();
        }
    }

    /**
     Retrieves an element at the specified index from the array.
     @param array typically a strongly-typed array of which the class is associated with the ArrayAccessor.
     @param index index of the retrieved element.
     @return the element at the specified index from the specified array. If the array is null (Nothing), the defaultValue is returned.
     */
    @SuppressWarnings("unchecked")
    public T get(Object array, int index)
    {
        // Only a null array is handled here; an out-of-range index throws
        // ArrayIndexOutOfBoundsException.
        return array == null ? defaultValue : accessor.get(array, index);
    }

    /**
     Stores the specified element at the specified index in the array.
     @param array typically a strongly-typed array of which the class is associated with the ArrayAccessor.
     @param index index of the stored element.
     @param value the stored element value.
     */
    public void set(Object array, int index, T value)
    {
        // There is no null check here, so a null array throws NullPointerException.
        accessor.set(array, index, value);
    }
}
