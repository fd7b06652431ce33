/*
 * Provides one shared font source, created with the class, built from the names of installed
 * system fonts and answering face lookups through getIndex(). findFontOrFallback tries, in order,
 * the requested name, the fallback name, a default face for the style, the name reported by a Font
 * built from the requested name, and the cached default face, and throws when all of them fail.
 * getDefaultFont searches lazily and keeps its face once one is found.
 */
package com.aspose.drawing.internal.font2;

import com.aspose.drawing.Font;
import com.aspose.drawing.SystemFonts;
import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.encoding2.ByteWriter;
import com.aspose.drawing.internal.fonts6.SystemFontPaths;

public class SystemFontCache extends FontSourceBase {

	private static final SystemFontCache INSTANCE = new SystemFontCache();

    private SystemFontCache() {
    	super(listInstalledFontNames(), (byte[][]) null);
    }

    public static SystemFontCache getInstance() {
		return INSTANCE;
	}

	/**
	 * Returning null on a RuntimeException keeps the eager INSTANCE initializer from failing class
	 * initialization when the installed fonts cannot be listed.
	 */
	private static String[] listInstalledFontNames() {
		try {
			return SystemFontPaths.getInstance().getNames();
		} catch (RuntimeException e) {
			return null;
		}
	}

	@Override
	public Font createFont(String familyName, float emSize, int style) {
		try {
			return new Font(familyName, emSize, style);
		} catch (RuntimeException e) {
			return null;
		}
	}

	@Override
	public FontFaceInfo loadFontFace(String fontName, int style) {
		return this.getIndex().findFace(fontName, style, true);
	}
	
    private FontFaceInfo defaultFont;

    /**
     * Passes false as the last findFace argument, whereas loadFontFace and findFaceByName pass
     * true.
     */
    public final FontFaceInfo findFontOrFallback(String fontName, int style, String fallback)
    {
		// search for exact match
		FontFaceInfo face = getIndex().findFace(fontName, style, false);

		if (face == null)
		{
			// search font family by specified fallback font
			if (ByteWriter.isNotNullOrEmpty(fallback))
			{
				face = getIndex().findFace(fallback, style, false);
			}

			if (face == null)
			{
				// search for installed font at the same style
				face = getIndex().findDefaultFace(style);

				if (face == null)
				{
					// The size 10 serves only to construct the Font; only the name it reports is
					// searched, at the requested style.
					Font fallonFont = new Font(fontName, 10.0F);
					face = getIndex().findFace(fallonFont.getName(), style, false);

					if (face == null)
					{
                        face = getDefaultFont();

                        // if no fonts are installed, throw an exception
                        if (face == null)
                        {
							throw new InvalidOperationException("Cannot find any fonts installed on the system.");
						}
					}
				}
			}
		}
	
		return face;
	}
	
	public final FontFaceInfo getDefaultFont()
	{
		// Cached only once a lookup succeeds; while every search returns null the field stays null
		// and the search repeats on each call.
		if (defaultFont == null)
		{
			FontFaceInfo face = getIndex().findDefaultFace(0);
            if (face == null)
            {
                // After style 0 fails, the family name of the platform default font is tried, and
                // then any face at all.
                face = getIndex().findFace(SystemFonts.getDefaultFont().getFontFamily().getName(), 0, false);
            }

            FontFaceInfo result = face;
            if (null == result)
            {
                result = getIndex().findAnyFace();
            }

            defaultFont = result;
		}
		return defaultFont;
	}
	
	@Override
	public FontNameEntry[] getFaces() {
		return getIndex().getFaceInfos();
	}

	@Override
	public FontFaceInfo findExactFace(String fontName, int style) {
		return getIndex().findFamilyFace(fontName, style, true);
	}

	@Override
	public FontFaceInfo findFaceByName(String fontName, int style) {
		return getIndex().findFace(fontName, style, true);
	}

	@Override
	public FontFaceInfo findFaceByIndex(int style) {
		return getIndex().findDefaultFace(style);
	}
}
