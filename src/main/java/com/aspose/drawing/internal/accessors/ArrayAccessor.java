package com.aspose.drawing.internal.accessors;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Reads and writes the elements of a Java array of one component type, primitive or reference,
 * through {@link com.aspose.drawing.internal.arrays6.ArrayAccessor}.
 */
public final class ArrayAccessor {
    private static final ConcurrentHashMap<com.aspose.drawing.internal.arrays6.ArrayAccessor, ArrayAccessor> byInner =
            new ConcurrentHashMap<com.aspose.drawing.internal.arrays6.ArrayAccessor, ArrayAccessor>();

    private final com.aspose.drawing.internal.arrays6.ArrayAccessor inner;

    private ArrayAccessor(com.aspose.drawing.internal.arrays6.ArrayAccessor inner) {
        this.inner = inner;
    }

    private static ArrayAccessor of(com.aspose.drawing.internal.arrays6.ArrayAccessor inner) {
        ArrayAccessor accessor = byInner.get(inner);
        if (accessor == null) {
            accessor = new ArrayAccessor(inner);
            ArrayAccessor known = byInner.putIfAbsent(inner, accessor);
            if (known != null) {
                accessor = known;
            }
        }
        return accessor;
    }

    /**
     * The accessor of arrays of the component type; arrays of any reference type share the
     * object accessor.
     */
    public static ArrayAccessor forType(Class componentType) {
        return of(com.aspose.drawing.internal.arrays6.ArrayAccessor.forType(componentType));
    }

    /**
     * The accessor of arrays of a reference type.
     */
    public static ArrayAccessor objectAccessor() {
        return of(com.aspose.drawing.internal.arrays6.ArrayAccessor.getDefault());
    }

    public int lengthOf(Object array) {
        return inner.getLength(array);
    }

    /**
     * The element at the index, boxed when the array is primitive.
     */
    public Object getAt(Object array, int index) {
        return inner.getElement(array, index);
    }

    public void setAt(Object array, int index, Object value) {
        inner.setElement(array, index, value);
    }
}
