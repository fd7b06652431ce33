/*
 * Declares a delegate type whose single abstract method takes a sender and a gC value. The
 * four-argument overload wraps a call to that method in an anonymous iR.c built from this
 * delegate, the callback and the user state, and returns what iR.a.a yields for it.
 * a(IAsyncResult) passes the result back to iR.a.
 */
package com.aspose.drawing.internal.query;

public abstract class gD extends com.aspose.drawing.system.MulticastDelegate
{
	public abstract void a(Object sender, gC init);
	
	// Runs the delegate asynchronously.
	public final com.aspose.drawing.system.IAsyncResult a(final Object sender, final gC init, com.aspose.drawing.system.AsyncCallback callback, Object userState)
	{
		return com.aspose.drawing.internal.iR.a.a(new com.aspose.drawing.internal.iR.c(this, callback, userState){public void a()
		{
			gD.this.a(sender, init);
		}
		});
	}
	
	public final void a(com.aspose.drawing.system.IAsyncResult result)
	{
		com.aspose.drawing.internal.iR.a.a(this, result);
	}
}
