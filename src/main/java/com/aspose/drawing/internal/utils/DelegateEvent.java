/*
 * Exposes an Event's subscribed delegates by returning the inherited invocationList itself, not a
 * copy.
 */
package com.aspose.drawing.internal.utils;

import com.aspose.drawing.system.Event;
import com.aspose.drawing.system.MulticastDelegate;

import java.util.List;

public class DelegateEvent<T extends MulticastDelegate> extends Event<T> {

    public List<T> getInvocationList() {
        return invocationList;
    }

}
