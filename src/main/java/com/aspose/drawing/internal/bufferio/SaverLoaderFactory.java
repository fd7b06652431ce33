/*
 * Chooses an array codec for an element type once, at construction, and hands it out through
 * getSaverLoader. Primitive types get fixed-width codecs, while types assignable to CloneableBase
 * or annotated with SerialType get a codec driven by the supplied ObjectSerializer. Types
 * annotated with SerializableAttribute use the formatter-based codec, Boolean and Character get
 * boxed codecs, and other Number subclasses are refused. Anything left over falls back to Java
 * object serialization.
 */
package com.aspose.drawing.internal.bufferio;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.utils.ObjectSerializer;
import com.aspose.drawing.internal.utils.SerialType;
import com.aspose.drawing.internal.uri.CloneableBase;
import com.aspose.drawing.system.SerializableAttribute;

public class SaverLoaderFactory {

    /**
     * Set only in the constructor, and never null once construction has finished without an
     * exception.
     */
    private ArraySaverLoader saverLoader;

    /**
     * @param type type of stored object.
     *             <br/><b>Attention:</b> if type could not be determined serializable algorithm would be used.
     * @throws <b>"ArgumentNullException: "</b> in case of <b>type == null</b>
     *                                          <p/>
     *                                          <b>"Invalid storage class: "</b> in case of <b>type</b> being a subclass of <b>Number</b>
     */
    @SuppressWarnings("unchecked")
    public
    SaverLoaderFactory(Class<?> type, ObjectSerializer serializableArray) {
        if (type == null) {
            throw new ArgumentNullException("SaverLoaderFactory: type == null");
        }
        // void.class also counts as primitive but matches none of these branches, so it ends up
        // with the object-serialization fallback.
        if (type.isPrimitive()) {
            if (type == byte.class) {
                saverLoader = new PrimitiveByteArraySaverLoader();
            } else if (type == short.class) {
                saverLoader = new PrimitiveShortArraySaverLoader();
            } else if (type == int.class) {
                saverLoader = new PrimitiveIntArraySaverLoader();
            } else if (type == long.class) {
                saverLoader = new PrimitiveLongArraySaverLoader();
            } else if (type == float.class) {
                saverLoader = new PrimitiveFloatArraySaverLoader();
            } else if (type == double.class) {
                saverLoader = new PrimitiveDoubleArraySaverLoader();
            } else if (type == boolean.class) {
                saverLoader = new PrimitiveBooleanArraySaverLoader();
            } else if (type == char.class) {
                saverLoader = new PrimitiveCharArraySaverLoader();
            }
        } else if (CloneableBase.class.isAssignableFrom(type) || type.getAnnotation(SerialType.class) != null) {
            // serializableArray is not checked here; the codec's constructor throws
            // NullPointerException when it is null.
            saverLoader = new ValueTypeArraySaverLoader(serializableArray);
        } else if (type.getAnnotation(SerializableAttribute.class) != null) {
            saverLoader = new SerializableArraySaverLoader();
        } else {
            // This check runs only after the annotation branches, so an annotated Number subclass
            // is still accepted, while an unannotated Integer or Double reaches this line and
            // throws.
            if (Number.class.isAssignableFrom(type)) {
                throw new InvalidOperationException("Invalid storage class: " + type.getName());
            }
            if (type == Boolean.class) {
                saverLoader = new BoxedBooleanArraySaverLoader();
            } else if (type == Character.class) {
                saverLoader = new BoxedCharacterArraySaverLoader();
            }
        }
        // This catches every type not matched above, such as String or an unannotated class, and
        // also void.
        if (saverLoader == null) {
            saverLoader = new ObjectArraySaverLoader();
        }
    }

    public
    ArraySaverLoader getSaverLoader() {
        return saverLoader;
    }
}
