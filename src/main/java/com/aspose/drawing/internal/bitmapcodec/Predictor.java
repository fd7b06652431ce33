/*
 * Integer codes for a predictor setting (none, byte or word), registered by name with the shared
 * Enum registry when the class loads; the private constructor keeps the class from being
 * instantiated elsewhere.
 */
package com.aspose.drawing.internal.bitmapcodec;

public final class Predictor extends com.aspose.drawing.system.Enum
{
	public static final int NO = 0;

	public static final int BYTE = 1;

	public static final int WORD = 2;

	private Predictor()
	{
	}

	private static final class PredictorValues extends com.aspose.drawing.system.Enum.SimpleEnum
	{
		PredictorValues()
		{
			super(Predictor.class, Integer.class);
			addConstant("No", NO);
			addConstant("Byte", BYTE);
			addConstant("Word", WORD);
		}
	}

	static
	{
		com.aspose.drawing.system.Enum.register(new PredictorValues());
	}
}
