/*
 * Writes the header, then the record's color through ColorMaskWriter.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.dibwriter.ColorMaskWriter;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.ColorRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;

public class SetBkColorRecordWriter extends EmfRecordWriter
{
	@Override
	public boolean write(MetaRecord record, BinaryWriter writer)
	{
		writeHeader(record, writer);

		// The header is already written when this cast runs, so a wrong record type fails part-way
		// through the output.
		ColorRecord r = (ColorRecord)record;

		// The byte layout of the color is decided entirely by ColorMaskWriter.
		new ColorMaskWriter().write(writer, r.getColor());
		return true;
	}
}
