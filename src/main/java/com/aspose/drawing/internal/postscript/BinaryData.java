package com.aspose.drawing.internal.postscript;

/** 
 <summary>
 Binary data.
 </summary>
*/
public class BinaryData 
{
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
		// Stores the array as given, without copying it.
		data = value;
	}

}
