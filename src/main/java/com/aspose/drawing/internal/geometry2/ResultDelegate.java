/*
 * Adds a typed result to an asynchronous delegate. beginInvoke starts an operation through
 * AsyncHelper whose execute runs invoke with the given argument and stores the return value with
 * the inherited pushResult. endInvoke, called with the handle beginInvoke returned, first calls
 * AsyncHelper.end and then returns the stored value from peekResult, cast to TResult.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.async.AsyncHelper;
import com.aspose.drawing.internal.async.AsyncOperation;
import com.aspose.drawing.system.AsyncCallback;
import com.aspose.drawing.system.IAsyncResult;
import com.aspose.drawing.system.MulticastDelegate;

/**
 * Расширение стандартных асинхронных делегатов, для возможности возвращать результат
 *
 * @param <TResult> Тип результата.
 * @param <TInit>   Тип инициализатора.
 */
public abstract class ResultDelegate<TResult, TInit>
        extends MulticastDelegate
{
    public abstract TResult invoke(TInit init);

    public final IAsyncResult beginInvoke(final TInit init, AsyncCallback callback, Object state)
    {
        return AsyncHelper.begin(new AsyncOperation<Object>(this, callback, state)
        {
            @Override
            public void execute()
            {
                // init is captured by the anonymous operation, so invoke receives the value that
                // was passed to beginInvoke.
                ResultDelegate.this.pushResult(ResultDelegate.this.invoke(init));
            }
        });
    }

    public final TResult endInvoke(IAsyncResult result)
    {
        AsyncHelper.end(this, result);
        return (TResult) peekResult();
    }
}
