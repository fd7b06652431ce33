/*
 * Writes the same layout as the A-variant writer: header, bounds, graphics mode, both scale
 * values, character count, then each text entry. It differs in two ways: it casts the record
 * directly, and it passes true to every entry writer.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.dibwriter.QuadShortWriter;
import com.aspose.drawing.internal.emf.TextRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.ExtTextOutW;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.serialization6.BitmapDataWriter;
import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;

/// <summary>
/// Writes a record holding several text entries.
/// </summary>
public class PolyTextOutWRecordWriter extends EmfRecordWriter
{
	@Override
	public boolean write(MetaRecord __record, BinaryWriter bw)
	{
		// Captured before the header is written, so every entry writer is given the record's
		// starting offset.
		long startIhIndex = bw.getBaseStream().getPosition();

		writeHeader(__record, bw);

		// A direct cast, so any record that is not an ExtTextOutW throws ClassCastException here.
		ExtTextOutW record = (ExtTextOutW )__record;

		(new QuadShortWriter()).write(bw, record.getBounds());

		bw.write( record.getGraphicsMode() & 0xFFFFFFFFL);

		bw.write(record.getExScale());
		bw.write(record.getEyScale());

		// Masking to the low 32 bits turns a count of -1 into 4294967295.
		bw.write( record.getCharCount() & 0xFFFFFFFFL);

		for (TextRecord glyph : record.getGlyphs())
			(new BitmapDataWriter(startIhIndex, true)).write(bw, glyph);
		
		return true;
	}
}
