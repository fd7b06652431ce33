package com.aspose.drawing.internal.delegates;

import com.aspose.drawing.internal.functional.ActionDelegates;

/**
 * The action delegates, under the names some callers use.
 */
public final class Actions {
    private Actions() {
    }

    /**
     * An action without input; the same action as {@link ActionDelegates.NoArgAction}.
     */
    public interface NoArgAction extends ActionDelegates.NoArgAction {
    }
}
