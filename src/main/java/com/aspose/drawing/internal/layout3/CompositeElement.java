/*
 * Keeps an ordered list of child elements and acts as the enumerator over that list, so every pass
 * uses one cursor stored in the element itself. hasNext moves the cursor and next only reads it.
 * getDrawables runs one full pass and concatenates each child's drawables in child order, which
 * recurses through nested composites.
 */
package com.aspose.drawing.internal.layout3;

import com.aspose.drawing.internal.common.TypeChecker;
import com.aspose.drawing.internal.enums2.ICollection;
import com.aspose.drawing.internal.enums2.IEnumerator;
import com.aspose.drawing.internal.pathmodel.SlideObject;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.system.collections.Generic.List;

/**
 * Element that holds child elements and serves as its own enumerator over them.
 */
public abstract class CompositeElement extends Element2 implements ICollection<Element2>, IEnumerator {
    private final List<Element2> items = new List<Element2>();
    /**
     * Cursor of the built-in enumerator; -1 means before the first child.
     */
    private int index = -1;

    public int getCount() {
        return items.size();
    }

    public Element2 getElement(int index) {
        return items.get_Item(index);
    }

    public Element2 addElement(Element2 element) {
        items.addItem(element);
        return element;
    }

    public void removeElement(Element2 element) {
        items.removeItem(element);
    }

    public Element2 insertElement(int index, Element2 element) {
        items.insertItem(index, element);
        return element;
    }

    public void removeAt(int index) {
        items.removeAt(index);
    }

    public void clear() {
        items.clear();
    }

    @Override
    public IEnumerator<Element2> iterator() {
        return this;
    }

    @Override
    public boolean hasNext() {
        // Because the cursor moves here, call hasNext exactly once before each next; with two
        // children the calls return true, true, then false.
        index++;
        if (index >= items.size()) {
            // Reaching the end rewinds the cursor, so the next loop starts again from the first
            // child.
            reset();
            return false;
        }

        return true;
    }

    @Override
    public void reset() {
        index = -1;
    }

    public Element2 current() {
        return items.get_Item(index);
    }

    /**
     * Searches all drawable items recursively.
     */
    @Override
    public SlideObject[] getDrawables() {
        List<SlideObject> objects = new List<SlideObject>();
        IEnumerator enumerator = iterator();
        try {
            while (enumerator.hasNext()) {
                objects.addRange(((Element2) enumerator.next()).getDrawables());
            }
        } finally {
            // Disposal happens only when the concrete element implements Disposable.
            if (TypeChecker.isInstanceOf(enumerator, Disposable.class)) {
                ((Disposable) enumerator).dispose();
            }
        }
        return objects.toArray(new SlideObject[0]);
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object next() {
        return current();
    }
}
