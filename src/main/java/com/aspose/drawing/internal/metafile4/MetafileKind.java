/*
 * Three codes that tell apart an unknown source, a bitmap and a metafile, kept as ints and
 * registered by name with Enum when the class loads.
 */
package com.aspose.drawing.internal.metafile4;

import com.aspose.drawing.system.Enum;

final class MetafileKind extends Enum
{
	private MetafileKind() {}

	public static final int UNKNOWN = 0;
	public static final int BITMAP = 1;
	public static final int METAFILE = 2;

	static
	{
		Enum.register(new Constants());
	}

	private static final class Constants extends Enum.SimpleEnum
	{
		Constants()
		{
			super(MetafileKind.class, Integer.class);

			addConstant("Unknown", UNKNOWN);
			addConstant("Bitmap", BITMAP);
			addConstant("Metafile", METAFILE);
		}
	}
}
