/*
 * Keeps key/value pairs in one array of buckets using open addressing with double hashing. It
 * exposes them through a dictionary interface, java.util.Map, key and value views, enumerators and
 * custom serialization. Lookup, insert and remove all derive a start bucket and a step from the
 * key's hash, then walk until they find the key, reach an empty bucket, or pass a bucket whose
 * collision bit is clear. A removed entry in a bucket with that bit set keeps the bucket array
 * itself as its key, so later probes keep walking past it. Writes bump a version counter, which
 * getItem uses to retry torn reads and enumerators use to fail.
 */
package com.aspose.drawing.internal.enums2;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.Exceptions.Runtime.Serialization.SerializationException;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.uri.DeepCloneable;
import com.aspose.drawing.internal.uri.SystemArray;
import com.aspose.drawing.internal.serialization.IDeserializationCallback;
import com.aspose.drawing.internal.serialization.ISerializable;
import com.aspose.drawing.internal.serialization.SerializationInfo;
import com.aspose.drawing.internal.serialization.SerializationInfoEnumerator;
import com.aspose.drawing.internal.serialization.StreamingContext;
import com.aspose.drawing.system.SerializableAttribute;
import com.aspose.drawing.system.collections.Generic.IGenericEqualityComparer;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Each bucket's hashCode holds the key's hash in its low 31 bits and a collision flag in bit 31. A
 * bucket is empty when its key is null, removed when its key is the buckets array itself, and live
 * otherwise.
 */
