package com.aspose.drawing.internal.uri;

import com.aspose.drawing.internal.cache2.CacheKey;

/**
 * A pointer: the registered object that it points into and the offset in it. Its 64-bit address is
 * the object's registry key in the high 32 bits and the offset in the low 32 bits, so adding to the
 * address moves the offset.
 */
public final class ByteBuffer2
{
    /** The null pointer. */
    public static final ByteBuffer2 ZERO = new ByteBuffer2(0L);
    /** The null pointer, as a default argument. */
    public static final ByteBuffer2 DEFAULT = ZERO;
    /** The null pointer, as a missing handle. */
    public static final ByteBuffer2 EMPTY = ZERO;

    private final CacheKey key;

    /**
     * @param address the address: a registry key in the high 32 bits and an offset in the low 32
     */
    public ByteBuffer2(long address)
    {
        this(CacheKey.fromCombined(address));
    }

    /**
     * @param key the registered object and the offset in it
     */
    public ByteBuffer2(CacheKey key)
    {
        this.key = key;
    }

    /**
     * @return the registered object and the offset in it
     */
    public CacheKey getKey()
    {
        return key;
    }

    /**
     * @return the address: the registry key in the high 32 bits and the offset in the low 32
     */
    public long getAddress()
    {
        return key.getCombinedKey();
    }

    /** The address, as {@link #getAddress()}. */
    public long toLong()
    {
        return getAddress();
    }

    /**
     * @return true if the pointer points into no object
     */
    public boolean isNull()
    {
        // An empty key (null or released object) holds the shared placeholder of CacheKey.empty.
        return key.getData() == null || key.getData() == CacheKey.empty.getData();
    }

    /** Whether the pointer points into no object, as {@link #isNull()}. */
    public boolean isEmpty()
    {
        return isNull();
    }

    /**
     * Tells whether two pointers are the same: the same object, or the same address.
     */
    public static boolean isSame(ByteBuffer2 a, ByteBuffer2 b)
    {
        return a == b || (a != null && b != null && a.getAddress() == b.getAddress());
    }

    /**
     * @return the size of a pointer in bytes
     */
    public static int referenceSize()
    {
        return 8;
    }

    @Override
    public boolean equals(Object obj)
    {
        return obj instanceof ByteBuffer2 && ((ByteBuffer2) obj).getAddress() == getAddress();
    }

    @Override
    public int hashCode()
    {
        return Long.hashCode(getAddress());
    }
}
