package com.aspose.drawing.internal.uri;

import com.aspose.drawing.internal.async.AsyncHelper;
import com.aspose.drawing.internal.async.AsyncOperation;
import com.aspose.drawing.system.AsyncCallback;
import com.aspose.drawing.system.IAsyncResult;

/**
 * Represents a method that handles an event with event data of type T.
 *
 * @param <T> the event data type.
 */
public abstract class EventHandler<T extends EventArgs> extends SizeListener<T> {
    /**
     * Tells the handler of the event, as {@link #invoke(Object, EventArgs)}.
     *
     * @param sender the sender.
     * @param data   the event data.
     */
    @Override
    public void broadcast(Object sender, T data) {
        invoke(sender, data);
    }

    /**
     * Invokes handler for specified sender and event data. A subclass overrides this or
     * {@link #handle(Object, EventArgs)}; each calls the other by default.
     *
     * @param sender the sender.
     * @param e      the event data.
     */
    public void invoke(Object sender, T e) {
        handle(sender, e);
    }

    /**
     * Handles the event, as {@link #invoke(Object, EventArgs)}.
     *
     * @param sender the sender.
     * @param e      the event data.
     */
    public void handle(Object sender, T e) {
        invoke(sender, e);
    }

    /**
     * Starts to invoke delegate with specified sender, event data, callback and state objects (asynchronous).
     *
     * @param sender   the sender.
     * @param e        the event data.
     * @param callback the callback.
     * @param state    the state object.
     * @return the async result.
     */
    public final IAsyncResult beginInvoke(Object sender, EventArgs e, AsyncCallback callback, Object state) {
        // Runs invoke through AsyncHelper with the given callback and state. The caller must pass
        // the same IAsyncResult to endInvoke.
        return AsyncHelper.beginInvoke(new AsyncOperation(this, callback, state) {
            @Override
            public void execute() {
                // The cast to T is unchecked because of erasure. An argument of the wrong subtype
                // fails inside the concrete invoke, not at this call.
                EventHandler.this.invoke(sender, (T) e);
            }
        });
    }

    /**
     * Ends a dynamic invocation of a delegate.
     *
     * @param result the result.
     */
    public final void endInvoke(IAsyncResult result) {
        AsyncHelper.endInvoke(this, result);
    }
}
