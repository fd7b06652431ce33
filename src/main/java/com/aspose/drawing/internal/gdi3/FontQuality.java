/*
 * Lists byte font-quality codes 0 to 5 and registers them under _QUALITY names as a simple enum,
 * not as flags.
 */
package com.aspose.drawing.internal.gdi3;

import com.aspose.drawing.system.Enum;

public final class FontQuality extends Enum
{
	private FontQuality()
	{
	}
	/**
	 * The values are consecutive, so each selects one quality rather than combining; 3 | 4 would
	 * give 7, which matches no constant.
	 */
	public static final byte DefaultQuality = 0;
	public static final byte DraftQuality = 1;
	public static final byte ProofQuality = 2;
	public static final byte NonAntialiasedQuality = 3;
	public static final byte AntialiasedQuality = 4;
	public static final byte ClearTypeQuality = 5;
	static
	{
		Enum.register(new FontQualityValues());
	}

	private static final class FontQualityValues extends Enum.SimpleEnum
	{
		FontQualityValues()
		{
			super(FontQuality.class, Byte.class);
			addConstant("DEFAULT_QUALITY", DefaultQuality);
			addConstant("DRAFT_QUALITY", DraftQuality);
			addConstant("PROOF_QUALITY", ProofQuality);
			addConstant("NONANTIALIASED_QUALITY", NonAntialiasedQuality);
			addConstant("ANTIALIASED_QUALITY", AntialiasedQuality);
			addConstant("CLEARTYPE_QUALITY", ClearTypeQuality);
		}
	}
}
