/*
 * Integer delta format constants whose names are registered with the enum base class when the
 * class loads, so each value can be mapped to and from its name.
 */
package com.aspose.drawing.internal.font2;

public final class DeltaFormat extends com.aspose.drawing.system.Enum
{
	public static final int LOCAL_2BIT_DELTAS = 1;

	public static final int LOCAL_4BIT_DELTAS = 2;

	public static final int LOCAL_8BIT_DELTAS = 3;

	public static final int VARIATION_INDEX = 32768;

	/**
	 * The class only holds constants, so it cannot be instantiated.
	 */
	private DeltaFormat()
	{
	}

	static
	{
		register(new Constants());
	}

	private static final class Constants extends SimpleEnum
	{
		Constants()
		{
			super(DeltaFormat.class, Integer.class);
			this.addConstant("Local2BitDeltas", (long)1);
			this.addConstant("Local4BitDeltas", (long)2);
			this.addConstant("Local8BitDeltas", (long)3);
			this.addConstant("VariationIndex", (long)32768);
		}
	}
}
