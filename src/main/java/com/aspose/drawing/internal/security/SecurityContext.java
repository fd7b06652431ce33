package com.aspose.drawing.internal.security;

import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.system.Threading.CompressedStack;
import com.aspose.drawing.system.Threading.ContextCallback;

/**
 * The security part of an execution context: the compressed stack that flows with it.
 */
public final class SecurityContext implements Disposable {

    private static final ThreadLocal<Boolean> flowSuppressed = new ThreadLocal<Boolean>();

    private CompressedStack compressedStack;

    public SecurityContext() {
    }

    /**
     * A copy of another context; a null one gives an empty context.
     */
    public SecurityContext(SecurityContext other) {
        if (other != null && other.compressedStack != null) {
            this.compressedStack = other.compressedStack.createCopy();
        }
    }

    public CompressedStack getCompressedStack() {
        return compressedStack;
    }

    public void setCompressedStack(CompressedStack value) {
        this.compressedStack = value;
    }

    /**
     * Lets the security context flow again on the current thread.
     */
    public static void restoreFlow() {
        flowSuppressed.remove();
    }

    /**
     * Runs the callback under the given context.
     */
    public static void run(SecurityContext securityContext, ContextCallback callback, Object state) {
        callback.invoke(state);
    }

    @Override
    public void dispose() {
        compressedStack = null;
    }
}
