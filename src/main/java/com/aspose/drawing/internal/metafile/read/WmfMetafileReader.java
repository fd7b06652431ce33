/*
 * Reads a WMF image from the stream into a MetafileImage: an optional file header, then a required
 * reserved-field record, then records up to an end offset derived from those two. Each record's
 * header comes from RecordHeaderReader, and its body from the handler RecordRegistry returns for
 * the header's getLength() value. The stream is then moved to the record's declared end. isValid
 * performs only the first two reads and puts the stream back, so it can be called before
 * readMetafile on the same stream.
 */
package com.aspose.drawing.internal.metafile.read;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.wmf.errors.WmfDataException;
import com.aspose.drawing.internal.wmf.errors.WmfHeaderException;
import com.aspose.drawing.internal.wmf.errors.WmfParseException;
import com.aspose.drawing.internal.fileformat.ChunkCollection;
import com.aspose.drawing.internal.fileformat.ChunkRecord;
import com.aspose.drawing.internal.icon.Metafile2;
import com.aspose.drawing.internal.records3.MetafileHeader;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.ReservedFieldRecord;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.wmf.PenDataReader;
import com.aspose.drawing.internal.wmf.PlaceableHeaderReader;
import com.aspose.drawing.internal.wmf3.MetafileImage;
import com.aspose.drawing.internal.records2.RecordHeaderReader;
import com.aspose.drawing.internal.records2.RecordRegistry;
import com.aspose.drawing.internal.gdi3.WmfRecordType;
import com.aspose.drawing.system.EnumExtensions;
import com.aspose.drawing.system.io.Stream;

/// <summary>
/// Reads WMF metafile from stream.
/// </summary>
public class WmfMetafileReader extends MetafileReader
{
	/// <summary>
	/// Creates reader of WMF metafile from stream.
	/// </summary>
	/// <param name="stream">Stream from which will WMF metafile be read.</param>
	public WmfMetafileReader(Stream stream)
	{
		super(stream);
	}

	@Override
	public Metafile2 readMetafile()
	{
		MetafileImage metafile = new MetafileImage();

		MetafileHeader header = new MetafileHeader();
		PlaceableHeaderReader headerReader = new PlaceableHeaderReader();
		// The file header is optional, so when parsing fails the stream returns here and the
		// reserved-field record is read from the first byte.
		long restorePoint = this.getStream().getPosition();
		MetafileHeader[] headers = {header};
		boolean headerReadError = !headerReader.parse(headers, this.getStream());
		header = headers[0];
		if(headerReadError)
		{
			this.getStream().seek(restorePoint, 0);
		}
		else if(header.getHeader().toRectangle().getWidth() != 0 && header.getHeader().toRectangle().getHeight() != 0)
		{
			metafile.setFileHeader(header);
		}

		ReservedFieldRecord reservedFieldRecord = new ReservedFieldRecord();
		PenDataReader reservedRecordReader = new PenDataReader();
		ReservedFieldRecord[] records = {reservedFieldRecord};
		boolean reservedReadError = !reservedRecordReader.readRecord(records, getStream());
		reservedFieldRecord = records[0];
		if(reservedReadError)
		{
			throw new WmfHeaderException();
		}
		metafile.setRecordInfo(reservedFieldRecord);

		ChunkRecord currentChunk;
		ChunkCollection chunkCollection = new ChunkCollection();

		// The end offset is getSizeInWords() times 2 plus the file header's size when one is set,
		// masked to 32 bits; for example, 1000 words with a 22-byte header gives 2022.
		while(getStream().getPosition() < ((metafile.getRecordInfo().getSizeInWords() & 0xFFFFFFFFL) * 2 + (metafile.getFileHeader() != null ? metafile.getFileHeader().getSize() : 0) & 0xFFFFFFFFL))
		{
			Record recordInfo = new Record();
			long startRecordPos = getStream().getPosition();
			Record[] recordsArr = {recordInfo};
			boolean error = !RecordHeaderReader.readHeader(recordsArr, getStream());
			recordInfo = recordsArr[0];

			if(error)
			{
				throw new WmfParseException("Unable to read wmf records");
			}

			RecordHeaderReader handler = RecordRegistry.getHandler(recordInfo.getLength());
			recordsArr[0] = recordInfo;
			boolean recordReadError = !handler.read(recordsArr, getStream());
			recordInfo = recordsArr[0];

			// A record whose body fails to read is logged and left out of the list, but the stream
			// is still moved to its declared end below.
			if(recordReadError)
			{
				Debug.writeLine2(StringFormatter.concat(new String[] {"***Error***: Failed to read wmf record. Type:", EnumExtensions.toString(WmfRecordType.class, recordInfo.getLength())}));
			}
			else
			{
				// Chunk records also go into a ChunkCollection; once it reports complete, the
				// collection is added just ahead of the chunk that completed it, and a fresh
				// collection is started.
				if((currentChunk = TypeHelper.as(recordInfo, ChunkRecord.class)) != null)
				{
					chunkCollection.addChunk(currentChunk);
					if(chunkCollection.isComplete())
					{
						metafile.getRecords().add(chunkCollection);
						chunkCollection = new ChunkCollection();
					}
				}
				metafile.getRecords().add(recordInfo);
			}

			// A getLength() of zero ends the loop after the record has been stored.
			if(recordInfo.getLength() == 0)
			{
				break;
			}

			int readedBytes = (int) (getStream().getPosition() - startRecordPos);
			// The declared size is getOffset() words; with 10 words (20 bytes) and 14 bytes
			// consumed, the stream skips the remaining 6, while consuming more than declared
			// throws.
			long unparsedSize = ((recordInfo.getOffset() & 0xFFFFFFFFL) * 2 & 0xFFFFFFFFL) - readedBytes;
			if(unparsedSize > 0)
			{
				getStream().seek(unparsedSize, 1);
			}
			else if(unparsedSize < 0)
				throw new WmfDataException("Readed more bytes than the record size.");

			// Stops once fewer than 6 bytes remain before the end offset.
			if(getStream().getPosition() + 6 > ((metafile.getRecordInfo().getSizeInWords() & 0xFFFFFFFFL) * 2 + (metafile.getFileHeader() != null ? metafile.getFileHeader().getSize() : 0) & 0xFFFFFFFFL))
			{
				break;
			}
		}

		return metafile;
	}

	@Override
	public boolean isValid()
	{
		boolean result = true;
		// The whole check runs between saving and restoring this position; exceptions from the
		// readers propagate, but the position is still restored.
		long savePosition = getStream().getPosition();
		try
		{
			MetafileHeader header = new MetafileHeader();
			PlaceableHeaderReader headerReader = new PlaceableHeaderReader();
			MetafileHeader[] headers = {header};
			boolean headerReadError = !headerReader.parse(headers, getStream());
			header = headers[0];


			if(headerReadError)
			{
				getStream().seek(savePosition, 0);
			}

			ReservedFieldRecord reservedFieldRecord = new ReservedFieldRecord();
			PenDataReader reservedRecordReader = new PenDataReader();
			ReservedFieldRecord[] records = {reservedFieldRecord};
			boolean reservedReadError = !reservedRecordReader.readRecord(records, getStream());
			reservedFieldRecord = records[0];
			if(reservedReadError)
			{
				result = false;
			}
		}
		finally
		{
			getStream().seek(savePosition, 0);
		}
		return result;
	}
}
