package com.aspose.drawing.internal.globalization;

import java.text.CollationKey;
import java.text.Collator;
import java.util.Locale;

/**
 * Compares strings by a culture's rules. The options are the comparison flags: 1 ignores case,
 * 0x10000000 compares ordinally ignoring case and 0x40000000 compares ordinally (by UTF-16 code
 * units); other flags, such as 0x20000000 (string sort), keep the culture's order.
 */
public final class StringCollator
{
	private static final long IGNORE_CASE = 1L;
	private static final long ORDINAL_IGNORE_CASE = 0x10000000L;
	private static final long ORDINAL = 0x40000000L;

	private final Collator caseSensitive;
	private final Collator caseInsensitive;

	StringCollator(Locale locale)
	{
		caseSensitive = Collator.getInstance(locale);
		caseSensitive.setStrength(Collator.TERTIARY);
		caseInsensitive = Collator.getInstance(locale);
		caseInsensitive.setStrength(Collator.SECONDARY);
	}

	/**
	 * Compares two strings: below zero when a sorts first, zero when equal, above zero otherwise.
	 * A null string sorts before any other.
	 */
	public int compare(String a, String b, long options)
	{
		if (a == null || b == null)
		{
			return a == null ? (b == null ? 0 : -1) : 1;
		}
		if ((options & ORDINAL) != 0)
		{
			return Integer.signum(a.compareTo(b));
		}
		if ((options & ORDINAL_IGNORE_CASE) != 0)
		{
			return Integer.signum(a.toUpperCase(Locale.ROOT).compareTo(b.toUpperCase(Locale.ROOT)));
		}
		Collator collator = (options & IGNORE_CASE) != 0 ? caseInsensitive : caseSensitive;
		synchronized (collator)
		{
			return Integer.signum(collator.compare(a, b));
		}
	}

	/**
	 * The key that sorts and hashes the string as {@link #compare} orders it: strings that
	 * compare equal have equal keys.
	 */
	public Object getSortKey(String s, long options)
	{
		if ((options & ORDINAL) != 0)
		{
			return s;
		}
		if ((options & ORDINAL_IGNORE_CASE) != 0)
		{
			return s.toUpperCase(Locale.ROOT);
		}
		Collator collator = (options & IGNORE_CASE) != 0 ? caseInsensitive : caseSensitive;
		synchronized (collator)
		{
			CollationKey key = collator.getCollationKey(s);
			return new String(key.toByteArray(), java.nio.charset.StandardCharsets.ISO_8859_1);
		}
	}
}
