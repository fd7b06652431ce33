/*
 * Looks up a font face first in an index built from the given font sources and, only when that
 * finds nothing, in the shared system font source.
 */
package com.aspose.drawing.internal.font2;

public class CompositeFontSource extends FontLookup
{
	private final FontFamilyIndex faceIndex;

	public CompositeFontSource(FontFileSource[] sources)
	{
		this.faceIndex = new FontFamilyIndex(sources);
	}

	@Override
	public FontFaceInfo findFace(String familyName, int style)
	{
		FontFaceInfo face = faceIndex.findFace(familyName, style, false);
		if (face == null)
		{
			face = SystemFontSource.getInstance().findFace(familyName, style);
		}
		return face;
	}
}
