/*
 * Creates stream-backed FlatArray instances, each on a new TempFileStream. createFilled makes a
 * list of count elements, and createView copies a range of an existing FlatArray. Byte, short,
 * int, long and float get their own list types. Every other class goes to StreamFixedList, whose
 * accessor lookup throws for types other than byte, int, float and double.
 */
package com.aspose.drawing.internal.buffers;

import com.aspose.drawing.internal.flatarray.FlatArray;
import com.aspose.drawing.internal.utils.PrimitiveMapper;
import com.aspose.drawing.internal.encoding2.TempFileStream;

public final class StreamCollectionFactory {
    
    private StreamCollectionFactory() {
    }
    
    public static <T> FlatArray createFilled(Class<T> cls, long count, Object defaultValue, long offset) {
        Class primitiveType = PrimitiveMapper.toPrimitive(cls);
        if (primitiveType.isPrimitive()) {
            if (primitiveType == byte.class) {
                @SuppressWarnings(value = "cast")
                Byte b = (Byte) defaultValue;
                return new ByteStreamList(count, new TempFileStream(), offset, b.byteValue());
            } else if (primitiveType == short.class) {
                return new ShortStreamArray(count, new TempFileStream(), offset);
            } else if (primitiveType == int.class) {
                return new IntStreamArray(count, new TempFileStream(), offset, 0);
            } else if (primitiveType == long.class) {
                return new LongStreamArray(count, new TempFileStream(), offset, 0L);
            } else if (primitiveType == float.class) {
                return new FloatStreamArray(count, new TempFileStream(), offset);
            }
        }
        
        // needInit is false, so nothing is written to the stream up front.
        return new StreamFixedList<T>(cls, count, (T) defaultValue, new TempFileStream(), offset, false);
    }

    public static <T> FlatArray createView(Class<T> cls, FlatArray<T> source, int offset, long count, long modifiedOffset) {
        Class primitiveType = PrimitiveMapper.toPrimitive(cls);
        if (primitiveType.isPrimitive()) {
            if (primitiveType == byte.class) {
                // source must implement the matching typed collection interface or the cast throws
                // ClassCastException, and count is narrowed to int in every branch.
                return new ByteStreamList((ByteStreamCollection)source, offset, (int)count, new TempFileStream(), modifiedOffset);
            } else if (primitiveType == short.class) {
                return new ShortStreamArray((ShortStreamCollection)source, offset, (int)count, new TempFileStream(), modifiedOffset);
            } else if (primitiveType == int.class) {
                return new IntStreamArray((IntStreamCollection)source, offset, (int)count, new TempFileStream(), modifiedOffset);
            } else if (primitiveType == long.class) {
                return new LongStreamArray((LongStreamCollection)source, offset, (int)count, new TempFileStream(), modifiedOffset);
            } else if (primitiveType == float.class) {
                return new FloatStreamArray((FloatStreamCollection)source, offset, (int)count, new TempFileStream(), modifiedOffset);
            }
        }
        
        return new StreamFixedList<T>(cls, source, offset, (int)count, new TempFileStream(), modifiedOffset);
    }

}
