/*
 * Delegate that turns a Match into a replacement string, with an asynchronous pair around it:
 * beginEvaluate runs evaluate through AsyncHelper and stores its result with pushResult, and
 * endEvaluate calls endInvoke for the same handle, then reads that result back with peekResult as
 * a String.
 */
package com.aspose.drawing.internal.regex;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.async.AsyncHelper;
import com.aspose.drawing.internal.async.AsyncOperation;
import com.aspose.drawing.system.AsyncCallback;
import com.aspose.drawing.system.IAsyncResult;
import com.aspose.drawing.system.MulticastDelegate;

public abstract class MatchEvaluator extends MulticastDelegate
{
	public abstract String evaluate(final Match match);

	public final IAsyncResult beginEvaluate(final Match match, AsyncCallback callback, Object state)
	{
		return AsyncHelper.beginInvoke(new AsyncOperation(this, callback, state)
		{
			@Override
			public void invoke()
			{
				MatchEvaluator.this.pushResult(MatchEvaluator.this.evaluate(match));
			}
		});
	}

	public final String endEvaluate(IAsyncResult asyncResult)
	{
		AsyncHelper.endInvoke(this, asyncResult);
		return TypeHelper.castTo(peekResult(), String.class);
	}
}
