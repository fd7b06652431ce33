package com.aspose.drawing.internal.raster2;

/**
 * Maps a text, a font and an int (a style or a position) to the font face that renders it.
 */
public interface Resolver
{
	com.aspose.drawing.internal.fonts.FontFace resolve(java.lang.String name, com.aspose.drawing.internal.fonts.FontFace font, int hc);
}
