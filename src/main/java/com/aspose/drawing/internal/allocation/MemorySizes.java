/*
 * Estimates how many bytes a type occupies, for the allocators' budget checks. Primitive-like
 * types use a fixed table, generic types count as one reference, and other types sum the sizes of
 * their fields; the estimate adds no padding or object header.
 */
package com.aspose.drawing.internal.allocation;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.io.FieldMember;
import com.aspose.drawing.internal.uri.ByteBuffer2;
import com.aspose.drawing.internal.uri.RuntimeType;

public final class MemorySizes {

    private MemorySizes() {
    }

    public static long totalSize(Class<?> type, int sizeCount) {
        // Multiplying as long keeps large totals exact, e.g. 8 bytes times 300000000 elements is
        // 2400000000, beyond int range.
        return (long) sizeOf(TypeHelper.toRuntimeType(type)) * sizeCount;
    }

    public static int sizeOf(RuntimeType structType) {
        if (structType.isTypeDefinitionLike()) {
            return primitiveSize(structType);
        } else if (structType.isGenericType()) {
            return ByteBuffer2.referenceSize();
        } else {
            int size = 0;
            // Each field adds its table size, a recursive size or one reference depending on its
            // kind; fields matching none of the three checks add nothing.
            for (FieldMember info : structType.getFields(52)) {
                final RuntimeType fieldType = info.getFieldType();
                if (fieldType.isTypeDefinitionLike()) {
                    size += primitiveSize(fieldType);
                } else if (fieldType.isPrimitive()) {
                    size += sizeOf(fieldType);
                } else if (fieldType.isTopLevelType()) {
                    size += ByteBuffer2.referenceSize();
                }
            }
            return size;
        }
    }

    private static int primitiveSize(RuntimeType primitiveType) {
        final Class<?> primitiveClass = primitiveType.getJavaClass();
        // Boxed and primitive classes share sizes, boolean counts as one byte, and any other class
        // throws ArgumentException.
        if (primitiveClass == boolean.class || primitiveClass == Boolean.class) {
            return 1;
        } else if (primitiveClass == byte.class || primitiveClass == Byte.class) {
            return 1;
        } else if (primitiveClass == short.class || primitiveClass == Short.class) {
            return 2;
        } else if (primitiveClass == int.class || primitiveClass == Integer.class) {
            return 4;
        } else if (primitiveClass == long.class || primitiveClass == Long.class) {
            return 8;
        } else if (primitiveClass == float.class || primitiveClass == Float.class) {
            return 4;
        } else if (primitiveClass == double.class || primitiveClass == Double.class) {
            return 8;
        } else if (primitiveClass == char.class || primitiveClass == Character.class) {
            return 2;
        } else {
            throw new ArgumentException("primitiveType");
        }
    }
}
