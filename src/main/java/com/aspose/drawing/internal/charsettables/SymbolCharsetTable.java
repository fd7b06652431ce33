package com.aspose.drawing.internal.charsettables;

import com.aspose.drawing.internal.cff.ArrayFactory;
import com.aspose.drawing.internal.cfftables.ByteLookupTable;

/** 
 The predefined table that cffreading.CharsetReader applies when a CFF font's encoding offset is 0:
 character code to string id (SID) of the Standard encoding; codes it leaves out give 0.
*/
public class SymbolCharsetTable extends ByteLookupTable
{
	/** 
	 Initializes a new instance of the {@link SymbolCharsetTable} class.
	*/
	public SymbolCharsetTable()
	{
		fillStandardSids(ArrayFactory.getStandardEncoding());
	}
}
