/*
 * Creates a new child of the root MemoryScope on each call and, when the argument is non-null,
 * sets its memory limit from the image options' flags or the render context's counter; a null
 * argument yields a child whose limit is left as the child was created.
 */
package com.aspose.drawing.internal.allocation;

import com.aspose.drawing.internal.imaging2.ImageOptionsBase;
import com.aspose.drawing.internal.imaging2.RenderContext;

public final class ContextFactory {
    private ContextFactory() {
    }

    public static MemoryScope createContext(ImageOptionsBase options) {
        final MemoryScope child = MemoryScope.rootScope.createChildScope();
        if (options != null) {
            child.setMemoryLimit(options.getFlags());
        }
        return child;
    }

    public static MemoryScope createContext(RenderContext drawingContext) {
        final MemoryScope child = MemoryScope.rootScope.createChildScope();
        if (drawingContext != null) {
            child.setMemoryLimit(drawingContext.getCounter());
        }
        return child;
    }
}
