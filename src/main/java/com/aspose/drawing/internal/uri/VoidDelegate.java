package com.aspose.drawing.internal.uri;

import com.aspose.drawing.internal.async.AsyncHelper;
import com.aspose.drawing.internal.async.AsyncOperation;
import com.aspose.drawing.system.AsyncCallback;
import com.aspose.drawing.system.IAsyncResult;
import com.aspose.drawing.system.MulticastDelegate;

/** 
 Represents an abstract class for functional delegates.
*/
public abstract class VoidDelegate extends MulticastDelegate
{
	/** 
	 Invokes functional delegate.
	*/
	public abstract void invoke();
	/** 
	 Starts to invoke functional delegate asynchronously.
	 <param name="callback">The delegate that is executed when invoke completes.</param>
	 <param name="object">The object that contains state information for this request.</param>
	*/
	public final IAsyncResult beginInvoke(AsyncCallback callback, Object object)
	{
			// Nothing is stored for endInvoke to return. The callback and state object go to
			// AsyncOperation.
			return AsyncHelper.beginInvoke(new AsyncOperation(this, callback, object)
		{
		    
			@Override
			public void run()
			{
				VoidDelegate.this.invoke();
			}
		});
	}
	
	/** 
	 Ends asynchronous processing of functional delegate.
	 <param name="result">Asynchronous result of an invoke.</param>
	*/
	public final void endInvoke(IAsyncResult result)
	{
		// Completion is handed to AsyncHelper.endInvoke with this delegate and the result.
		AsyncHelper.endInvoke(this, result);
	}
}
