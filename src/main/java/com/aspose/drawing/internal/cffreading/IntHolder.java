package com.aspose.drawing.internal.cffreading;

/** 
 Integer holder.
*/
public class IntHolder
{
	/** 
	 Holded integer value.
	*/
	private int value;

	/** 
	 Gets holded value.
	*/
	public final int getValue()
	{
		return this.value;
	}

	public final void setValue(int value)
	{
		this.value = value;
	}
}
