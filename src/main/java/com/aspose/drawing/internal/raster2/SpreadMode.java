package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.system.Enum;

/**
 * Int-backed enum of how a gradient continues past its ends: 0 pads with the end colours, 1
 * repeats the ramp, 2 repeats it mirrored every other time, 3 has no continuation (drawn like 0
 * by the gradient code). Registered under the names "Pad", "Repeat", "Reflect" and "None".
 */
public final class SpreadMode extends Enum
{
	public static final int PAD = 0;
	public static final int REPEAT = 1;
	public static final int REFLECT = 2;
	public static final int NONE = 3;

	private SpreadMode()
	{
	}

	static
	{
		register(new SpreadMode.SpreadModeDefinition());
	}

	private static final class SpreadModeDefinition extends SimpleEnum
	{
		SpreadModeDefinition()
		{
			super(SpreadMode.class, Integer.class);
			addConstant("Pad", PAD);
			addConstant("Repeat", REPEAT);
			addConstant("Reflect", REFLECT);
			addConstant("None", NONE);
		}
	}
}
