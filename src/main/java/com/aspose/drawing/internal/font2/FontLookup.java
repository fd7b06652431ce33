/*
 * Base for font face lookup: subclasses implement findFace by name and style, and the findInfo
 * overloads wrap whatever face is found into FontMetrics at the requested size.
 */
package com.aspose.drawing.internal.font2;

import com.aspose.drawing.internal.text.FontMetrics;

public abstract class FontLookup
{
	public final FontMetrics findInfo(String familyName, float emSize, int style)
	{
		return findInfo(familyName, emSize, style, (String)null);
	}
	public final FontMetrics findInfo(String familyName, float emSize, int style, int flatness)
	{
		FontFaceInfo faceInformation = findFace(familyName, style, null);
		return new FontMetrics(emSize, style, faceInformation, flatness);
	}

	public final FontMetrics findInfo(String familyName, float fontSize, int fontStyle, String fallbackFont)
	{
		FontFaceInfo faceInformation = findFace(familyName, fontStyle, fallbackFont);
		return new FontMetrics(fontSize, fontStyle, faceInformation);
	}

	public abstract FontFaceInfo findFace(String familyName, int style);

	/**
	 * Ignores the fallback font unless a subclass overrides this method, as SystemFontSource does.
	 */
	public FontFaceInfo findFace(String familyName, int style, String fallbackFont)
	{
		return findFace(familyName, style);
	}
}
