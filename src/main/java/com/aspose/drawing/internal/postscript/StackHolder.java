package com.aspose.drawing.internal.postscript;

public class StackHolder 
{
	/** 
	 <summary>
	 Stack.
	 </summary>
	*/
	private StackItemList stack;

	public final StackItemList getStack()
	{
		return stack;
	}
	public final void setStack(StackItemList value)
	{
		stack = value;
	}

	/** 
	 <summary>
	 Initializes a new instance of the <see cref="StackHolder"/> 
	 </summary>
	*/
	public StackHolder()
	{
        // Every holder starts with its own empty stack, so getStack is not null after
        // construction.
        setStack(new StackItemList());
	}

}
