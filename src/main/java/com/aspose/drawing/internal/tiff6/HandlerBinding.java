/*
 * Pairs an index with an array handler and an item handler. It only stores them and never calls
 * either callback, and each may stay null until set.
 */
package com.aspose.drawing.internal.tiff6;

public class HandlerBinding {
    private int index;
    private ArrayHandler arrayHandler;
    private ItemHandler itemHandler;

    public final int getIndex() {
        return index;
    }

    public final void setIndex(int value) {
        index = value;
    }

    public final ArrayHandler getArrayHandler() {
        return arrayHandler;
    }

    public final void setArrayHandler(ArrayHandler value) {
        arrayHandler = value;
    }

    public final ItemHandler getItemHandler() {
        return itemHandler;
    }

    public final void setItemHandler(ItemHandler value) {
        itemHandler = value;
    }
}
