/*
 * Represents a Type 1 font program whose parsed data lives in a FontData object. Names, glyph
 * counts and glyph lists are read from that data, and outlines are produced on demand by running a
 * glyph's charstring through a CharStringRunner and a CharStringInterpreter. The character map (a
 * GlyphMapper), the metrics (a FontMetrics) and the two name sets are created lazily, each under
 * its own lock with double-checked locking on a volatile field. Glyphs are addressed either by
 * name or by index into the CharStrings glyph array. measureText combines the character map, the
 * shared glyph-name list and the outlines to sum advances, and getProperties wraps this program in
 * a SubsetFontProgram.
 */
package com.aspose.drawing.internal.fonts2;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.fonts4.CharacterMap;
import com.aspose.drawing.internal.fonts4.Font2;
import com.aspose.drawing.internal.fonts4.FontSpec;
import com.aspose.drawing.internal.fonts4.GlyphIndex;
import com.aspose.drawing.internal.fonts4.GlyphKey;
import com.aspose.drawing.internal.fonts4.GlyphName;
import com.aspose.drawing.internal.fonts4.GlyphOutline;
import com.aspose.drawing.internal.fonts4.LocaleNames;
import com.aspose.drawing.internal.fonts4.NamedIntTable;
import com.aspose.drawing.internal.fonts4.FontProperties;
import com.aspose.drawing.internal.errors2.EncodeException;
import com.aspose.drawing.internal.errors2.LimitException;
import com.aspose.drawing.internal.fontdata.FontRecord;
import com.aspose.drawing.internal.glyphlist.GlyphNames;
import com.aspose.drawing.internal.parsing.TokenSource;
import com.aspose.drawing.internal.fontdata.FontData;
import com.aspose.drawing.internal.postscript.NamedBytes;
import com.aspose.drawing.internal.type1.charstring.CharStringInterpreter;
import com.aspose.drawing.internal.type1.charstring.CharStringRunner;
import com.aspose.drawing.internal.enums2.GlyphStack;
import com.aspose.drawing.internal.uri.StringFormatter;

import java.util.List;

public class FontProgram extends Font2 
{
	/*Font program fields*/

	private FontData fontData;
	public FontData getInfo()
	{
		return fontData;
	}

	public void setFontData(FontData value)
	{
		fontData = value;
	}

	/**
	 The PostScript name: the font dictionary's FontName, else the FontName of the font metrics.
	 */
	public final String getFontName()
	{
		// Reads the field directly instead of going through getInfo, so subclasses that override
		// getInfo still reach the fallback to the metrics' FontName.
		String name = fontData.getFontName();
		// A non-null name from the font dictionary wins; the metrics name is used only when the
		// dictionary has none and the metrics object is this package's FontMetrics.
		if (name == null && getMetrics() instanceof FontMetrics)
		{
			name = ((FontMetrics) getMetrics()).getFontName();
		}
		return name;
	}

	protected final List getGlyphList()
	{
		return GlyphStack.toList(getGlyphStack());
	}

	public final GlyphStack getGlyphStack() 
	{
		return glyphStack;
	}

	private GlyphStack glyphStack;

	/**
	 Font program constructor.
	*/
	FontProgram(FontRecord data)
	{
		// All four fields are non-null right after construction.
		fontData = new FontData();
		glyphReader = new TokenSource();
		source = data;
		glyphStack = new GlyphStack();
	}

	/**
	 Font program factory method.
	 @param data Font file data.
	 @return Newly constructed instance of font program.
	*/
	public static FontProgram create(FontRecord data) { return new FontProgram(data); }

	// Font type
	@Override
	public int getFontType() 
	{
		return 1;
	}

	// PostScript name
	@Override
	public String getFamilyName()
	{
		return getInfo().getFontInfo().getFamilyName();
	}

	@Override
	public void setSubfamilyName(String pValue)
	{
		getInfo().getFontInfo().setSubfamilyName(pValue);
	}

	// Postscript full name
	@Override
	public String getFullName()
	{
		return getInfo().getFullName();
	}

	@Override
	public void setFullName(String pValue)
	{
		getInfo().setFullName(pValue);
	}

	private Object primaryLock = new Object();
	private volatile LocaleNames primaryDescriptor;
	// Primary names
	@Override
	public LocaleNames getNames() 
	{
		// Built once from the full name on first read; setNames replaces it without taking the
		// lock.
		if (primaryDescriptor == null)
		{
			synchronized (primaryLock)
			{
				if (primaryDescriptor == null)
				{
					primaryDescriptor = new LocaleNames(getFullName());
				}
			}
		}

		return primaryDescriptor;
	}

