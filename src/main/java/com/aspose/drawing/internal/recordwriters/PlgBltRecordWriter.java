/*
 * Captures the stream position, then writes the header and the fixed fields of a BitmapMaskRecord.
 * After that it hands the source bitmap and the mask bitmap to two DibWriter instances. Each
 * DibWriter is built from that start position, the record size, and the offset and size fields
 * already written for its bitmap. The written fields and the bitmap placement therefore come from
 * the same values.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.dibwriter.ColorMaskWriter;
import com.aspose.drawing.internal.dibwriter.DibWriter;
import com.aspose.drawing.internal.dibwriter.QuadShortWriter;
import com.aspose.drawing.internal.dibwriter.UnsignedPairWriter;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.icon.Record;
import com.aspose.drawing.internal.metafile.BitmapMaskRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;
import com.aspose.drawing.internal.serialization6.ShortRecordWriter;
import com.aspose.drawing.internal.bmp2.IntPoint;

/**
 * Writes an BitmapMaskRecord: bounds, destination points, source and mask fields, then the
 * source bitmap followed by the mask bitmap.
 */
public class PlgBltRecordWriter extends EmfRecordWriter
{
	@Override
	public boolean write(MetaRecord record, BinaryWriter writer)
	{
		// This is read before writeHeader, so it is the record's first byte, which both DibWriter
		// instances receive.
		long from = writer.getBaseStream().getPosition();

		writeHeader(record, writer);

		BitmapMaskRecord r = (BitmapMaskRecord)record;

		new QuadShortWriter().write(writer, r.getBounds());
		// UnsignedPairWriter is called once per destination point, in array order. The loop writes
		// no count, so the number of points comes only from the array length.
		for (IntPoint point : r.getDestinationPoints())
		{
			new UnsignedPairWriter().write(writer, point);
		}

		writer.writeInt32(r.getXSrc());
		writer.writeInt32(r.getYSrc());
		writer.writeInt32(r.getCxSrc());
		writer.writeInt32(r.getCySrc());
		new ShortRecordWriter().write(writer, r.getXformSrc());
		new ColorMaskWriter().write(writer, r.getBkColorSrc());

		// Each unsigned 32-bit field is masked to its non-negative long form; for example -1
		// becomes 4294967295.
		writer.writeUInt32(r.getUsageSrc() & 0xFFFFFFFFL);
		writer.writeUInt32(r.getOffBmiSrc() & 0xFFFFFFFFL);
		writer.writeUInt32(r.getCbBmiSrc() & 0xFFFFFFFFL);
		writer.writeUInt32(r.getOffBitsSrc() & 0xFFFFFFFFL);
		writer.writeUInt32(r.getCbBitsSrc() & 0xFFFFFFFFL);

		writer.writeInt32(r.getXMask());
		writer.writeInt32(r.getYMask());

		writer.writeUInt32(r.getUsageMask() & 0xFFFFFFFFL);
		writer.writeUInt32(r.getOffBmiMask() & 0xFFFFFFFFL);
		writer.writeUInt32(r.getCbBmiMask() & 0xFFFFFFFFL);
		writer.writeUInt32(r.getOffBitsMask() & 0xFFFFFFFFL);
		writer.writeUInt32(r.getCbBitsMask() & 0xFFFFFFFFL);

		// Only the low 16 bits of the source usage reach DibWriter; for example 0x10001 is passed
		// as 1.
		DibWriter dibWriter = new DibWriter(
				from,
				r.getRecordSize(),
				r.getOffBmiSrc(),
				r.getCbBmiSrc(),
				r.getOffBitsSrc(),
				r.getCbBitsSrc(),
				(int) (r.getUsageSrc() & 0xFFFF));

		dibWriter.writeWithOffset(writer, (Record) r.getSourceBitmap());

		// The mask bitmap gets its own DibWriter built from the mask offset and size fields, and
		// it is written after the source bitmap.
		dibWriter = new DibWriter(
				from,
				r.getRecordSize(),
				r.getOffBmiMask(),
				r.getCbBmiMask(),
				r.getOffBitsMask(),
				r.getCbBitsMask(),
				(int) (r.getUsageMask() & 0xFFFF));

		dibWriter.writeWithOffset(writer, (Record) r.getMaskBitmap());

		return true;
	}
}
