/*
 * Serializes a PenAttributes record. After the header it writes the brush through QuadShortWriter,
 * then six signed cap, join, style and alignment fields, then six unsigned offsets and lengths.
 * Last, it hands the transform to a DibWriter built from the record's start position and several
 * of those same values.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.dibwriter.DibWriter;
import com.aspose.drawing.internal.dibwriter.QuadShortWriter;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.icon.Record;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.PenAttributes;
import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;

public class SetDiBitsToDeviceRecordWriter extends EmfRecordWriter
{
	@Override
	public boolean write(MetaRecord record, BinaryWriter writer)
	{
		// Captured before the header so that DibWriter receives the position where this record
		// begins in the base stream.
		long from = writer.getBaseStream().getPosition();

		writeHeader(record, writer);
		PenAttributes r = (PenAttributes)record;

		new QuadShortWriter().write(writer, r.getBrush());
		writer.writeInt32(r.getStartCap());
		writer.writeInt32(r.getEndCap());
		writer.writeInt32(r.getDashCap());
		writer.writeInt32(r.getLineJoin());
		writer.writeInt32(r.getDashStyle());
		writer.writeInt32(r.getAlignment());
		writer.writeUInt32(r.getStartOffset() & 0xFFFFFFFFL);
		writer.writeUInt32(r.getEndOffset() & 0xFFFFFFFFL);
		writer.writeUInt32(r.getDashOffset() & 0xFFFFFFFFL);
		writer.writeUInt32(r.getLineWidth() & 0xFFFFFFFFL);
		writer.writeUInt32(r.getDashLength() & 0xFFFFFFFFL);
		writer.writeUInt32(r.getSpaceLength() & 0xFFFFFFFFL);

		// The dash length is cut to its low 16 bits before DibWriter gets it, so 0x12345 becomes
		// 0x2345.
		DibWriter dibWriter = new DibWriter(
				from,
				r.getRecordSize(),
				r.getStartOffset(),
				r.getEndOffset(),
				r.getDashOffset(),
				r.getLineWidth(),
				(int) (r.getDashLength() & 0xFFFF));

		dibWriter.writeWithOffset(writer, (Record) r.getTransform());
		return true;
	}
}
