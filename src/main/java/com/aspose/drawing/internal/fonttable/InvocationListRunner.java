/*
 * Forwards each call of a to every handler in the owner's invocationList, in iteration order,
 * passing the same sender and args; a handler that throws stops the handlers after it.
 */
package com.aspose.drawing.internal.fonttable;

import com.aspose.drawing.internal.uri.ag;
import com.aspose.drawing.internal.uri.ah;

import java.util.Iterator;

class InvocationListRunner extends ah
{
	final InvocationListHolder owner;
	
	InvocationListRunner(InvocationListHolder owner)
	{
		super();
		this.owner = owner;
	}
	
	@Override
	public void a(Object sender, ag args)
	{
		// forward the call to every registered handler
		for (Iterator iterator = owner.invocationList.iterator(); iterator.hasNext();)
		{
			ah handler = (ah) iterator.next();
			handler.a(sender, args);
		}
	}
}
