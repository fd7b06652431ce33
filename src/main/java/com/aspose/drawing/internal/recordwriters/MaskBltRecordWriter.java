/*
 * Serializes a GraphicsStateRecord as the common header, a run of fixed fields, then two bitmaps,
 * each placed by its own DibWriter. The stream position is read before the header is written. That
 * position and the record size go to both DibWriter instances, so each bitmap is written relative
 * to where this record begins. The order of the writes is the byte layout, so moving any call
 * changes the output.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.dibwriter.ColorMaskWriter;
import com.aspose.drawing.internal.dibwriter.DibWriter;
import com.aspose.drawing.internal.dibwriter.QuadShortWriter;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.icon.Record;
import com.aspose.drawing.internal.metafile.GraphicsStateRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;
import com.aspose.drawing.internal.serialization6.ShortRecordWriter;

public class MaskBltRecordWriter extends EmfRecordWriter
{
	@Override
	public boolean write(MetaRecord record, BinaryWriter writer)
	{
		// This is read before writeHeader, so it marks the first byte of the whole record rather
		// than of its body.
		long from = writer.getBaseStream().getPosition();
		writeHeader(record, writer);

		GraphicsStateRecord r = (GraphicsStateRecord)record;

		new QuadShortWriter().write(writer, r.getRegion());
		writer.writeInt32(r.getMode());
		writer.writeInt32(r.getQuality());
		writer.writeInt32(r.getFlags());
		writer.writeInt32(r.getStyle());
		// Masking an int into a long yields its unsigned value, so writeUInt32 gets a non-negative
		// number; for example -1 becomes 4294967295.
		writer.writeUInt32(r.getKey().getRaw() & 0xFFFFFFFFL);
		writer.writeInt32(r.getWeight());
		writer.writeInt32(r.getCount());
		new ShortRecordWriter().write(writer, r.getFont());
		new ColorMaskWriter().write(writer, r.getShape());
		writer.writeUInt32(r.getOriginX() & 0xFFFFFFFFL);
		writer.writeUInt32(r.getOriginY() & 0xFFFFFFFFL);
		writer.writeUInt32(r.getExtentX() & 0xFFFFFFFFL);
		writer.writeUInt32(r.getExtentY() & 0xFFFFFFFFL);
		writer.writeUInt32(r.getSpacing() & 0xFFFFFFFFL);
		writer.writeInt32(r.getAlignment());
		writer.writeInt32(r.getTileMode());
		writer.writeUInt32(r.getInsetLeft() & 0xFFFFFFFFL);
		writer.writeUInt32(r.getInsetRight() & 0xFFFFFFFFL);
		writer.writeUInt32(r.getInsetTop() & 0xFFFFFFFFL);
		writer.writeUInt32(r.getInsetBottom() & 0xFFFFFFFFL);
		writer.writeUInt32(r.getPadding() & 0xFFFFFFFFL);

		// The first DibWriter takes originY, extentX, extentY and spacing, plus only the low 16
		// bits of originX; for example 0x12345 is passed as 0x2345.
		DibWriter dibWriter = new DibWriter(
				from,
				r.getRecordSize(),
				r.getOriginY(),
				r.getExtentX(),
				r.getExtentY(),
				r.getSpacing(),
				(int) (r.getOriginX() & 0xFFFF));

		dibWriter.writeWithOffset(writer, (Record) r.getBrush());

		// A second DibWriter, built from the inset and padding fields, writes the outline brush
		// after the brush.
		dibWriter = new DibWriter(
				from,
				r.getRecordSize(),
				r.getInsetRight(),
				r.getInsetTop(),
				r.getInsetBottom(),
				r.getPadding(),
				(int) (r.getInsetLeft() & 0xFFFF));

		dibWriter.writeWithOffset(writer, (Record) r.getOutlineBrush());
		return true;
	}
}
