/*
 * A TransformedCanvas whose hyperlink, clip layer and attribute collection are held as
 * DeferredValue entries keyed by name, while its children live in a list the caller supplies. The
 * constructor creates one entry per key over the shared reader and routes each entry's callback to
 * the caller's OffsetCallback, tagged with that entry's key. As a MemberVisitor, visit later binds
 * a named entry to an offset and runtime type, and the getters and setters go through the same
 * entries. Child operations work on the shared list directly, and a child's parent link is set
 * only when the child is fetched.
 */
package com.aspose.drawing.internal.shapes;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.R.DeferredValue;
import com.aspose.drawing.internal.R.MemberVisitor;
import com.aspose.drawing.internal.serialization3.OffsetCallback;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.pathmodel.NamedValueCollection;
import com.aspose.drawing.internal.pathmodel.StyledPath;
import com.aspose.drawing.internal.pathmodel.TransformedCanvas;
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

public class HyperlinkClipContainer extends TransformedCanvas implements MemberVisitor {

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
    public HyperlinkClipContainer(BinaryStreamReader reader, IGenericList<SlideObject> children, final OffsetCallback offsetCallback)
    {
        // These key strings are fixed here. visit, the getters and the setters all look entries up
        // by the exact same text, so renaming a key means changing every use.
        Dictionary<String, DeferredValue> layout = new Dictionary<String, DeferredValue>();
        // All three entries share the reader passed in. The offset and type each one uses are
        // supplied later through visit.
        layout.addItem("Attributes", new DeferredValue(reader));
        layout.addItem("Clip", new DeferredValue(reader));
        layout.addItem("Hyperlink", new DeferredValue(reader));

        // assign offset changed callbacks to each value
        entries = layout;
        // Each entry gets a callback that reports offset changes under its own key, so the caller
        // can tell which field moved.
        Iterator<KeyValuePair<String, DeferredValue>> iterator = entries.iterator();
        try {
            while (iterator.hasNext()) {
                // entry is final so the anonymous callback can capture it. The Clip entry's
                // callback, for example, calls offsetCallback.invoke("Clip", newOffset).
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

        // The list is kept by reference, so changes made here show in the caller's list and the
        // other way round.
        items = children;
    }

    /**
     * getTransform and setTransform both map to the Hyperlink entry. Its value is cast to
     * Hyperlink on each read.
     */
    @Override
    public Hyperlink getTransform() {
        return (Hyperlink) entries.get_Item("Hyperlink").getValue();
    }

    @Override
    public void setTransform(Hyperlink value) {
        entries.get_Item("Hyperlink").setValue(value);
    }

    /**
     * The clip layer is the Clip entry's value, looked up by name on every call.
     */
    @Override
    public StyledPath getLayer() {
	return (StyledPath) entries.get_Item("Clip").getValue();
    }

    @Override
    public void setLayer(StyledPath value) {
        entries.get_Item("Clip").setValue(value);
    }

    /**
     * This class has no setter for Attributes; it is filled only through visit.
     */
    @Override
    public NamedValueCollection getEventHandler() {
        return (NamedValueCollection) entries.get_Item("Attributes").getValue();
    }

    @Override
    public int getChildCount() {
        return items.size();
    }

    @Override
    public SlideObject getChild(int index) {
        // The parent link is set each time a child is fetched, not when it is stored. The mutators
        // below clear it, so a child points here only after getChild.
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

        // The parent is cleared on store; getChild sets it again on read.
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
        // Returns the index of the appended child. With 3 children before the call the list then
        // holds 4, so 3 is returned.
        return getChildCount() - 1;
    }

    @Override
    public void removeChild(SlideObject item) {
        // The removed child's parent link is left as it was.
        items.removeItem(item);
    }

    @Override
    public void clearChildren() {
        items.clear();
    }

    @Override
    public final void visit(String name, long offset, RuntimeType info) {
        // Binds the entry named by the visitor to the offset and runtime type found in the stream.
        // The name must be one of the three keys created in the constructor.
        entries.get_Item(name).bind(offset, info);
    }
}
