package com.aspose.drawing.internal.culturedata;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The cultures known by LCID and by name. The LCIDs of the common cultures are listed here; a
 * culture name outside the list is given an id of its own above the Windows range when it is
 * first asked for. The number formatting data of a culture is read from the JDK's locale data.
 */
public final class CultureTable
{
	/**
	 * The LCID of the invariant culture.
	 */
	public static final int INVARIANT_LCID = 127;

	/**
	 * Pairs of LCID and culture name; a name without a region is a neutral culture.
	 */
	private static final Object[] KNOWN = {
			1, "ar", 1025, "ar-SA", 2, "bg", 1026, "bg-BG", 3, "ca", 1027, "ca-ES", 4, "zh-Hans",
			1028, "zh-TW", 2052, "zh-CN", 3076, "zh-HK", 4100, "zh-SG", 5, "cs", 1029, "cs-CZ", 6, "da",
			1030, "da-DK", 7, "de", 1031, "de-DE", 2055, "de-CH", 3079, "de-AT", 4103, "de-LU", 8, "el",
			1032, "el-GR", 9, "en", 1033, "en-US", 2057, "en-GB", 3081, "en-AU", 4105, "en-CA",
			5129, "en-NZ", 6153, "en-IE", 7177, "en-ZA", 16393, "en-IN", 18441, "en-SG", 10, "es",
			2058, "es-MX", 3082, "es-ES", 11274, "es-AR", 11, "fi", 1035, "fi-FI",
			12, "fr", 1036, "fr-FR", 2060, "fr-BE", 3084, "fr-CA", 4108, "fr-CH", 13, "he", 1037, "he-IL",
			14, "hu", 1038, "hu-HU", 15, "is", 1039, "is-IS", 16, "it", 1040, "it-IT", 2064, "it-CH",
			17, "ja", 1041, "ja-JP", 18, "ko", 1042, "ko-KR", 19, "nl", 1043, "nl-NL", 2067, "nl-BE",
			20, "no", 1044, "nb-NO", 2068, "nn-NO", 21, "pl", 1045, "pl-PL", 22, "pt", 1046, "pt-BR",
			2070, "pt-PT", 24, "ro", 1048, "ro-RO", 25, "ru", 1049, "ru-RU", 26, "hr", 1050, "hr-HR",
			27, "sk", 1051, "sk-SK", 29, "sv", 1053, "sv-SE", 30, "th", 1054, "th-TH", 31, "tr",
			1055, "tr-TR", 33, "id", 1057, "id-ID", 34, "uk", 1058, "uk-UA", 35, "be", 1059, "be-BY",
			36, "sl", 1060, "sl-SI", 37, "et", 1061, "et-EE", 38, "lv", 1062, "lv-LV", 39, "lt",
			1063, "lt-LT", 41, "fa", 1065, "fa-IR", 42, "vi", 1066, "vi-VN", 57, "hi", 1081, "hi-IN",
			62, "ms", 1086, "ms-MY", 2074, "sr-Latn-CS", 3098, "sr-Cyrl-CS"
	};

	private static final Map<Integer, CultureRecord> byLcid = new HashMap<Integer, CultureRecord>();
	private static final Map<String, Integer> lcidByName = new HashMap<String, Integer>();
	private static final Map<String, String> namesByKey = new HashMap<String, String>();
	private static int nextCustomLcid = 0x10000;

	static
	{
		lcidByName.put("", INVARIANT_LCID);
		namesByKey.put("", "");
		for (int i = 0; i < KNOWN.length; i += 2)
		{
			String name = (String)KNOWN[i + 1];
			lcidByName.put(name.toLowerCase(Locale.ROOT), (Integer)KNOWN[i]);
			namesByKey.put(name.toLowerCase(Locale.ROOT), name);
		}
	}

	private CultureTable()
	{
	}

	/**
	 * Returns the culture with the LCID, or null when no culture has it.
	 */
	public static synchronized CultureRecord getByLcid(int lcid)
	{
		CultureRecord record = byLcid.get(lcid);
		if (record == null)
		{
			for (Map.Entry<String, Integer> entry : lcidByName.entrySet())
			{
				if (entry.getValue() == lcid)
				{
					record = create(lcid, namesByKey.get(entry.getKey()));
					byLcid.put(lcid, record);
					break;
				}
			}
		}
		return record;
	}

	/**
	 * Returns the culture of the name (case is ignored; '_' stands for '-'), or null when the
	 * name is no well-formed language tag.
	 */
	public static synchronized CultureRecord getByName(String name)
	{
		String key = name.replace('_', '-').toLowerCase(Locale.ROOT);
		Integer lcid = lcidByName.get(key);
		if (lcid == null)
		{
			Locale locale = Locale.forLanguageTag(key);
			if (locale.getLanguage().length() == 0)
			{
				return null;
			}
			String canonical = locale.toLanguageTag();
			lcid = nextCustomLcid++;
			lcidByName.put(key, lcid);
			namesByKey.put(key, canonical);
		}
		return getByLcid(lcid);
	}

