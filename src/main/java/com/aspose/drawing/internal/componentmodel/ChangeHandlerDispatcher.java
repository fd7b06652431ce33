/*
 * Fans one property-change notification out to every handler in the owning ObservableEvent's
 * invocation list, in list order, with the same sender and arguments.
 */
package com.aspose.drawing.internal.componentmodel;

import com.aspose.drawing.system.PropertyChangedEventArgs;
import com.aspose.drawing.system.PropertyChangedEventHandler;

class ChangeHandlerDispatcher extends PropertyChangedEventHandler {
    final ObservableEvent owner;

    ChangeHandlerDispatcher(ObservableEvent o) {
        owner = o;
    }

    @Override
    public void invoke(Object sender, PropertyChangedEventArgs e) {
        // If a handler throws, the loop ends, so the handlers after it are not called.
        for (PropertyChangedEventHandler h : owner.invocationList) {
            h.invoke(sender, e);
        }
    }

}
