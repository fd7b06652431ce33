/*
 * Bit flags that classify a transform. IDENTITY is 0, meaning no bits set, and the other four
 * constants are single bits that can be combined. The static block registers their names with Enum
 * when the class loads.
 */
package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.uri.FlagsAttribute;
import com.aspose.drawing.system.Enum;

@FlagsAttribute
public final class MatrixType extends Enum
{

	public static final int IDENTITY = 0x00000000;
	public static final int TRANSLATE = 0x00000001;
	public static final int SCALE = 0x00000002;
	public static final int AFFINE = 0x00000004;
	public static final int PERSPECTIVE = 0x00000008;

	private MatrixType()
	{
	}

	private final static class MatrixTypeConstants extends FlaggedEnum
	{

		MatrixTypeConstants()
		{
			super(MatrixType.class, Integer.class);
			addConstant("Identity", IDENTITY);
			addConstant("Translate", TRANSLATE);
			addConstant("Scale", SCALE);
			addConstant("Affine", AFFINE);
			addConstant("Perspective", PERSPECTIVE);
		}
	}

	static
	{
		Enum.register(new MatrixTypeConstants());
	}
}
