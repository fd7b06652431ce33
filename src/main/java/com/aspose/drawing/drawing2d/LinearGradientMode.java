package com.aspose.drawing.drawing2d;

/**
 * Integer constants for gradient direction, consumed by LinearGradientBrush.setTransformForMode.
 */
public final class LinearGradientMode extends com.aspose.drawing.system.Enum
{

	// / <summary>
	// / Specifies a gradient from left to right.
	// / </summary>
	public static final int Horizontal = 0;

	// / <summary>
	// / Specifies a gradient from top to bottom.
	// / </summary>
	public static final int Vertical = 1;

	// / <summary>
	// / Specifies a gradient from upper left to lower right.
	// / </summary>
	public static final int ForwardDiagonal = 2;

	// / <summary>
	// / Specifies a gradient from upper right to lower left.
	// / </summary>
	public static final int BackwardDiagonal = 3;

	/**
	 * Registration runs on class load. The names and values given to addConstant must match the
	 * int fields above.
	 */
	static
	{
		com.aspose.drawing.system.Enum.register(new LinearGradientModeConstants());
	}

	private LinearGradientMode()
	{
	}

	private static final class LinearGradientModeConstants
			extends com.aspose.drawing.system.Enum.SimpleEnum
	{
		LinearGradientModeConstants()
		{
			super(LinearGradientMode.class, Integer.class);
			addConstant("Horizontal", 0L);
			addConstant("Vertical", 1L);
			addConstant("ForwardDiagonal", 2L);
			addConstant("BackwardDiagonal", 3L);
		}
	}

}
