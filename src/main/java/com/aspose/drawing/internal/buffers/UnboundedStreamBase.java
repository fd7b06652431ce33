/*
 * Resizable stream base with no capacity limit: getCapacity returns -1, which
 * ResizableStreamBase.setSize treats as unbounded, so setSize(500) stores 500; the policy is empty
 * and size changes trigger no extra work.
 */
package com.aspose.drawing.internal.buffers;

import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.uri.GuidFormatter;

public class UnboundedStreamBase extends ResizableStreamBase {
    
    public UnboundedStreamBase(GuidFormatter buffer, MemoryScope stream) {
        super(buffer, stream);
    }
    
    @Override
    public long getCapacity() {
        return -1;
    }
    
    @Override
    public RectangleInt getPolicy() {
        return RectangleInt.empty();
    }
    
    @Override
    protected void onSizeChanged(long oldSize, long newSize) {
    }

}
