package com.aspose.drawing.internal.truetype;

import com.aspose.drawing.system.Enum;

/**
 * <p>Enum FontWeight.</p>
 */
public final class FontWeight extends Enum
{
	/**
	 * <p>The DontCare value.</p>
	 * 
	 * 
	 */
	public static final int DONT_CARE = 0;

	/**
	 * <p>The Thin value.</p>
	 * 
	 * 
	 */
	public static final int THIN = 100;

	/**
	 * <p>The ExtraLight value.</p>
	 * 
	 * 
	 */
	public static final int EXTRA_LIGHT = 200;

	/**
	 * <p>The Light value.</p>
	 * 
	 * 
	 */
	public static final int LIGHT = 300;

	/**
	 * <p>The Normal value.</p>
	 * 
	 * 
	 */
	public static final int NORMAL = 400;

	/**
	 * <p>The Regular value.</p>
	 * 
	 * 
	 */
	public static final int REGULAR = 400;

	/**
	 * <p>The Medium value.</p>
	 * 
	 * 
	 */
	public static final int MEDIUM = 500;

	/**
	 * <p>The Semibold value.</p>
	 * 
	 * 
	 */
	public static final int SEMIBOLD = 600;

	/**
	 * <p>The Bold value.</p>
	 * 
	 * 
	 */
	public static final int BOLD = 700;

	/**
	 * <p>The ExtraBold value.</p>
	 * 
	 * 
	 */
	public static final int EXTRA_BOLD = 800;

	/**
	 * <p>The UltraBold value.</p>
	 * 
	 * 
	 */
	public static final int ULTRA_BOLD = 800;

	/**
	 * <p>The Heavy value.</p>
	 * 
	 * 
	 */
	public static final int HEAVY = 900;

	/**
	 * <p>Constructor FontWeight.</p>
	 */
	private FontWeight()
	{
	}

	/**
	 * <p>Registers the FontWeight constants by name.</p>
	 */
	private static final class FontWeightEnum extends Enum.SimpleEnum
	{
		/**
		 * NORMAL and REGULAR share 400, and EXTRA_BOLD and ULTRA_BOLD share 800. Each of those
		 * values is registered under two names, so the value alone cannot tell which name was
		 * meant.
		 */
		FontWeightEnum() {
			super(FontWeight.class, Integer.class);
			addConstant("DontCare", DONT_CARE);
			addConstant("Thin", THIN);
			addConstant("ExtraLight", EXTRA_LIGHT);
			addConstant("Light", LIGHT);
			addConstant("Normal", NORMAL);
			addConstant("Regular", REGULAR);
			addConstant("Medium", MEDIUM);
			addConstant("Semibold", SEMIBOLD);
			addConstant("Bold", BOLD);
			addConstant("ExtraBold", EXTRA_BOLD);
			addConstant("UltraBold", ULTRA_BOLD);
			addConstant("Heavy", HEAVY);
		}

	}

	static {
		// This runs when FontWeight is initialised. Reading a constant such as FontWeight.BOLD
		// does not trigger that, because the constants are compile-time constants.
		Enum.register(new FontWeightEnum());
	}
}
