/*
 * Two compositing-mode codes, 0 and 1, kept as ints; the static block registers their names with
 * Enum through a SimpleEnum table built for this class.
 */
package com.aspose.drawing.internal.metafile4;

import com.aspose.drawing.system.Enum;

final class CompositingMode extends Enum
{
	private CompositingMode() {}

	public static final int SOURCE_OVER = 0;
	public static final int SOURCE_COPY = 1;

	static
	{
		Enum.register(new Constants());
	}

	private static final class Constants extends Enum.SimpleEnum
	{
		Constants()
		{
			super(CompositingMode.class, Integer.class);

			addConstant("SourceOver", SOURCE_OVER);
			addConstant("SourceCopy", SOURCE_COPY);
		}
	}
}