	@Override
	public void setNames(LocaleNames pValue)
	{
		primaryDescriptor = pValue;
	}

	private Object secondaryLock = new Object();
	private volatile LocaleNames secondaryDescriptor;
	// Secondary names
	@Override
	public LocaleNames getLocalizedNames() {
		// Kept apart from getNames: both start from the full name, but they are distinct objects
		// that can be replaced independently.
		if (secondaryDescriptor == null) {
			synchronized (secondaryLock) {
				if (secondaryDescriptor == null) {
					secondaryDescriptor = new LocaleNames(getFullName());
				}
			}
		}

		return secondaryDescriptor;
	}

	@Override
	public void setLocalizedNames(LocaleNames pValue) 
	{
		secondaryDescriptor = pValue;
	}

	// Subfamily
	@Override
	public String getSubfamilyName() 
	{
		return getInfo().getFontInfo().getSubfamilyName();
	}

	@Override
	public void setFamilyName(String pValue)
	{
		getInfo().getFontInfo().setFamilyName(pValue);
	}

	// Style flags
	@Override
	public int getStyle() 
	{
		return computeStyleFlags();
	}

	@Override
	public int getGlyphCount() 
	{
		// Counts entries of the CharStrings glyph array; this throws NullPointerException when no
		// charstrings are loaded, whereas getGlyphs returns null in that case.
		return getInfo().getCharStrings().glyphs.length;
	}

	private Object mapperLock = new Object();
	private volatile  GlyphMapper glyphMapper;
	@Override
	public CharacterMap getCharacterMap() 
	{
		// One GlyphMapper is created per program; measureText casts the result back to
		// GlyphMapper, so an override has to keep returning one.
		if (glyphMapper == null)
		{
			synchronized (mapperLock)
			{
				if (glyphMapper == null)
				{
					glyphMapper = new GlyphMapper(this);
				}
			}
		}

		return glyphMapper;
	}

	private volatile FontMetrics metrics;
	private Object metricsLock = new Object();
	@Override
	public com.aspose.drawing.internal.fonts4.FontMetrics getMetrics() 
	{
		// One FontMetrics per program, created on first use and bound to this program.
		if (metrics == null)
		{
			synchronized (metricsLock)
			{
				if (metrics == null)
				{
					metrics = new FontMetrics(this);
				}
			}
		}

		return metrics;
	}

	public GlyphOutline getGlyphByName(String name, FontSpec fontSpec)
	{
		GlyphOutline glyphData = null;
		// A name that is not in the index returns null rather than throwing; a stored index is
		// unboxed to an int and passed to loadGlyphById.
		if (getInfo().getCharStrings().indexByName.containsKey(name))
		{
			glyphData = loadGlyphById(TypeHelper.unboxValue(getInfo().getCharStrings().indexByName.getValue(name),
					int.class).intValue());
		}

		return glyphData;
	}

	/**
	 * A single reader is shared by every loadGlyphById call on this program; each call loads it
	 * with one glyph's bytes and resets it afterwards.
	 */
	private TokenSource glyphReader;

	/**
	 * Builds the outline by interpreting the charstring at glyphId with the private dictionary's
	 * subroutines, the interpreter writing into the returned GlyphOutline. glyphId must be a valid
	 * index into the CharStrings glyph array, otherwise ArrayIndexOutOfBoundsException is thrown.
	 */
	public final GlyphOutline loadGlyphById(int glyphId)
	{
		// Get the glyph NamedBytes
		NamedBytes gb = getInfo().getCharStrings().glyphs[glyphId];
		// Build outline
		GlyphOutline go = new GlyphOutline();
		// Use CharStringRunner
		CharStringRunner runner = new CharStringRunner(getInfo().getPrivateDict().getSubroutines());
		// Instantiate the interpreter
		CharStringInterpreter interpreter = new CharStringInterpreter(runner, this, go);
		// Attach the interpreter
		runner.setFontProgram(interpreter);
		// Initiate the glyph reader over this glyph
		try
		{
			// The finally block resets the reader even when interpretation throws, so the next
			// call starts from an empty reader.
			glyphReader.setBytes(gb.getData());
			runner.run(glyphReader);
		}
		finally
		{
			// Release the glyph reader
			glyphReader.reset();
		}
		// Return assembly
		return go;
	}

	@Override
	public GlyphOutline getGlyph(GlyphKey glyph, FontSpec fontSpec)
	{
		// A name is looked up in the CharStrings name index and may give null; an index goes
		// straight to loadGlyphById; any other key type raises EncodeException.
		GlyphName glyphName = TypeHelper.tryCast(glyph, GlyphName.class);
		if (glyphName != null)
		{
			return getGlyphByName(glyphName.getName(), fontSpec);
		}
		else
		{
			GlyphIndex glyphIndex = TypeHelper.tryCast(glyph, GlyphIndex.class);
			if (glyphIndex != null)
			{
				return loadGlyphById(glyphIndex.getIndex());
			}
		}

		throw new EncodeException("Integer Glyph ID is not supported for this font type.");
	}

