/*
 * Identifies a glyph by name, comparing names with StringFormatter.areEqual and hashing with the
 * name's own hashCode.
 */
package com.aspose.drawing.internal.fonts4;

import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.utils.Operators;

/// <summary>
/// Glyph identified by name constant
/// </summary>
public class GlyphName extends GlyphKey
{
	private String name;

	/// <summary>
	/// Название глифа
	/// </summary>
	public final String getName()
	{
		return name;
	}

	public final void setName(String value)
	{
		name = value;
	}

	public GlyphName(String name)
	{
		this.name = name;
	}

	/**
	 * Shared key for the glyph named .notdef.
	 */
	public static GlyphName NOTDEF = new GlyphName(".notdef");

	@Override
	public String toString()
	{
		return name;
	}

	@Override
	public boolean equals(Object obj)
	{
		final GlyphName right = Operators.tryCast(obj, GlyphName.class);

		if (right != null)
			return StringFormatter.areEqual(this.name, right.name);

		return false;
	}

	@Override
	public int hashCode()
	{
		// A null name makes this throw NullPointerException, so such a key cannot be used in a
		// hash table.
		return name.hashCode();
	}
}
