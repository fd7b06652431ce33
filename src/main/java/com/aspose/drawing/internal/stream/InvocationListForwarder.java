/*
 * Passes the same sender and args to each handler in the owning event's invocation list, in its
 * iteration order; an exception from one handler stops the rest.
 */
package com.aspose.drawing.internal.stream;

import com.aspose.drawing.internal.uri.EventArgs;
import com.aspose.drawing.internal.uri.EventHandler;

class InvocationListForwarder extends EventHandler {
    final ForwardingEvent owner;

    InvocationListForwarder(ForwardingEvent owner) {
        super();

        this.owner = owner;
    }

    @Override
    public void handle(Object sender, EventArgs args) {
        for (Object ivk : owner.invocationList) {
            final EventHandler<EventArgs> handler = (EventHandler<EventArgs>) ivk;

            handler.handle(sender, args);
        }
    }
}
