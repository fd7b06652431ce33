/*
 * Abstract iterable collection of gu items, where a() gives the count and b(index) just delegates
 * to the abstract a(index).
 */
package com.aspose.drawing.internal.query;

import com.aspose.drawing.internal.enums2.o;
import com.aspose.drawing.internal.enums2.p;

public abstract class gF implements o
{
	protected gF()
	{
	}
	
	public abstract int a();
	
	public gu b(int index)
	{
		return a(index);
	}
	
	@Override
	public abstract p iterator();
	
	public abstract gu a(int index);
}
