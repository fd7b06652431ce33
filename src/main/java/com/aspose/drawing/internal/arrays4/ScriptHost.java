package com.aspose.drawing.internal.arrays4;

import java.lang.reflect.Array;

/**
 * Typed arrays for collections' toArray.
 */
public final class ScriptHost {
    private ScriptHost() {
    }

    /**
     * An empty array of the element type.
     */
    public static <T> T[] getTArray(Class<T> elementType) {
        return (T[])Array.newInstance(elementType, 0);
    }

    /**
     * The array at the array type; see {@link TypeHelper#castArray(Object, Class)}.
     */
    public static <T> T getTArrayByType(Object array, Class<T> arrayType) {
        return TypeHelper.castArray(array, arrayType);
    }
}
