package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.dibwriter.ColorMaskWriter;
import com.aspose.drawing.internal.dibwriter.DibWriter;
import com.aspose.drawing.internal.dibwriter.QuadShortWriter;
import com.aspose.drawing.internal.dibwriter.UnsignedPairWriter;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.icon.Record;
import com.aspose.drawing.internal.metafile.ExtendedTextRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;
import com.aspose.drawing.internal.serialization6.ShortRecordWriter;
import com.aspose.drawing.internal.bmp2.IntPoint;

/**
 * Writes an ExtendedTextRecord: bounds, destination points, source and mask fields, then the
 * source bitmap followed by the mask bitmap.
 */
public class PlgBltRecordWriter extends EmfRecordWriter
{
	@Override
	public boolean write(MetaRecord record, BinaryWriter writer)
	{
		// This is taken before the header, so it is the record's starting position, and both
		// DibWriters share it.
		long from = writer.getBaseStream().getPosition();

		writeHeader(record, writer);

		ExtendedTextRecord r = (ExtendedTextRecord)record;

		new QuadShortWriter().write(writer, r.getBounds());
		// One pair is written per destination point in list order; an empty list writes none.
		for (IntPoint point : r.getDestinationPoints())
		{
			new UnsignedPairWriter().write(writer, point);
		}

		writer.write(r.getSourceX());
		writer.write(r.getSourceY());
		writer.write(r.getSourceWidth());
		writer.write(r.getSourceHeight());
		new ShortRecordWriter().write(writer, r.getSourceTransform());
		new ColorMaskWriter().write(writer, r.getBackgroundColor());

		writer.writeUInt32(r.getSourceUsage() & 0xFFFFFFFFL);
		writer.writeUInt32(r.getSourceBmiOffset() & 0xFFFFFFFFL);
		writer.writeUInt32(r.getSourceBmiSize() & 0xFFFFFFFFL);
		writer.writeUInt32(r.getSourceBitsOffset() & 0xFFFFFFFFL);
		writer.writeUInt32(r.getSourceBitsSize() & 0xFFFFFFFFL);

		writer.write(r.getMaskX());
		writer.write(r.getMaskY());

		writer.writeUInt32(r.getMaskUsage() & 0xFFFFFFFFL);
		writer.writeUInt32(r.getMaskBmiOffset() & 0xFFFFFFFFL);
		writer.writeUInt32(r.getMaskBmiSize() & 0xFFFFFFFFL);
		writer.writeUInt32(r.getMaskBitsOffset() & 0xFFFFFFFFL);
		writer.writeUInt32(r.getMaskBitsSize() & 0xFFFFFFFFL);

		// The arguments are the same source offsets and sizes written above, and the usage is cut
		// to its low 16 bits; for example, 0x10001 becomes 1.
		DibWriter dibWriter = new DibWriter(
				from,
				r.getRecordSize(),
				r.getSourceBmiOffset(),
				r.getSourceBmiSize(),
				r.getSourceBitsOffset(),
				r.getSourceBitsSize(),
				(int) (r.getSourceUsage() & 0xFFFF));

		// This throws a ClassCastException if the source bitmap is not a Record.
		dibWriter.writeWithOffset(writer, (Record) r.getSourceBitmap());

		// The mask uses the mask fields and is written after the source bitmap, so these calls
		// follow the stream order.
		dibWriter = new DibWriter(
				from,
				r.getRecordSize(),
				r.getMaskBmiOffset(),
				r.getMaskBmiSize(),
				r.getMaskBitsOffset(),
				r.getMaskBitsSize(),
				(int) (r.getMaskUsage() & 0xFFFF));

		dibWriter.writeWithOffset(writer, (Record) r.getMaskBitmap());

		return true;
	}
}
