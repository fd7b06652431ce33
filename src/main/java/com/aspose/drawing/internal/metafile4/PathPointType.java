/*
 * Path point type codes, marked with FlagsAttribute and registered through a FlaggedEnum table.
 * The low three bits give the point kind and higher single bits add dash, marker and close-subpath
 * marks.
 */
package com.aspose.drawing.internal.metafile4;

import com.aspose.drawing.internal.uri.FlagsAttribute;
import com.aspose.drawing.system.Enum;

@FlagsAttribute
final class PathPointType extends Enum
{
	private PathPointType() {}

	public static final int START = 0;
	public static final int LINE = 1;
	public static final int BEZIER = 3;
	/**
	 * MASK, 7, isolates the kind bits: a Bezier point that closes a subpath is 3 | 128 = 131, and
	 * 131 & MASK gives back 3.
	 */
	public static final int MASK = 7;
	public static final int DASH_MODE = 16;
	public static final int MARKER = 32;
	public static final int CLOSE_SUBPATH = 128;
	/**
	 * BEZIER3 has the same value, 3, as BEZIER, so both names map to one code.
	 */
	public static final int BEZIER3 = 3;
	public static final int INVALID = -1;

	static
	{
		Enum.register(new Constants());
	}

	private static final class Constants extends Enum.FlaggedEnum
	{
		Constants()
		{
			super(PathPointType.class, Integer.class);

			addConstant("Start", START);
			addConstant("Line", LINE);
			addConstant("Bezier", BEZIER);
			addConstant("Mask", MASK);
			addConstant("DashMode", DASH_MODE);
			addConstant("Marker", MARKER);
			addConstant("CloseSubpath", CLOSE_SUBPATH);
			addConstant("Bezier3", BEZIER3);
			addConstant("Invalid", INVALID);
		}
	}
}
