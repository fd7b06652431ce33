/*
 * Parses the metafile header record. It reads fixed bounds, frame and counter fields, then, when
 * the size allows, one or two extension blocks that turn the object into an ExtendedHeaderRecord
 * and then an OffsetPairRecord. Next it reads a description stored as two bytes per character and
 * moves the stream to the record end. Records under 88 bytes are refused with false before any
 * body byte is read.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.contracts.Trace;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.wmf.errors.WmfDataException;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.EmfHeaderRecord;
import com.aspose.drawing.internal.metafile.ExtendedHeaderRecord;
import com.aspose.drawing.internal.metafile.OffsetPairRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.io.Stream;

public class EmfHeaderRecordReader extends HeaderReader
{
	@Override
	public boolean  readRecords(MetaRecord[] record, Stream stream)
	{
		try
		{
			
			BinaryStreamReader reader=	new BinaryStreamReader(stream);	
			// 88 is the byte count of the fixed part including the 8-byte header: 40 through the
			// frame, 72 through the palette entry count, and 88 after the two size pairs.
			if(record[0].getSize()<88)
			{
				return false;
			}
			long offset = 0L;
			EmfHeaderRecord header = null;
			// Starts as the full record size read as unsigned, and may be narrowed to the
			// description offset below.
			long correctedSize = record[0].getSize() & 0xffffffffL;
			// The header is already consumed, so this is the record start; the description offset
			// and the final skip are both measured from it.
			long headerStartPos = stream.getPosition() - 8L;
			header = new EmfHeaderRecord(record[0]);

			header.getHeader().getBounds().setLeft(reader.readInt32());
			header.getHeader().getBounds().setTop(reader.readInt32()); 
			header.getHeader().getBounds().setRight(reader.readInt32());
			header.getHeader().getBounds().setBottom(reader.readInt32());

			header.getHeader().getFrame().setLeft(reader.readInt32());
			header.getHeader().getFrame().setTop(reader.readInt32());
			header.getHeader().getFrame().setRight(reader.readInt32());
			header.getHeader().getFrame().setBottom(reader.readInt32());

			header.getHeader().setSignature(reader.readInt32());
			header.getHeader().setVersion(reader.readUInt32());
			header.getHeader().setBytes(reader.readUInt32());
			header.getHeader().setRecords(reader.readUInt32());
			header.getHeader().setHandles(reader.readUInt16());
			header.getHeader().setReserved(reader.readUInt16());
			header.getHeader().setDescriptionCount(reader.readUInt32());
			header.getHeader().setDescriptionOffset(reader.readUInt32());
			header.getHeader().setPaletteEntries(reader.readUInt32());
			header.getHeader().getDevice().setWidth(reader.readUInt32());
			header.getHeader().getDevice().setHeight(reader.readUInt32());
			header.getHeader().getMillimeters().setWidth(reader.readUInt32());
			header.getHeader().getMillimeters().setHeight(reader.readUInt32());
			// a description that starts after the base header and fits in the record bounds the header size
			if ((header.getHeader().getDescriptionOffset() & 0xFFFFFFFFL) >= 88L && 
			    ((header.getHeader().getDescriptionOffset() & 0xFFFFFFFFL) + ((header.getHeader().getDescriptionCount() & 0xFFFFFFFFL) * 2L & 0xFFFFFFFFL) & 0xFFFFFFFFL) <= record[0].getSize())
			{

			  // For example, a record of size 200 with offset 108 and count 20 gives 108 + 40 =
			  // 148 ≤ 200, so correctedSize becomes 108 and both extension blocks are read; an
			  // offset of 100 would allow only the first.
			  correctedSize = header.getHeader().getDescriptionOffset();
			}
			// 100 is 88 plus the three 32-bit values read next, and 108 adds the two read after
			// them. Each wrapper is constructed from the object built before it.
			if ((correctedSize & 0xFFFFFFFFL) >= 100L)
			{
			  header = new ExtendedHeaderRecord(header);
			  (TypeHelper.cast(header, ExtendedHeaderRecord.class).getOffsetTriple()).setOrigin(reader.readUInt32());
			  (TypeHelper.cast(header, ExtendedHeaderRecord.class).getOffsetTriple()).setAdvance(reader.readUInt32());
			  (TypeHelper.cast(header, ExtendedHeaderRecord.class).getOffsetTriple()).setBearing(reader.readUInt32());
			  if ((correctedSize & 0xFFFFFFFFL) >= 108L)
			  {
			    header = new OffsetPairRecord((ExtendedHeaderRecord)header);
			    (TypeHelper.cast(header, OffsetPairRecord.class).getOffsetPair()).setOrigin(reader.readUInt32());
			    (TypeHelper.cast(header, OffsetPairRecord.class).getOffsetPair()).setAdvance(reader.readUInt32());
			  }
			}
			// An offset of zero means there is no description, and the empty string is stored
			// instead.
			if ((header.getHeader().getDescriptionOffset() & 0xFFFFFFFFL) > 0L)
			{

			  long descriptionOffset = header.getHeader().getDescriptionOffset() & 0xFFFFFFFFL;
			  long descriptionBytes = (header.getHeader().getDescriptionCount() & 0xFFFFFFFFL) * 2L;
			  // The sum is computed in long from unsigned values, so a large count cannot wrap
			  // around before the comparison.
			  if (descriptionOffset + descriptionBytes > (record[0].getSize() & 0xFFFFFFFFL))
			  {
			    throw new WmfDataException("Description exceeds the record size.");
			  }
			  // The offset is relative to the record start, so this seek can move backward or
			  // forward from the current position.
			  stream.seek(headerStartPos + descriptionOffset, 0);
			  byte[] buffer = reader.readBytes((int) descriptionBytes);
			  header.setDescription(ByteEncoder.getUnicode().decode(buffer));
			}
			else
			{
			  header.setDescription("");
			}
			// skip any bytes of the record that were not read
			offset = (int) ((headerStartPos + record[0].getSize()) - stream.getPosition());
			// A positive distance is skipped relative to the current position; a negative one
			// means the parsing went past the declared size.
			if (offset > 0L)
			{
			  stream.seek(offset, 1);
			}
			else if (offset < 0L)
			{

			  throw new WmfDataException("Readed more bytes than the record size.");
			}
			// record[0] receives the most derived header object that was built.
			record[0] = header;
		
			return true;					
		}
		catch (RuntimeException ex)
		{
			// Logs the message through Trace and then throws an Exception that carries only a
			// fixed text, without the original exception.
			Trace.writeLine(StringFormatter.concat(new String[]{"Exception at EmfHeaderReader ", ex.getMessage()}));
			throw new com.aspose.drawing.internal.Exceptions.Exception("EmfHeaderReaderException");
		}
		
	}	

}
