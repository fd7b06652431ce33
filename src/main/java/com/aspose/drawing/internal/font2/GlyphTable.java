package com.aspose.drawing.internal.font2;

import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.encoding2.SymbolFontHelper;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.system.collections.Generic.Dictionary;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerator;

/**
 * A collection of glyphs and associated character codes.
 */
public class GlyphTable
{
	/**
	 * Keyed by character code; putGlyph and addGlyph overwrite any glyph already stored for that
	 * code.
	 */
	private final Dictionary<Integer, com.aspose.drawing.internal.font2.Glyph> glyphsByCode = new Dictionary<Integer, com.aspose.drawing.internal.font2.Glyph>();
	private final boolean substituteComposites;
	private com.aspose.drawing.internal.font2.Glyph defaultGlyph;

	/**
	 * Initializes a new instance of the {@link GlyphTable}.
	 * 
	 * @param substituteComposites {@code true} to look up the primary or alternate code if a code is not found.
	 */
	public GlyphTable(boolean substituteComposites)
	{
		this.substituteComposites = substituteComposites;
	}

	/**
	 * Gets the {@link Glyph} for the specified code.
	 * 
	 * @param code the character code to find
	 * @return the glyph, or {@code null} if not found
	 */
	public final com.aspose.drawing.internal.font2.Glyph getGlyph(int code)
	{
		com.aspose.drawing.internal.font2.Glyph[] result = new com.aspose.drawing.internal.font2.Glyph[1];
		// An exact match always wins, whether or not substitution is on.
		boolean matched = glyphsByCode.tryGetValue(code, result);
		com.aspose.drawing.internal.font2.Glyph glyph = result[0];
		com.aspose.drawing.internal.font2.Glyph g;

		if (matched)
		{
			// straight match
			return glyph;
		}
		else if (substituteComposites)
		{
			// could be unicode variant use primary or alt
			if (SymbolFontHelper.isSymbolRange((char) code))
			{
				result[0] = glyph;
				glyphsByCode.tryGetValue((int)SymbolFontHelper.decodeSymbolChar((char) code), result);
				g = result[0];
				return g;
			}
			else
			{
				result[0] = glyph;
				glyphsByCode.tryGetValue((int)SymbolFontHelper.encodeSymbolChar((char) code), result);
				g = result[0];
				return g;
			}
		}
		else
		{
			// Without substitution a miss gives null; only getGlyphOrDefault and the find methods
			// fall back to the default glyph.
			return null;
		}
	}

	/**
	 * Sets the {@link Glyph} for the specified code.
	 * 
	 * @param code the character code to find
	 * @param glyph the glyph to store
	 */
	public final void putGlyph(int code, com.aspose.drawing.internal.font2.Glyph glyph)
	{
		glyphsByCode.set_Item(code, glyph);
	}

	/**
	 * Gets the number of glyphs in this table.
	 */
	public final int getGlyphCount()
	{
		return glyphsByCode.size();
	}

	/**
	 * Adds a glyph to the table according to its character code.
	 * 
	 * @param glyph the glyph to add
	 */
	public final void addGlyph(com.aspose.drawing.internal.font2.Glyph glyph)
	{
		glyphsByCode.set_Item((int) glyph.getCharCode(), glyph);
	}

	/**
	 * Gets the default glyph.
	 */
	public final com.aspose.drawing.internal.font2.Glyph getDefaultGlyph()
	{
		return defaultGlyph;
	}

	/**
	 * Sets the default glyph.
	 */
	public final void setDefaultGlyph(com.aspose.drawing.internal.font2.Glyph value)
	{
		defaultGlyph = value;
	}

	/**
	 * Gets the {@link Glyph} for the specified code or default.
	 * 
	 * @param code the character code to find
	 * @return the found glyph, or the table default if not found
	 */
	public final com.aspose.drawing.internal.font2.Glyph getGlyphOrDefault(int code)
	{
		com.aspose.drawing.internal.font2.Glyph glyph = getGlyph(code);
		if (glyph != null)
		{
			return glyph;
		}
		else
		{
			return resolveDefaultGlyph();
		}
	}

	/**
	 * Gets the {@link Glyph} for the specified id.
	 * 
	 * @param glyphId the id of the glyph to find
	 * @return the found glyph, or the table default if not found
	 */
	public final com.aspose.drawing.internal.font2.Glyph findGlyphById(int glyphId)
	{
		// This is a linear scan in enumeration order, so if several glyphs share the id, the first
		// one enumerated is returned. A miss gives the default glyph, not null.
		IGenericEnumerator<com.aspose.drawing.internal.font2.Glyph> glyphs = glyphsByCode.getValues().iterator();
		try
		{
			while (glyphs.hasNext())
			{
				com.aspose.drawing.internal.font2.Glyph glyph = glyphs.next();
				if (glyph.getGlyphIndex() == glyphId)
				{
					return glyph;
				}
			}
		}
		finally
		{
			if (TypeHelper.isInstance(glyphs, Disposable.class))
			{
				((Disposable)glyphs).dispose();
			}
		}

		return resolveDefaultGlyph();
	}

	/**
	 * Gets the {@link Glyph} whose id equals the specified code taken as a char.
	 * 
	 * @param code the character code to find
	 * @return the found glyph, or the table default if not found
	 */
	public final com.aspose.drawing.internal.font2.Glyph findGlyphByCode(int code)
	{
		IGenericEnumerator<com.aspose.drawing.internal.font2.Glyph> glyphs = glyphsByCode.getValues().iterator();
		try
		{
			while (glyphs.hasNext())
			{
				com.aspose.drawing.internal.font2.Glyph glyph = glyphs.next();
				// The code is narrowed to char before comparing, so 0x10041 matches glyph id 0x41.
				if (glyph.getGlyphIndex() == (char)code)
				{
					return glyph;
				}
			}
		}
		finally
		{
			if (TypeHelper.isInstance(glyphs, Disposable.class))
			{
				((Disposable)glyphs).dispose();
			}
		}

		return resolveDefaultGlyph();
	}

	/**
	 * Resolves the default glyph if not set.
	 * 
	 * @return the default glyph.
	 */
	private com.aspose.drawing.internal.font2.Glyph resolveDefaultGlyph()
	{
		// The default is chosen in this order: the explicit default, then the space glyph, then a
		// glyph synthesized from the first stored glyph's position.
		if (defaultGlyph != null)
		{
			return defaultGlyph;
		}

		// The space glyph is not cached as the default, so each call looks it up again, following
		// the substitution rules of getGlyph.
		com.aspose.drawing.internal.font2.Glyph g = getGlyph(32); // Try w/ space
		if (g != null)
		{
			return g; // return space char
		}
		else
		{
			// otherwise, use first glyph to synthesize default
			IGenericEnumerator<com.aspose.drawing.internal.font2.Glyph> glyphs = glyphsByCode.getValues().iterator();

			glyphs.hasNext();

			com.aspose.drawing.internal.font2.Glyph first = glyphs.next();
			if (first != null)
			{
				// Cached so that later calls return the same synthesized instance.
				defaultGlyph = new com.aspose.drawing.internal.font2.Glyph(50, 0, first.getAdvanceWidth(), first.getLeftSideBearing());
				return defaultGlyph;
			}
			else
			{
				throw new InvalidOperationException("Cannot find a glyph for this character code.");
			}
		}
	}
}
