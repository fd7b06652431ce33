/*
 * Serializes a MetafileImage in the order the reader expects: the optional file header, the
 * reserved-field record, then each record. Each record is written as a header plus a body from the
 * writer that WriterRegistry returns for its getLength() value. After each record the stream is
 * checked against the size declared in getOffset() words and moved forward to it. Anything other
 * than a MetafileImage is rejected.
 */
package com.aspose.drawing.internal.metafile.write;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.wmf.errors.WmfRecordException;
import com.aspose.drawing.internal.icon.Metafile2;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.records.writers.HeaderRecordWriter;
import com.aspose.drawing.internal.records.writers.RecordStreamWriter;
import com.aspose.drawing.internal.wmf3.MetafileImage;
import com.aspose.drawing.internal.gdi3.WmfRecordType;
import com.aspose.drawing.internal.serialization5.HeaderWriter;
import com.aspose.drawing.internal.serialization5.WriterRegistry;
import com.aspose.drawing.system.EnumExtensions;
import com.aspose.drawing.system.io.Stream;

/// <summary>
/// Saves WMF metafile to stream.
/// </summary>
public class WmfMetafileWriter extends MetafileWriter
{
	/// <summary>
	/// Creates writer of the WMF metafile to stream.
	/// </summary>
	/// <param name="stream">Stream, to which WMF metafile will be saved.</param>
	public WmfMetafileWriter(Stream stream)
	{
		super(stream);
	}

	/// <summary>
	/// Creates writer of the WMF metafile to file.
	/// </summary>
	/// <param name="fileName">File name of the result metafile.</param>
	public WmfMetafileWriter(String fileName)
	{
		super(fileName);
	}

	@Override
	protected void writeRecords(Metafile2 metafile)
	{
		MetafileImage image = TypeHelper.as(metafile, MetafileImage.class);
		if(image != null)
		{
			// This runs before anything is written, so the offsets read for the size checks below
			// are the values after this call.
			image.updateOffsets();
			if(image.getFileHeader() != null)
			{
				HeaderRecordWriter headerWriter = new HeaderRecordWriter();
				headerWriter.write(image.getFileHeader(), getStream());
			}

			RecordStreamWriter recordInfoWriter = new RecordStreamWriter();
			recordInfoWriter.write(image.getRecordInfo(), getStream());

			for (int i = 0; i < image.getRecords().size(); i++)
			{
				// Entries whose getLength() is 0xFFFF are skipped and write no bytes.
				if (((Record) image.getRecords().getAt(i)).getLength() != 0xFFFF)
				{
					Record record = (Record) image.getRecords().getAt(i);
					HeaderWriter writer = WriterRegistry.getWriter(record.getLength());
					if(writer == null)
					{
						throw new WmfRecordException(StringFormatter.concat(new String[] {"Unable to write record:", EnumExtensions.toString(WmfRecordType.class, record.getLength())}));
					}
					else
					{
						long writerStartPos = getStream().getPosition();
						HeaderWriter.writeHeader(record, getStream());
						writer.writeBody(record, getStream());
						// The expected end is the start plus getOffset() words times 2; with 5
						// words, 10 bytes are expected, so writing 8 leaves 2 to skip and writing
						// 12 throws.
						long posDifference = writerStartPos + ((record.getOffset() & 0xFFFFFFFFL) * 2 & 0xFFFFFFFFL) - getStream().getPosition();
						if(posDifference < 0)
						{
							throw new WmfRecordException("Writed more bytes than RecordSize");
						}
						else if(posDifference > 0)
						{
							getStream().seek(posDifference, 1);
						}
					}
				}
			}
		}
		else
		{
			throw new WmfRecordException("Metafile is not WMF image");
		}
	}
}
