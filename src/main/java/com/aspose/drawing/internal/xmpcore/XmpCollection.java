/*
 * Keeps the items of a multi-valued XMP value in the order they were added and leaves their XML
 * form to subclasses; toXmpString returns that form unchanged.
 */
package com.aspose.drawing.internal.xmpcore;

import com.aspose.drawing.internal.xmpvalue.XmpValueBase;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * An XMP value made of several items, written by {@link #toXml()}.
 */
public abstract class XmpCollection extends XmpValueBase implements Iterable<Object>
{
    private ArrayList<Object> items = new ArrayList<Object>();

    public void addItem(Object item)
    {
        this.items.add(item);
    }

    public int getCount()
    {
        return this.items.size();
    }

    @Override
    public Iterator<Object> iterator()
    {
        return this.items.iterator();
    }

    public abstract String toXml();

    @Override
    public String toXmpString()
    {
        return toXml();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Object copy()
    {
        XmpCollection result = (XmpCollection) super.copy();
        // The list is cloned so that the copy can gain or lose items without changing this
        // collection. The items themselves are shared, since ArrayList.clone is shallow.
        result.items = (ArrayList<Object>) this.items.clone();
        return result;
    }
}
