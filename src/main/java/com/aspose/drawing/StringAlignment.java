package com.aspose.drawing;

public final class 
	StringAlignment extends com.aspose.drawing.system.Enum {
		
	/**
	 Align text to the left, top, or beginning.
	*/
	public static final int Near = (int)0;
	/**
	 Align text to the center.
	*/
	public static final int Center = (int)1;
	/**
	 Align text to the right, bottom, or the end.
	*/
	public static final int Far = (int)2;

	/**
	 * Registers the constant names when the class is first initialized.
	 */
	static
	{
	    com.aspose.drawing.system.Enum.register(new StringAlignmentInfo());
	}
	
	/**
	 * Not instantiable. Alignments are passed around as plain int values 0 to 2.
	 */
	private StringAlignment()
	{
	}
	
	private final static class StringAlignmentInfo extends SimpleEnum
	{
	    StringAlignmentInfo()
	    {
	        super(StringAlignment.class, Integer.class);

	        addConstant("Near", Near);
	        addConstant("Center", Center);
	        addConstant("Far", Far);
	    }
	}
}
