/*
 * Keeps a single weak reference, so the held object can still be garbage-collected.
 */
package com.aspose.drawing.internal.uri;

import java.lang.ref.WeakReference;

public class WeakHolder
{
    private WeakReference<Object> reference = null;

    public WeakHolder(Object value)
    {
        this.reference = new WeakReference<Object>(value);
    }

    public Object getReference()
    {
        return this.reference.get();
    }

    public void setReference(Object value)
    {
        // The old reference is cleared before being replaced by a new weak reference to the new
        // value.
        this.reference.clear();
        this.reference = new WeakReference<Object>(value);
    }

    public boolean isAlive()
    {
        return this.reference.get() != null ? true : false;
    }
}
