/*
 * Compares, tests and hashes strings by their UTF-16 code units, folding case by root-locale
 * upper-casing when ignoreCase is set; null sorts before any string and equals only null.
 */
package com.aspose.drawing.internal.uri;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;

import java.util.Locale;

/**
 * Compares strings by their character codes, optionally ignoring case by invariant rules.
 */
final class OrdinalStringComparer extends StringComparer
{
	private final boolean ignoreCase;

	OrdinalStringComparer(boolean ignoreCase)
	{
		this.ignoreCase = ignoreCase;
	}

	@Override
	public int compareStrings(String x, String y)
	{
		if (x == null || y == null)
		{
			// For example, x null and y "a" gives -1.
			return x == y ? 0 : (x == null ? -1 : 1);
		}
		return ignoreCase ? x.toUpperCase(Locale.ROOT).compareTo(y.toUpperCase(Locale.ROOT)) : x.compareTo(y);
	}

	@Override
	public boolean isEqualStrings(String x, String y)
	{
		if (x == null || y == null)
		{
			return x == y;
		}
		return ignoreCase ? x.equalsIgnoreCase(y) : x.equals(y);
	}

	@Override
	public int hashString(String s)
	{
		if (s == null)
		{
			throw new ArgumentNullException("s");
		}
		// Upper-casing first gives "abc" and "ABC" the same hash.
		return ignoreCase ? s.toUpperCase(Locale.ROOT).hashCode() : s.hashCode();
	}
}
