/*
 * Abstract base for brushes: subclasses supply deepClone, and both dispose methods here do
 * nothing.
 */
package com.aspose.drawing;

import com.aspose.drawing.internal.uri.Disposable;

public abstract class Brush implements Disposable
{
    public abstract Object deepClone();

    protected void dispose(boolean disposing)
    {
    }

    @Override
    public final void dispose()
    {
    }
}
