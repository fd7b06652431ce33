/*
 * Lazily creates and caches one StreamValueAccessor per element class; only byte, int, float and
 * double, primitive or boxed, are supported, and any other value type throws.
 */
package com.aspose.drawing.internal.buffers;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.allocation.LockedMap;
import com.aspose.drawing.internal.errors.TiffReadException;
import com.aspose.drawing.internal.arrays4.TypeHelper;

public final class StreamAccessorCache {
    
    
    private StreamAccessorCache() {
    }

    /**
     * Primitive and boxed classes are separate keys, so int.class and Integer.class each get their
     * own cached accessor.
     */
    public final static  LockedMap<Class, StreamValueAccessor> accessors = new LockedMap<Class, StreamValueAccessor>();


    public static <T> StreamValueAccessor<T> getAccessor(Class<T> cls) {
        if (!TypeHelper.getType(cls).isValueType())
            throw new NotSupportedException("Only value types are supported.");
        StreamValueAccessor stObj = accessors.find(cls);
        if (stObj != null) {
            return (StreamValueAccessor<T>) stObj;
        } else {
    
            if (cls == byte.class || cls == (Byte.class)) {
                stObj = new ByteAccessor<>();
            } else if (cls == int.class || cls == (Integer.class)) {
                stObj = new IntAccessor();
            } else if (cls == float.class || cls == (Float.class)) {
                stObj = new FloatAccessor();
            } else if (cls == double.class || cls == (Double.class)) {
                stObj = new DoubleAccessor();
            } else {
                throw new TiffReadException("Unsupported  StreamObjAccessor!!!!");
            }
            // If two callers miss at the same time, each builds its own accessor and returns the
            // one it built, whatever tryPut keeps.
            accessors.tryPut(cls, stObj);
            return (StreamValueAccessor<T>) stObj;
        }
    
    }

}
