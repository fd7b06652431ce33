/*
 * Compression method codes that the zlib inflater switches on: 8 is inflated, while 15 is rejected
 * as reserved.
 */
package com.aspose.drawing.internal.codec;

/**
 * Method codes for deflate compression.
 */
final class DeflateCompressionMethod extends com.aspose.drawing.system.Enum
{
	public static final int DEFLATE = 8;

	public static final int RESERVED = 15;
	
	static
	{
		com.aspose.drawing.system.Enum.register(new DeflateCompressionMethodDefinition());
	}
	
	private static final class DeflateCompressionMethodDefinition extends SimpleEnum
	{
		DeflateCompressionMethodDefinition()
		{
			// The name-to-value pairs below must stay equal to the int constants above.
			super(DeflateCompressionMethod.class, Integer.class);
			addConstant("Deflate", 8L);
			addConstant("Reserved", 15L);
		}
	}
	
	private DeflateCompressionMethod() {}
}
