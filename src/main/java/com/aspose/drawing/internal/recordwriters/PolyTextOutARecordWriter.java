/*
 * Serializes a record that carries several text entries. It captures the stream position before
 * anything is written, then writes the header, bounds, graphics mode, two scale values and the
 * character count. Each text entry is then written by its own BitmapDataWriter, which receives
 * that captured start position.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.dibwriter.QuadShortWriter;
import com.aspose.drawing.internal.emf.TextRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.ExtTextOutA;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.serialization6.BitmapDataWriter;
import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;

/// <summary>
/// Writes a record holding several text entries.
/// </summary>
public class PolyTextOutARecordWriter extends EmfRecordWriter
{
	@Override
	public boolean write(MetaRecord __record, BinaryWriter bw)
	{
		// Read before writeHeader, so it marks where this record begins rather than where its body
		// begins.
		long startIhIndex = bw.getBaseStream().getPosition();

		writeHeader(__record, bw);

		// The generic record is wrapped in a new ExtTextOutA instead of being cast.
		ExtTextOutA record = new ExtTextOutA (__record);

		(new QuadShortWriter()).write(bw, record.getBounds());

		// The mask keeps the low 32 bits as a non-negative long, so a mode of -1 is written as
		// 4294967295.
		bw.write( record.getGraphicsMode() & 0xFFFFFFFFL);

		bw.write(record.getExScale());
		bw.write(record.getEyScale());

		bw.write( record.getCharCount() & 0xFFFFFFFFL);

		// Each entry gets a fresh writer with the same start position and the flag false.
		for (TextRecord glyph : record.getGlyphs())
			(new BitmapDataWriter(startIhIndex, false)).write(bw, glyph);
		return true;
	}
}