	@Override
	public GlyphKey[] getGlyphs() 
	{
		GlyphKey[] glyphKeys = null;
		// Returns null, not an empty array, when no charstrings are loaded; otherwise it holds one
		// GlyphName per glyph, in array order.
		if (getInfo().getCharStrings() != null && getInfo().getCharStrings().glyphs != null)
		{
			glyphKeys = new GlyphKey[getInfo().getCharStrings().glyphs.length];
			int glyphIndex = 0;
			for (NamedBytes glyph : getInfo().getCharStrings().glyphs)
			{
				glyphKeys[glyphIndex] = new GlyphName(glyph.getName());
				glyphIndex++;
			}
		}

		return glyphKeys;
	}

	@Override
	public int getWeight() 
	{
		// Weight is not read from the font data and is always 0.
		return 0;
	}

	@Override
	public double measureText(String s, double fontSize, FontSpec fontSpec)
	{
		// Advances are summed in font units and scaled at the end: advances 500 and 250 at size 12
		// give 750 * 12 / 1000 = 9.
		double result = 0;
		GlyphMapper pm = (GlyphMapper)getCharacterMap();
		NamedIntTable glyphCodes = pm.getGlyphCodeTable();

		for (int i = 0; i < s.length(); i++)
		{
			// A character can have several candidate glyph names; they are tried in order, and the
			// first one that yields an advance wins, the break ending the inner loop.
			int glyphCount = GlyphNames.instance().getNameCount(s.charAt(i));
			for (int j = 0; j < glyphCount; j++)
			{
				String glyphName = GlyphNames.instance().getName(s.charAt(i), j);

				double advance;

				// Metric programs cannot load outlines, so they take the advance from the metrics
				// and move on to the next name when it is 0.
				if (TypeHelper.isInstanceOf(this, MetricFontProgram.class))
				{
					advance = getMetrics().getGlyphAdvance(new GlyphName(glyphName), fontSpec);
					if (advance != 0)
					{
						result += advance;
						break;
					}
				}
				else if (glyphCodes.containsName(glyphName))
				{
					// The code table maps a name to its character code, and that code is then used
					// as the glyph index for getGlyph.
					int glyphCode = glyphCodes.getValue(glyphName);
					GlyphOutline glyph = getGlyph(new GlyphIndex(glyphCode), fontSpec);
					if (glyph != null)
					{
						result += glyph.getOffsetX();
						break;
					}
				}
			}
		}

		// A character with no matching name adds nothing; the division by 1000 treats advances as
		// thousandths of an em.
		return result * fontSize / 1000;
	}


	private FontRecord source;

	/**
	 Source data used to create the font program.
	 */
	@Override
	public FontRecord getDefinition() 
	{
		return source;
	}


	/**
	 Produces subsetting factory.
	 @return Subset factory interface.
	 */
	@Override
	public FontProperties getProperties() 
	{
		// Metric programs have no outlines to subset, so they raise LimitException; every other
		// call returns a new SubsetFontProgram wrapping this program.
		if (TypeHelper.isInstanceOf(this, MetricFontProgram.class))
		{
			throw new LimitException("Requested font type subsetting is not supported.");
		}

		return new SubsetFontProgram(this);
	}

	/**
	 * The flags are bit values: 2 for bold, 4 for italic, and 1 when neither applies. The
	 * subfamily "Bold Oblique" gives 6, and "Regular" with angle 0 gives 1.
	 */
	private int computeStyleFlags()
	{
		int flags = 0;

		// Get subfamily name
		String name = getInfo().getFontInfo().getSubfamilyName();
		// Get italic angle
		double italicAngle = getInfo().getFontInfo().getItalicAngle();

		// The italic angle is checked only when a subfamily name exists, so a null name yields 1
		// even for a slanted font.
		if (name != null)
		{
			// The name is lowercased first, so "BOLD" and "Bold" both match.
			name = StringFormatter.toLower(name);
			if (StringFormatter.indexOf(name, "bold") != -1)
			{
				flags |= 2;
			}

			if (italicAngle != 0
				|| StringFormatter.indexOf(name, "italic") != -1
				|| StringFormatter.indexOf(name, "oblique") != -1)
			{
				flags |= 4;
			}
		}

		if (flags == 0)
		{
			flags = 1;
		}

		return flags;
	}
}
