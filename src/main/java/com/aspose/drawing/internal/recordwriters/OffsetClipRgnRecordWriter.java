/*
 * Writes a TranslateRecord as the common header followed by its translation through
 * UnsignedPairWriter, and writes no other field.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.dibwriter.UnsignedPairWriter;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.TranslateRecord;
import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;

public class OffsetClipRgnRecordWriter extends EmfRecordWriter
{
	@Override
	public boolean write(MetaRecord record, BinaryWriter writer)
	{
		writeHeader(record, writer);

		// A record that is not a TranslateRecord throws ClassCastException here, after the header
		// bytes are already on the stream.
		TranslateRecord rec = (TranslateRecord)record;
		new UnsignedPairWriter().write(writer, rec.getTranslation());

		return true;
	}
}
