package com.aspose.drawing.internal.query;

class ft extends gA
{
	final fr$4 a;
	
	ft(fr$4 owner)
	{
		this.a = owner;
	}
	
	// Forwards the call to every delegate in the owner's invocation list.
	@Override
	public void a(Object sender, gz msg)
	{
		// Runs delegates in list order; an exception from one skips the rest.
		java.util.Iterator iterator = a.invocationList.iterator();
		while (iterator.hasNext())
		{
			gA message = (gA)iterator.next();
			message.a(sender, msg);
		}
	}
}
