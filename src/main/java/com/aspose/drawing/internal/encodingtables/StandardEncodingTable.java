package com.aspose.drawing.internal.encodingtables;

import com.aspose.drawing.internal.cfftables.ByteLookupTable;

/** 
 The predefined table that cffreading.EncodingReader applies when a CFF font's charset offset is 1:
 glyph index to string id (SID) of the Expert charset (CFF specification, appendix C).
*/
public class StandardEncodingTable extends ByteLookupTable
{
	/** 
	 Initializes a new instance of the {@link StandardEncodingTable} class.
	*/
	public StandardEncodingTable()
	{
		fillStandardSids(expertCharsetNames(false));
	}
}
