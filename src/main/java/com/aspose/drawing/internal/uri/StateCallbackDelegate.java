package com.aspose.drawing.internal.uri;

import com.aspose.drawing.internal.async.AsyncHelper;
import com.aspose.drawing.internal.async.AsyncOperation;
import com.aspose.drawing.system.AsyncCallback;
import com.aspose.drawing.system.IAsyncResult;
import com.aspose.drawing.system.MulticastDelegate;

/** 
 Represents an abstract class for functional delegates.
*/
public abstract class StateCallbackDelegate extends MulticastDelegate
{
	/** 
	 Invokes functional delegate with the specified argument.
	 <param name="state">The object with additional callback information.</param>
	 <param name="options">Information for callback.</param>
	*/
	public abstract void invoke(Object state, final ConsoleOptions options);
	/** 
	 Starts to invoke functional delegate with the specified argument asynchronously.
	 <param name="state">The object with additional callback information.</param>
	 <param name="options">Information for callback.</param>
	 <param name="callback">The delegate that is executed when invoke completes.</param>
	 <param name="object">The object that contains state information for this request.</param>
	 <returns>An IAsyncResult that references the asynchronous invoke.</returns>
	*/
	public final IAsyncResult beginInvoke(Object state, final ConsoleOptions options, AsyncCallback callback, Object object)
	{
			// Runs invoke through AsyncHelper, with the callback and state object handed to
			// AsyncOperation. The state and options references are captured, so changes made to
			// options before the run are seen by invoke.
			return AsyncHelper.beginInvoke(new AsyncOperation(this, callback, object)
		{
		    
			@Override
			public void run()
			{
				StateCallbackDelegate.this.invoke(state, options);
			}
		});
	}
	
	/** 
	 Ends asynchronous processing of functional delegate.
	 <param name="result">Asynchronous result of an invoke.</param>
	*/
	public final void endInvoke(IAsyncResult result)
	{
		// Completion is handed to AsyncHelper.endInvoke with this delegate and the result. No
		// value is returned.
		AsyncHelper.endInvoke(this, result);
	}
}
