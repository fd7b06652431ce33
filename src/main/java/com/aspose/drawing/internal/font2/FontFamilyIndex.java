/*
 * Indexes the faces of a set of font sources by name and resolves a family name and style to a
 * face. The constructor reads every source once into faces. Each requested name then gets a
 * FontFamilyCache on first use: faces is scanned for matching entries, each match is read, and the
 * result is kept in cache under lock until clearCache. findFace adds name substitution when the
 * direct lookup fails, findDefaultFace tries a fixed family and then the generic serif family, and
 * findAnyFace tries each indexed family in turn.
 */
package com.aspose.drawing.internal.font2;

import com.aspose.drawing.FontFamily;
import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.common.StringDictionary;
import com.aspose.drawing.internal.fontname.FontNameMatcher;
import com.aspose.drawing.internal.encoding2.ByteWriter;
import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.arrays4.StringIndexMap;
import com.aspose.drawing.system.collections.Generic.Dictionary;
import com.aspose.drawing.system.collections.Generic.List;

public class FontFamilyIndex
{
	/**
	 * Guards cache only; faces is built once in the constructor and only read afterwards.
	 */
	private final Object lock = new Object();

	public static final String DEFAULT_FAMILY = "Times New Roman";

	/**
	 * Per-name family caches, including families with no matching faces, so a name that was
	 * already asked for is not scanned again.
	 */
	private final Dictionary<String, FontFamilyCache> cache = new StringDictionary<FontFamilyCache>(false);
	/**
	 * Entries keyed by alternate name, and also by family name in the case handled in
	 * buildFaceIndex.
	 */
	private final StringDictionary<FontFaceEntry> faces;

	public FontFamilyIndex(FontFileSource[] source)
	{
		this.faces = buildFaceIndex(source);
	}

	private static StringDictionary<FontFaceEntry> buildFaceIndex(FontFileSource[] source)
	{
		StringDictionary<FontFaceEntry> local = new StringDictionary<FontFaceEntry>(false);

		CmapBuilder builder = new CmapBuilder();
		for (FontFileSource fontFile : source)
		{
			try
			{
				// A source whose faces come back null is skipped; any runtime failure while
				// reading skips the rest of that source.
				FontFaceEntry[] results = builder.readFaces(fontFile);
				if (results == null)
				{
					continue;
				}
				for (FontFaceEntry entry : results)
				{
					FontFaceEntry prev = null;
					FontFaceEntry[] oldValue = new FontFaceEntry[] { prev };

					// An entry is stored when its alternate name is new, or when it is a fallback
					// entry, which then replaces the earlier one.
					boolean add = !local.tryGetValue(entry.getAlternateName(), oldValue) || entry.isFallback();

					prev = oldValue[0];
					if (add)
					{
						local.set_Item(entry.getAlternateName(), entry);
					}

					// If the alternate name was already taken by an entry of another family, the
					// new entry is also stored under its own family name when that key is free.
					// Example: A (family X, alternate N) then B (family Y, alternate N): B is not
					// stored under N unless it is a fallback, but it is stored under Y.
					if (prev != null && !StringFormatter.areEqual(prev.getFamilyName(), entry.getFamilyName()) &&
							!local.containsKey(entry.getFamilyName()))
					{
						local.set_Item(entry.getFamilyName(), entry);
					}
				}
			}
			catch (RuntimeException ex)
			{
				// skip font file
			}
		}

		return local;
	}

	/**
	 * Turns a name into the canonical name of a FontFamily. If the constructor rejects the name,
	 * it retries once with weight keywords removed. canonical[0] is null and the result is false
	 * when the retry is not possible or a runtime exception ends the attempt.
	 */
	private static boolean tryParseFamily(String familyName, String[] canonical)
	{
		try
		{
			FontFamily fontFamily;
			try
			{
				fontFamily = new FontFamily(familyName);
			}
			catch (ArgumentException argEx)
			{
				String[] output = new String[] { null };
				boolean result = stripWeightKeywords(familyName, output);

				String otherFamily = output[0];
				if (!result)
				{
					// No keyword was removed, so a retry would repeat the same name.
					throw argEx;
				}

				fontFamily = new FontFamily(otherFamily);
			}
			canonical[0] = fontFamily.getName();
			return true;
		}
		catch (RuntimeException ex)
		{
			canonical[0] = null;
			return false;
		}
	}

	/**
	 * Lower-case weight words that stripWeightKeywords drops; each token is lower-cased before the
	 * test, so matching ignores case.
	 */
	private static final List<String> WEIGHT_KEYWORDS;

	static
	{
		WEIGHT_KEYWORDS = new List<String>();
		WEIGHT_KEYWORDS.addItem("light");
		WEIGHT_KEYWORDS.addItem("extralight");
		WEIGHT_KEYWORDS.addItem("bold");
	}

	/**
	 * Rebuilds the name from its space-separated tokens minus any weight keyword, joining the kept
	 * tokens with spaces and trimming the result, and returns whether any keyword was dropped.
	 * Example: "Arial Bold" keeps only "Arial" and returns true; "Arial" drops nothing and returns
	 * false.
	 */
	private static boolean stripWeightKeywords(String familyName, String[] resultRef)
	{
		boolean isBold = false;
		resultRef[0] = null;
		TextBuilder builder = new TextBuilder(familyName.length());

		// split at spaces
		String[] parse = StringFormatter.split(familyName, ' ');
		for (int i = 0; i < parse.length; i++)
		{
			String element = parse[i];
			String keyword = StringFormatter.toLowerCase(element);
			if (WEIGHT_KEYWORDS.containsItem(keyword))
			{
				// do not include 'light' or 'bold' keywords.
				isBold = true;
				continue;
			}

			// add all non-weight keywords
			builder.append(element).append(' ');
		}

		resultRef[0] = builder.toString();
		resultRef[0] = StringFormatter.trim(resultRef[0], new char[0]);

		return isBold;
	}


