/*
 * Delegate over a long array and a Stream, run asynchronously through AsyncHelper. After invoke,
 * the array is stored as an out/ref parameter for endInvoke.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.async.AsyncHelper;
import com.aspose.drawing.internal.async.AsyncOperation;
import com.aspose.drawing.system.AsyncCallback;
import com.aspose.drawing.system.IAsyncResult;
import com.aspose.drawing.system.io.Stream;

public abstract class LongArrayStreamDelegate extends com.aspose.drawing.system.MulticastDelegate
{
	public abstract void invoke(long[] values, Stream stream);

	public final IAsyncResult beginInvoke(long[] values, Stream stream, AsyncCallback callback, Object object)
	{
		return AsyncHelper.begin(new AsyncOperation<Object>(this, callback, object)
		{
			@Override
			public void execute()
			{
				LongArrayStreamDelegate.this.invoke(values, stream);
				LongArrayStreamDelegate.this.pushOutRefParams(new Object[] {values});
			}
		});
	}

	public final void endInvoke(long[] values, IAsyncResult result)
	{
		AsyncHelper.end(this, result);
		// After AsyncHelper.end, only values[0] of the stored array is copied into the array
		// passed here.
		values[0] = ((long[])this.<long[]>peekOutRefParam(0))[0];
	}
}
