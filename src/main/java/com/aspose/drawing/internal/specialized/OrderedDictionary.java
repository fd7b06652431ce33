package com.aspose.drawing.internal.specialized;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.enums2.ArrayList;
import com.aspose.drawing.internal.enums2.DictionaryEntry;
import com.aspose.drawing.internal.enums2.Hashtable2;
import com.aspose.drawing.internal.enums2.ICollection;
import com.aspose.drawing.internal.enums2.ICollectionView;
import com.aspose.drawing.internal.enums2.IDictionary;
import com.aspose.drawing.internal.enums2.IDictionaryEnumerator;
import com.aspose.drawing.internal.enums2.IEnumerator;
import com.aspose.drawing.internal.serialization.IDeserializationCallback;
import com.aspose.drawing.internal.serialization.ISerializable;
import com.aspose.drawing.internal.serialization.SerializationInfo;
import com.aspose.drawing.internal.serialization.StreamingContext;
import com.aspose.drawing.internal.uri.SystemArray;
import com.aspose.drawing.system.collections.Generic.IGenericEqualityComparer;

/// <summary>
/// This collection represents a collection of associated keys and values that can be individually accessed by key or index.
/// </summary>
/**
 * <p>
 * This collection represents a collection of associated keys and values that
 * can be individually accessed by key or index.
 * </p>
 * 
 */
