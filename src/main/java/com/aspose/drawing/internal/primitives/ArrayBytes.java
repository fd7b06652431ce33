package com.aspose.drawing.internal.primitives;

import com.aspose.drawing.internal.Exceptions.ArgumentException;

import java.lang.reflect.Array;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A range of an array of primitive values (or of their wrappers) seen as little-endian bytes:
 * the buffer covers the whole elements that hold the range, and {@link #commit()} writes it back.
 */
public final class ArrayBytes {
    /**
     * The element kinds.
     */
    public enum Kind {
        BooleanValue(1), BytePrimitive(1), ByteObject(1), Short(2), Char(2), Int(4), Long(8), Float(4), Double(8), Object(0);

        private final int size;

        Kind(int size) {
            this.size = size;
        }
    }

    private final Object array;
    private final Kind kind;
    private final int size;
    private final int firstElement;
    private final int elementCount;
    private final ByteBuffer buffer;

    private ArrayBytes(Object array, Kind kind, int size, int firstElement, int elementCount) {
        this.array = array;
        this.kind = kind;
        this.size = size;
        this.firstElement = firstElement;
        this.elementCount = elementCount;
        this.buffer = ByteBuffer.allocate(elementCount * size).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < elementCount; i++) {
            Object value = Array.get(array, firstElement + i);
            switch (kind) {
                case BooleanValue:
                    buffer.put((byte) ((Boolean) value ? 1 : 0));
                    break;
                case BytePrimitive:
                case ByteObject:
                    buffer.put((Byte) value);
                    break;
                case Short:
                    buffer.putShort((java.lang.Short) value);
                    break;
                case Char:
                    buffer.putChar((Character) value);
                    break;
                case Int:
                    buffer.putInt((Integer) value);
                    break;
                case Long:
                    buffer.putLong((java.lang.Long) value);
                    break;
                case Float:
                    buffer.putFloat((java.lang.Float) value);
                    break;
                default:
                    buffer.putDouble((java.lang.Double) value);
                    break;
            }
        }
        buffer.rewind();
    }

    /**
     * The component class of the array.
     */
    public static Class<?> getComponentClass(Object array) {
        return array.getClass().getComponentType();
    }

    /**
     * The kind of elements of the class; Object for any class that isn't a primitive or its
     * wrapper.
     */
    public static Kind getKind(Class<?> cls) {
        if (cls == byte.class) {
            return Kind.BytePrimitive;
        }
        if (cls == Byte.class) {
            return Kind.ByteObject;
        }
        if (cls == boolean.class || cls == Boolean.class) {
            return Kind.BooleanValue;
        }
        if (cls == short.class || cls == java.lang.Short.class) {
            return Kind.Short;
        }
        if (cls == char.class || cls == Character.class) {
            return Kind.Char;
        }
        if (cls == int.class || cls == Integer.class) {
            return Kind.Int;
        }
        if (cls == long.class || cls == java.lang.Long.class) {
            return Kind.Long;
        }
        if (cls == float.class || cls == java.lang.Float.class) {
            return Kind.Float;
        }
        if (cls == double.class || cls == java.lang.Double.class) {
            return Kind.Double;
        }
        return Kind.Object;
    }

    /**
     * The bytes an element of the kind takes.
     *
     * @throws ArgumentException for Object
     */
    public static int sizeOf(Kind kind) {
        if (kind == Kind.Object) {
            throw new ArgumentException("Object must be an array of primitives.");
        }
        return kind.size;
    }

    /**
     * @throws ArgumentException when the byte range lies outside the array
     */
    public static void checkBounds(Object array, int byteOffset, int byteCount, int typeSize) {
        if ((long) byteOffset + byteCount > (long) Array.getLength(array) * typeSize) {
            throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than "
                    + "the number of elements from index to the end of the source collection.");
        }
    }

    /**
     * The bytes from byteOffset to byteOffset + byteCount of the array, with the whole elements
     * around them.
     */
    public static ArrayBytes wrap(Object array, int byteOffset, int byteCount, Kind kind, int size) {
        checkBounds(array, byteOffset, byteCount, size);
        int first = byteOffset / size;
        int end = (byteOffset + byteCount + size - 1) / size;
        return new ArrayBytes(array, kind, size, first, end - first);
    }

    public ByteBuffer getBuffer() {
        return buffer;
    }

    /**
     * The byte offset in the array at which the buffer starts.
     */
    public int getByteOffset() {
        return firstElement * size;
    }

    /**
     * Writes the buffer back into the array's elements.
     */
    public void commit() {
        ByteBuffer b = buffer.duplicate().order(ByteOrder.LITTLE_ENDIAN);
        b.rewind();
        for (int i = 0; i < elementCount; i++) {
            Object value;
            switch (kind) {
                case BooleanValue:
                    value = b.get() != 0;
                    break;
                case BytePrimitive:
                case ByteObject:
                    value = b.get();
                    break;
                case Short:
                    value = b.getShort();
                    break;
                case Char:
                    value = b.getChar();
                    break;
                case Int:
                    value = b.getInt();
                    break;
                case Long:
                    value = b.getLong();
                    break;
                case Float:
                    value = b.getFloat();
                    break;
                default:
                    value = b.getDouble();
                    break;
            }
            Array.set(array, firstElement + i, value);
        }
    }
}
