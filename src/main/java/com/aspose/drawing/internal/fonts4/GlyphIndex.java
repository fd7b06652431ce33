/*
 * Identifies a glyph by its integer index, with equality and hashing based only on that index.
 */
package com.aspose.drawing.internal.fonts4;

import com.aspose.drawing.internal.uri.NumberFormatter;
import com.aspose.drawing.internal.utils.Operators;

/// <summary>
/// Глиф, идентифицируемый по индексу во внутренней таблице шрифта
/// </summary>
public class GlyphIndex extends GlyphKey
{
	private int index;

	/// <summary>
	/// Индекс глифа в таблице
	/// </summary>
	public final int getIndex()
	{
		return index;
	}

	public final void setIndex(int value)
	{
		index = value;
	}

	public GlyphIndex(int index)
	{
		this.index = index;
	}

	/**
	 * Shared key for index 0; GlyphOutline.GlyphRecord.EMPTY uses it as its key.
	 */
	public static GlyphIndex ZERO = new GlyphIndex(0);

	@Override
	public String toString()
	{
		return NumberFormatter.formatInt(index);
	}

	@Override
	public boolean equals(Object obj)
	{
		// Only another GlyphIndex with the same index is equal; a GlyphName, any other type or
		// null gives false.
		final GlyphIndex right = Operators.tryCast(obj, GlyphIndex.class);

		if (right != null)
			return this.index == right.index;

		return false;
	}

	/**
	 * Null-tolerant comparison: two nulls are equal, and a null and a non-null are not.
	 */
	public static boolean indexKeysEqual(GlyphIndex key, Object otherKey)
	{
		if (key != null)
			return key.equals(otherKey);
		else
			return otherKey == null;
	}

	public static boolean indexKeysDiffer(GlyphIndex key, Object otherKey)
	{
		if (key != null)
			return !key.equals(otherKey);
		else
			return otherKey != null;
	}

	@Override
	public int hashCode()
	{
		return NumberFormatter.hashInt(index);
	}
}
