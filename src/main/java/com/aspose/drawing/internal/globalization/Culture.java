package com.aspose.drawing.internal.globalization;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.culturedata.CultureRecord;
import com.aspose.drawing.internal.culturedata.CultureTable;
import com.aspose.drawing.internal.uri.FormatProvider;
import com.aspose.drawing.internal.uri.RuntimeType;
import com.aspose.drawing.system.Threading.Thread;

import java.util.Locale;

/**
 * A culture: a language, and mostly a region, whose rules format and parse numbers, compare
 * strings and change their case. A culture without a region is neutral and can't format.
 */
public class Culture implements FormatProvider
{
	private static final Culture invariant = new Culture(CultureTable.getByLcid(CultureTable.INVARIANT_LCID));

	private final CultureRecord record;
	private final Locale locale;
	private NumberFormatInfo numberFormat;
	private TextInfo textInfo;
	private StringCollator collator;

	/**
	 * Creates the culture of the name, such as "en-US" or "de" ("" is the invariant culture).
	 *
	 * @throws ArgumentException when no culture has the name
	 */
	public Culture(String name)
	{
		this(lookUp(name));
	}

	private Culture(CultureRecord record)
	{
		this.record = record;
		this.locale = record.name.length() == 0 ? Locale.ROOT : Locale.forLanguageTag(record.name);
	}

	private static CultureRecord lookUp(String name)
	{
		if (name == null)
		{
			throw new ArgumentNullException("name");
		}
		CultureRecord found = CultureTable.getByName(name);
		if (found == null)
		{
			throw new ArgumentException("Culture name '" + name + "' is not supported.", "name");
		}
		return found;
	}

	/**
	 * The culture of a Java locale; the root locale, or one that names no language, gives the
	 * invariant culture; a locale that names no region (a neutral culture, which can't format)
	 * gives its language's default region (LCID sublanguage 1).
	 */
	public static Culture fromLocale(Locale locale)
	{
		if (locale == null || locale.getLanguage().length() == 0)
		{
			return invariant;
		}
		CultureRecord found = CultureTable.getByName(locale.toLanguageTag());
		if (found != null && found.neutral)
		{
			found = CultureTable.getByLcid(0x400 | found.lcid);
		}
		return found == null ? invariant : new Culture(found);
	}

	/**
	 * The culture that is independent of any language and region.
	 */
	public static Culture getInvariantCulture()
	{
		return invariant;
	}

	/**
	 * Same as {@link #getInvariantCulture()}.
	 */
	public static Culture getInvariant()
	{
		return invariant;
	}

	/**
	 * The current thread's culture.
	 */
	public static Culture getCurrentCulture()
	{
		return Thread.getCurrentThread().getCurrentCulture();
	}

	/**
	 * Same as {@link #getCurrentCulture()}.
	 */
	public static Culture getCurrent()
	{
		return getCurrentCulture();
	}

	/**
	 * Same as {@link #getCurrentCulture()}.
	 */
	public static Culture getDefault()
	{
		return getCurrentCulture();
	}

	/**
	 * The current thread's culture as the provider of formatting rules.
	 */
	public static FormatProvider getFormatProvider()
	{
		return getCurrentCulture();
	}

	/**
	 * The culture of the JVM's display locale, which a thread's UI culture starts from.
	 */
	public static Culture getCurrentUICulture()
	{
		return fromLocale(Locale.getDefault(Locale.Category.DISPLAY));
	}

	/**
	 * The name, such as "en-US"; "" for the invariant culture.
	 */
	public String getName()
	{
		return record.name;
	}

	/**
	 * The culture's identifier (LCID); 127 for the invariant culture.
	 */
	public int getLcid()
	{
		return record.lcid;
	}

	/**
	 * Whether the culture names a language only, without a region.
	 */
	public boolean isNeutralCulture()
	{
		return record.neutral;
	}

	/**
	 * The neutral culture of a specific culture's language; the invariant culture for a neutral
	 * culture and for the invariant culture itself.
	 */
	public Culture getParent()
	{
		if (record.neutral || record.name.length() == 0)
		{
			return invariant;
		}
		CultureRecord parent = CultureTable.getByName(locale.getLanguage());
		return parent == null ? invariant : new Culture(parent);
	}

	/**
	 * The rules that format numbers in this culture.
	 *
	 * @throws com.aspose.drawing.internal.Exceptions.InvalidOperationException for a neutral
	 *         culture
	 */
	public synchronized NumberFormatInfo getNumberFormat()
	{
		if (numberFormat == null)
		{
			numberFormat = new NumberFormatInfo(this);
		}
		return numberFormat;
	}

	/**
	 * The rules that change the case of text in this culture.
	 */
	public synchronized TextInfo getTextInfo()
	{
		if (textInfo == null)
		{
			textInfo = new TextInfo(locale, getListSeparator());
		}
		return textInfo;
	}

	/**
	 * The rules that compare strings in this culture.
	 */
	public synchronized StringCollator getCollator()
	{
		if (collator == null)
		{
			collator = new StringCollator(locale);
		}
		return collator;
	}

	private String getListSeparator()
	{
		String decimal = record.numberFormat.numberDecimalSeparator;
		return ",".equals(decimal) ? ";" : ",";
	}

	/**
	 * Answers a request for NumberFormatInfo with this culture's number format; any other type
	 * yields null.
	 */
	public Object getType(RuntimeType type)
	{
		return type.getJavaClass().equals(NumberFormatInfo.class) ? getNumberFormat() : null;
	}

	@Override
	public boolean equals(Object obj)
	{
		return obj instanceof Culture && ((Culture)obj).record.lcid == record.lcid;
	}

	@Override
	public int hashCode()
	{
		return record.lcid;
	}

	@Override
	public String toString()
	{
		return record.name;
	}

	/**
	 * The casing rules of a culture, and the separator of its lists.
	 */
	public static final class TextInfo
	{
		private final Locale locale;
		private final String listSeparator;

		TextInfo(Locale locale, String listSeparator)
		{
			this.locale = locale;
			this.listSeparator = listSeparator;
		}

		/**
		 * The character in lower case by the culture's rules (Turkish dotted I, for one).
		 */
		public char toLower(char c)
		{
			String s = String.valueOf(c).toLowerCase(locale);
			return s.length() == 1 ? s.charAt(0) : Character.toLowerCase(c);
		}

		/**
		 * The character in upper case by the culture's rules.
		 */
		public char toUpper(char c)
		{
			String s = String.valueOf(c).toUpperCase(locale);
			return s.length() == 1 ? s.charAt(0) : Character.toUpperCase(c);
		}

		/**
		 * The string that separates the items of a list: ";" where the decimal separator is a
		 * comma, else ",".
		 */
		public String getListSeparator()
		{
			return listSeparator;
		}
	}
}
