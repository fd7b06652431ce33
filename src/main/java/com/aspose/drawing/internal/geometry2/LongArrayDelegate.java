/*
 * Delegate over a long array and a capacity. beginInvoke runs invoke through AsyncHelper and then
 * stores the array as an out/ref parameter.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.async.AsyncHelper;
import com.aspose.drawing.internal.async.AsyncOperation;
import com.aspose.drawing.system.AsyncCallback;
import com.aspose.drawing.system.IAsyncResult;

public abstract class LongArrayDelegate extends com.aspose.drawing.system.MulticastDelegate
{
	public abstract void invoke(long[] values, long capacity);

	public final IAsyncResult beginInvoke(long[] values, long capacity, AsyncCallback callback, Object object)
	{
		return AsyncHelper.begin(new AsyncOperation<Object>(this, callback, object)
		{
			@Override
			public void execute()
			{
				LongArrayDelegate.this.invoke(values, capacity);
				LongArrayDelegate.this.pushOutRefParams(new Object[] {values});
			}
		});
	}

	public final void endInvoke(long[] values, IAsyncResult result)
	{
		AsyncHelper.end(this, result);
		// Only element 0 of the stored array is copied back, and it goes into the array passed
		// here, which may differ from the one given to beginInvoke.
		values[0] = ((long[])this.<long[]>peekOutRefParam(0))[0];
	}
}
