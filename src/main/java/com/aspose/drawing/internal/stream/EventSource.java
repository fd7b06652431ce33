/*
 * Holds one handler and a public event; building the ForwardingEvent installs a handler that calls
 * every subscriber, so raise reaches them all.
 */
package com.aspose.drawing.internal.stream;

import com.aspose.drawing.internal.uri.EventArgs;
import com.aspose.drawing.internal.uri.EventHandler;
import com.aspose.drawing.system.Event;

public class EventSource<TArgs extends EventArgs> {
    /**
     * Has no initializer, so the value ForwardingEvent sets during event's initialization is kept.
     */
    EventHandler<TArgs> handler;
    public final Event<EventHandler<TArgs>> event = new ForwardingEvent(this);
    public void raise(Object sender, TArgs args) {
        synchronized (event) {
            final EventHandler<TArgs> current = handler;
            if (current != null) {
                current.handle(sender, args);
            }
        }
    }
}
