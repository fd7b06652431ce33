/*
 * Writes the header, then the saved-DC value as a signed 32-bit integer.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.RestoreDc;
import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;

public class RestoreDcRecordWriter extends EmfRecordWriter
{
	@Override
	public boolean write(MetaRecord record, BinaryWriter writer)
	{
		writeHeader(record, writer);

		RestoreDc rec = (RestoreDc)record;
		// No mask is applied, so a negative saved-DC value keeps its sign; the unsigned writes
		// elsewhere mask to 32 bits first.
		writer.writeInt32(rec.getSavedDc());

		return true;
	}
}
