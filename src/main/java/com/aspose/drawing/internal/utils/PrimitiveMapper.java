package com.aspose.drawing.internal.utils;

import com.aspose.drawing.internal.util3.ArgumentValidator;

/**
 * Maps a wrapper class to its primitive class (Integer to int and so on); any other class maps
 * to itself.
 */
public final class PrimitiveMapper {
    private PrimitiveMapper() {
    }

    public static Class toPrimitive(Class<?> cls) {
        Class primitive = ArgumentValidator.toPrimitive(cls);
        return primitive != null ? primitive : cls;
    }

    /**
     * Same as {@link #toPrimitive(Class)}.
     */
    public static Class map(Class<?> cls) {
        return toPrimitive(cls);
    }

    /**
     * Same as {@link #toPrimitive(Class)}.
     */
    public static Class mapType(Class<?> cls) {
        return toPrimitive(cls);
    }
}
