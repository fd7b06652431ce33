package com.aspose.drawing.internal.cfftables;

/** 
 Represents code tables.
*/
public class CodeTables
{
	private int[] first;
	private int[] second;

	/** 
	 Gets the first.
	*/
	public final int[] getFirst()
	{
		return this.first;
	}

	public final void setFirst(int[] value)
	{
		this.first = value;
	}

	/** 
	 Gets the second.
	*/
	public final int[] getSecond()
	{
		return this.second;
	}

	public final void setSecond(int[] value)
	{
		this.second = value;
	}
}
