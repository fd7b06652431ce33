package com.aspose.drawing.internal.tiff4;

/**
 * Predictor type of Lempel-Ziv  &  Welch compression algorithm.
 */
public final class PredictorType extends com.aspose.drawing.system.Enum
{
	/**
	 * None is 1, not 0; horizontal differencing stores each sample as its difference from the
	 * previous sample in the row.
	 */
	public static final int none = 1; // no predictor
	/**
	 * horizontal differencing
	 */
	public static final int horizontal = 2; // horizontal differencing
	
	static
	{
		com.aspose.drawing.system.Enum.register(new Constants());
	}
	
	private static final class Constants extends SimpleEnum
	{
		Constants() 
		{
			super(PredictorType.class, Integer.class);
			addConstant("None", 1);
			addConstant("Horizontal", 2);
		}
	}

	private PredictorType()
	{
	}
}
