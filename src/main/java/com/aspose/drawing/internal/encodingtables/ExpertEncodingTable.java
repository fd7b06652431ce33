package com.aspose.drawing.internal.encodingtables;

import com.aspose.drawing.internal.cfftables.ByteLookupTable;

/** 
 The predefined table that cffreading.EncodingReader applies when a CFF font's charset offset is 2:
 glyph index to string id (SID) of the Expert Subset charset (CFF specification, appendix C).
*/
public class ExpertEncodingTable extends ByteLookupTable
{
	/** 
	 Initializes a new instance of the {@link ExpertEncodingTable} class.
	*/
	public ExpertEncodingTable()
	{
		fillStandardSids(expertCharsetNames(true));
	}
}
