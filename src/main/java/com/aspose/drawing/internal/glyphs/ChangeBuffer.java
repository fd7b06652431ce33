package com.aspose.drawing.internal.glyphs;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The glyph names that a font instance keeps, in the order they were added. Changes are made
 * between beginUpdate and endUpdate; the depth never drops below zero, so an endUpdate with no
 * matching beginUpdate does nothing.
 */
public class ChangeBuffer
{
    private final Set<String> names = new LinkedHashSet<String>();

    private int updateDepth;

    /**
     * Starts a batch of changes.
     */
    public final void beginUpdate()
    {
        updateDepth++;
    }

    /**
     * Ends a batch of changes.
     */
    public final void endUpdate()
    {
        if (updateDepth > 0)
        {
            updateDepth--;
        }
    }

    /**
     * Adds a glyph name; a name already held is kept once.
     *
     * @param name the glyph name
     */
    public final void add(String name)
    {
        names.add(name);
    }

    /**
     * Removes a glyph name.
     *
     * @param name the glyph name
     */
    public final void remove(String name)
    {
        names.remove(name);
    }

    /**
     * Removes every glyph name.
     */
    public final void clear()
    {
        names.clear();
    }

    /**
     * Iterates over the glyph names held, in the order they were added.
     *
     * @return an iterator over the names
     */
    public final Iterator<String> iterator()
    {
        return names.iterator();
    }
}
