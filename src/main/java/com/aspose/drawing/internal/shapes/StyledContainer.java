/*
 * Adds pen and brush to the deferred set used by the other containers, for five named
 * DeferredValue entries in all, each created over the shared reader. The constructor wires each
 * entry's callback to the caller's OffsetCallback, tagged with the entry's key. visit binds an
 * entry to an offset and runtime type by name. Each getter and setter looks its entry up by key on
 * every call, and child operations act directly on the list passed in, setting a child's parent
 * only when it is fetched.
 */
package com.aspose.drawing.internal.shapes;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.R.DeferredValue;
import com.aspose.drawing.internal.R.MemberVisitor;
import com.aspose.drawing.internal.serialization3.OffsetCallback;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.brushes2.Brush2;
import com.aspose.drawing.internal.brushes2.Pen2;
import com.aspose.drawing.internal.pathmodel.NamedValueCollection;
import com.aspose.drawing.internal.pathmodel.StyledPath;
import com.aspose.drawing.internal.pathmodel.Hyperlink;
import com.aspose.drawing.internal.pathmodel.SlideObject;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.LongCallback;
import com.aspose.drawing.internal.uri.RuntimeType;
import com.aspose.drawing.system.collections.Generic.Dictionary;
import com.aspose.drawing.system.collections.Generic.IGenericList;
import com.aspose.drawing.system.collections.Generic.KeyValuePair;

import java.util.Iterator;

/**
 * StyledPath whose attributes, clip, pen, brush and hyperlink are deferred values filled through visit.
 * Children stay in the list passed to the constructor.
 */
public class StyledContainer extends StyledPath implements MemberVisitor {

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
    public StyledContainer(BinaryStreamReader reader, IGenericList<SlideObject> children, final OffsetCallback offsetCallback)
    {
        // Every key here must match the strings used by visit and by the accessors below. A
        // misspelled key in either place breaks that lookup.
        Dictionary<String, DeferredValue> layout = new Dictionary<String, DeferredValue>();
        layout.addItem("Attributes", new DeferredValue(reader));
        layout.addItem("Clip", new DeferredValue(reader));
        // Pen and Brush are the entries that the other containers lack.
        layout.addItem("Pen", new DeferredValue(reader));
        layout.addItem("Brush", new DeferredValue(reader));
        layout.addItem("Hyperlink", new DeferredValue(reader));

        // assign offset changed callbacks to each value
        entries = layout;
        Iterator<KeyValuePair<String, DeferredValue>> iterator = entries.iterator();
        try {
            while (iterator.hasNext()) {
                // entry is final so each anonymous callback keeps its own key. The Brush entry's
                // callback, for example, reports "Brush" with the new offset.
                final KeyValuePair<String, DeferredValue> entry = iterator.next();
                entry.getValue().setCallback(new LongCallback<Long>() {
                    @Override
                    public void invoke(Long key) {
                        offsetCallback.invoke(entry.getKey(), key);
                    }
                });
            }
        } finally {
            // The iterator is disposed when it is Disposable, even if setting a callback throws.
            if ( TypeHelper.isInstanceOf(iterator, Disposable.class) )
                ( (Disposable) iterator ).dispose();
        }

        // The caller's list is kept by reference, not copied.
        items = children;
    }

    @Override
    public Pen2 getPen() {
        // The Pen entry's value is cast to Pen2 on each read.
        return (Pen2) entries.get_Item("Pen").getValue();
    }

    @Override
    public void setPen(Pen2 value) {
        entries.get_Item("Pen").setValue(value);
    }

    @Override
    public Brush2 getBrush() {
        // The Brush entry's value is cast to Brush2 on each read.
        return (Brush2) entries.get_Item("Brush").getValue();
    }

    @Override
    public void setBrush(Brush2 value) {
        entries.get_Item("Brush").setValue(value);
    }

    /**
     * getTransform and setTransform both use the Hyperlink entry.
     */
    @Override
    public Hyperlink getTransform() {
        return (Hyperlink) entries.get_Item("Hyperlink").getValue();
    }

    @Override
    public void setTransform(Hyperlink value) {
        entries.get_Item("Hyperlink").setValue(value);
    }

    @Override
    public StyledPath getLayer() {
	// The clip layer comes from the Clip entry and is itself typed as StyledPath.
	return (StyledPath) entries.get_Item("Clip").getValue();
    }

    @Override
    public void setLayer(StyledPath value) {
        entries.get_Item("Clip").setValue(value);
    }

    @Override
    public NamedValueCollection getEventHandler() {
        // No setter exists for Attributes here, so it is filled only through visit.
        return (NamedValueCollection) entries.get_Item("Attributes").getValue();
    }

    @Override
    public int getChildCount() {
        return items.size();
    }

    @Override
    public SlideObject getChild(int index) {
        // The parent link is set on every fetch. setChild, insertChild and addChild clear it on
        // store.
        SlideObject fxd = items.get_Item(index);
        fxd.setParent(this);
        return fxd;
    }

    @Override
    public void setChild(int index, SlideObject value) {
        SlideObject v = value;
        // Null is rejected before the list is touched, so the slot keeps its old child.
        if (v == null) {
            throw new ArgumentNullException();
        }

        v.setParent(null);
        items.set_Item(index, v);
    }

    @Override
    public void insertChild(int index, SlideObject item) {
        // A null item fails at setParent with a NullPointerException before the list changes.
        item.setParent(null);
        items.insertItem(index, item);
    }

    @Override
    public int addChild(SlideObject item) {
        item.setParent(null);
        items.addItem(item);
        // Returns the index of the appended child. With 4 children before the call, it returns 4.
        return getChildCount() - 1;
    }

    @Override
    public void removeChild(SlideObject item) {
        // The removed child's parent link is left as it was.
        items.removeItem(item);
    }

    @Override
    public void clearChildren() {
        // Children are dropped without resetting their parent links.
        items.clear();
    }

    @Override
    public final void visit(String name, long offset, RuntimeType info) {
        // Binds the entry named by the visitor to its stream offset and runtime type. The name
        // must be one of the five constructor keys.
        entries.get_Item(name).bind(offset, info);
    }
}
