package com.aspose.drawing.internal.helpers;

import com.aspose.drawing.internal.uri.RuntimeType;
import com.aspose.drawing.internal.uri.SystemArray;

/**
 * Creates arrays by element type (see {@link SystemArray}).
 */
public final class ArrayUtil {
    private ArrayUtil() {
    }

    /**
     * A new array of the element type with the lengths given, one a dimension.
     */
    public static SystemArray createInstance(RuntimeType elementType, int... lengths) {
        return SystemArray.createInstance(elementType, lengths);
    }

    /**
     * The Java array the wrapper holds.
     */
    public static Object toJavaArray(SystemArray array) {
        return SystemArray.toJavaArray(array);
    }
}
