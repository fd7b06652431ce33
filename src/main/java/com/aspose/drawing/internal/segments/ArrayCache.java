/*
 * Supplies a reusable scratch array from the pager for segments whose page holds no data.
 */
package com.aspose.drawing.internal.segments;

import com.aspose.drawing.internal.paged.PagedArray;
import com.aspose.drawing.internal.uri.SystemArray;

public final class ArrayCache {

    public final PagedArray paged;

    private Object cached;

    public ArrayCache(PagedArray paged) {
        this.paged = paged;
    }

    public Object getArray() {

        // Created lazily on first use; each later call clears the same array before returning it,
        // so leftovers from an earlier segment are wiped.
        if (this.cached == null) {
            this.cached = this.paged.pager.createArray();
        } else {

            // Ensure initial value.

            SystemArray array = SystemArray.setValueAt(this.cached);

            SystemArray.clear(array, 0, array.getLength());
        }

        return this.cached;
    }
}
