/*
 * Callback over a long array count and a Stream, run asynchronously through AsyncHelper. After
 * invoke, the count array is stored as an out/ref parameter for endInvoke.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.async.AsyncHelper;
import com.aspose.drawing.internal.async.AsyncOperation;
import com.aspose.drawing.system.AsyncCallback;
import com.aspose.drawing.system.IAsyncResult;
import com.aspose.drawing.system.io.Stream;

public abstract class LongArrayStreamCallback extends com.aspose.drawing.system.MulticastDelegate
{
	public abstract void invoke(long[] count, Stream stream);

	public final IAsyncResult beginInvoke(long[] count, Stream stream, AsyncCallback callback, Object object)
	{
		return AsyncHelper.begin(new AsyncOperation<Object>(this, callback, object)
		{
			@Override
			public void execute()
			{
				LongArrayStreamCallback.this.invoke(count, stream);
				LongArrayStreamCallback.this.pushOutRefParams(new Object[] {count});
			}
		});
	}

	public final void endInvoke(long[] count, IAsyncResult result)
	{
		AsyncHelper.end(this, result);
		// After AsyncHelper.end, only count[0] from the stored array is copied into the caller's
		// array.
		count[0] = ((long[])this.<long[]>peekOutRefParam(0))[0];
	}
}
