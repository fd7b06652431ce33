package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.LogFontRecord;
import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;
import com.aspose.drawing.internal.serialization6.WideRecordWriter;

/**
 * Writes a LogFontRecord as the header, then its descriptor through WideRecordWriter; any other
 * record type fails the cast.
 */
public class PixelFormatRecordWriter extends EmfRecordWriter
{
	@Override
	public boolean write(MetaRecord record, BinaryWriter writer)
	{

		writeHeader(record, writer);

		LogFontRecord r = (LogFontRecord)record;

		new WideRecordWriter().write(writer, r.getLogFont());

		return true;
	}
}
