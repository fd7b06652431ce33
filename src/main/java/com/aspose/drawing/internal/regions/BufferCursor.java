/*
 * Base for cursors that step through a range iterator they hold; subclasses report availability
 * and perform each advance.
 */
package com.aspose.drawing.internal.regions;

import com.aspose.drawing.internal.imaging2.DisposableBase;

public abstract class BufferCursor<T> extends DisposableBase {

    protected final GenericRangeIterator<T> source;

    protected BufferCursor(GenericRangeIterator<T> range) {
        source = range;
    }

    public abstract boolean isAvailable();

    public abstract void advance();

}
