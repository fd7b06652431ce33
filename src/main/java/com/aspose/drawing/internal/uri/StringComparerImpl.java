/*
 * Compares and hashes strings through a culture's collator. An option value of 1 is passed when
 * case is ignored and 0 otherwise, and hashing uses the same option as comparison. The Object
 * overloads cast to String and delegate.
 */
package com.aspose.drawing.internal.uri;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.globalization.Culture;
import com.aspose.drawing.internal.globalization.StringCollator;

final class StringComparerImpl extends StringComparer
{
	private boolean ignoreCase;
	private StringCollator collator;

	public StringComparerImpl(Culture culture, boolean ignoreCase )
	{
		collator = culture.getCollator();
		this.ignoreCase = ignoreCase;
	}

	@Override
	public int compareStrings(String x, String y)
	{
        long len = ignoreCase ? 1L : 0L;
		return collator.compare(x, y, len);
	}

	@Override
	public boolean isEqualStrings(String x, String y)
	{
		return compareStrings(x, y) == 0;
	}

	@Override
	public int hashString(String s)
	{
		// Unlike compareStrings, hashing rejects null outright.
		if (s == null) 
			throw new ArgumentNullException("s");

        long len = ignoreCase ? 1L : 0L;
		// The hash is taken from the collator's sort key rather than from the raw string.
		return collator.getSortKey(s, len).hashCode();
	}

	@Override
	public int compare(Object x, Object y)
	{
		// A non-String argument makes this cast throw ClassCastException.
		return compareStrings((String)x, (String)y);
	}

	@Override
	public int hashCodeT(Object obj)
	{
		return hashString((String)obj);
	}

	@Override
	public boolean equalsT(Object x, Object y)
	{
		return isEqualStrings((String)x, (String)y);
	}
}
