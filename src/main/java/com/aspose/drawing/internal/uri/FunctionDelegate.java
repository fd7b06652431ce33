package com.aspose.drawing.internal.uri;

import com.aspose.drawing.internal.async.AsyncHelper;
import com.aspose.drawing.internal.async.AsyncOperation;
import com.aspose.drawing.system.AsyncCallback;
import com.aspose.drawing.system.IAsyncResult;
import com.aspose.drawing.system.MulticastDelegate;

/** 
 Represents an abstract class for functional delegates.
*/
/** 
 <typeparam name="TInput">Type of input parameters.</typeparam>
 <typeparam name="TOutput">Type of output parameters.</typeparam>
*/
public abstract class FunctionDelegate<TInput, TOutput> extends MulticastDelegate
{
	/** 
	 Invokes functional delegate with the specified argument.
	 <param name="input">Input object.</param>
	 <returns>An object computed by functional delegate.</returns>
	*/
	public abstract TOutput invoke(final TInput input);
	/** 
	 Starts to invoke functional delegate with the specified argument asynchronously.
	 <param name="input">The input object.</param>
	 <param name="callback">The delegate that is executed when invoke completes.</param>
	 <param name="object">The object that contains state information for this request.</param>
	 <returns>An IAsyncResult that references the asynchronous invoke.</returns>
	*/
	public final IAsyncResult beginInvoke(final TInput input, AsyncCallback callback, Object object)
	{
			return AsyncHelper.beginInvoke(new AsyncOperation(this, callback, object)
		{
		    
			@Override
			public void run()
			{
				// The return value is stored with pushResult so endInvoke can read it back with
				// peekResult.
				FunctionDelegate.this.pushResult(FunctionDelegate.this.invoke(input));
			}
		});
	}
	
	/** 
	 Ends asynchronous processing of functional delegate and returns computed value
	 <param name="result">Asynchronous result of an invoke.</param>
	 <returns>An object computed by functional delegate.</returns>
	*/
	public final TOutput endInvoke(IAsyncResult result)
	{
		AsyncHelper.endInvoke(this, result);
		// Unchecked cast of the value stored by pushResult, read only after AsyncHelper.endInvoke
		// returns.
		return (TOutput) peekResult();
	}
}
