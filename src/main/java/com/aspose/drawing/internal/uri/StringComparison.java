package com.aspose.drawing.internal.uri;

/**
 * Enum-style set of short constants, registered by name with the base Enum.
 */
public final class StringComparison extends com.aspose.drawing.system.Enum
{
	/// <summary>
	/// Compare strings using culture-sensitive sort rules and the current culture.
	/// </summary>
	public final static short CurrentCulture = 0;

	/// <summary>
	/// Compare strings using culture-sensitive sort rules, the current culture, and
	/// ignoring the case of the strings being compared.
	/// </summary>
	public final static short CurrentCultureIgnoreCase = 1;

	/// <summary>
	/// Compare strings using culture-sensitive sort rules and the invariant culture.
	/// </summary>
	public final static short InvariantCulture = 2;

	/// <summary>
	/// Compare strings using culture-sensitive sort rules, the invariant culture, and
	/// ignoring the case of the strings being compared.
	/// </summary>
	public final static short InvariantCultureIgnoreCase = 3;

	/// <summary>
	/// Compare strings using ordinal (that is, binary) sort rules.
	/// </summary>
	public final static short Ordinal = 4;
	
	/// <summary>
	/// Compare strings using ordinal (that is, binary) sort rules and ignoring case of
	/// the strings being compared.
	/// </summary>
	public final static short OrdinalIgnoreCase = 5;

	static
	{
		// Each value is registered under the name given here, so names and values must stay
		// paired.
		register(new SimpleEnum(StringComparison.class, java.lang.Short.class) {{
			addConstant("CurrentCulture", CurrentCulture);
			addConstant("CurrentCultureIgnoreCase", CurrentCultureIgnoreCase);
			addConstant("InvariantCulture", InvariantCulture);
			addConstant("InvariantCultureIgnoreCase", InvariantCultureIgnoreCase);
			addConstant("Ordinal", Ordinal);
			addConstant("OrdinalIgnoreCase", OrdinalIgnoreCase);
		}});
	}
}
