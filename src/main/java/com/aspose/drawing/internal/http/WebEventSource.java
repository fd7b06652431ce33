package com.aspose.drawing.internal.http;

import com.aspose.drawing.system.Event;

/**
 * The kinds of event that a web operation raises. Each keeps its handlers in the order they were
 * added; MulticastForwarder and ErrorMulticastForwarder call them all.
 */
public final class WebEventSource
{
    private WebEventSource()
    {
    }

    /**
     * The handlers of a web operation event.
     */
    public static class CombinedHandler extends Event<HttpEventHandler>
    {
    }

    /**
     * The handlers of a web operation's error event.
     */
    public static class CombinedErrorHandler extends Event<ErrorEventHandler>
    {
    }
}
