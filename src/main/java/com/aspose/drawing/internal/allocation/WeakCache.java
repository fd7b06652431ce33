/*
 * Maps keys to values through weak references kept in a LockedMap, so being cached does not by
 * itself keep a value reachable. Entries whose value has been collected stay until get, countAlive
 * or purge notices and removes them; values gives a snapshot view that skips collected values and
 * disposed DisposableBase instances.
 */
package com.aspose.drawing.internal.allocation;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.imaging2.DisposableBase;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public class WeakCache<TKey, TValue> {
    private final LockedMap<TKey, WeakReference<TValue>> map = new LockedMap<TKey, WeakReference<TValue>>();

    public final int countAlive() {
        int count = 0;
        final List<TKey> toRemove = new LinkedList<TKey>();
        // Dead keys are gathered and removed after the loop, since removing while iterating the
        // HashMap entries would throw ConcurrentModificationException.
        for (Map.Entry<TKey, WeakReference<TValue>> item : this.map) {
            if (item.getValue().get() != null) {
                count++;
            } else {
                toRemove.add(item.getKey());
            }
        }
        for (Object key : toRemove) {
            this.map.remove((TKey) key);
        }
        return count;
    }

    public final Iterable<TValue> values() {
        return new LiveValues<TValue>(this.map.values());
    }

    public final void clear() {
        this.map.clear();
    }

    public final void put(TKey key, TValue value) {
        if (value == null) {
            // A null referent could not be told apart from a collected one, so null values are
            // refused.
            throw new ArgumentNullException();
        }
        this.map.store(key, new WeakReference<TValue>(value));
    }

    public final boolean remove(TKey key) {
        return this.map.remove(key);
    }

    public final TValue get(TKey key) {
        final WeakReference<TValue> maybe = this.map.find(key);
        if (maybe != null) {
            // The referent is read once into a local, which also keeps it reachable for the
            // caller; a collected entry is removed and null returned, the same as for a missing
            // key.
            final TValue value = maybe.get();
            if (value == null) {
                this.map.remove(key);
            }
            return value;
        }
        return null;
    }

    final void purge() {
        // Works like countAlive without the count; the list is presized to the map's size.
        final List<TKey> toRemove = new ArrayList<TKey>(this.map.size());
        for (Map.Entry<TKey, WeakReference<TValue>> item : this.map) {
            if (item.getValue().get() == null) {
                toRemove.add(item.getKey());
            }
        }
        for (TKey key : toRemove) {
            this.map.remove(key);
        }
    }

    private static class LiveValues<TValue> implements Iterable<TValue> {
        private final Collection<WeakReference<TValue>> refs;

        LiveValues(Collection<WeakReference<TValue>> refs) {
            this.refs = refs;
        }

        @Override
        public Iterator<TValue> iterator() {
            return new Iterator<TValue>() {
                int index = -1;

                // The snapshot is copied when iterator() runs, so later changes to the cache do
                // not alter this iteration.
                WeakReference<TValue>[] snapshot = refs.toArray(new WeakReference[0]);
                TValue nextValue = null;

                @Override
                public boolean hasNext() {
                    // hasNext finds and holds the next live value so repeated calls skip nothing;
                    // a null snapshot marks the end.
                    if (nextValue != null) {
                        return true;
                    }
                    if (snapshot == null) {
                        return false;
                    }
                    for (index++; index < snapshot.length; index++) {
                        final TValue check = snapshot[index].get();
                        if (check != null && !(check instanceof DisposableBase && ((DisposableBase) check).isDisposed())) {
                            nextValue = check;
                            return true;
                        }
                    }
                    nextValue = null;
                    snapshot = null;
                    return false;
                }

                @Override
                public TValue next() {
                    // next works without a preceding hasNext and throws when nothing remains.
                    if (nextValue == null && !hasNext()) {
                        throw new NoSuchElementException();
                    }
                    final TValue result = nextValue;
                    nextValue = null;
                    return result;
                }

                @Override
                public void remove() {
                    throw new UnsupportedOperationException();
                }
            };
        }
    }
}
