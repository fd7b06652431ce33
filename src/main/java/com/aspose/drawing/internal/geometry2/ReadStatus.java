/*
 * Int constants for a read result: SUCCESS 0, NO_MORE_DATA 1 and FAILED 2. The static block
 * registers names mapped to the same numbers, so the constants and the registry must change
 * together.
 */
package com.aspose.drawing.internal.geometry2;

public final class ReadStatus extends com.aspose.drawing.system.Enum
{
	/** Constant ReadStatus.Success */
	public static final int SUCCESS = 0;
	/** Constant ReadStatus.NoMoreData */
	public static final int NO_MORE_DATA = 1;
	/** Constant ReadStatus.Failed */
	public static final int FAILED = 2;
	static
	{
		register(new ReadStatusRegistry());
	}

	private ReadStatus()
	{
	}

	private final static class ReadStatusRegistry extends com.aspose.drawing.system.Enum.SimpleEnum
	{
		ReadStatusRegistry()
		{
			super(ReadStatus.class, Integer.class);
			addConstant("Success", 0L);
			addConstant("NoMoreData", 1L);
			addConstant("Failed", 2L);
		}
	}
}
