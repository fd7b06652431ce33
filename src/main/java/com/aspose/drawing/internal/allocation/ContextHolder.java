/*
 * Lets an object read and replace the MemoryScope it allocates under.
 */
package com.aspose.drawing.internal.allocation;

public interface ContextHolder {
    MemoryScope getContext();

    void setContext(MemoryScope context);
}
