package com.aspose.drawing.internal.cfftables;

/** 
 Represents a lookup table that translates code page characters.
*/
public abstract class ByteLookupTable
{
	protected int[] table = new int[256];

	/** 
	 Translates a byte using the table.
	 
	 @param value Byte to search.
	 @return The table entry for the unsigned byte value.
	*/
	public final int lookup(byte value)
	{
		return this.table[value &255];
	}
}
