/*
 * Serves as the base for text sources that carry a FontFace, option bits and two flags, with
 * subclasses supplying parse. Both factories build a FontSource and set options, and fromSource
 * also sets anchored. Because their setters are private, only TextSource's own code sets options
 * and anchored.
 */
package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.fonts.FontFace;
import com.aspose.drawing.internal.geometry3.DataMap;

public abstract class TextSource
{
	protected FontFace source;

	private boolean flagged;
	private int options;
	private boolean anchored;

	public static TextSource fromString(String text, int options)
	{
		// options goes to the FontSource constructor and is then stored again through setOptions.
		TextSource result = new FontSource(text, options);
		result.setOptions(options);
		return result;
	}

	public static TextSource fromSource(FontFace source, int options, boolean anchored)
	{
		TextSource result = new FontSource(source);
		result.setOptions(options);
		result.setAnchored(anchored);
		return result;
	}

	public abstract FontData parse(DataMap map);

	// maps option bits 1 and 2 to bits 2 and 4; 1 when neither is set
	public static int mapOptions(int options)
	{
		// For example, options 3 gives 2 | 4 = 6, while options 4 gives 1 because only bits 1 and
		// 2 are read.
		int result = 0;

		if ((options & 1) != 0)
			result |= 2;

		if ((options & 2) != 0)
			result |= 4;

		if (result == 0)
			result = 1;

		return result;
	}

	public final boolean isFlagged()
	{
		return flagged;
	}

	public final void setFlagged(boolean flagged)
	{
		this.flagged = flagged;
	}

	public final int getOptions()
	{
		return options;
	}

	private void setOptions(int options)
	{
		this.options = options;
	}

	public final boolean isAnchored()
	{
		return anchored;
	}

	private void setAnchored(boolean anchored)
	{
		this.anchored = anchored;
	}

	public final FontFace getSource()
	{
		return source;
	}

}
