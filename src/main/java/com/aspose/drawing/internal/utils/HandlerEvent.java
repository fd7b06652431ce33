/*
 * Lets an event be raised through one handler: getHandlers wraps the current invocation list in a
 * handler that calls each subscriber in list order with the same sender and arguments.
 */
package com.aspose.drawing.internal.utils;

import com.aspose.drawing.internal.uri.EventArgs;
import com.aspose.drawing.internal.uri.EventHandler;
import com.aspose.drawing.system.Event;


public class HandlerEvent<T extends EventArgs> extends Event<EventHandler<T>> {

    public EventHandler<T> getHandlers() {
        return new FanOutHandler<T>(invocationList);
    }

    static class FanOutHandler<K extends EventArgs> extends EventHandler<K> {
        private final java.util.List<EventHandler<K>> handlers;

        FanOutHandler(java.util.List<EventHandler<K>> list) {
            // Holds the list as given, without copying it.
            this.handlers = list;
        }

        @Override
        public void invoke(Object o, K k) {
            for (EventHandler<K> handler : handlers) {
                handler.invoke(o, k);
            }
        }
    }
}
