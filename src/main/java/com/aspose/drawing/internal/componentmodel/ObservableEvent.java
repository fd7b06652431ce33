/*
 * Property-change event that, on creation, installs a ChangeHandlerDispatcher on its observable,
 * so changeHandler forwards to this event's handlers.
 */
package com.aspose.drawing.internal.componentmodel;

import com.aspose.drawing.system.Event;
import com.aspose.drawing.system.PropertyChangedEventHandler;

class ObservableEvent extends Event<PropertyChangedEventHandler> {
    final ObservableBase observable;

    ObservableEvent(ObservableBase m) {
        this.observable = m;
        this.observable.changeHandler = new ChangeHandlerDispatcher(this);
    }
}
