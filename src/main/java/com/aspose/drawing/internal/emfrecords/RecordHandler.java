/*
 * Defines the base for handlers that play metafile records against a context. It also defines a
 * delegate that builds per-record-type handlers. The delegate can run its factory synchronously
 * through createHandler, or asynchronously through the beginInvoke/endInvoke pair, which passes
 * the result through the delegate's result slot.
 */
package com.aspose.drawing.internal.emfrecords;

import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.threading.AsyncHelper;
import com.aspose.drawing.internal.threading.AsyncOperation;
import com.aspose.drawing.system.AsyncCallback;
import com.aspose.drawing.system.IAsyncResult;
import com.aspose.drawing.system.MulticastDelegate;

public abstract class RecordHandler
{
    /**
     * Set once at construction, and exposed so pipelines can ask it for handlers by record type.
     */
    protected final RecordDelegate delegate;

    /**
     * Stays null until setContext is called. Subclasses reading it must run after the pipeline has
     * been attached.
     */
    protected com.aspose.drawing.internal.operators2.PipelineRenderer context;
    
    protected RecordHandler(RecordDelegate delegate)
    {
        this.delegate = delegate;
    }

    public final RecordDelegate getDelegate()
    {
        return delegate;
    }

    public abstract void play(MetaRecord r, com.aspose.drawing.internal.graphicsstate.MetafileContext context);

    public final void setContext(com.aspose.drawing.internal.operators2.PipelineRenderer value)
    {
        context = value;
    }

    public static abstract class RecordDelegate extends MulticastDelegate
    {
        /**
         * The factory that maps a record type to a handler. It returns an emf3 handler type, not
         * this class.
         */
        public abstract com.aspose.drawing.internal.emf3.RecordHandler createHandler(short recordType);
        
        /**
         * Runs createHandler on AsyncHelper and pushes the handler it returns, so endInvoke can
         * read it back later.
         */
        public final IAsyncResult beginInvoke(final short recordType, AsyncCallback callback, Object object)
        {
            return AsyncHelper.start(new AsyncOperation(this, callback, object)
            {
                @Override
                public void invoke()
                {
                    RecordDelegate.this.pushResult(RecordDelegate.this.createHandler(recordType));
                }
            });
        }

        /**
         * Completes the operation through AsyncHelper.end before reading the pushed handler. It
         * must receive the result that beginInvoke on this same delegate returned.
         */
        public final com.aspose.drawing.internal.emf3.RecordHandler endInvoke(IAsyncResult result)
        {
            AsyncHelper.end(this, result);
            return (com.aspose.drawing.internal.emf3.RecordHandler)peekResult();
        }
    }    
}
