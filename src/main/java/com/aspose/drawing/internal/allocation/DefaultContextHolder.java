/*
 * Holds one MemoryScope per instance, which starts unset.
 */
package com.aspose.drawing.internal.allocation;

public class DefaultContextHolder implements ContextHolder {
    private MemoryScope context;

    public DefaultContextHolder() {
    }

    @Override
    public final MemoryScope getContext() {
        // An unset or null-assigned context reads back as the root scope, so callers never get
        // null.
        return this.context != null ? this.context : MemoryScope.rootScope;
    }

    @Override
    public final void setContext(MemoryScope context) {
        this.context = context;
    }
}
