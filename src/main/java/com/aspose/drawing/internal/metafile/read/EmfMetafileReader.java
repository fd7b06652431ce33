package com.aspose.drawing.internal.metafile.read;

import com.aspose.drawing.internal.metafile2.MetafileRecordCache;
import com.aspose.drawing.internal.emf.Context;
import com.aspose.drawing.internal.emf.readers.EmfHeaderRecordReader;
import com.aspose.drawing.internal.records.HandlerRegistry;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.internal.wmf.errors.WmfDataException;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.icon.Metafile2;
import com.aspose.drawing.internal.metafile.EmfHeaderRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.uri.ByteConverter;
import com.aspose.drawing.system.io.Stream;

/// <summary>
/// Reads EMF metafile from stream.
/// </summary>
public class EmfMetafileReader extends MetafileReader
{
	/// <summary>
	/// Creates reader of EMF metafile from stream.
	/// </summary>
	/// <param name="stream">Stream from which will EMF metafile be read.</param>
	public EmfMetafileReader(Stream stream)
	{
		super(stream);
	}

	/**
	 * Returns a Context holding the header and every record that parsed. If the header is not
	 * valid, the Context comes back with no records.
	 */
	@Override
	public Metafile2 readMetafile()
	{
		Context context = new Context();
		context.getRecords().clear();
		context.setRecordCache(new MetafileRecordCache());

		MetaRecord header = new MetaRecord(context);
		EmfHeaderRecordReader headerReader = new EmfHeaderRecordReader();
		// The single-element array lets readRecords hand back a different record object, so the
		// header is taken from records[0] afterwards.
		HeaderReader.readHeader(header, getStream());
		MetaRecord[] records = {header};
		headerReader.readRecords(records, getStream());
		header = records[0];

		if (((EmfHeaderRecord) header).getHeader().isValid())
		{
			context.getRecords().add(header);
			context.setHeader((EmfHeaderRecord) header);
			// The record count is read as unsigned 32-bit, and the header counts as one record;
			// for example a count of 12 leaves 11 records to read.
			long max = (context.getHeader().getHeader().getRecords() & 0xFFFFFFFFL) - 1 & 0xFFFFFFFFL;
			for (int i = 0; i < max; i++)
			{
				MetaRecord recordInfo = new MetaRecord(context);
				long recordStartPos = getStream().getPosition();
				// A record whose header fails to read is neither stored nor skipped; the loop
				// moves on to the next index.
				if (HeaderReader.readHeader(recordInfo, getStream()))
				{
					HeaderReader reader = HandlerRegistry.getHandler(recordInfo.getType());
					records = new MetaRecord[] {recordInfo};
					// A record whose body fails to parse is dropped, but its declared size is
					// still used below to reach the next record.
					if (reader.readRecords(records, getStream()))
					{
						recordInfo = records[0];
						context.getRecords().add(recordInfo);
					}
					else
					{
						recordInfo = records[0];
					}

					// Skips whatever the record reader left unread so the next record starts at
					// its boundary; for example size 40 with 28 bytes read skips 12.
					int readedBytes = (int) (getStream().getPosition() - recordStartPos);
					int unparsedSize = recordInfo.getSize() - readedBytes;
					if (unparsedSize > 0)
					{
						getStream().seek(unparsedSize, 1);
					}
					else if (unparsedSize < 0)
						throw new WmfDataException("Readed more bytes than the record size.");
				}
			}
		}
			
		return context;
	}

	@Override
	public boolean isValid()
	{
		// Peeks at the first 64 bytes and seeks back to the saved position, so a later read starts
		// where it would have without this check.
		long savePosition = getStream().getPosition();

		byte[] header = new BinaryStreamReader(getStream()).readBytes(64);

		getStream().seek(savePosition, 0);
		// Accepts only record type 1 at byte 0 together with the signature value at byte 40.
		return ByteConverter.toUInt32(header, 0) == 0x00000001 && ByteConverter.toUInt32(header, 40) == 0x464D4520;
	}
}
