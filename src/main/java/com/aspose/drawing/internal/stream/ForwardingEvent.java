/*
 * Event tied to an EventSource; its constructor sets the source's handler to forward to this
 * event's subscribers.
 */
package com.aspose.drawing.internal.stream;

import com.aspose.drawing.system.Event;

class ForwardingEvent extends Event {
    final EventSource source;

    ForwardingEvent(EventSource eventSource) {
        source = eventSource;
        eventSource.handler = new InvocationListForwarder(this);
    }
}
