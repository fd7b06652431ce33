package com.aspose.drawing.internal.tiff4;

/**
 * How the image is oriented
 */
public final class Orientation extends com.aspose.drawing.system.Enum
{
	/**
	 * Values run 1 to 8 and 0 is not a member. The first word says where row 0 lies, the second
	 * where column 0 lies; TopLeft is the default.
	 */
	public static final int topLeft = 1; // Default order
	public static final int topRight = 2;
	public static final int bottomRight = 3;
	public static final int bottomLeft = 4;
	public static final int leftTop = 5;
	public static final int rightTop = 6;
	public static final int rightBottom = 7;
	/**
	 * Row 0 at the left, column 0 at the bottom
	 */
	public static final int leftBottom = 8; // Row 0 at the left, column 0 at the bottom
	
	static
	{
		com.aspose.drawing.system.Enum.register(new Constants());
	}
	
	private static final class Constants extends SimpleEnum
	{
		Constants() 
		{
			super(Orientation.class, Integer.class);
			addConstant("TopLeft", 1);
			addConstant("TopRight", 2);
			addConstant("BottomRight", 3);
			addConstant("BottomLeft", 4);
			addConstant("LeftTop", 5);
			addConstant("RightTop", 6);
			addConstant("RightBottom", 7);
			addConstant("LeftBottom", 8);
		}
	}

	private Orientation()
	{
	}
}
