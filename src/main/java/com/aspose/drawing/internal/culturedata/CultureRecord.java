package com.aspose.drawing.internal.culturedata;

/**
 * The data of one culture: its LCID, name, whether it is neutral (a language without a region),
 * and the symbols and patterns that format numbers in it.
 */
public final class CultureRecord
{
	public final int lcid;
	public final String name;
	public final boolean neutral;
	public final NumberFormatRecord numberFormat;

	CultureRecord(int lcid, String name, boolean neutral, NumberFormatRecord numberFormat)
	{
		this.lcid = lcid;
		this.name = name;
		this.neutral = neutral;
		this.numberFormat = numberFormat;
	}

	/**
	 * Number formatting data, field for field as NumberFormatInfo holds it.
	 */
	public static final class NumberFormatRecord
	{
		public int currencyDecimalDigits;
		public String currencyDecimalSeparator;
		public String currencyGroupSeparator;
		public int[] currencyGroupSizes;
		public int currencyNegativePattern;
		public int currencyPositivePattern;
		public String currencySymbol;
		public String nanSymbol;
		public String negativeInfinitySymbol;
		public String negativeSign;
		public int numberDecimalDigits;
		public String numberDecimalSeparator;
		public String numberGroupSeparator;
		public int[] numberGroupSizes;
		public int numberNegativePattern;
		public int percentDecimalDigits;
		public String percentDecimalSeparator;
		public String percentGroupSeparator;
		public int[] percentGroupSizes;
		public int percentNegativePattern;
		public int percentPositivePattern;
		public String percentSymbol;
		public String perMilleSymbol;
		public String positiveInfinitySymbol;
		public String positiveSign;
		public String[] nativeDigits;
	}
}
