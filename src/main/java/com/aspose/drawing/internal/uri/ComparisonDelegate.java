/*
 * Base for a two-argument comparison callback that can run directly through invoke or
 * asynchronously. beginInvoke wraps the call in an AsyncOperation whose execute stores invoke's
 * result with pushResult. endInvoke, given the IAsyncResult that beginInvoke returned, calls
 * AsyncHelper.end and then reads the stored value back as an int.
 */
package com.aspose.drawing.internal.uri;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.async.AsyncHelper;
import com.aspose.drawing.internal.async.AsyncOperation;
import com.aspose.drawing.system.AsyncCallback;
import com.aspose.drawing.system.IAsyncResult;
import com.aspose.drawing.system.MulticastDelegate;

public abstract class ComparisonDelegate<T> extends MulticastDelegate
{
	public abstract int invoke(T param1, T param2);

	public final IAsyncResult beginInvoke(final T param1, final T param2, AsyncCallback callback, Object object)
	{
		return AsyncHelper.begin(new AsyncOperation(this, callback, object)
		{
			@Override
			public void execute()
			{
				ComparisonDelegate.this.pushResult(ComparisonDelegate.this.invoke(param1, param2));
			}
		});
	}

	public final int endInvoke(IAsyncResult asyncResult)
	{
		AsyncHelper.end(this, asyncResult);
		return TypeHelper.castTo(peekResult(), int.class).intValue();
	}
}
