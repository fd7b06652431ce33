/*
 * Abstract in-gamut test on a Lab color that can also run asynchronously: beginInvoke hands a call
 * of isInGamut to AsyncHelper, which stores the boolean through pushResult, and endInvoke passes
 * the handle to AsyncHelper.endInvoke before reading that stored result back.
 */
package com.aspose.drawing.internal.gamut;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.async.AsyncHelper;
import com.aspose.drawing.internal.async.AsyncOperation;
import com.aspose.drawing.system.AsyncCallback;
import com.aspose.drawing.system.IAsyncResult;
import com.aspose.drawing.system.MulticastDelegate;

public abstract class GamutCheckDelegate extends MulticastDelegate
{
	/**
	 * Package-private, so only classes in this package can subclass it.
	 */
	GamutCheckDelegate() {}

	public abstract boolean isInGamut(float[] labColor);

	public final IAsyncResult beginInvoke(final float[] labColor, AsyncCallback callback, Object object)
	{
		return AsyncHelper.beginInvoke(new AsyncOperation<Object>(this, callback, object)
		{
			@Override
			public void invoke()
			{
				GamutCheckDelegate.this.pushResult(GamutCheckDelegate.this.isInGamut(labColor));
			}
		});
	}

	public final boolean endInvoke(IAsyncResult asyncResult)
	{
		AsyncHelper.endInvoke(this, asyncResult);
		return TypeHelper.requireNotNull(peekResult(), boolean.class).booleanValue();
	}
}
