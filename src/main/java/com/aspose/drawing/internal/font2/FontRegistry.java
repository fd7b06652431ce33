/*
 * Keeps one shared instance whose inherited lists of font folders and font data are changed only
 * while holding the inherited lock, and each change ends with a call to resetIndex. Byte arrays
 * whose first four bytes read OTTO are passed through FontConverter and only the converted bytes
 * are stored.
 */
package com.aspose.drawing.internal.font2;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.cff.FontConverter;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.system.collections.Generic.List;

public class FontRegistry extends FallbackFontCache
{
	private static final FontRegistry INSTANCE = new FontRegistry();

	/**
	 * The lock the index is built under, so no change to the lists runs while a build reads them.
	 */
	private final Object syncRoot = lock;

	private FontRegistry()
	{
		super(null, (byte[][])null);
	}

	public static FontRegistry getInstance()
	{
		return INSTANCE;
	}

	public final void addFontsFolder(String fontsFolder)
	{
		if (fontsFolder == null)
		{
			throw new ArgumentNullException("fontsFolder");
		}

		synchronized (syncRoot)
		{
			getFontFiles().addItem(fontsFolder);
			// The reset runs inside the same lock as the add, so no index build can see the new
			// folder before the reset.
			resetIndex();
		}
	}

	public final void addFontData(byte[] fontData)
	{
		if (fontData == null)
		{
			throw new ArgumentNullException("fontData");
		}

		synchronized (syncRoot)
		{
			// CFF-based OpenType data is converted before it is stored
			if (!"OTTO".equals(ByteEncoder.getInstance().getString(fontData, 0, 4)))
			{
				getFontData().addItem(fontData);
			}
			else
			{
				byte[] cffData = FontConverter.convert(fontData);
				getFontData().addItem(cffData);
			}

			resetIndex();
		}
	}

	public final void clear()
	{
		synchronized (syncRoot)
		{
			// Fresh lists replace the old ones instead of being emptied in place.
			setFontFiles(new List<String>());
			setFontData(new List<byte[]>());
			resetIndex();
		}
	}
}
