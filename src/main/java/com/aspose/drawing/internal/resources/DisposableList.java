package com.aspose.drawing.internal.resources;

import com.aspose.drawing.internal.uri.Disposable;

import java.util.ArrayList;

/**
 * Resources that are released together.
 */
public class DisposableList
{
    private final ArrayList<Disposable> items = new ArrayList<>();

    /**
     * Adds a resource; {@code null} is ignored.
     */
    public void add(Disposable item)
    {
        if (item != null)
        {
            items.add(item);
        }
    }

    /**
     * Disposes every resource in the order added, then forgets them, so a second call does
     * nothing.
     */
    public void disposeAll()
    {
        for (Disposable item : items)
        {
            item.dispose();
        }
        items.clear();
    }
}
