/*
 * Writes the metafile header record: the common header, then, when the record size is at least 88,
 * the bounds, the frame and the fixed fields. Optional extension fields follow, chosen by the
 * effective header length, and the description string is written at its stated offset. The stream
 * then moves to the record's declared end. Any runtime exception, including a failed cast or an
 * overrun, turns into a false result.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.wmf.errors.WmfDataException;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.EmfHeaderRecord;
import com.aspose.drawing.internal.metafile.ExtendedHeaderRecord;
import com.aspose.drawing.internal.metafile.OffsetPairRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;

/// <summary>
/// Writes the header record, including the optional extensions and the description string.
/// Returns false when writing fails.
/// </summary>
public class HeaderRecordWriter extends EmfRecordWriter
{
	@Override
	public boolean write(MetaRecord __record, BinaryWriter bw)
	{
		// Record start, taken before the header; the description position and the final end
		// position are both measured from here.
		long startIhIndex = bw.getBaseStream().getPosition();

		writeHeader(__record, bw);

		boolean isValid = true;

		try
		{
			long minimumLength = 88;
			long realLength = __record.getSize();

			// A record shorter than 88 bytes gets only the common header, and the method still
			// returns true.
			if (realLength >= minimumLength)
			{
				long endIhIndex2 = 0;
				// Starts as the full record size; the test below narrows it to the description
				// offset when that offset is at least 88 and the description fits inside the
				// record.
				long headerLength = (__record.getSize() & 0xFFFFFFFFL);

				EmfHeaderRecord record = (EmfHeaderRecord)__record;

				// Bounds

				// Write the bounds as signed integers.
				bw.writeInt32(record.getHeader().getBounds().getLeft());
				bw.writeInt32(record.getHeader().getBounds().getTop());
				bw.writeInt32(record.getHeader().getBounds().getRight());
				bw.writeInt32(record.getHeader().getBounds().getBottom());

				// Frames

				// Write the frame as signed integers.
				bw.writeInt32(record.getHeader().getFrame().getLeft());
				bw.writeInt32(record.getHeader().getFrame().getTop());
				bw.writeInt32(record.getHeader().getFrame().getRight());
				bw.writeInt32(record.getHeader().getFrame().getBottom());

				bw.writeInt32(record.getHeader().getRecordSignature());

				bw.write(record.getHeader().getVersion() & 0xFFFFFFFFL);

				bw.write(record.getHeader().getBytes() & 0xFFFFFFFFL);

				bw.write(record.getHeader().getRecords() & 0xFFFFFFFFL);

				bw.write(record.getHeader().getHandles() & 0xFFFF);
				bw.write(record.getHeader().getReserved() & 0xFFFF);

				bw.write(record.getHeader().getDescriptionCount() & 0xFFFFFFFFL);

				bw.write(record.getHeader().getDescriptionOffset() & 0xFFFFFFFFL);

				bw.write((record.getHeader().getNPalEntries() & 0xFFFFFFFFL));

				bw.write(record.getHeader().getDevice().getWidth() & 0xFFFFFFFFL);
				bw.write(record.getHeader().getDevice().getHeight() & 0xFFFFFFFFL);

				bw.write(record.getHeader().getMillimeters().getWidth() & 0xFFFFFFFFL);
				bw.write(record.getHeader().getMillimeters().getHeight() & 0xFFFFFFFFL);

				// A valid description offset marks the end of the header.
				if ((record.getHeader().getDescriptionOffset() & 0xFFFFFFFFL) >= minimumLength)
					if (((record.getHeader().getDescriptionOffset() & 0xFFFFFFFFL) + ((record.getHeader().getDescriptionCount() & 0xFFFFFFFFL) * 2 & 0xFFFFFFFFL) & 0xFFFFFFFFL) <= __record.getSize())
						headerLength = record.getHeader().getDescriptionOffset();

				// Extensions need room in the effective length: at least 100 writes the triple,
				// and at least 108 also writes the pair. For example a description offset of 108
				// writes both, while 100 writes only the triple.
				if ((headerLength & 0xFFFFFFFFL) >= minimumLength + 12)
				{
					// If the record is not an ExtendedHeaderRecord, this cast throws; the
					// exception is caught below and the method returns false.
					ExtendedHeaderRecord record2 = (ExtendedHeaderRecord)record;

					bw.write(record2.getOffsetTriple().getOrigin() & 0xFFFFFFFFL);
					bw.write(record2.getOffsetTriple().getAdvance() & 0xFFFFFFFFL);
					bw.write(record2.getOffsetTriple().getBearing() & 0xFFFFFFFFL);

					if ((headerLength & 0xFFFFFFFFL) >= minimumLength + 20)
					{
						// A failed cast here also ends in false, but only after the triple has
						// already been written.
						OffsetPairRecord record3 = (OffsetPairRecord)record2;

						bw.write(record3.getOffsetPair().getOrigin() & 0xFFFFFFFFL);
						bw.write(record3.getOffsetPair().getAdvance() & 0xFFFFFFFFL);
					}

				}

				// Description string
				if ((record.getHeader().getDescriptionOffset() & 0xFFFFFFFFL) > 0)
				{
					// A null or empty description writes nothing, even when the offset is
					// non-zero.
					if (StringFormatter.isNullOrEmpty(record.getDescription()) == false)
					{
						// The seek is absolute from the record start; with a start of 0 and an
						// offset of 108 the encoded text begins at byte 108.
						bw.seek( (int)(startIhIndex + (record.getHeader().getDescriptionOffset() & 0xFFFFFFFFL)), 0);
						bw.write(ByteEncoder.getUnicode().getBytes(record.getDescription()));
					}
				}

				// Skip to the end of the record.
				int remainingLength = (int)(startIhIndex + __record.getSize() - bw.getBaseStream().getPosition());
				// For example, a start of 0, a size of 120 and a position of 108 skip 12 bytes
				// forward; a position past the end throws, and the catch turns that into false.
				if (remainingLength > 0)
					bw.seek(remainingLength, 1);
				else if (remainingLength < 0)
					throw new WmfDataException("Writeed more bytes than the record size.");
			}
		}
		catch (RuntimeException ex)
		{
			// The stream is not rewound, so the bytes already written stay in place when false is
			// returned.
			isValid = false;
		}

		return isValid;
	}
}
