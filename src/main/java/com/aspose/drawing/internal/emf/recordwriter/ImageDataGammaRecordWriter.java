/*
 * Writes an ImageDataGammaRecord in this order: the shared header, its bounds through
 * QuadShortWriter, an unsigned 32-bit count, and the entries only when that count is above zero.
 */
package com.aspose.drawing.internal.emf.recordwriter;

import com.aspose.drawing.internal.dibwriter.QuadShortWriter;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.ImageDataGammaRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.recordwriting.RecordWriterBase;
import com.aspose.drawing.internal.serialization5.RecordArrayWriter;

public class ImageDataGammaRecordWriter extends RecordWriterBase
{
	@Override
	public boolean write(MetaRecord record, BinaryWriter writer)
	{
		writeHeader(record, writer);

		ImageDataGammaRecord r = (ImageDataGammaRecord)record;
		new QuadShortWriter().write(writer, r.getBounds());

		// Masking widens the int count to an unsigned long, so a count of -1 is written as
		// 4294967295 instead of being sign-extended.
		writer.writeUInt32(r.getCount() & 0xFFFFFFFFL);
		// After the mask the value is never negative, so only a count of exactly zero skips the
		// entries.
		if ((r.getCount() & 0xFFFFFFFFL) > 0)
		{
			RecordArrayWriter.writeEntries(writer, r.getEntries());
		}

		return true;
	}
}
