/*
 * Maps keys to byte ids in both directions, holding at most 64 entries and reusing ids in
 * round-robin order once full. Both maps and the counter are read and changed only under the one
 * lock.
 */
package com.aspose.drawing.internal.idmap;

import com.aspose.drawing.system.collections.Generic.Dictionary;

public class ByteIdRegistry
{
    private final Object lock = new Object();
    private final Dictionary<Object, java.lang.Byte> keyToId = new Dictionary<Object, java.lang.Byte>(capacity);
    private final Dictionary<java.lang.Byte, Object> idToKey = new Dictionary<java.lang.Byte, Object>(capacity);
    private int nextId = 0;
    private static final int capacity = 64;

    public final boolean contains(Object key)
    {
        synchronized (lock)
        {
            return keyToId.containsKey(key);
        }
    }

    /**
     * Returns 0 for a key that is not registered, which is the same value as the first id handed
     * out, so callers that need to tell them apart call contains.
     */
    public final byte getId(Object key)
    {
        synchronized (lock)
        {
            if (contains(key))
                return keyToId.get_Item(key);
        }

        return 0;
    }

    /**
     * A known key keeps its id and nextId does not move. For example, with 64 keys holding ids 0
     * to 63, a new key gets 64 % 64 = 0 and the holder of id 0 is dropped; the next new key then
     * takes id 1.
     */
    public final byte getOrAssignId(Object key)
    {
        synchronized (lock)
        {
        if (!contains(key))
        {
            if (keyToId.size() < capacity)
            {
                synchronized (lock)
                {
                    keyToId.addItem(key, (byte)nextId);
                    idToKey.addItem((byte)nextId, key);

                    nextId++;
                }
            }
            else
            {
                // Once full, ids are reused in round-robin order and the key that held the id is evicted.
                synchronized (lock)
                {
                    byte index = (byte)(nextId % capacity);

                    Object evicted = idToKey.get_Item(index);

                    keyToId.removeItemByKey(evicted);
                    idToKey.removeItemByKey(index);

                    keyToId.addItem(key, index);
                    idToKey.addItem(index, key);

                    nextId++;
                }
            }
        }

            return getId(key);
        }
    }
}
