package com.aspose.drawing.internal.encodingtables;

import com.aspose.drawing.internal.cfftables.ByteLookupTable;

/** 
 The predefined table that cffreading.EncodingReader applies when a CFF font's charset offset is 0:
 the ISOAdobe charset, whose glyphs 0 to 228 have the string ids 0 to 228.
*/
public class ExpertSubsetEncodingTable extends ByteLookupTable
{
	/** 
	 The last string id of the ISOAdobe charset.
	*/
	private static final int LAST_ISO_ADOBE_SID = 228;

	/** 
	 Initializes a new instance of the {@link ExpertSubsetEncodingTable} class.
	*/
	public ExpertSubsetEncodingTable()
	{
		for (int glyph = 0; glyph <= LAST_ISO_ADOBE_SID; glyph++)
		{
			this.table[glyph] = glyph;
		}
	}
}
