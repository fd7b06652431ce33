package com.aspose.drawing.internal.opentype;

/**
 * Pair of value records, see {@link #getFirst} and {@link #getSecond}.
 * <p>
 */
public class GlyphPair
{
	private final ValueRecord first;
	private final ValueRecord second;

	/**
	 * Keeps both records exactly as given, with no checks.
	 */
	GlyphPair(ValueRecord first_, ValueRecord second_)
	{
		this.first = first_;
		this.second = second_;
	}

	public final ValueRecord getFirst()
	{
		return first;
	}

	public final ValueRecord getSecond()
	{
		return second;
	}
}
