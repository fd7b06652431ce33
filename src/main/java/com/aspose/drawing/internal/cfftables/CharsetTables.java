package com.aspose.drawing.internal.cfftables;

/** 
 Represents a calculated charset tables.
*/
public class CharsetTables
{
	public int[] indexes = new int[256];
	public int[] values = new int[256];
}
