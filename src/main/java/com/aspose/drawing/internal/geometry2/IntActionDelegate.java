/*
 * Delegate over a single int argument. invokeDefault calls invoke with 1. beginInvoke wraps
 * invoke(levels) in an AsyncOperation started through AsyncHelper.begin, and endInvoke hands the
 * result to AsyncHelper.end.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.async.AsyncHelper;
import com.aspose.drawing.internal.async.AsyncOperation;
import com.aspose.drawing.system.AsyncCallback;
import com.aspose.drawing.system.IAsyncResult;

public abstract class IntActionDelegate extends com.aspose.drawing.system.MulticastDelegate
{
	public abstract void invoke(int levels);

	public void invokeDefault()
	{
		invoke(1);
	}

	public final IAsyncResult beginInvoke(int levels, AsyncCallback callback, Object object)
	{
		return AsyncHelper.begin(new AsyncOperation(this, callback, object)
		{
			@Override
			public void execute()
			{
				IntActionDelegate.this.invoke(levels);
			}
		});
	}

	public final void endInvoke(IAsyncResult result)
	{
		AsyncHelper.end(this, result);
	}
}
