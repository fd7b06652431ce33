/*
 * Wraps the list of glyph pairs given at construction; getPairs returns them as an array. The
 * field's initial empty list is always replaced by the constructor.
 */
package com.aspose.drawing.internal.opentype;

import com.aspose.drawing.system.collections.Generic.List;

public class PairSet
{
	private List<GlyphPair> pairs = new List<GlyphPair>();

	protected PairSet(java.util.List<GlyphPair> list)
	{
		this(List.fromJava(list));
	}

	PairSet(List<GlyphPair> list)
	{
		this.pairs = list;
	}

	public final GlyphPair[] getPairs()
	{
		return pairs.toArray(new GlyphPair[0]);
	}
}
