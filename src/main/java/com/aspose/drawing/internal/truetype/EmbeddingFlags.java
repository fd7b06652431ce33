/*
 * Declares the bit values for font embedding restrictions and registers them once, in a static
 * block, with the flag-enum framework. Because the values are flags, they can be combined with
 * bitwise OR. Each public int constant has the same value as the matching registered constant.
 */
package com.aspose.drawing.internal.truetype;

/**
 * Bitfield embedding restrictions
 */
@com.aspose.drawing.internal.uri.FlagsAttribute
public final class EmbeddingFlags extends com.aspose.drawing.system.Enum
{
	private static final class EmbeddingFlagsRegistry extends FlaggedEnum
	{
		EmbeddingFlagsRegistry()
		{
			super(EmbeddingFlags.class, Integer.class);
			addConstant("Subset", 0x001);
			addConstant("TTCompressed", 0x004);
			addConstant("FailIfVariationsImulated", 0x0010);
			addConstant("EmbedEUDC", 0x0020);
			addConstant("ValidationNTests", 0x0040);
			addConstant("WebObject", 0x0080);
			addConstant("XorEncryptData", 0x10000000);
		}
	}

	static
	{
		register(new EmbeddingFlagsRegistry());
	}

	/**
	 * The private constructor prevents instances; the type exists only for its constants and its
	 * registration.
	 */
	private EmbeddingFlags()	{
	}

	public static final int subset = 0x001;
	public static final int ttCompressed = 0x004;
	public static final int failIfVariationsSimulated = 0x0010;
	public static final int embedEudc = 0x0020;
	public static final int validationNTests = 0x0040;
	public static final int webObject = 0x0080;
	public static final int xorEncryptData = 0x10000000;
};
