/*
 * Base for glyph identifiers. The package-private constructor limits subclasses to this package,
 * and the static helpers compare keys while accepting null.
 */
package com.aspose.drawing.internal.fonts4;

import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.utils.Operators;

/// <summary>
/// Ключ для идентификации глифа в пределах шрифта
/// </summary>
public abstract class GlyphKey
{
	GlyphKey()
	{
	}

	/**
	 * Returns true for two nulls and false when only one side is null; otherwise it defers to
	 * key.equals.
	 */
	public static boolean keysEqual(GlyphKey key, Object otherKey)
	{
		if (key != null)
			return key.equals(otherKey);
		else
			return otherKey == null;
	}

	public static boolean keysDiffer(GlyphKey key, Object otherKey)
	{
		if (key != null)
			return !key.equals(otherKey);
		else
			return otherKey != null;
	}

	@Override
	public abstract String toString();

	@Override
	public abstract int hashCode();

	@Override
	public boolean equals(Object obj)
	{
		// Compares GlyphIndex keys by index and GlyphName keys by name; mixed kinds or any other
		// subclass compare unequal.
		final GlyphIndex thisGlyphIndex = Operators.tryCast(this, GlyphIndex.class);
		final GlyphIndex otherGlyphIndex = Operators.tryCast(obj, GlyphIndex.class);

		if (otherGlyphIndex != null && thisGlyphIndex != null)
			return thisGlyphIndex.getIndex() == otherGlyphIndex.getIndex();

		final GlyphName thisGlyphName = Operators.tryCast(this, GlyphName.class);
		final GlyphName otherGlyphName = Operators.tryCast(obj, GlyphName.class);

		if (thisGlyphName != null && otherGlyphName != null)
			return StringFormatter.areEqual(thisGlyphName.getName(), otherGlyphName.getName());

		return false;
	}
}