@SerializableAttribute
public class Hashtable2 implements DeepCloneable, ICollectionView, IDictionary, ICollection, ISerializable,
        IDeserializationCallback, Map {
    /**
     * The position of each name in this list is the case number in onDeserialization's switch, so
     * the order must stay as it is; Version is not in the list and is read separately.
     */
    private static final com.aspose.drawing.internal.arrays4.StringIndexMap serializedFieldNames = new com.aspose.drawing.internal.arrays4.StringIndexMap(
            "LoadFactor", "HashSize", "KeyComparer", "Comparer", "HashCodeProvider", "Keys", "Values");
    /**
     * When null, keys use their own hashCode and equals; otherwise hashOf and keysEqual go through
     * this comparer.
     */
    private IGenericEqualityComparer keyComparer;
    /**
     * Lock object that SynchronizedHashtable holds around writes; the views return it from
     * getSyncRoot through the table.
     */
    private final Object syncRoot = new Object();

    // Actual hash table
    private Bucket[] buckets;

    // Number of entries in hash table
    private int count;

    // Used to indicate that a modification is ongoing.
    private volatile boolean isUpdating;

    // Lazily created view of the keys
    private ICollectionView keysView;
    /**
     * Holds the caller's load factor times 0.72, and this scaled value is also what getObjectData
     * saves and onDeserialization restores.
     */
    private float loadFactor;
    /**
     * Entry count at which the next insert expands first, normally the scaled load factor times
     * the bucket count, truncated, e.g. 0.72 × 11 = 7.92 gives 7.
     */
    private int threshold;

    /**
     * Set only by the serialization constructor and cleared at the end of onDeserialization, which
     * refuses to run without it.
     */
    private SerializationInfo serializationInfo;
    /**
     * Number of buckets whose collision bit was set since the last resize or clear; removes don't
     * lower it, and insert rebuilds the table once it passes threshold with more than 100 entries.
     */
    private int collisions;
    /**
     * Created on the first call to getValuesView and reused after that.
     */
    private ICollectionView valuesView;
    /**
     * Raised by each insert, overwrite, remove, resize and non-empty clear; enumerators compare
     * against it and getItem rereads buckets until it holds still.
     */
    private volatile int version;

    /**
     * Starts with 11 buckets and a threshold of 7, as worked out in the int, float constructor.
     */
    public Hashtable2() {
        this(0, 1.0f);
    }

    /**
     * Leaves buckets, threshold and the load factor unset; SynchronizedHashtable uses it because
     * it keeps its data in another table.
     */
    Hashtable2(boolean dummy) {
        // dummy constructor, does nothing.
    }

    public Hashtable2(IDictionary d) {
        this(d, 1.0f);
    }

    public Hashtable2(IGenericEqualityComparer keyComparer) {
        this(0, 1.0f, keyComparer);
    }

    public Hashtable2(int initialCapacity) {
        this(initialCapacity, 1.0f);
    }

    public Hashtable2(IDictionary d, IGenericEqualityComparer keyComparer) {
        this(d, 1.0f, keyComparer);
    }

    public Hashtable2(IDictionary d, float loadFactor) {
        this(d, loadFactor, (IGenericEqualityComparer) null);
    }

    /**
     * Wraps hcp and comparer in a ComparerAdapter unless both are null.
     */
    @Deprecated
    public Hashtable2(IHashCodeProvider hcp, Comparator comparer) {
        this(0, 1.0f, hcp, comparer);
    }

    public Hashtable2(int initialCapacity, IGenericEqualityComparer keyComparer) {
        this(initialCapacity, 1.0f, keyComparer);
    }

    /**
     * Validates and sizes the table; every constructor that takes a capacity or a dictionary ends
     * up here.
     */
    public Hashtable2(int initialCapacity, float loadFactor) {
        if (initialCapacity < 0) {
            throw new ArgumentOutOfRangeException("capacity", "Non-negative number required");
        }
        // NaN fails both range comparisons, so it needs its own check.
        if (loadFactor < 0.1f || loadFactor > 1.0f || Float.isNaN(loadFactor)) {
            throw new ArgumentOutOfRangeException(
                    "loadFactor",
                    StringFormatter.format("Load factor needs to be between {0} and {1}", new Object[]{0.1d, 1d}));
        }

        // The stored load factor is scaled down, so with the default 1.0 the threshold is 72% of
        // the buckets.
        this.loadFactor = 0.72f * loadFactor;
        // Bucket count needed for initialCapacity entries to stay under the scaled threshold, e.g.
        // 100 / 0.72 = 138.9.
        double largeSize = initialCapacity / this.loadFactor;
        // Guards the cast to int below against a capacity too large for an array size.
        if (largeSize > 2147483647.0) {
            throw new ArgumentException("Hashtable's capacity overflowed and went negative. "
                    + "Check load factor, capacity and the current size of the table");
        }
        // At least 11 buckets: e.g. initialCapacity 5 gives 5 / 0.72 = 6.9, so 11 is used, while
        // sizes above 11 go through HashCapacity.getSize.
        int size = (largeSize > 11.0) ? com.aspose.drawing.internal.hashing.HashCapacity.getSize((int) largeSize) : 11;
        buckets = createBuckets(size);
        // E.g. 11 buckets × 0.72 = 7.92, truncated to 7.
        threshold = (int) (this.loadFactor * size);
        isUpdating = false;
    }

    /**
     * Only keeps info; buckets stay null until onDeserialization builds them from it.
     */
    protected Hashtable2(SerializationInfo info, StreamingContext context) {
        serializationInfo = info;
    }

    @Deprecated
    public Hashtable2(IDictionary d, IHashCodeProvider hcp, Comparator comparer) {
        this(d, 1.0f, hcp, comparer);
    }

    /**
     * d.size() is read only when d is non-null, so the explicit check below can throw
     * ArgumentNullException rather than the ternary failing first.
     */
    public Hashtable2(IDictionary d, float loadFactor, IGenericEqualityComparer keyComparer) {
        this(((d != null) ? d.size() : 0), loadFactor, keyComparer);
        if (d == null) {
            throw new ArgumentNullException("d", "Dictionary cannot be null");
        }
        // Entries go through addNew, so two keys that this table's comparer deems equal make the
        // constructor throw.
        IDictionaryEnumerator pairs = d.iterator();
        while (pairs.hasNext()) {
            addNew(pairs.getKey(), pairs.getValue());
        }
    }

    @Deprecated
    public Hashtable2(int initialCapacity, IHashCodeProvider hcp, Comparator comparer) {
        this(initialCapacity, 1.0f, hcp, comparer);
    }

    public Hashtable2(int initialCapacity, float loadFactor, IGenericEqualityComparer keyComparer) {
        // The sizing constructor leaves keyComparer null, so it is set only after sizing.
        this(initialCapacity, loadFactor);
        this.keyComparer = keyComparer;
    }

    @Deprecated
    public Hashtable2(IDictionary d, float loadFactor, IHashCodeProvider hcp, Comparator comparer) {
        this(((d != null) ? d.size() : 0), loadFactor, hcp, comparer);
        if (d == null) {
            throw new ArgumentNullException("d", "Dictionary cannot be null");
        }
        IDictionaryEnumerator pairs = d.iterator();
        while (pairs.hasNext()) {
            addNew(pairs.getKey(), pairs.getValue());
        }
    }

    @Deprecated
    public Hashtable2(int initialCapacity, float loadFactor, IHashCodeProvider hcp, Comparator comparer) {
        this(initialCapacity, loadFactor);
        // An adapter is made if either hcp or comparer is given; inside ComparerAdapter a missing
        // part falls back to the key's own hashCode or Comparable.
        if (hcp == null && comparer == null) {
            this.keyComparer = null;
        } else {
            this.keyComparer = new ComparerAdapter(comparer, hcp);
        }
    }

    /**
     * Strict add: throws ArgumentException when an equal key exists, unlike add, which overwrites.
     */
    @Override
    public void addNew(Object key, Object value) {
        insert(key, value, true);
    }

    /**
     * One slot of the open-addressed array; the owning table decides what a null key, a sentinel
     * key and bit 31 of hashCode mean.
     */
    private static class Bucket extends com.aspose.drawing.internal.arrays4.SerializableBase {

        public Object key;
        public Object value;
        public int hashCode;

        public Bucket() {

        }

        // shallow copy
        public void copyTo(Bucket target) {
            // Readers copy a bucket into a local instance so their later checks read that copy
            // rather than the shared bucket a writer may be changing.
            target.key = this.key;
            target.value = this.value;
            target.hashCode = this.hashCode;
        }

        public Bucket copy() {
            Bucket b = new Bucket();
            copyTo(b);
            return b;
        }

        @Override
        public Object clone() {
            return copy();
        }

        /**
         * Two buckets match only when key, value and stored hash, collision bit included, are all
         * equal.
         */
        private boolean matches(Bucket b) {
            return ObjectUtils.areEqual(b.key, this.key) && ObjectUtils.areEqual(b.value, this.value) && (b.hashCode == this.hashCode);
        }

        @Override
        public boolean equals(Object other) {
            if (ObjectUtils.referenceEquals(null, other)) {
                return false;
            }
            if (ObjectUtils.referenceEquals(this, other)) {
                return true;
            }
            if (!(other instanceof Bucket)) {
                return false;
            }
            return matches((Bucket) other);
        }

        public static boolean areEqual(Bucket b1, Bucket b2) {
            return b1.equals(b2);
        }

        @Override
        public int hashCode() {
            // Combines key hash, value hash and stored hash, e.g. key hash 2, value hash 3 and
            // stored 5 give 31 × (31 × 2 + 3) + 5 = 2020.
            return 31 * (31 * (key != null ? key.hashCode() : 0) + (value != null ? value.hashCode() : 0)) + this.hashCode;
        }

        @Override
        public Object Clone() {
            return copy();
        }

        @Override
        public void CloneTo(Object other) {
            this.copyTo((Bucket) other);
        }
    }

    /**
     * Resets every bucket in place, keeping the array size; collision bits and removed markers are
     * wiped too.
     */
    @Override
    public void clear() {
        // With no live entries nothing is reset, and the version stays the same.
        if (count == 0)
            return;

        isUpdating = true;

        Bucket[] bucketArray = this.buckets;
        for (Bucket b : bucketArray) {
            b.hashCode = 0;
            b.key = null;
            b.value = null;
        }

        count = 0;
        // Collision bits were wiped above, so the counter restarts.
        collisions = 0;
        incrementVersion();
        isUpdating = false;
    }

    /**
     * Builds a new table sized for count with the same comparer, then re-adds each live entry; the
     * key and value references are shared with this table.
     */
    @Override
    public Object deepClone() {
        Bucket[] lbuckets = this.buckets;
        Hashtable2 ht = new Hashtable2(count, keyComparer);
        // Each add below raises the clone's version again, so a clone with entries ends with a
        // higher version than this table.
        ht.version = version;
        // Affects only the clone's later resizes; its threshold was already set by the constructor
        // from the default scaled factor.
        ht.loadFactor = loadFactor;
        ht.count = 0;
        int i = buckets.length;
        while (i > 0) {
            i--;
            Object keyv = lbuckets[i].key;
            // Skips empty buckets and removed ones, whose key is the buckets array.
            if ((keyv != null) && (keyv != lbuckets)) {
                ht.add(keyv, lbuckets[i].value);
            }
        }
        return ht;
    }

    @Override
    public boolean contains(Object key) {
        return containsKey(key);
    }

    /**
     * Walks the same probe sequence as insert and stops at an empty bucket, at the key, or after a
     * bucket whose collision bit is clear.
     */
    @Override
    public boolean containsKey(Object key) {
        long seed = 0, incr = 0;

        Bucket bucket = new Bucket();
        if (key == null) {
            throw new ArgumentNullException("key", "Key cannot be null");
        }

        Bucket[] lbuckets = this.buckets;
        long[] seedOut = {seed};
        long[] incrOut = {incr};
        long hashcode = computeHash(key, lbuckets.length, seedOut, incrOut);
        // Masking to 32 bits keeps the modulo arithmetic below on non-negative longs.
        seed = (seedOut[0] & 0xFFFFffffL);
        incr = (incrOut[0] & 0xFFFFffffL);
        int ntry = 0;
        // E.g. with 11 buckets and hash 111, the walk starts at 111 % 11 = 1 and steps by 1 +
        // ((111 >> 5) + 1) % 10 = 5, visiting 1, 6, 0, 5 and so on.
        int bucketNumber = (int) ((seed) % lbuckets.length);
        do {
            // Set up a copy so we'll be okay in a multi-threaded situation
            lbuckets[bucketNumber].copyTo(bucket);
            // An empty bucket ends the chain, since insert fills the first empty bucket it
            // reaches.
            if (bucket.key == null) {
                return false;
            }
            // Check if this bucket is a match
            if (((bucket.hashCode & 0x7FFFffff) == (hashcode & 0xFFFFffffL)) && keysEqual(bucket.key, key)) {
                return true;
            }
            bucketNumber = (int) ((bucketNumber + (incr)) % lbuckets.length);
            // No key was ever probed past a bucket with a clear collision bit, so the key is
            // absent.
            if (bucket.hashCode >= 0) {
                return false;
            }
            ntry++;
        } while (ntry < lbuckets.length);

        // Reached only after as many probes as there are buckets, all collision-marked and none
        // matching.
        return false;
    }

    /**
     * Linear scan of all buckets: a null value matches only a live entry that stores null, while
     * other values are tested with the stored value's equals.
     */
    @Override
    public boolean containsValue(Object value) {
        if (value == null) {
            for (int i = buckets.length; --i >= 0; ) {
                Object o = buckets[i].key;
                if ((o != null) && (o != buckets) && (buckets[i].value == null)) {
                    return true;
                }
            }
        } else {
            for (int i = buckets.length; --i >= 0; ) {
                Object val = buckets[i].value;
                if ((val != null) && (val.equals(value))) {
                    return true;
                }
            }

        }

        return false;
    }

    /**
     * Walks buckets from last to first, so output order follows bucket positions, not insertion
     * order; callers check the room first.
     */
    private void copyEntriesTo(com.aspose.drawing.internal.uri.SystemArray array, int arrayIndex) {
        Bucket[] lbuckets = buckets;
        for (int i = lbuckets.length; --i >= 0; ) {
            Object keyv = lbuckets[i].key;
            if ((keyv != null) && (keyv != lbuckets)) {
                // Each slot gets a DictionaryEntry copy holding the key and value references.
                array.setElementOrThrow(new DictionaryEntry(keyv, lbuckets[i].value).copy(), arrayIndex++);
            }
        }
    }

    /**
     * Uses the same descending walk as copyValuesTo, so keys and values written by the two land at
     * matching indices as long as the table doesn't change between the calls.
     */
    void copyKeysTo(com.aspose.drawing.internal.uri.SystemArray array, int arrayIndex) {
        Bucket[] lbuckets = buckets;
        for (int i = lbuckets.length; --i >= 0; ) {
            Object keyv = lbuckets[i].key;
            if ((keyv != null) && (keyv != lbuckets)) {
                array.setElementOrThrow(keyv, arrayIndex++);
            }
        }
    }

    @Override
    public void copyTo(com.aspose.drawing.internal.uri.SystemArray array, int arrayIndex) {
        if (array == null) {
            throw new ArgumentNullException("array", "Array cannot be null");
        }
        if (array.getRank() != 1) {
            throw new ArgumentException("Only single dimensional arrays are supported for the requested action");
        }
        if (arrayIndex < 0) {
            throw new ArgumentOutOfRangeException("arrayIndex", "Non-negative number required");
        }
        // Needs room for count entries from arrayIndex, e.g. an array of length 10 with index 4
        // holds at most 6.
        if (array.getLength() - arrayIndex < count) {
            throw new ArgumentException("Destination array is not long enough to copy all the items in the "
                    + "collection. Check array index and length");
        }

        copyEntriesTo(array, arrayIndex);
    }

    void copyValuesTo(com.aspose.drawing.internal.uri.SystemArray array, int arrayIndex) {
        Bucket[] lbuckets = buckets;
        for (int i = lbuckets.length; --i >= 0; ) {
            Object keyv = lbuckets[i].key;
            if ((keyv != null) && (keyv != lbuckets)) {
                array.setElementOrThrow(lbuckets[i].value, arrayIndex++);
            }
        }
    }

    // Grows the table to a size derived from twice the current bucket count.
    private void expand() {
        // resize also recomputes threshold for the new size.
        int rawSize = com.aspose.drawing.internal.hashing.HashCapacity.getSize(buckets.length * 2);
        resize(rawSize);
    }

    @Override
    public IDictionaryEnumerator iterator() {
        return new HashtableEnumerator(this, HashtableEnumerator.ENTRY_MODE);
    }

    /**
     * The result may be negative; computeHash clears the sign bit.
     */
    protected int hashOf(Object key) {
        if (this.keyComparer != null) {
            return keyComparer.hashCode(key);
        }
        return (key.hashCode());
    }

    @Override
    public void getObjectData(SerializationInfo info, StreamingContext context) {
        if (info == null) {
            throw new ArgumentNullException("info");
        }
        info.addValue("LoadFactor", loadFactor);
        info.addValue("Version", version);
        // A null comparer is saved as null Comparer and HashCodeProvider entries, an adapter is
        // split back into its two parts, and any other comparer is saved whole as KeyComparer.
        if (keyComparer == null) {
            info.addValue("Comparer", null, com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(Comparator.class));
            info.addValue("HashCodeProvider", null, com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(IHashCodeProvider.class));
        } else if (keyComparer instanceof ComparerAdapter) {
            ComparerAdapter adapter = com.aspose.drawing.internal.arrays4.TypeHelper.asType(keyComparer, ComparerAdapter.class);
            info.addValue("Comparer", adapter.getComparator(), com.aspose.drawing.internal.arrays4.TypeHelper
                    .typeOf(Comparator.class));
            info.addValue("HashCodeProvider", adapter.getHashCodeProvider(), com.aspose.drawing.internal.arrays4.TypeHelper
                    .typeOf(IHashCodeProvider.class));
        } else {
            info.addValue("KeyComparer", keyComparer, com.aspose.drawing.internal.arrays4.TypeHelper
                    .typeOf(IGenericEqualityComparer.class));
        }
        info.addValue("HashSize", buckets.length);
        // Both arrays are sized to count and filled by the same descending walk, so index i of
        // each belongs to one entry.
        Object[] serKeys = new Object[count];
        Object[] serValues = new Object[count];
        copyKeysTo(SystemArray.setValueAt((Object) serKeys), 0);
        copyValuesTo(SystemArray.setValueAt((Object) serValues), 0);
        info.addValue("Keys", serKeys, com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(Object[].class));
        info.addValue("Values", serValues, com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(Object[].class));
    }

    // Computes the key's hash and stores the probe start and step used for double hashing.
    private long computeHash(Object key, int length, long[] h1Out, long[] h2Out) {
        long h = hashOf(key);
        // Clearing the sign bit leaves bit 31 of a bucket's hashCode free for the collision flag.
        h = h & 0x7FFFffff;
        h1Out[0] = h;
        // The step lies in 1 to length - 1, so it is never zero, e.g. h = 100 and length 11 give 1
        // + (3 + 1) % 10 = 5.
        h2Out[0] = 1 + (((h1Out[0] & 0xFFFFffffL) >> 5) + 1) % (length - 1);
        return h1Out[0];
    }

    // Add my key/value to a bucket
    private void insert(Object key, Object value, boolean add) {
        long seed = 0, incr = 0;

        // With add false an equal key has its value overwritten, with add true it throws; the key
        // must not be null.
        if (key == null) {
            throw new ArgumentNullException("key", "Key cannot be null");
        }

        // Make sure we have an active bucket
        if (count >= threshold) {
            // Growth is checked before the key is looked up, so even overwriting an existing key
            // can expand a full table.
            expand();
        } else if (collisions > threshold && count > 100) {
            // When collision bits have piled up, rebuilding at the same size clears them and drops
            // removed markers.
            rehash();
        }

        long[] seedOut = {seed};
        long[] incrOut = {incr};
        long hash = computeHash(key, buckets.length, seedOut, incrOut);
        seed = (seedOut[0] & 0xFFFFffffL);
        incr = (incrOut[0] & 0xFFFFffffL);
        int bucketNumber = (int) ((seed) % buckets.length);
        int ntry = 0;
        // Index of the first removed bucket that still carries a collision bit, or -1.
        int emptySlot = -1;

        do {
            // Remember the first removed bucket that was part of a collision chain.
            if ((emptySlot == -1) && (buckets[bucketNumber].key == buckets) && (buckets[bucketNumber].hashCode < 0)) {
                // The slot is not taken at once: the key may already sit further along the chain,
                // so the walk goes on to the end of the chain first.
                emptySlot = bucketNumber;
            }

            // Insert the key/value pair here if this bucket is empty, or is a removed bucket
            // that never took part in a collision.
            if ((buckets[bucketNumber].key == null) || ((buckets[bucketNumber].key == buckets) && ((buckets[bucketNumber].hashCode
                    & 0x80000000L) == 0))) {
                // E.g. with 11 buckets, after a key with hash 100 was removed from bucket 1,
                // inserting another key with hash 100 remembers bucket 1, walks on to 6 and then
                // 0, finds 0 empty and stores the key in bucket 1 instead.
                if (emptySlot != -1) { // Reuse slot
                    bucketNumber = emptySlot;
                }

                // isUpdating and the version bump bracket the writes so getItem retries any copy
                // taken mid-write.
                isUpdating = true;
                buckets[bucketNumber].value = value;
                buckets[bucketNumber].key = key;
                // OR keeps any collision bit the bucket already carries from earlier entries.
                buckets[bucketNumber].hashCode |= (int) (hash & 0xffffFFFFL);
                count++;
                incrementVersion();
                isUpdating = false;
                return;
            }

            // The current bucket is in use
            // Check hash code and value equality before moving onto the next available spot
            if (((buckets[bucketNumber].hashCode & 0x7FFFffff) == (hash & 0xFFFFffffL)) && keysEqual(buckets[bucketNumber].key, key)) {
                if (add) {
                    throw new ArgumentException(StringFormatter.format("Item has already been added. Key in dictionary: '{0}'  Key being added: '{1}'", new Object[]{buckets[bucketNumber].key,
                            key}));
                }
                isUpdating = true;
                buckets[bucketNumber].value = value;
                incrementVersion();
                isUpdating = false;
                return;
            }

            // Mark this bucket as having a collision
            if (emptySlot == -1 && buckets[bucketNumber].hashCode >= 0) {

                // Once a removed slot is remembered, the new key will land there, ahead of this
                // bucket, so no further buckets need marking.
                buckets[bucketNumber].hashCode |= 0x80000000L;
                ++collisions;
            }

            // Move onto next bucket
            bucketNumber = (int) ((bucketNumber + (incr)) % buckets.length);
            ntry++;
        } while (ntry < buckets.length);

        // No chain end was met within as many probes as there are buckets, so the remembered
        // removed slot is used.
        if (emptySlot != -1) {
            isUpdating = true;
            buckets[emptySlot].value = value;
            buckets[emptySlot].key = key;
            buckets[emptySlot].hashCode |= (int) (hash & 0xFFFFffffL);
            count++;
            incrementVersion();
            isUpdating = false;
            return;
        }

        // Reached only when no empty or removed bucket turned up in that many probes.
        throw new InvalidOperationException("Hashtable insert failed. Load factor too high.");
    }

    protected boolean keysEqual(Object o1, Object o2) {
        // The first argument is a bucket's key; the buckets array marks a removed entry and is
        // never handed out, so it never equals a real key.
        if (ObjectUtils.referenceEquals(buckets, o1)) {
            return false;
        }

        if (this.keyComparer != null) {
            return keyComparer.equals(o1, o2);
        }
        return ((o1 != null) && o1.equals(o2));
    }

    @Override
    public void onDeserialization(Object sender) {
        if (buckets != null) {
            // This Hashtable2 has already been deserialized.
            return;
        }

        if (serializationInfo == null) {
            throw new SerializationException("OnDeserialization method was called while the object was not being deserialized.");
        }

        int hashSize = 0;
        Comparator comparer = null;
        IHashCodeProvider hashProvider = null;
        Object[] serKeys = null;
        Object[] serValues = null;

        SerializationInfoEnumerator enumerator = serializationInfo.getEnumerator();

        while (enumerator.hasNext()) {
            // Case numbers are positions in serializedFieldNames; Version is read after the loop
            // instead.
            switch (serializedFieldNames.indexOf(enumerator.getName())) {
                case 0: {
                    loadFactor = serializationInfo.getFloat("LoadFactor");
                    break;
                }
                case 1: {
                    hashSize = serializationInfo.getInt("HashSize");
                    break;
                }
                case 2: {
                    keyComparer = (IGenericEqualityComparer) serializationInfo.getValue("KeyComparer", com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(IGenericEqualityComparer.class));
                    break;
                }
                case 3: {
                    comparer = (Comparator) serializationInfo.getValue("Comparer", com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(Comparator.class));
                    break;
                }
                case 4: {
                    hashProvider = (IHashCodeProvider) serializationInfo.getValue("HashCodeProvider", com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(IHashCodeProvider.class));
                    break;
                }
                case 5: {
                    serKeys = (Object[]) serializationInfo.getValue("Keys", com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(Object[].class));
                    break;
                }
                case 6: {
                    serValues = (Object[]) serializationInfo.getValue("Values", com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(Object[].class));
                    break;
                }
                default:
                    break;
            }
        }

        // Threshold is set before the inserts below because insert expands once count reaches it;
        // the saved load factor is already scaled.
        threshold = (int) (loadFactor * hashSize);

        // Data without KeyComparer but with Comparer or HashCodeProvider gets them wrapped in a
        // ComparerAdapter.
        if ((keyComparer == null) && ((comparer != null) || (hashProvider != null))) {
            keyComparer = new ComparerAdapter(comparer, hashProvider);
        }

        buckets = createBuckets(hashSize);

        if (serKeys == null) {
            throw new SerializationException("The Keys for this dictionary are missing");
        }
        if (serValues == null) {
            throw new SerializationException("The Values for this dictionary are missing");
        }
        if (serKeys.length != serValues.length) {
            throw new SerializationException("The keys and values arrays have different sizes");
        }

        for (int i = 0; i < serKeys.length; i++) {
            if (serKeys[i] == null) {
                throw new SerializationException("One of the serialized keys is null");
            }
            // Inserted with add true, so a duplicate key in the data throws.
            insert(serKeys[i], serValues[i], true);
        }

        // Overwrites the version that the inserts above raised.
        version = serializationInfo.getInt("Version");

        // Cleared once used; a later call already returns early because buckets is non-null.
        serializationInfo = null;
    }

    // Places an existing entry into the new bucket array during a resize.
    private void insertRehashed(Bucket[] newBuckets, Object key, Object value, int hashFromOldBucket) {
        long seed = hashFromOldBucket;
        // Same step formula as computeHash, so entries probe the same way after the move.
        long incr = 1 + (((seed & 0xFFFFffffL) >> 5) + 1) % (newBuckets.length - 1);
        int bucketNumber;
        // Walks until a free bucket; a fresh array holds no removed markers, so only a null key
        // stops it.
        for (bucketNumber = (int) ((seed & 0xFFFFffffL) % newBuckets.length);
             (newBuckets[bucketNumber].key != null) && (newBuckets[bucketNumber].key != buckets);
             bucketNumber = (int) ((bucketNumber + (incr & 0xFFFFffffL)) % newBuckets.length)) {
            // Mark this bucket as having a collision
            if (newBuckets[bucketNumber].hashCode >= 0) {
                newBuckets[bucketNumber].hashCode |= 0x80000000L;
                ++collisions;
            }
        }
        newBuckets[bucketNumber].value = value;
        newBuckets[bucketNumber].key = key;
        // The caller passes the hash with bit 31 cleared, so collision bits from the old array are
        // not carried over.
        newBuckets[bucketNumber].hashCode |= hashFromOldBucket;
    }

    // Rebuilds the table at its current size, dropping removed entries.
    private void rehash() {
        resize(buckets.length);
    }

    private void resize(int rawSize) {
        // Collision bits are rebuilt by insertRehashed, so the count restarts.
        collisions = 0;
        Bucket[] newBuckets = createBuckets(rawSize);

        for (int i = 0; i < buckets.length; i++) {
            Bucket currentBucket = buckets[i];

            // If this bucket is null or empty, continue to the next one.
            // Otherwise, copy it's information to the hashtable we're building.
            if ((currentBucket.key != null) && (currentBucket.key != buckets)) {
                insertRehashed(newBuckets, currentBucket.key, currentBucket.value, (currentBucket.hashCode & 0x7FFFffff));
            }
        }

        isUpdating = true;
        // The new array is completely filled before it replaces buckets.
        this.buckets = newBuckets;
        // E.g. 23 buckets with scaled factor 0.72 give a threshold of 16.
        threshold = (int) (loadFactor * rawSize);
        incrementVersion();
        isUpdating = false;
    }

    /**
     * Finds the key by the same probe as containsKey; an absent key is ignored.
     */
    public void removeItem(Object key) {
        long seed = 0, incr = 0;

        Bucket b = new Bucket();
        if (key == null) {
            throw new ArgumentNullException("key", "Key cannot be null");
        }

        long[] seedOut = {seed};
        long[] incrOut = {incr};
        long hash = computeHash(key, buckets.length, seedOut, incrOut);
        seed = (seedOut[0] & 0xFFFFffffL);
        incr = (incrOut[0] & 0xFFFFffffL);
        int bucketNumber = (int) ((seed) % buckets.length);
        int ntry = 0;

        do {
            b = buckets[bucketNumber];
            if (((b.hashCode & 0x7FFFffff) == (hash & 0xFFFFffffL)) && keysEqual(b.key, key)) {
                isUpdating = true;
                // Keeps only the collision bit, e.g. a bucket storing hash 100 with the bit set
                // becomes 0x80000000, which is non-zero, so its key becomes the removed marker and
                // lookups walk past it; with the bit clear it becomes 0 and the bucket is plain
                // empty.
                buckets[bucketNumber].hashCode = (int) (buckets[bucketNumber].hashCode & ~0x7FFFffffL);
                if (buckets[bucketNumber].hashCode != 0) {
                    buckets[bucketNumber].key = buckets;
                } else {
                    buckets[bucketNumber].key = null;
                }

                buckets[bucketNumber].value = null;
                count--;
                incrementVersion();
                isUpdating = false;
                return;
            }
            bucketNumber = (int) ((bucketNumber + (incr)) % buckets.length);
            // Same chain-end rule as containsKey.
            if (b.hashCode >= 0) {
                return;
            }
            ntry++;
        } while (ntry < buckets.length);
    }

    /**
     * Wraps table itself, not a copy; the wrapper forwards to it and locks its sync root for
     * writes.
     */
    public static Hashtable2 synchronizedTable(Hashtable2 table) {
        if (table == null) {
            throw new ArgumentNullException("table");
        }
        return new SynchronizedHashtable(table);

    }

    /**
     * Snapshot of count live entries in descending bucket order, used by entrySet.
     */
    KeyValueEntry[] getEntries() {
        KeyValueEntry[] entries = new KeyValueEntry[count];
        int dstIndex = 0;
        Bucket[] srcBuckets = buckets;
        for (int i = srcBuckets.length; --i >= 0; ) {
            Object keyv = srcBuckets[i].key;
            if ((keyv != null) && (keyv != srcBuckets)) {
                entries[dstIndex++] = new KeyValueEntry(keyv, srcBuckets[i].value);
            }
        }
        return entries;
    }

    private void incrementVersion() {
        version++;
    }

    private Bucket[] createBuckets(int size) {
        Bucket[] newBuckets = new Bucket[size];
        for (int i = 0; i < newBuckets.length; i++) {
            newBuckets[i] = new Bucket();
        }
        return newBuckets;
    }

    @Override
    public int size() {
        return count;
    }

    protected IGenericEqualityComparer getKeyComparer() {
        return keyComparer;
    }

    @Override
    public boolean isReadOnly() {
        return false;
    }

    @Override
    public boolean isFixedSize() {
        return false;
    }

    @Override
    public boolean isSynchronized() {
        return false;
    }

    /**
     * Like containsKey, but each bucket is reread until no write overlapped the copy.
     */
    @Override
    public Object getItem(Object key) {
        long seed = 0, incr = 0;

        Bucket bucket = new Bucket();
        if (key == null) {
            throw new ArgumentNullException("key", "Key cannot be null");
        }
        Bucket[] lbuckets = this.buckets;
        long[] seedOut = {seed};
        long[] incrOut = {incr};
        long hashcode = computeHash(key, lbuckets.length, seedOut, incrOut);
        seed = (seedOut[0] & 0xFFFFffffL);
        incr = (incrOut[0] & 0xFFFFffffL);
        int ntry = 0;
        int bucketNumber = (int) ((seed) % lbuckets.length);
        do {
            int currentversion;
            // Re-read the bucket until no concurrent modification overlapped the copy.
            int i = 0;
            do {
                // The version is read before the copy, and the loop repeats while a write is in
                // progress or the version moved meanwhile.
                currentversion = version;
                // copy the bucket to a local variable so that it won't change
                // if an insert occurs on another thread.
                lbuckets[bucketNumber].copyTo(bucket);
                i++;
                // Every eighth attempt calls sleep(1) to give the writer time to finish.
                if (i % 8 == 0) {
                    com.aspose.drawing.system.Threading.Thread.sleep(1);
                }
            } while (isUpdating || (currentversion != version));

            // An empty bucket ends the chain.
            if (bucket.key == null) {
                return null;
            }

            if (((bucket.hashCode & 0x7FFFffff) == (hashcode & 0xFFFFffffL)) && keysEqual(bucket.key, key)) {
                Object value = bucket.value;
                return value;
            }

            bucketNumber = (int) ((bucketNumber + (incr)) % lbuckets.length);
            if (bucket.hashCode >= 0) {
                break;
            }
            ntry++;
        } while (ntry < lbuckets.length);
        return null;
    }

    /**
     * Overwrites the value of an existing equal key, or inserts a new entry; set, setItem and
     * setValue all call this.
     */
    @Override
    public void add(Object key, Object value) {
        insert(key, value, false);
    }

    @Override
    public ICollectionView getKeysView() {
        if (keysView == null) {
            keysView = new KeysView(this);
        }
        return keysView;
    }

    @Override
    public Object getSyncRoot() {
        return syncRoot;
    }

    public ICollectionView getValuesView() {
        if (valuesView == null) {
            valuesView = new ValuesView(this);
        }
        return valuesView;
    }

    @Override
    public boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public Object get(Object key) {
        return getItem(key);
    }

    /**
     * Returns the previous value, or null when the key was absent or mapped to null; the lookup
     * and the write are two separate steps.
     */
    @Override
    public Object put(Object key, Object value) {
        Object oldVal = getItem(key);
        add(key, value);
        return oldVal;
    }

    /**
     * Returns the old value or null; removeItem ignores a missing key.
     */
    @Override
    public Object remove(Object key) {
        Object oldVal = getItem(key);
        removeItem(key);
        return oldVal;
    }

    @Override
    public void putAll(Map m) {
        for (Object key : m.keySet()) {
            put(key, m.get(key));
        }
    }

    @Override
    public Set keySet() {
        com.aspose.drawing.internal.uri.SystemArray keys = SystemArray.setValueAt((Object) new Object[this.size()]);
        getKeysView().copyTo(keys, 0);
        return new ReadOnlySet(keys);
    }

    @Override
    public Collection values() {
        com.aspose.drawing.internal.uri.SystemArray v = SystemArray.setValueAt((Object) new Object[size()]);
        getValuesView().copyTo(v, 0);
        return new ReadOnlySet(v);
    }

    @Override
    public Set entrySet() {
        KeyValueEntry[] entries = getEntries();
        Map.Entry[] mapEntries = new Map.Entry[entries.length];
        for (int i = 0; i < mapEntries.length; ++i) {
            mapEntries[i] = new AbstractMap.SimpleEntry<>(entries[i].getKey(), entries[i].getValue());
        }
        return new ReadOnlySet(SystemArray.setValueAt((Object) mapEntries));
    }

    /**
     * Same as {@link #addNew(Object, Object)}: the key must not be there yet.
     */
    public void addItem(Object key, Object value) {
        addNew(key, value);
    }

    /**
     * Same as {@link #addNew(Object, Object)}: the key must not be there yet.
     */
    public void addEntry(Object key, Object value) {
        addNew(key, value);
    }

    /**
     * Same as {@link #add(Object, Object)}: sets the value of the key, adding the key when it
     * isn't there.
     */
    public void set(Object key, Object value) {
        add(key, value);
    }

    /**
     * Same as {@link #add(Object, Object)}.
     */
    public void setItem(Object key, Object value) {
        add(key, value);
    }

    /**
     * Same as {@link #add(Object, Object)}.
     */
    public void setValue(Object key, Object value) {
        add(key, value);
    }

    /**
     * Same as {@link #getItem(Object)}.
     */
    public Object getValue(Object key) {
        return getItem(key);
    }

    /**
     * Same as {@link #getItem(Object)}.
     */
    public Object getEntry(Object key) {
        return getItem(key);
    }

    /**
     * Same as {@link #containsKey(Object)}.
     */
    public boolean hasKey(Object key) {
        return containsKey(key);
    }

    /**
     * Same as {@link #getValuesView()}.
     */
    public ICollectionView getValues() {
        return getValuesView();
    }

    public int getVersion() {
        return version;
    }

    /**
     * Null gives null; any other map is handed to MapBackedHashtable.
     */
    public static Hashtable2 fromMap(Map m) {
        if (m == null) return null;
        return new com.aspose.drawing.internal.hashing.MapBackedHashtable(m);
    }

    /**
     * Returns h itself, since Hashtable2 already implements Map.
     */
    public static Map asMap(final Hashtable2 h) {
        return h;
    }

    /**
     * Walks buckets from the last index down to 0. hasNext advances to the next live entry and
     * reports whether one was found, while next, getKey, getValue and getEntry only read that
     * current entry, so calling hasNext twice skips an entry. A change to the table's version
     * makes hasNext and reset throw.
     */
    @SerializableAttribute
    private static class HashtableEnumerator implements IDictionaryEnumerator, IEnumerator {

        /**
         * Selects what next returns: the key, the value, or a DictionaryEntry.
         */
        static final int KEY_MODE = 1, VALUE_MODE = 2, ENTRY_MODE = 3;
        private Hashtable2 table;
        private int index;
        private Object currentKey;
        private Object currentValue;
        private boolean hasCurrent;
        private int version;
        private int mode;

        HashtableEnumerator(Hashtable2 h, int mode) {
            table = h;
            // Starts past the end because hasNext decrements before reading.
            index = h.buckets.length;
            version = h.version;
            hasCurrent = false;
            this.mode = mode;
        }

        @Override
        public boolean hasNext() {
            if (version != table.version) {
                throw new InvalidOperationException("Collection was modified; enumeration operation may not execute");
            }
            for (; index > 0; ) {
                index--;
                Object keyv = table.buckets[index].key;
                if ((keyv != null) && (keyv != table.buckets)) {
                    currentKey = keyv;
                    currentValue = table.buckets[index].value;
                    hasCurrent = true;
                    return true;
                }
            }
            // Once the walk ends, the readers throw until reset.
            hasCurrent = false;
            return false;
        }

        @Override
        public void reset() {
            if (version != table.version) {
                throw new InvalidOperationException("Collection was modified; enumeration operation may not execute");
            }
            hasCurrent = false;
            index = table.buckets.length;
            currentKey = null;
            currentValue = null;
        }

        @Override
        public Object next() {
            if (!hasCurrent) {
                throw new InvalidOperationException("Enumeration has either not started or has already finished");
            }

            if (mode == KEY_MODE) {
                return currentKey;
            } else if (mode == VALUE_MODE) {
                return currentValue;
            }
            return new DictionaryEntry(currentKey, currentValue);
        }

        @Override
        public DictionaryEntry getEntry() {
            if (!hasCurrent) {
                throw new InvalidOperationException("Enumeration has either not started or has already finished");
            }
            return new DictionaryEntry(currentKey, currentValue);
        }

        @Override
        public Object getKey() {
            if (!hasCurrent) {
                throw new InvalidOperationException("Enumeration has not started. Call HasNext");
            }
            return currentKey;
        }

        @Override
        public Object getValue() {
            if (!hasCurrent) {
                throw new InvalidOperationException("Enumeration has either not started or has already finished");
            }
            return currentValue;
        }

        @Override
        public void remove() {
            throw new NotSupportedException();
        }

    }

    /**
     * Plain key/value pair used for the getEntries snapshots.
     */
    private static class KeyValueEntry {
        private Object key;
        private Object value;

        public KeyValueEntry(Object key, Object value) {
            this.value = value;
            this.key = key;
        }

        public Object getKey() {
            return key;
        }

        public Object getValue() {
            return value;
        }
    }

    /**
     * Forwards to table. Writes, containsValue, copyTo, deepClone and the view getters lock
     * table's sync root, while contains, containsKey, getItem, size, getEntries and iterator call
     * through without locking. Inherited methods such as put, get, remove and keySet reach table
     * through these overrides.
     */
    @SerializableAttribute
    private static class SynchronizedHashtable extends Hashtable2 {
        protected Hashtable2 table;

        SynchronizedHashtable(Hashtable2 table) {
            // The dummy constructor leaves this object's own buckets null; all data lives in
            // table.
            super(false);
            this.table = table;
        }

        @Override
        public void addNew(Object key, Object value) {
            synchronized (table.getSyncRoot()) {
                table.addNew(key, value);
            }
        }

        @Override
        public void clear() {
            synchronized (table.getSyncRoot()) {
                table.clear();
            }
        }

        @Override
        public Object deepClone() {
            synchronized (table.getSyncRoot()) {
                // The clone is wrapped again, so it is also synchronized.
                return synchronizedTable((Hashtable2) table.deepClone());
            }
        }

        @Override
        public boolean contains(Object key) {
            return table.contains(key);
        }

        @Override
        public boolean containsKey(Object key) {
            return table.containsKey(key);
        }

        @Override
        public boolean containsValue(Object key) {
            synchronized (table.getSyncRoot()) {
                return table.containsValue(key);
            }
        }

        @Override
        public void copyTo(com.aspose.drawing.internal.uri.SystemArray array, int arrayIndex) {
            synchronized (table.getSyncRoot()) {
                table.copyTo(array, arrayIndex);
            }
        }

        @Override
        public IDictionaryEnumerator iterator() {
            return table.iterator();
        }

        /**
         * Restores only the wrapped table from ParentTable, the one entry that getObjectData
         * writes.
         */
        SynchronizedHashtable(SerializationInfo info, StreamingContext context) {
            super(info, context.copy());
            table = (Hashtable2) info.getValue("ParentTable", com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(Hashtable2.class));
            if (table == null) {
                throw new SerializationException("Insufficient state to return the real object");
            }
        }

        @Override
        public void getObjectData(SerializationInfo info, StreamingContext context) {
            if (info == null) {
                throw new ArgumentNullException("info");
            }
            info.addValue("ParentTable", table, com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(Hashtable2.class));
        }

        /**
         * This wrapper has no buckets of its own to rebuild.
         */
        @Override
        public void onDeserialization(Object sender) {
            // Intentionally empty.
        }

        @Override
        public void removeItem(Object key) {
            synchronized (table.getSyncRoot()) {
                table.removeItem(key);
            }
        }

        @Override
        KeyValueEntry[] getEntries() {
            return table.getEntries();
        }

        @Override
        public int size() {
            return table.size();
        }

        @Override
        public boolean isReadOnly() {
            return table.isReadOnly();
        }

        @Override
        public boolean isFixedSize() {
            return table.isFixedSize();
        }

        @Override
        public boolean isSynchronized() {
            return true;
        }

        @Override
        public Object getItem(Object key) {
            return table.getItem(key);
        }

        @Override
        public void add(Object key, Object value) {
            synchronized (table.getSyncRoot()) {
                table.add(key, value);
            }
        }

        @Override
        public ICollectionView getKeysView() {
            synchronized (table.getSyncRoot()) {
                return table.getKeysView();
            }
        }

        @Override
        public Object getSyncRoot() {
            return table.getSyncRoot();
        }

        @Override
        public ICollectionView getValuesView() {
            synchronized (table.getSyncRoot()) {
                return table.getValuesView();
            }
        }
    }

    /**
     * Holds a table and returns its getEntries snapshot on demand; a null table is rejected at
     * construction.
     */
    private static class EntrySnapshot {

        private Hashtable2 table;

        public EntrySnapshot(Hashtable2 hashtable) {
            if (hashtable == null) {
                throw new ArgumentNullException("hashtable");
            }

            this.table = hashtable;
        }

        public KeyValueEntry[] getEntries() {
            return table.getEntries();
        }

    }

    /**
     * Live view of the values: size, copyTo and iteration read the table at call time, and copyTo
     * checks the same bounds as the table's copyTo.
     */
    @SerializableAttribute
    private static class ValuesView implements ICollectionView, ICollection {

        private final Hashtable2 table;

        ValuesView(Hashtable2 table) {
            this.table = table;
        }

        @Override
        public void copyTo(com.aspose.drawing.internal.uri.SystemArray array, int arrayIndex) {
            if (array == null) {
                throw new ArgumentNullException("array", "Array cannot be null");
            }
            if (array.getRank() != 1) {
                throw new ArgumentException("Only single dimensional arrays are supported for the requested action");
            }
            if (arrayIndex < 0) {
                throw new ArgumentOutOfRangeException("arrayIndex", "Non-negative number required");
            }
            if (array.getLength() - arrayIndex < table.size()) {
                throw new ArgumentException("Destination array is not long enough to copy all the items in the "
                        + "collection. Check array index and length");
            }
            table.copyValuesTo(array, arrayIndex);
        }

        @Override
        public IEnumerator iterator() {
            return new HashtableEnumerator(table, HashtableEnumerator.VALUE_MODE);
        }

        @Override
        public int size() {
            return table.size();
        }

        @Override
        public boolean isSynchronized() {
            return table.isSynchronized();
        }

        @Override
        public Object getSyncRoot() {
            return table.getSyncRoot();
        }
    }

    /**
     * Key counterpart of ValuesView, with the same checks.
     */
    @SerializableAttribute
    private static class KeysView implements ICollectionView, ICollection {

        private final Hashtable2 table;

        KeysView(Hashtable2 table) {
            this.table = table;
        }

        @Override
        public void copyTo(com.aspose.drawing.internal.uri.SystemArray array, int arrayIndex) {
            if (array == null) {
                throw new ArgumentNullException("array", "Array cannot be null");
            }
            if (array.getRank() != 1) {
                throw new ArgumentException("Only single dimensional arrays are supported for the requested action");
            }
            if (arrayIndex < 0) {
                throw new ArgumentOutOfRangeException("arrayIndex", "Non-negative number required");
            }
            if (array.getLength() - arrayIndex < table.size()) {
                throw new ArgumentException("Destination array is not long enough to copy all the items in the "
                        + "collection. Check array index and length");
            }
            table.copyKeysTo(array, arrayIndex);
        }

        @Override
        public IEnumerator iterator() {
            return new HashtableEnumerator(table, HashtableEnumerator.KEY_MODE);
        }

        @Override
        public int size() {
            return table.size();
        }

        @Override
        public boolean isSynchronized() {
            return table.isSynchronized();
        }

        @Override
        public Object getSyncRoot() {
            return table.getSyncRoot();
        }
    }

    /**
     * Turns a Comparator and IHashCodeProvider pair into an equality comparer: keys are equal when
     * compare gives 0, and hashes come from the provider or from the key's own hashCode.
     */
    @SerializableAttribute
    private static class ComparerAdapter implements IGenericEqualityComparer {

        private Comparator comparator;
        private IHashCodeProvider hashCodeProvider;

        ComparerAdapter(Comparator comparer, IHashCodeProvider hashCodeProvider) {
            this.comparator = comparer;
            this.hashCodeProvider = hashCodeProvider;
        }

        /**
         * The same reference, including both null, gives 0 and a null sorts first; without a
         * comparator, x must be Comparable.
         */
        @SuppressWarnings("unchecked")
        public int compare(Object x, Object y) {
            if (x == y)
                return 0;
            if (x == null)
                return -1;
            if (y == null)
                return 1;
            if (comparator != null) {
                return comparator.compare(x, y);
            }
            Comparable cmp = com.aspose.drawing.internal.arrays4.TypeHelper.asType(x, Comparable.class);
            if (cmp != null) {
                return cmp.compareTo(y);
            }
            throw new ArgumentException("At least one object must implement java.lang.Comparable");
        }

        @Override
        public boolean equals(Object x, Object y) {
            return equalsT(x, y);
        }

        @Override
        public int hashCode(Object obj) {
            return hashCodeT(obj);
        }

        @Override
        public boolean equalsT(Object x, Object y) {
            return compare(x, y) == 0;
        }

        @Override
        public int hashCodeT(Object obj) {
            if (obj == null) {
                throw new ArgumentNullException("obj");
            }
            if (hashCodeProvider != null) {
                return hashCodeProvider.hashOf(obj);
            }
            return obj.hashCode();
        }

        Comparator getComparator() {
            return comparator;
        }

        IHashCodeProvider getHashCodeProvider() {
            return hashCodeProvider;
        }

    }

    /**
     * Read-only Set over a SystemArray snapshot; every mutator throws NotSupportedException and
     * queries go to the array.
     */
    private class ReadOnlySet implements Set {

        private SystemArray array;

        ReadOnlySet(SystemArray array) {
            this.array = array;
        }

        @Override
        public int size() {
            return array.size();
        }

        @Override
        public boolean isEmpty() {
            return array.size() == 0;
        }

        @Override
        public boolean contains(Object o) {
            return array.contains(o);
        }

        @Override
        public Iterator iterator() {
            return array.iterator();
        }

        @Override
        @SuppressWarnings({"rawtypes", "unchecked"})
        public Object[] toArray() {
            Object[] ar = new Object[size()];
            SystemArray arr = SystemArray.setValueAt((Object) ar);
            array.copyTo(arr, 0);
            return ar;
        }

        @Override
        public boolean add(Object o) {
            throw new NotSupportedException("Collection is read only");
        }

        @Override
        public boolean remove(Object o) {
            throw new NotSupportedException("Collection is read only");
        }

        @Override
        public boolean containsAll(Collection c) {
            for (Object o : c) {
                if (!contains(o)) return false;
            }
            return true;
        }

        @Override
        public boolean addAll(Collection c) {
            throw new NotSupportedException("Collection is read only");
        }

        @Override
        public boolean retainAll(Collection c) {
            throw new NotSupportedException("Collection is read only");
        }

        @Override
        public boolean removeAll(Collection c) {
            throw new NotSupportedException("Collection is read only");
        }

        @Override
        public void clear() {
            throw new NotSupportedException("Collection is read only");
        }

        @Override
        public Object[] toArray(Object[] a) {
            // A new array of a's component type is made when a has no more slots than size, so
            // even an exactly sized a is replaced; otherwise entries are copied into a from index
            // 0 and the rest of a is left as it is.
            if (a.length <= size()) {
                a = (Object[]) java.lang.reflect.Array.newInstance(a.getClass().getComponentType(), size());
            }
            array.copyTo(SystemArray.setValueAt((Object) a), 0);
            return a;
        }
    }
}
