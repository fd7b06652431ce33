package com.aspose.drawing.internal.postscript;

/** 
 <summary>
 Dictionary entry.
 </summary>
*/
public class DictEntry 
{
	/** 
	 <summary>
	 Dictionary key.
	 </summary>
	*/
	private String key;

	public final String getKey()
	{
		return key;
	}
	public final void setKey(String value)
	{
		key = value;
	}

	/** 
	 <summary>
	 Dictionary value.
	 </summary>
	*/
	private Object value;

	public final Object getValue()
	{
		return value;
	}
	public final void setValue(Object value)
	{
		// Held as Object; the value type tells readers how to treat it.
		this.value = value;
	}

	/** 
	 <summary>
	 Value type.
	 </summary>
	*/
	private int valueType;


	/** 
	 <summary>
	 Gets or sets the value type.
	 </summary>
	*/
	public final int getValueType()
	{
		return valueType;
	}
	public final void setValueType(int value)
	{
		// No range check; any int is stored.
		valueType = value;
	}
}
