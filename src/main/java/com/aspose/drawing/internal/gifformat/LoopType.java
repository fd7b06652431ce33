/*
 * Integer constants 0 to 2, registered with the shared Enum registry under the names Packaged, Xmp
 * and Netscape20Loop; the values match the codes that CodecFactory.create maps to codecs.
 */
package com.aspose.drawing.internal.gifformat;

public final class LoopType extends com.aspose.drawing.system.Enum
{
	private LoopType()
	{
	}

	static
	{
		com.aspose.drawing.system.Enum.register(new LoopTypeDefinition());
	}

	public static final int PACKAGED = 0;
	public static final int XMP = 1;
	public static final int NETSCAPE20_LOOP = 2;

	private static final class LoopTypeDefinition extends com.aspose.drawing.system.Enum.SimpleEnum
	{
		LoopTypeDefinition()
		{
			super(LoopType.class, Integer.class);
			addConstant("Packaged", 0L);
			addConstant("Xmp", 1L);
			addConstant("Netscape20Loop", 2L);
		}
	}
}
