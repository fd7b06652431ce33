/*
 * Defines two int version codes and registers them under METAVERSION names.
 */
package com.aspose.drawing.internal.gdi3;

import com.aspose.drawing.system.Enum;

public final class MetafileVersion extends Enum
{
	private MetafileVersion()
	{
	}
	/**
	 * 0x100 is 256 and 0x300 is 768; the hex digits match the name suffixes 100 and 300.
	 */
	public static final int Metaversion100 = 0x100;
	public static final int Metaversion300 = 0x300;
	static
	{
		Enum.register(new MetafileVersionValues());
	}

	private static final class MetafileVersionValues extends Enum.SimpleEnum
	{
		MetafileVersionValues()
		{
			super(MetafileVersion.class, Integer.class);
			addConstant("METAVERSION100", Metaversion100);
			addConstant("METAVERSION300", Metaversion300);
		}
	}
}
