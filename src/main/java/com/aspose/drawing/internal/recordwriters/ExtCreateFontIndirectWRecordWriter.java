/*
 * Writes a font record as the common header, an unsigned 32-bit handle and the fonts. It then
 * moves the stream to an end computed from the record size, not to wherever the font writer
 * stopped.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.FontsRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.serialization6.BaseRecordWriter;
import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;

/// <summary>
/// Writes a font record and then moves to the end given by the record size.
/// </summary>
public class ExtCreateFontIndirectWRecordWriter extends EmfRecordWriter
{
	@Override
	public boolean write(MetaRecord __record, BinaryWriter bw)
	{
		writeHeader(__record, bw);

		FontsRecord record = (FontsRecord )__record;

		bw.write(record.getHandle() & 0xFFFFFFFFL);

		final int minimumImageFragmentSize = 320;
		
		// Taken as the byte count from just after the handle to the record end; for a size of 104
		// the stream is left 92 bytes past the saved position.
		int minimumLength = record.getSize() - 12;

		long existenceIValue = bw.getBaseStream().getPosition();

		(new BaseRecordWriter()).write(bw, record.getFonts());

		bw.getBaseStream().seek(existenceIValue + (minimumLength), 0);
		return true;
	}
}
