/*
 * Creates a temporary file storage sized for a fixed number of elements and chooses how pages are
 * written to it. Some types go through serialization and get a SerializedPageAccessor: those that
 * are not primitive, not a Number subclass, Boolean or Character, not a value type and not
 * annotated with SerialType. Every type goes through serialization when the options enable it. All
 * other types get an ArrayPageAccessor. The storage and the accessor are both set once during
 * construction and are exposed only through getters.
 */
package com.aspose.drawing.internal.pagecache;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.cache3.CacheOptions;
import com.aspose.drawing.internal.cache3.SerializationContext;
import com.aspose.drawing.internal.utils.SerialType;

public final class ElementCache
{
    private final Class<?> elementType;
    private final CacheOptions options;
    private final int elementCount;
    private final int elementSize;
    private PageAccessor accessor;
    private FileStorage storage;

    public ElementCache(Class<?> elementType, CacheOptions options, int elementCount, int elementSize)
    {
        this.elementType = elementType;
        this.options = options;
        this.elementCount = elementCount;
        this.elementSize = elementSize;

        this.initialize();
    }

    /**
     * Any Number subclass, plus Boolean and Character, counts as plain, so these types can skip
     * serialization.
     */
    private static boolean isPlainType(Class<?> t)
    {
        return Number.class.isAssignableFrom(t) || t == Boolean.class || t == Character.class;
    }

    public PageAccessor getAccessor()
    {
        return this.accessor;
    }

    public FileStorage getStorage()
    {
        return this.storage;
    }

    private void initialize()
    {
        // The initial length is computed in long. For example, 1,000,000 elements of 8 bytes give
        // 8,000,000 bytes without overflowing int.
        this.storage = new FileStorage(
                this.options.getDirectory(),
                (long) this.elementCount * this.elementSize
        );

        // Types that cannot be stored as raw values, or an explicit request, go through serialization.
        if (!this.elementType.isPrimitive() && !isPlainType(this.elementType)
                && !TypeHelper.toType(this.elementType).isValueType() && this.elementType.getAnnotation(SerialType.class) == null
                || this.options.isEnabled())
        {
            SerializationContext serializationContext =
                    this.options.getSerializationContext();
            // A null context from the options falls back to a freshly created
            // SerializationContext.
            if (serializationContext == null)
            {
                serializationContext = SerializationContext.create();
            }

            // getMaxHeight is scaled by 1024 * 1024 in long arithmetic to give the growth bytes.
            // For example, 4 becomes 4,194,304.
            this.accessor = this.storage.createSerializedAccessor(
                    this.elementType,
                    serializationContext,
                    this.options.getMaxHeight() * 1024L * 1024L
            );
        }
        else
        {
            // elementCount goes in as createArrayAccessor's second argument, and ArrayPageAccessor
            // keeps that value as its page stride in bytes.
            this.accessor = this.storage.createArrayAccessor(
                    this.elementType,
                    this.elementCount
            );
        }
    }
}
