/*
 * Writes the header, then wraps the record in a new UnicodeTextBlock. It emits the block's flags,
 * text length and tail length as unsigned 32-bit fields, followed by its data bytes if present.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.UnicodeTextBlock;
import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;

public class SetIcmProfileWRecordWriter extends EmfRecordWriter
{
	@Override
	public boolean write(MetaRecord record, BinaryWriter writer)
	{
		writeHeader(record, writer);

		// The record is passed to the UnicodeTextBlock constructor instead of being cast.
		UnicodeTextBlock unicodeTextBlock = new UnicodeTextBlock(record);
		writer.writeUInt32(unicodeTextBlock.getFlags() & 0xFFFFFFFFL);
		writer.writeUInt32(unicodeTextBlock.getTextLength() & 0xFFFFFFFFL);
		writer.writeUInt32(unicodeTextBlock.getTailLength() & 0xFFFFFFFFL);

		// A null data array ends the body after the three fields.
		if (unicodeTextBlock.getData() != null) { writer.writeBytes(unicodeTextBlock.getData()); }
		return true;
	}
}