	/**
	 * Names that have a fixed substitute in findFace; a name's position in this list selects its
	 * case in the switch there.
	 */
	private static final StringIndexMap FALLBACK_FAMILIES =
	        new StringIndexMap("Helvetica Neue", "Helvetica", "Khmer", "Lao", "Meiryo", "Segoe");

	public static String getDefaultSerifName()
	{
		return FontFamily.getGenericSerif().getName();
	}

	/**
	 * Tries the name directly. On a miss, a name from FALLBACK_FAMILIES maps to its fixed
	 * substitute, so "Helvetica" becomes "Arial", and any other name goes through tryParseFamily.
	 * The substitute is then looked up once with true as the last argument, so the style-3
	 * adjustment is off.
	 */
	public final FontFaceInfo findFace(String familyName, int style, boolean includeSpec)
	{
		FontFaceInfo faceInfo = findFamilyFace(familyName, style, includeSpec);
		if (faceInfo == null)
		{
			String[] result = new String[] { null };

			String preferredFamily;
			switch (FALLBACK_FAMILIES.indexOf(familyName))
			{
				case 0:
				case 1:
					preferredFamily = "Arial";
					break;
				case 2:
					preferredFamily = "Khmer UI";
					break;
				case 3:
					preferredFamily = "Lao UI";
					break;
				case 4:
					preferredFamily = "Meiryo UI";
					break;
				case 5:
					preferredFamily = "Segoe UI";
					break;
				default:
					if (tryParseFamily(familyName, result))
					{
						preferredFamily = result[0];
					}
					else
					{
						preferredFamily = null;
					}
					break;
			}
			// A null or empty substitute means there is nothing else to try, so null is returned.
			if (ByteWriter.isNotNullOrEmpty(preferredFamily))
			{
				faceInfo = findFamilyFace(preferredFamily, style, true);
			}
		}
		return faceInfo;
	}

	public final FontFaceInfo findDefaultFace(int style)
	{
		FontFaceInfo faceInfo = findFamilyFace(DEFAULT_FAMILY, style, false);

		if (faceInfo == null)
			faceInfo = findFamilyFace(getDefaultSerifName(), style, false);

		return faceInfo;
	}

	public final FontFaceInfo findAnyFace()
	{
		for (FontFaceEntry face : faces.getValues())
		{
			FontFaceInfo faceInfo = findFamilyFace(face.getFamilyName(), 0, false);
			if (faceInfo != null)
			{
				return faceInfo;
			}
		}

		return null;
	}

	/**
	 * Gets or creates the family cache for the name under lock, then searches it outside the lock.
	 * The adjusted-style flag is set only for style 3 when style2 is false. If building the family
	 * throws, null is returned and nothing is cached, so the next call tries again.
	 */
	public final FontFaceInfo findFamilyFace(String familyName, int style, boolean style2)
	{
		FontFamilyCache cacheItem;
		boolean adjustedStyle;
		synchronized (lock)
		{
			FontFamilyCache oldValue = null;
			FontFamilyCache[] tempValue = new FontFamilyCache[] { oldValue };

			boolean isNew = !cache.tryGetValue(familyName, tempValue);
			oldValue = tempValue[0];
			if (isNew)
			{
				try
				{
					oldValue = createFamily(familyName);
					cache.set_Item(familyName, oldValue);
				}
				catch (RuntimeException e)
				{
					// the family could not be loaded
					return null;
				}
			}
			cacheItem = oldValue;
			adjustedStyle = (style == 3 && !style2);
		}

		return cacheItem.findFaceByStyle(style, adjustedStyle);
	}

	/**
	 * Takes faces whose family or alternate name matches the request, reads each one from its
	 * source, and keeps only faces that themselves list the requested name.
	 */
	private FontFamilyCache createFamily(String familyName)
	{
		FontFamilyCache family = new FontFamilyCache(familyName);
		for (FontFaceEntry fontFileInfo : faces.getValues())
		{
			if (FontNameMatcher.matches(familyName, fontFileInfo.getFamilyName()) ||
					FontNameMatcher.matches(familyName, fontFileInfo.getAlternateName()))
			{
				FontFaceInfo face = new CmapBuilder().readFace(fontFileInfo.getSource(), fontFileInfo.getAlternateName());
				if (face.containsName(familyName))
					family.addFace(face);
			}
		}

		return family;
	}

	/**
	 * Returns one entry per indexed face, with its family name and the panose bytes of its name
	 * table, or null bytes when the face has no name table.
	 */
	public final FontNameEntry[] getFaceInfos()
	{
		FontNameEntry[] infos = new FontNameEntry[faces.size()];
		for (int i = 0; i < faces.getValues().size(); i++)
		{
			FontFaceEntry fontFileInfo = faces.getValues().get_Item(i);
			infos[i] = new FontNameEntry(fontFileInfo.getFamilyName(),
					fontFileInfo.getNameTable() != null ? fontFileInfo.getNameTable().panose : null);
		}
		return infos;
	}

	/**
	 * Families are rebuilt from faces on the next lookup; faces itself is kept.
	 */
	public final void clearCache()
	{
		synchronized (lock)
		{
			cache.clear();
		}
	}

}
