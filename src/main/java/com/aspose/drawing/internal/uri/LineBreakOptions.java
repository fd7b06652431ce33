/*
 * Declares the line-break flag values, none (0) and insertLineBreaks (1), and registers them by
 * name as a flagged enum with Integer values so the shared Enum machinery can translate between
 * names and values.
 */
package com.aspose.drawing.internal.uri;

@FlagsAttribute
public final class LineBreakOptions extends com.aspose.drawing.system.Enum
{
	public static final int none = 0;

	public static final int insertLineBreaks = 1;

	static
	{
		com.aspose.drawing.system.Enum.register(new com.aspose.drawing.system.Enum.FlaggedEnum(LineBreakOptions.class, Integer.class)
		{
			{
				this.addConstant("None", com.aspose.drawing.internal.uri.LineBreakOptions.none);
				this.addConstant("InsertLineBreaks", com.aspose.drawing.internal.uri.LineBreakOptions.insertLineBreaks);
			}
		});
	}
}
