/*
 * Weak reference that can serve as a hash key: its hash is fixed from the referent at construction
 * and stays valid after collection, while equality compares referents by identity.
 */
package com.aspose.drawing.internal.geometry2;

import java.lang.ref.WeakReference;

public class HashedWeakReference<T> extends WeakReference<T> {
    private int hash;

    public HashedWeakReference() {
        super(null);
    }

    public HashedWeakReference(T obj) {
        super(obj);
        // A null referent hashes to 0.
        hash = (obj == null) ? 0 : obj.hashCode();
    }

    public final T getReferent() {
        return super.get();
    }

    @Override
    public int hashCode() {
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof HashedWeakReference) {
            return (get() == ((HashedWeakReference) obj).get());
        } else {
            return (get() == obj);
        }
    }
}
