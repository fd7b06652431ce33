package com.aspose.drawing.internal.disposal;

import com.aspose.drawing.internal.uri.Disposable;

import java.util.ArrayList;

/**
 * Objects to dispose together.
 */
public class DisposableList
{
    private final ArrayList<Disposable> items = new ArrayList<Disposable>();

    public synchronized void add(Disposable item)
    {
        items.add(item);
    }

    /**
     * Disposes every object, last added first, and forgets them.
     */
    public synchronized void disposeAll()
    {
        for (int i = items.size() - 1; i >= 0; i--)
        {
            items.get(i).dispose();
        }
        items.clear();
    }
}