public class OrderedDictionary
        implements ICollectionView, IDictionary, ICollection, IOrderedDictionary, ISerializable,
        IDeserializationCallback {
    /**
     * The entries list keeps DictionaryEntry items in insertion order, and the index hashtable
     * maps each key to its value for lookups. Every mutator updates both, so they must always hold
     * the same keys and values.
     */
    private ArrayList entries;
    private Hashtable2 index;
    /**
     * When this is null, indexOfKey compares keys with equals. Otherwise the same comparer is used
     * by both the hashtable and the linear scan, so they agree on key equality.
     */
    private IGenericEqualityComparer comparer;

    /**
     * This is set only by asReadOnly. Every mutator checks it through checkNotReadOnly.
     */
    private boolean readOnly;

    private int initialCapacity;
    private SerializationInfo serializationInfo;

    /// <summary>
    /// Initializes a new instance of the <see cref="OrderedDictionary"/> class.
    /// </summary>
    public OrderedDictionary() {
        this.entries = new ArrayList();
        this.index = new Hashtable2();
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="OrderedDictionary"/> class
    /// with minimum capacity given by <paramref name="capacity"/>.
    /// </summary>
    /**
     * <p>
     * Initializes a new instance of the <see cref="OrderedDictionary" /> class
     * with minimum capacity given by <paramref name="capacity" />.
     * </p>
     * 
     * @param capacity
     *            The minimum capacity of the dictionary.
     */
    public OrderedDictionary(int capacity) {
        // A negative capacity is clamped to 0, so -5 becomes 0. The same value sizes both the list
        // and the hashtable.
        initialCapacity = capacity < 0 ? 0 : capacity;

        this.entries = new ArrayList(initialCapacity);
        this.index = new Hashtable2(initialCapacity);
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="OrderedDictionary"/> class
    /// using the specified <see cref="IGenericEqualityComparer"/>.
    /// </summary>
    /**
     * <p>
     * Initializes a new instance of the <see cref="OrderedDictionary" /> class
     * using the specified <see cref="IGenericEqualityComparer" />.
     * </p>
     * 
     * @param comparer
     *            The custom <see cref="IGenericEqualityComparer" /> for the
     *            hashtable that stores key->object relations.
     */
    public OrderedDictionary(IGenericEqualityComparer comparer) {
        this.entries = new ArrayList();
        // The comparer goes to the hashtable and is also kept for the linear scan in indexOfKey.
        this.index = new Hashtable2(comparer);
        this.comparer = comparer;
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="OrderedDictionary"/> class
    /// with minimum capacity given by <paramref name="capacity"/> and using the
    /// specified <see cref="IGenericEqualityComparer"/>.
    /// </summary>
    /**
     * <p>
     * Initializes a new instance of the <see cref="OrderedDictionary" /> class
     * with minimum capacity given by
     * <paramref name="capacity" /> and using the specified
     * <see cref="IGenericEqualityComparer" />.
     * </p>
     * 
     * @param capacity
     *            The minimum capacity of the dictionary.
     * @param comparer
     *            The custom <see cref="IGenericEqualityComparer" /> for the
     *            index hashtable that stores key->object relations.
     */
    public OrderedDictionary(int capacity, IGenericEqualityComparer comparer) {
        initialCapacity = capacity < 0 ? 0 : capacity;

        this.entries = new ArrayList(initialCapacity);
        this.index = new Hashtable2(initialCapacity, comparer);
        this.comparer = comparer;
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="OrderedDictionary"/> class.
    /// </summary>
    /// <param name="info">The <see cref="SerializationInfo"/> that holds the
    /// data needed to serialize or deserialize this instance.</param>
    /// <param name="context">The <see cref="StreamingContext"/> of the
    /// serialized stream associated with the object.</param>
    protected OrderedDictionary(SerializationInfo info, StreamingContext context) {
        // Only the info is kept. Both serialization hooks below always throw
        // NotSupportedException.
        this.serializationInfo = info;
    }

    /**
     * Deserialization is not supported. This always throws.
     */
    @Override
    public void onDeserialization(Object sender) {
        throw new NotSupportedException();
    }

    /**
     * Serialization is not supported. This always throws.
     */
    @Override
    public void getObjectData(SerializationInfo info, StreamingContext context) {
        throw new NotSupportedException();
    }

    /// <summary>
    /// Gets the number of key/value pairs contained in the
    /// <see cref="OrderedDictionary"/>.
    /// </summary>
    /// <returns>
    /// The number of key/value pairs contained in the
    /// <see cref="OrderedDictionary"/>.
    /// </returns>
    @Override
    public int size() {
        return entries.size();
    }

    /// <summary>
    /// Gets a value indicating if this <see cref="OrderedDictionary"/> is being
    /// synchronized or not.
    /// </summary>
    /**
     * <p>
     * Gets a value indicating if this <see cref="OrderedDictionary" /> is being
     * synchronized or not.
     * </p>
     * 
     */
    @Override
    public boolean isSynchronized() {
        // Synchronization state and sync root are those of the entries list.
        return entries.isSynchronized();
    }

    /// <summary>
    /// Gets an object that can be used to synchronize the
    /// <see cref="OrderedDictionary"/>.
    /// </summary>
    /// <returns>
    /// An object that can be used to synchronize the
    /// <see cref="OrderedDictionary"/>.
    /// </returns>
    @Override
    public Object getSyncRoot() {
        return entries.getSyncRoot();
    }

    /// <summary>
    /// Copies the <see cref="OrderedDictionary"/> entries to a one-dimensional
    /// <see cref="Array"/> instance at the specified index.
    /// </summary>
    /// <param name="array">The one-dimensional <see cref="Array"/> object that
    /// is the destination of the <see cref="DictionaryEntry"/> objects
    /// copied from the <see cref="OrderedDictionary"/>.</param>
    /// <param name="index">The zero-based index in array at which copying
    /// begins.</param>
    @Override
    public void copyTo(SystemArray array, int index) {
        // This copies the DictionaryEntry objects themselves, in insertion order.
        entries.copyTo(array, index);
    }

    /// <summary>
    /// Gets a value indicating if this <see cref="OrderedDictionary"/> has a
    /// fixed size.
    /// </summary>
    /// <returns>
    /// false
    /// </returns>
    /**
     * <p>
     * Gets a value indicating if this <see cref="OrderedDictionary" /> has a
     * fixed size.
     * </p>
     * 
     * @return false
     */
    @Override
    public boolean isFixedSize() {
        return false;
    }

    /// <summary>
    /// Gets a value indicating if this <see cref="OrderedDictionary"/> is read
    /// only or not.
    /// </summary>
    /// <returns>
    /// true if this <see cref="OrderedDictionary"/> is read only. Otherwise,
    /// <c>false</c> is returned.
    /// </returns>
    @Override
    public boolean isReadOnly() {
        return readOnly;
    }

    /// <summary>
    /// Gets the value of item associated with the specified key.
    /// </summary>
    /// <param name="key">The key identifying the object to get.</param>
    /// <returns>The specified item associated with key.</returns>
    @Override
    public Object get(Object key) {
        // The lookup goes through the hashtable, not a scan of the list.
        return index.get(key);
    }

    /**
     * If the key is present, its entry is replaced in place and keeps its position. A new key is
     * appended at the end. Finding an existing key is a linear scan of the list.
     */
    @Override
    public void put(Object key, Object value) {
        checkNotReadOnly();

        if (index.contains(key)) {
            int pos = indexOfKey(key);
            entries.set(pos, new DictionaryEntry(key, value));
        } else {
            entries.add(new DictionaryEntry(key, value));
        }

        // The hashtable is updated in both branches so it holds the same value as the list.
        index.put(key, value);
    }

    /// <summary>
    /// Gets the value of the item at position index.
    /// </summary>
    /// <param name="index">The zero-based index of the object to get or
    /// set.</param>
    /// <returns>The object at the specified index.</returns>
    @Override
    public Object getValueAt(int index) {
        return TypeHelper.cast(entries.get(index), DictionaryEntry.class).getValue();
    }

    /// <summary>
    /// Updates the value of the element at the specified index.
    /// </summary>
    /// <param name="index">The zero-based index of the object to get or
    /// set.</param>
    /// <param name="value">The new value for the specified element of this
    /// <see cref="OrderedDictionary"/>.</param>
    @Override
    public void setValueAt(int index, Object value) {
        this.checkNotReadOnly();

        // update a copy of the stored entry and put it back
        DictionaryEntry tempEntry = TypeHelper.cast(entries.get(index), DictionaryEntry.class).copy();
        // The value is set on the copy, and the copy is written back at the same position.
        tempEntry.setValue(value);
        entries.set(index, tempEntry);

        // The key is unchanged, so put replaces the hashtable value and keeps it in step with the
        // list.
        this.index.put(tempEntry.getKey(), value);
    }

    @Override
    public ICollectionView keys() {
        // Both views read the live entries list, so later changes show through them.
        return new EntryView(entries, true);
    }

    @Override
    public ICollectionView values() {
        return new EntryView(entries, false);
    }

    /// <summary>
    ///    Adds the specified key and value to the dictionary.
    /// </summary>
    /// <param name="key">The key to add.</param>
    /// <param name="value">The value to add.</param>
    @Override
    public void add(Object key, Object value) {
        checkNotReadOnly();

        // The hashtable add runs before the list append, so if it throws on the key the list is
        // left unchanged.
        index.add(key, value);
        entries.add(new DictionaryEntry(key, value));
    }

    /// <summary>
    /// Removes all elements from the <see cref="OrderedDictionary"/>.
    /// </summary>
    @Override
    public void clear() {
        checkNotReadOnly();
        this.index.clear();
        this.entries.clear();
    }

    /// <summary>
    /// Gets a value indicating if <see cref="OrderedDictionary"/> contains an
    /// entry with the specified key.
    /// </summary>
    /// <param name="key">The key to check.</param>
    /// <returns>
    /// true if the <see cref="OrderedDictionary"/> contains an element with the
    /// specified key. Otherwise, <c>false</c> is returned.
    /// </returns>
    @Override
    public boolean contains(Object key) {
        return this.index.contains(key);
    }

    /// <summary>
    /// Returns an <see cref="IDictionaryEnumerator"/> to iterate over the
    /// dictionary.
    /// </summary>
    /// <returns>An <see cref="IDictionaryEnumerator"/> to iterate over the
    /// dictionary.</returns>
    @Override
    public IDictionaryEnumerator iterator() {
        return new EntryIterator(this.entries.iterator());
    }

    /// <summary>
    /// Removes the dictionary entry with the specified key.
    /// </summary>
    /// <param name="key">The key of the element to remove.</param>
    @Override
    public void remove(Object key) {
        checkNotReadOnly();

        // Removing a key that is not present does nothing.
        if (this.index.contains(key)) {
            this.index.remove(key);

            // The key was in the hashtable, so it is also in the list and the scan finds its
            // position.
            int pos = indexOfKey(key);
            entries.removeAt(pos);
        }
    }

    /**
     * Returns the position of the first entry whose key matches, or -1 if none does. The scan is
     * linear in the number of entries.
     */
    private int indexOfKey(Object key) {
        int result = -1;

        for (int i = 0; i < entries.size(); ++i) {
            DictionaryEntry entry = TypeHelper.cast(entries.get(i), DictionaryEntry.class).copy();

            boolean isEqual = false;
            if (comparer != null) {
                isEqual = comparer.equals(entry.getKey(), key);
            } else if (entry.getKey().equals(key)) {
                isEqual = true;
            }

            if (isEqual) {
                result = i;
                break;
            }
        }

        return (result);
    }

    private void checkNotReadOnly() {
        if (readOnly) {
            throw new NotSupportedException("Collection is read only");
        }
    }

    /// <summary>
    /// Returns a read-only <see cref="OrderedDictionary"/> that shares the
    /// entries of this one.
    /// </summary>
    public OrderedDictionary asReadOnly() {
        // The result shares this instance's list and hashtable, not copies. Changes made through
        // this instance show in the result, while the result rejects every mutation.
        OrderedDictionary result = new OrderedDictionary();

        result.entries = this.entries;
        result.index = this.index;
        result.comparer = this.comparer;
        result.readOnly = true;

        return (result);
    }

    /// <summary>
    /// Inserts an element into the <see cref="OrderedDictionary"/> at the
    /// specified index.
    /// </summary>
    /// <param name="index">The zero-based index at which the element should be
    /// inserted.</param>
    /// <param name="key">The key of the item to add.</param>
    /// <param name="value">The value associated with key.</param>
    @Override
    public void insert(int index, Object key, Object value) {
        this.checkNotReadOnly();

        // As in add, the hashtable is updated first, so a rejected key never reaches the list.
        this.index.add(key, value);
        entries.insert(index, new DictionaryEntry(key, value));
    }

    /// <summary>
    /// Removes the element at the specified index.
    /// </summary>
    /// <param name="index">The zero-based index of the element to remove.</param>
    @Override
    public void removeAt(int index) {
        this.checkNotReadOnly();

        // The entry is read before removal so its key is still known for the hashtable removal
        // below.
        DictionaryEntry entry = TypeHelper.cast(entries.get(index), DictionaryEntry.class).copy();
        entries.removeAt(index);

        this.index.remove(entry.getKey());
    }

    /**
     * A read-only projection of either the keys or the values over the live entries list. keyView
     * chooses which.
     */
    private static class EntryView implements ICollectionView {
        private ArrayList entries;
        private boolean keyView;

        public EntryView(ArrayList list, boolean keys) {
            this.entries = list;
            keyView = keys;
        }

        @Override
        public int size() {
            return entries.size();
        }

        @Override
        public boolean isSynchronized() {
            // This always returns false, whatever the underlying list reports.
            return false;
        }

        @Override
        public Object getSyncRoot() {
            return entries.getSyncRoot();
        }

        @Override
        public void copyTo(SystemArray array, int index) {
            // Entry i is written at index + i. For example, index 2 with 3 entries fills slots 2,
            // 3 and 4.
            for (int i = 0; i < entries.size(); i++) {
                Object obj = entries.get(i);
                DictionaryEntry entry = TypeHelper.cast(obj, DictionaryEntry.class).copy();

                if (keyView) {
                    array.setElementOrThrow(entry.getKey(), index + i);
                } else {
                    array.setElementOrThrow(entry.getValue(), index + i);
                }
            }
        }

        @Override
        public IEnumerator iterator() {
            return new EntryViewIterator(entries.iterator(), keyView);
        }

        /**
         * Yields the key or the value of each entry in list order. Removal is not supported.
         */
        private static class EntryViewIterator implements IEnumerator {
            private boolean returnKeys;
            private IEnumerator iterator;

            public EntryViewIterator(IEnumerator innerIterator, boolean returnKeys) {
                this.iterator = innerIterator;
                this.returnKeys = returnKeys;
            }

            @Override
            public Object next() {
                DictionaryEntry entry = TypeHelper.cast(iterator.next(), DictionaryEntry.class).copy();

                return returnKeys ? entry.getKey() : entry.getValue();
            }

            @Override
            public boolean hasNext() {
                return iterator.hasNext();
            }

            @Override
            public void reset() {
                iterator.reset();
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException();
            }
        }
    }

    /**
     * next returns the stored DictionaryEntry objects in list order.
     */
    private static class EntryIterator implements IDictionaryEnumerator, IEnumerator {
        private IEnumerator innerIterator;
        private Object current;

        public EntryIterator(IEnumerator innerIterator) {
            this.innerIterator = innerIterator;
        }

        @Override
        public boolean hasNext() {
            return innerIterator.hasNext();
        }

        @Override
        public void reset() {
            innerIterator.reset();
        }

        @Override
        public Object next() {
            current = innerIterator.next();
            return current;
        }

        @Override
        public DictionaryEntry getEntry() {
            return TypeHelper.cast(current, DictionaryEntry.class);
        }

        @Override
        public Object getKey() {
            return getEntry().getKey();
        }

        @Override
        public Object getValue() {
            return getEntry().getValue();
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }

    }

}
