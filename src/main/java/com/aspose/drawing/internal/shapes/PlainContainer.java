/*
 * A TaggedElement whose only deferred member is the Attributes collection, held as a DeferredValue
 * named by key, with its children kept in a caller-supplied list. The constructor creates that
 * entry over the reader and forwards its offset changes to the caller's OffsetCallback along with
 * the key. visit binds the entry to an offset and runtime type, and getEventHandler reads the
 * entry back. Child operations work directly on the shared list and set a child's parent link only
 * when the child is fetched.
 */
package com.aspose.drawing.internal.shapes;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.R.DeferredValue;
import com.aspose.drawing.internal.R.MemberVisitor;
import com.aspose.drawing.internal.serialization3.OffsetCallback;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.pathmodel.NamedValueCollection;
import com.aspose.drawing.internal.pathmodel.TaggedElement;
import com.aspose.drawing.internal.pathmodel.SlideObject;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.LongCallback;
import com.aspose.drawing.internal.uri.RuntimeType;
import com.aspose.drawing.system.collections.Generic.Dictionary;
import com.aspose.drawing.system.collections.Generic.IGenericList;
import com.aspose.drawing.system.collections.Generic.KeyValuePair;

import java.util.Iterator;

public class PlainContainer extends TaggedElement implements MemberVisitor {

    /**
     * Dictionary to hold reference to deferred value and allow visits to fill it
     */
    private final Dictionary<String, DeferredValue> entries;

    /**
     * Children holder
     */
    private final IGenericList<SlideObject> items;

    /**
     * Constructs the object
     *
     * @param reader the reader
     * @param children the children holder
     * @param offsetCallback the callback notified when a value offset changes
     */
    public PlainContainer(BinaryStreamReader reader, IGenericList<SlideObject> children, final OffsetCallback offsetCallback)
    {
        Dictionary<String, DeferredValue> layout = new Dictionary<String, DeferredValue>();
        // Attributes is the only key, so visit accepts only that name.
        layout.addItem("Attributes", new DeferredValue(reader));

        // assign offset changed callbacks to each value
        entries = layout;
        Iterator<KeyValuePair<String, DeferredValue>> iterator = entries.iterator();
        try {
            while (iterator.hasNext()) {
                // entry is final so the callback can capture it and report "Attributes" with each
                // new offset.
                final KeyValuePair<String, DeferredValue> entry = iterator.next();
                entry.getValue().setCallback(new LongCallback<Long>() {
                    @Override
                    public void invoke(Long key) {
                        offsetCallback.invoke(entry.getKey(), key);
                    }
                });
            }
        } finally {
            // The iterator is disposed when it is Disposable, even if setting the callback throws.
            if ( TypeHelper.isInstanceOf(iterator, Disposable.class) )
                ( (Disposable) iterator ).dispose();
        }

        // The caller's list is kept by reference, not copied.
        items = children;
    }

    @Override
    public NamedValueCollection getEventHandler() {
        // The value is read from the Attributes entry on each call and cast to
        // NamedValueCollection.
        return (NamedValueCollection) entries.get_Item("Attributes").getValue();
    }

    @Override
    public int getChildCount() {
        return items.size();
    }

    @Override
    public SlideObject getChild(int index) {
        // The parent link is set on every fetch; storing a child clears it.
        SlideObject fxd = items.get_Item(index);
        fxd.setParent(this);
        return fxd;
    }

    @Override
    public void setChild(int index, SlideObject value) {
        SlideObject v = value;
        // Null is rejected before the list changes.
        if (v == null) {
            throw new ArgumentNullException();
        }

        v.setParent(null);
        items.set_Item(index, v);
    }

    @Override
    public void insertChild(int index, SlideObject item) {
        // A null item fails at setParent before the list is touched.
        item.setParent(null);
        items.insertItem(index, item);
    }

    @Override
    public int addChild(SlideObject item) {
        item.setParent(null);
        items.addItem(item);
        // Returns the new last index: with 2 children before the call, it returns 2.
        return getChildCount() - 1;
    }

    @Override
    public void removeChild(SlideObject item) {
        // The parent link of the removed child is not reset.
        items.removeItem(item);
    }

    @Override
    public void clearChildren() {
        items.clear();
    }

    @Override
    public final void visit(String name, long offset, RuntimeType info) {
        // Binds the named entry to where and as what its value is stored in the stream.
        entries.get_Item(name).bind(offset, info);
    }
}
