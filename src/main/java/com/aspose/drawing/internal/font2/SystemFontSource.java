/*
 * Process-wide font lookup that checks the font registry first and falls back to the system font
 * cache. Folder management goes to FontRegistry, and getFontFolders returns the registry's font
 * files followed by those of the system cache.
 */
package com.aspose.drawing.internal.font2;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;

public class SystemFontSource extends FontLookup
{

	/**
	 * The single shared instance; the private constructor keeps any other from being created.
	 */
	private static final SystemFontSource INSTANCE = new SystemFontSource();

	private SystemFontSource()
	{
	}

	public static SystemFontSource getInstance()
	{
		return INSTANCE;
	}

	/**
	 * A null array throws before anything changes; otherwise the registry's enabled flag is set
	 * from measurable before the folders are added in order.
	 */
	public final void addFontFolders(String[] fontsFolders, boolean measurable)
	{
		if (fontsFolders == null)
			throw new ArgumentNullException("fontsFolders");

		FontRegistry.getInstance().setEnabled(measurable);
		for (String folder : fontsFolders)
		{
			FontRegistry.getInstance().addFontsFolder(folder);
		}
	}

	public String[] getFontFolders()
	{
		String[] fontFolders = FontRegistry.getInstance().getFontFiles().toArray(new String[0]);
		String[] systemFiles = SystemFontCache.getInstance().getFontFiles().toArray(new String[0]);
		// The result has the registry's entries first and the system cache's entries after them.
		String[] copy = new String[fontFolders.length + systemFiles.length];
		System.arraycopy(fontFolders, 0, copy, 0, fontFolders.length);
		System.arraycopy(systemFiles, 0, copy, fontFolders.length, systemFiles.length);
		return copy;
	}

	public final void clearFolders()
	{
		FontRegistry.getInstance().clear();
	}

	@Override
	public FontFaceInfo findFace(String familyName, int style)
	{
		// A face found in the registry wins over the system cache.
		FontFaceInfo face = FontRegistry.getInstance().findFaceByName(familyName, style);

		if (face == null)
		{
			face = SystemFontCache.getInstance().loadFontFace(familyName, style);
		}
		return face;
	}

	/**
	 * Same registry-first order as findFace, but the system cache step also receives fallbackFont.
	 */
	@Override
	public FontFaceInfo findFace(String familyName, int style, String fallbackFont)
	{
		FontFaceInfo face = FontRegistry.getInstance().findFaceByName(familyName, style);

		if (face == null)
		{
			face = SystemFontCache.getInstance().findFontOrFallback(familyName, style, fallbackFont);
		}
		return face;
	}

	public final FontFaceInfo getFallbackFace()
	{
		return SystemFontCache.getInstance().getDefaultFont();
	}

}
