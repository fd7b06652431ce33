package com.aspose.drawing.internal.postscript;

/** 
 <summary>
 Named data.
 </summary>
*/
public class NamedBytes 
{
	/** 
	 <summary>
	 Data name.
	 </summary>
	*/
	private String name;

	public final String getName()
	{
		return name;
	}
	public final void setName(String value)
	{
		name = value;
	}

	/** 
	 <summary>
	 Data.
	 </summary>
	*/
	private byte[] data;

	public final byte[] getData()
	{
		return data;
	}
	public final void setData(byte[] value)
	{
		// Keeps the array given, not a copy, so later changes by the caller show here.
		data = value;
	}

}
