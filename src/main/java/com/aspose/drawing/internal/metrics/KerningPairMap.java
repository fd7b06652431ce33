/*
 * Maps a first glyph code to an inner table that maps a second glyph code to its KerningPair.
 */
package com.aspose.drawing.internal.metrics;

import com.aspose.drawing.internal.enums2.Hashtable2;

public class KerningPairMap extends Hashtable2
{
	/**
	 * The inner table is created on first use; for a second glyph that is already present, the
	 * first pair added is kept and later ones are ignored.
	 */
	public final void addPair(int glyphCode1, KerningPair pair)
	{
		if (!super.containsKey(glyphCode1))
		{
			super.addItem((Integer)(glyphCode1), new Hashtable2());
		}

		Hashtable2 pairs = (Hashtable2)super.getItem((Integer)(glyphCode1));
		if (!pairs.containsKey(pair.glyphCode))
		{
			pairs.setItem((Integer)(pair.glyphCode),pair);
		}
	}

	/**
	 * Returns the table of pairs whose first glyph is glyphCode, or null when that glyph has none.
	 */
	public final Hashtable2 resize(int glyphCode)
	{
		Hashtable2 result = null;

		if (super.containsKey(glyphCode)) {
			result = (Hashtable2)super.getItem((Integer)(glyphCode));
		}

		return result;
	}
}
