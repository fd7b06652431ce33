/*
 * Event argument carrying the glyph key that was added or removed.
 */
package com.aspose.drawing.internal.fonts4;

import com.aspose.drawing.internal.uri.EventArgs;

public class KeyArgs extends EventArgs
{
	public GlyphKey key;

	public KeyArgs(GlyphKey key)
	{
		this.key = key;
	}
}
