/*
 * Defines two int metafile-kind codes, 1 and 2, and registers them under names identical to the
 * fields as a simple enum.
 */
package com.aspose.drawing.internal.gdi3;

import com.aspose.drawing.system.Enum;

public final class MetafileType extends Enum
{
	private MetafileType()
	{
	}
	public static final int MemoryMetafile = 1;
	public static final int DiskMetafile = 2;
	static
	{
		Enum.register(new MetafileTypeValues());
	}

	private static final class MetafileTypeValues extends Enum.SimpleEnum
	{
		MetafileTypeValues()
		{
			super(MetafileType.class, Integer.class);
			addConstant("MemoryMetafile", MemoryMetafile);
			addConstant("DiskMetafile", DiskMetafile);
		}
	}
}
