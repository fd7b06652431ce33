/*
 * Writes an AnsiTextBlock after the header as three unsigned 32-bit fields (flags, text length and
 * tail length), followed by the raw data bytes when there are any.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.AnsiTextBlock;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;

public class SetIcmProfileARecordWriter extends EmfRecordWriter
{
	@Override
	public boolean write(MetaRecord record, BinaryWriter writer)
	{
		writeHeader(record, writer);

		AnsiTextBlock typedTextBlock = (AnsiTextBlock) record;
		writer.writeUInt32(typedTextBlock.getFlags() & 0xFFFFFFFFL);
		writer.writeUInt32(typedTextBlock.getTextLength() & 0xFFFFFFFFL);
		writer.writeUInt32(typedTextBlock.getTailLength() & 0xFFFFFFFFL);

		// Null data writes nothing further. The lengths above are written as stored, not derived
		// from the data.
		if (typedTextBlock.getData() != null) { writer.writeBytes(typedTextBlock.getData()); }
		return true;
	}
}
