/*
 * Maps each string in a fixed key array to its position in that array, using an open-addressing
 * table that is filled once in the constructor. Keys are placed by a bit-spreading hash with
 * linear probing that wraps through mask. indexOf follows the same probe sequence and stops at the
 * key or at the first empty slot. For fewer than 2^29 keys the table has more than twice as many
 * slots as keys, so an empty slot is always reached.
 */
package com.aspose.drawing.internal.arrays4;

/**
 * Special immutable map to store String -&gt; index values.
 */
public final class StringIndexMap {

    private final String[] keys;
    private final Entry[] table;
    private final int mask;

    private static final int MAX_CAPACITY = 1 << 30;
    private static final int HALF_MAX_CAPACITY = MAX_CAPACITY / 2;


    static class Entry {

        final String key;
        final int index;

        Entry(String key, int index) {
            assert key != null;
            this.key = key;
            this.index = index;
        }
    }

    /**
     * Keeps a reference to the caller's array and records each key's array position. With
     * assertions enabled, a null key fails the assert; a key equal to an earlier one throws
     * IllegalArgumentException.
     */
    public StringIndexMap(String... keys) {
        this.keys = keys;

        int capacity = tableSizeFor((int)(this.keys.length));
        this.table = new Entry[capacity];
        this.mask = capacity - 1;
        int index = 0;

        for (; index < this.keys.length; index++) {
            String key = this.keys[index];

            assert key != null: "The map doesn't accept null keys.";

            // We use linear probing here
            int pos = hash(key.hashCode());
            while (true) {
                // Because capacity is a power of two, pos & mask wraps the probe into the table;
                // with 16 slots, pos 17 lands in slot 1.
                int slot = pos & mask;
                Entry entry = table[slot];

                if (entry == null) {
                    table[slot] = new Entry(key, index);
                    break;
                }

                if (entry.key.equals(key)) {
                    throw new IllegalArgumentException("duplicate key: " + key);
                }

                pos++;
            }
        }
    }

    public int indexOf(String key){
        // An empty key list produces a zero-length table with mask -1, so this check returns -1
        // before any slot is read.
        if(key == null || table.length == 0){
            return -1;
        }
        int pos = hash(key.hashCode());
        while (true) {
            int slot = pos & mask;
            Entry entry = table[slot];

            if (entry == null) {
                return -1;
            }

            if (entry.key.equals(key)) {
                return entry.index;
            }

            pos++;
        }
    }

    // Spreads the higher bits of the hash code into the lower ones
    private static int hash(int h) {
        h ^= (h >>> 20) ^ (h >>> 12);
        return h ^ (h >>> 7) ^ (h >>> 4);
    }

    /**
     * Returns a power of two size for the given target capacity.
     */
    private static int tableSizeFor(int cap) {
        int size;
        if (cap < HALF_MAX_CAPACITY) {
            // n is the highest power of two not above cap, so size = 4n is more than 2·cap. For
            // example, 5 keys give 4 << 2 = 16 slots, 8 keys give 32, and 0 keys give 0.
            int n = Integer.highestOneBit(cap);
            size = n << 2;
        } else {
            assert cap < MAX_CAPACITY: "collection too large";
            size = MAX_CAPACITY;
        }
        return size;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(keys.length * 16).append('{');
        for (String key : keys) {
            // Each key is printed with the index that a fresh lookup returns for it.
            sb.append(key).append(" : ").append(indexOf(key)).append("\r\n");
        }
        return sb.append('}').toString();
    }
}
