package com.aspose.drawing.internal.rendering3;

/**
 * Enumerates text render modes as byte constants registered with a flagged enum. FillStrokeText
 * (3) is the bitwise OR of FillText (1) and StrokeText (2).
 */
public class TextRenderMode extends com.aspose.drawing.system.Enum
{
	static
	{
		register(new TextRenderModeValues());
	}

	private static final class TextRenderModeValues extends com.aspose.drawing.system.Enum.FlaggedEnum
	{
		TextRenderModeValues()
		{
			super(TextRenderMode.class, Byte.class);
			addConstant("UndefinedText", 0L);
			addConstant("FillText", 1L);
			addConstant("StrokeText", 2L);
			addConstant("FillStrokeText", 3L);
		}
	}

	public static final byte undefinedText = 0;

	public static final byte fillText = 1;

	public static final byte strokeText = 2;

	public static final byte fillStrokeText = 3;

	/**
	 * The constructor is private, so only the constants are used.
	 */
	private TextRenderMode()
	{
	}
}
