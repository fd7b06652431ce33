/*
 * Error handler that fans one call out to each handler in its owner's invocation list, in
 * iteration order, passing the same sender and arguments.
 */
package com.aspose.drawing.internal.http;

import java.util.Iterator;

class ErrorMulticastForwarder extends ErrorEventHandler
{
    final WebEventSource.CombinedErrorHandler owner;

    ErrorMulticastForwarder(WebEventSource.CombinedErrorHandler owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void invoke(Object sender, ErrorEventArgs e)
    {
        for (Iterator iterator = this.owner.invocationList.iterator(); iterator.hasNext();) {
            ErrorEventHandler handler = (ErrorEventHandler) iterator.next();
            // An exception thrown by one handler ends the loop, so the handlers after it are not
            // called.
            handler.invoke(sender, e);
        }
    }
}
