package com.aspose.drawing.internal.postscript;

/** 
 <summary>
 Stack item.
 </summary>
*/
public class StackItem 
{
	/** 
	 <summary>
	 Stack item value.
	 </summary>
	*/
	private Object value;

	public final Object getValue()
	{
		return value;
	}
	public final void setValue(Object value)
	{
		this.value = value;
	}

	/** 
	 <summary>
	 Stack item mark.
	 </summary>
	*/
	private int mark = Integer.MIN_VALUE;

	/**
	 * Starts at Integer.MIN_VALUE, not 0, so a mark of zero can be told apart from one never set.
	 */
	public final int getMark()
	{
		return mark;
	}
	public final void setMark(int value)
	{
		mark = value;
	}

	/** 
	 <summary>
	 Stack item count.
	 </summary>
	*/
	private int count;

	public final int getCount()
	{
		return count;
	}
	public final void setCount(int value)
	{
		count = value;
	}

}
