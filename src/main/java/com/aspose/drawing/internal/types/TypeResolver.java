/*
 * Forwards each class to TypeHelper.typeOf and returns that RuntimeType unchanged, adding no
 * lookup or caching of its own.
 */
package com.aspose.drawing.internal.types;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.RuntimeType;

/**
 * Type descriptors of classes; see {@link TypeHelper#typeOf(Class)}.
 */
public final class TypeResolver {
    /**
     * Private, so this static helper is never instantiated.
     */
    private TypeResolver() {
    }

    public static RuntimeType typeOf(Class<?> cls) {
        return TypeHelper.typeOf(cls);
    }
}