	/**
	 * Builds the record of a culture from the JDK's data for its locale.
	 */
	private static CultureRecord create(int lcid, String name)
	{
		Locale locale = Locale.forLanguageTag(name);
		boolean neutral = name.length() > 0 && locale.getCountry().length() == 0;
		CultureRecord.NumberFormatRecord nf = new CultureRecord.NumberFormatRecord();
		DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(locale);
		String decimal = String.valueOf(symbols.getDecimalSeparator());
		String group = String.valueOf(symbols.getGroupingSeparator());
		nf.numberDecimalSeparator = decimal;
		nf.currencyDecimalSeparator = String.valueOf(symbols.getMonetaryDecimalSeparator());
		nf.percentDecimalSeparator = decimal;
		nf.numberGroupSeparator = group;
		nf.currencyGroupSeparator = group;
		nf.percentGroupSeparator = group;
		nf.numberGroupSizes = new int[] { 3 };
		nf.currencyGroupSizes = new int[] { 3 };
		nf.percentGroupSizes = new int[] { 3 };
		nf.numberDecimalDigits = 2;
		nf.percentDecimalDigits = 2;
		nf.currencySymbol = symbols.getCurrencySymbol();
		nf.currencyDecimalDigits = currencyDigits(locale);
		nf.nanSymbol = symbols.getNaN();
		nf.positiveInfinitySymbol = symbols.getInfinity();
		nf.negativeSign = String.valueOf(symbols.getMinusSign());
		nf.negativeInfinitySymbol = nf.negativeSign + symbols.getInfinity();
		nf.positiveSign = "+";
		nf.percentSymbol = String.valueOf(symbols.getPercent());
		nf.perMilleSymbol = String.valueOf(symbols.getPerMill());
		nf.numberNegativePattern = 1;
		// Positive currency patterns: 0 "$n", 1 "n$", 2 "$ n", 3 "n $"; the negative ones put
		// the sign in front: 1 "-$n", 5 "-n$", 9 "-$ n", 8 "-n $".
		nf.currencyPositivePattern = affixPattern(NumberFormat.getCurrencyInstance(locale), '\u00A4', new int[] { 0, 2, 1, 3 });
		nf.currencyNegativePattern = new int[] { 1, 5, 9, 8 }[nf.currencyPositivePattern];
		// Percent patterns: positive 0 "n %", 1 "n%", 2 "%n", 3 "% n"; the negative ones put
		// the sign in front: 0 "-n %", 1 "-n%", 2 "-%n", 7 "-% n".
		nf.percentPositivePattern = affixPattern(NumberFormat.getPercentInstance(locale), '%', new int[] { 2, 3, 1, 0 });
		nf.percentNegativePattern = new int[] { 0, 1, 2, 7 }[nf.percentPositivePattern];
		char zero = symbols.getZeroDigit();
		nf.nativeDigits = new String[10];
		for (int i = 0; i < 10; i++)
		{
			nf.nativeDigits[i] = String.valueOf((char)(zero + i));
		}
		if (name.length() == 0)
		{
			nf.currencySymbol = "\u00A4";
			nf.negativeInfinitySymbol = "-Infinity";
			nf.positiveInfinitySymbol = "Infinity";
			nf.nanSymbol = "NaN";
		}
		return new CultureRecord(lcid, name, neutral, nf);
	}

	/**
	 * The fraction digits of the region's currency; 2 where the region has none.
	 */
	private static int currencyDigits(Locale locale)
	{
		try
		{
			Currency currency = locale.getCountry().length() == 0 ? null : Currency.getInstance(locale);
			return currency == null || currency.getDefaultFractionDigits() < 0 ? 2 : currency.getDefaultFractionDigits();
		}
		catch (IllegalArgumentException e)
		{
			return 2;
		}
	}

	/**
	 * Classifies where the symbol stands in the format's positive pattern: before the number
	 * without and with a space, after it without and with a space; returns the code for it.
	 */
	private static int affixPattern(NumberFormat format, char symbol, int[] codes)
	{
		String pattern = format instanceof DecimalFormat ? ((DecimalFormat)format).toPattern() : "#";
		int semicolon = pattern.indexOf(';');
		if (semicolon >= 0)
		{
			pattern = pattern.substring(0, semicolon);
		}
		int at = pattern.indexOf(symbol);
		if (at < 0)
		{
			return codes[0];
		}
		if (at == 0)
		{
			boolean space = pattern.length() > 1 && Character.isSpaceChar(pattern.charAt(1));
			return space ? codes[1] : codes[0];
		}
		boolean space = Character.isSpaceChar(pattern.charAt(at - 1));
		return space ? codes[3] : codes[2];
	}
}
