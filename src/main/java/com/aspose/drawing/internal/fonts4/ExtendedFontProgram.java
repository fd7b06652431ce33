package com.aspose.drawing.internal.fonts4;

/**
 Interface for extended font program
 */
public interface ExtendedFontProgram extends FontProgram
{

	/**
	 Gets the raw data.
	
	 @return GlyphKeyCollection
	 */
	GlyphKeyCollection getRawData();

	/**
	 Gets the font program information.
	 
	 @return Font2
	 */
	Font2 getProgramInfo();
}
