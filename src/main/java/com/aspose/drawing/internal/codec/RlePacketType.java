/*
 * Names three RLE packet kinds as int constants and registers a name-to-value definition, so each
 * name resolves to its number.
 */
package com.aspose.drawing.internal.codec;

/**
 * RLE packet types.
 */
public final class RlePacketType extends com.aspose.drawing.system.Enum
{
	public static final int UNKNOWN = 0;
	public static final int LITERAL = 1;
	public static final int REPLICATE = 2;
	static
	{
		com.aspose.drawing.system.Enum.register(new RlePacketTypeDefinition());
	}
	
	private static final class RlePacketTypeDefinition extends SimpleEnum
	{
		RlePacketTypeDefinition()
		{
			// The values added here must stay equal to the constants above.
			super(RlePacketType.class, Integer.class);
			addConstant("Unknown", 0L);
			addConstant("Literal", 1L);
			addConstant("Replicate", 2L);
		}
	}
	
	private RlePacketType() {}
}
