package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.contracts.Trace;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.wmf.errors.WmfDataException;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.EmfHeaderRecord;
import com.aspose.drawing.internal.metafile.EmfHeaderRecord2;
import com.aspose.drawing.internal.metafile.EmfHeaderRecord3;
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
			if(record[0].getSize()<88)
			{
				return false;
			}
			long offset = 0L;
			EmfHeaderRecord header = null;
			long correctedSize = record[0].getSize() & 0xffffffffL;
			long headerStartPos = stream.getPosition() - 8L;
			header = new EmfHeaderRecord(record[0]);

			header.getHeaderData().getBounds().setLeft(reader.readInt32());
			header.getHeaderData().getBounds().setTop(reader.readInt32()); 
			header.getHeaderData().getBounds().setRight(reader.readInt32());
			header.getHeaderData().getBounds().setBottom(reader.readInt32());

			header.getHeaderData().getFrame().setLeft(reader.readInt32());
			header.getHeaderData().getFrame().setTop(reader.readInt32());
			header.getHeaderData().getFrame().setRight(reader.readInt32());
			header.getHeaderData().getFrame().setBottom(reader.readInt32());

			header.getHeaderData().setSignature(reader.readInt32());
			header.getHeaderData().setVersion(reader.readUInt32());
			header.getHeaderData().setBytes(reader.readUInt32());
			header.getHeaderData().setRecords(reader.readUInt32());
			header.getHeaderData().setHandles(reader.readUInt16());
			header.getHeaderData().setReserved(reader.readUInt16());
			header.getHeaderData().setDescriptionCount(reader.readUInt32());
			header.getHeaderData().setDescriptionOffset(reader.readUInt32());
			header.getHeaderData().setPaletteEntries(reader.readUInt32());
			header.getHeaderData().getDevice().setWidth(reader.readUInt32());
			header.getHeaderData().getDevice().setHeight(reader.readUInt32());
			header.getHeaderData().getMillimeters().setWidth(reader.readUInt32());
			header.getHeaderData().getMillimeters().setHeight(reader.readUInt32());
			// a description that starts after the base header and fits in the record bounds the header size
			if ((header.getHeaderData().getDescriptionOffset() & 0xFFFFFFFFL) >= 88L && 
			    ((header.getHeaderData().getDescriptionOffset() & 0xFFFFFFFFL) + ((header.getHeaderData().getDescriptionCount() & 0xFFFFFFFFL) * 2L & 0xFFFFFFFFL) & 0xFFFFFFFFL) <= record[0].getSize())
			{

			  correctedSize = header.getHeaderData().getDescriptionOffset();
			}
			if ((correctedSize & 0xFFFFFFFFL) >= 100L)
			{
			  header = new EmfHeaderRecord2(header);
			  (((EmfHeaderRecord2)TypeHelper.cast(header, EmfHeaderRecord2.class)).getExtension()).setFirst(reader.readUInt32());
			  (((EmfHeaderRecord2)TypeHelper.cast(header, EmfHeaderRecord2.class)).getExtension()).setSecond(reader.readUInt32());
			  (((EmfHeaderRecord2)TypeHelper.cast(header, EmfHeaderRecord2.class)).getExtension()).setThird(reader.readUInt32());
			  if ((correctedSize & 0xFFFFFFFFL) >= 108L)
			  {
			    header = new EmfHeaderRecord3((EmfHeaderRecord2)header);
			    (((EmfHeaderRecord3)TypeHelper.cast(header, EmfHeaderRecord3.class)).getExtension2()).setFirst(reader.readUInt32());
			    (((EmfHeaderRecord3)TypeHelper.cast(header, EmfHeaderRecord3.class)).getExtension2()).setSecond(reader.readUInt32());
			  }
			}
			if ((header.getHeaderData().getDescriptionOffset() & 0xFFFFFFFFL) > 0L)
			{

			  long descriptionOffset = header.getHeaderData().getDescriptionOffset() & 0xFFFFFFFFL;
			  long descriptionBytes = (header.getHeaderData().getDescriptionCount() & 0xFFFFFFFFL) * 2L;
			  if (descriptionOffset + descriptionBytes > (record[0].getSize() & 0xFFFFFFFFL))
			  {
			    throw new WmfDataException("Description exceeds the record size.");
			  }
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
			if (offset > 0L)
			{
			  stream.seek(offset, 1);
			}
			else if (offset < 0L)
			{

			  throw new WmfDataException("Readed more bytes than the record size.");
			}
			record[0] = header;
		
			return false;					
		}
		catch (RuntimeException ex)
		{
			Trace.writeLine(StringFormatter.concat(new String[]{"Exception at EmfHeaderReader ", ex.getMessage()}));
			throw new com.aspose.drawing.internal.Exceptions.Exception("EmfHeaderReaderException");
		}
		
	}	

}
