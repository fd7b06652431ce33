/*
 * Tracks one wait for a listener context and completes it with either a context or an exception.
 * When a challenge is needed and the request lacks an Authorization header, it answers 401, begins
 * a fresh context wait and links to it through chained; after that the methods forward along the
 * chain, so the caller's original handle reports the retried request. Completion is recorded under
 * syncRoot, sets the wait event if one exists and queues the callback on the thread pool.
 */
package com.aspose.drawing.internal.http;

import com.aspose.drawing.internal.Exceptions.Net.HttpListenerException;
import com.aspose.drawing.internal.Exceptions.ObjectDisposedException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.AsyncCallback;
import com.aspose.drawing.system.IAsyncResult;
import com.aspose.drawing.system.Threading.ManualResetEvent;
import com.aspose.drawing.system.Threading.ThreadPool;
import com.aspose.drawing.system.Threading.WaitCallback;
import com.aspose.drawing.system.Threading.WaitHandle;

class HttpAsyncResult implements IAsyncResult
{
    private final Object syncRoot;
    private boolean completed;
    boolean endCalled;
    boolean pending;
    private AsyncCallback callback;
    private ManualResetEvent completionEvent;
    private Object asyncState;
    private boolean completedSynchronously;
    private ListenerContext context;
    private com.aspose.drawing.internal.Exceptions.Exception exception;
    /**
     * Result of the follow-up wait begun after an authentication challenge; once set, this object
     * only forwards to it.
     */
    private HttpAsyncResult chained;
    /**
     * Number of challenges already issued along the chain, copied forward to each new link.
     */
    private int challengeCount;

    public HttpAsyncResult(AsyncCallback callback, Object asyncState)
    {
        this.syncRoot = new Object();

        this.callback = callback;
        this.asyncState = asyncState;
    }

    void setException(com.aspose.drawing.internal.Exceptions.Exception exception)
    {
        if (this.chained != null) {
            this.chained.setException(exception);
            return;
        }

        this.exception = exception;
        // A disposal error seen while pending is replaced by a listener error with status 500.
        if (pending && TypeHelper.isInstanceOf(exception, ObjectDisposedException.class)) {
            this.exception = new HttpListenerException(500, "Listener closed");
        }

        synchronized(this.syncRoot) {
            this.completed = true;
            if (this.completionEvent != null)
                this.completionEvent.set();

            if (this.callback != null)
                ThreadPool.unsafeQueueUserWorkItem(invokeCallback, this);
        }
    }

    static WaitCallback invokeCallback = new WaitCallback() {
        @Override
        public void invoke(Object obj) {
            runCallback(obj);
        }
    };

    /**
     * Follows the chain to its last link and runs that link's callback; a RuntimeException thrown
     * by the callback is swallowed here so it does not propagate out of the thread-pool work item.
     */
    static void runCallback(Object obj) {
        HttpAsyncResult result = (HttpAsyncResult)obj;
        if (result.chained != null) {
            runCallback(result.chained);
            return;
        }

        try {
            result.callback.invoke(result);
        }
        catch (RuntimeException ex) {
            // ignore
        }
    }

    void processResponse(ListenerContext context)
    {
        processAuthResponse(context, false);
    }

    void processAuthResponse(ListenerContext context, boolean synch) {
        if (this.chained != null) {
            this.chained.processAuthResponse(context, synch);
            return;
        }

        this.completedSynchronously = synch;
        this.context = context;

        int stat;
        synchronized (this.syncRoot) {
            // The listener picks the scheme; a challenge is sent when that scheme or the
            // listener's configured schemes match the tested values and no Authorization header
            // came in.
            stat = context.listener.selectAuthScheme(context);
            if ((stat == 8 || context.listener.getAuthSchemes() == 2)
                    && context.getRequest().getHeaders().get("Authorization") == null) {
                context.getResponse().setStatusCode(401);
                String authenticate = StringFormatter.concat(new String[]{
                        com.aspose.drawing.system.Enum.getName(AuthSchemes.class, stat),
                        " realm=\"", context.listener.getRealm(), "\""});

                context.getResponse().getHeaders().set("WWW-Authenticate", authenticate);
                context.getResponse().getOutputStream().close();
                // Begins a new wait with the same callback and state, so the retried request is
                // delivered to the original caller.
                this.chained = (HttpAsyncResult)context.listener.beginGetContext(this.callback, this.asyncState);

                // A wait handle already handed out is shared with the new link, so threads waiting
                // on it are released when the retry completes.
                synchronized(this.chained.syncRoot) {
                    if (this.completionEvent != null)
                        this.chained.completionEvent = this.completionEvent;
                }

                // Walks to the end of the chain counting links from challengeCount; with
                // challengeCount 3 and one link the new result gets 4, so the count rises by one
                // per challenge, and a result whose challengeCount is 21 or more raises the error,
                // which setException passes on to the new link.
                int count = this.challengeCount;
                HttpAsyncResult res = this;
                while(res.chained != null) {
                    if (count > 20)
                        setException(new HttpListenerException (400, "Too many authentication errors"));
                    res = res .chained;
                    count++;
                }
                this.chained.challengeCount = count;
            } else {
                // No challenge needed: mark complete, release any waiters and queue the callback,
                // reporting the completion as asynchronous.
                this.completed = true;
                this.completedSynchronously = false;
                if (this.completionEvent != null)
                    this.completionEvent.set();

                if (this.callback != null)
                    ThreadPool.unsafeQueueUserWorkItem(invokeCallback, this);
            }
        }
    }

    ListenerContext getContext()
    {
        if (this.chained != null)
            return this.chained.getContext();

        // Rethrows the exception stored by setException instead of returning a context.
        if (exception != null)
            throw exception;

        return this.context;
    }

    @Override
    public Object getAsyncState()
    {
        if (this.chained != null)
            return this.chained.getAsyncState();

        return this.asyncState;
    }

    @Override
    public WaitHandle getAsyncWaitHandle()
    {
        if (this.chained != null)
            return this.chained.getAsyncWaitHandle();

        synchronized(this.syncRoot) {
            // Created lazily and already signalled if the operation has finished, so a late caller
            // does not block.
            if (this.completionEvent == null)
                this.completionEvent = new ManualResetEvent(this.completed);

        }
        return this.completionEvent;
    }

    @Override
    public boolean getCompletedSynchronously()
    {
        if (this.chained != null)
            return this.chained.getCompletedSynchronously();

        return this.completedSynchronously;
    }

    @Override
    public boolean isCompleted()
    {
        if (this.chained != null)
            return this.chained.isCompleted();

        synchronized (this.syncRoot) {
            return this.completed;
        }
    }
}
