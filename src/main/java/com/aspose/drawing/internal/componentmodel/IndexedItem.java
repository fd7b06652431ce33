/*
 * Event argument that pairs an int position with an object. Both are set once in the constructor
 * and are only read afterwards.
 */
package com.aspose.drawing.internal.componentmodel;

import com.aspose.drawing.internal.uri.EventArgs;

public class IndexedItem extends EventArgs {
    private int index;
    private Object item;

    public IndexedItem(int index, Object item) {
        this.index = index;
        this.item = item;
    }

    public int getIndex() {
        return index;
    }

    public Object getItem() {
        return item;
    }
}
