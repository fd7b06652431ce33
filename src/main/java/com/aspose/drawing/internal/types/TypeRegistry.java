package com.aspose.drawing.internal.types;

import com.aspose.drawing.internal.arrays4.TypeHelper;

/**
 * Makes classes known to the type descriptors before they are looked up by name or element type.
 */
public final class TypeRegistry {
    private TypeRegistry() {
    }

    /**
     * Creates and caches the class's type descriptor.
     */
    public static void register(Class<?> cls) {
        TypeHelper.getTypeInfo(cls);
    }
}
