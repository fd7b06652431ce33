/*
 * HTTP event handler that calls each handler in its owner's invocation list in turn with the same
 * sender and arguments; an exception from one stops the rest.
 */
package com.aspose.drawing.internal.http;

import java.util.Iterator;

class MulticastForwarder extends HttpEventHandler
{
    final WebEventSource.CombinedHandler owner;

    MulticastForwarder(WebEventSource.CombinedHandler owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void invoke(Object sender, HttpEventArgs e)
    {
        for (Iterator iterator = this.owner.invocationList.iterator(); iterator.hasNext();) {
            HttpEventHandler handler = (HttpEventHandler) iterator.next();
            handler.invoke(sender, e);
        }
    }
}
