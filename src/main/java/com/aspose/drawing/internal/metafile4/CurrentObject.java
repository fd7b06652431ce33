/*
 * A table entry of kind 11 (ObjectKind.CURRENT) that carries only the handle ObjectTable assigns.
 */
package com.aspose.drawing.internal.metafile4;

class CurrentObject implements IndexCounter {
    private int handle;

    @Override
    public int getIndex() {
        return 11;
    }

    @Override
    public int getCount() {
        return handle;
    }

    @Override
    public void setIndex(int index) {
        this.handle = index;
    }
}
