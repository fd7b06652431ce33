/*
 * Writes records one after another to a stream: each gets its header, then a body from the
 * serializer RecordRegistry picks for its type. The stream then seeks forward over any gap up to
 * the declared record size.
 */
package com.aspose.drawing.internal.serialization7;

import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.wmf.errors.WmfDataException;
import com.aspose.drawing.system.io.Stream;

public class RecordWriter
{
	private final Stream stream;

	public RecordWriter(Stream stream)
	{
		this.stream = stream;
	}

	public final void writeRecords(EmfPlusRecord[] records)
	{
		for (int i = 0; i < records.length; i++)
		{
			long startPosition = this.stream.getPosition();

			RecordBase.writeHeader(records[i], stream);
			RecordRegistry.getHandler(records[i].getType()).writeBody(records[i], this.stream);

			int recordSize = (int)(this.stream.getPosition() - startPosition);
			// Example: a declared size of 20 with 16 bytes written seeks 4 bytes forward, while
			// writing 24 throws.
			int paddingSize = records[i].getSize() - recordSize;

			if (paddingSize > 0)
			{
				// 1: relative to the current position
				this.stream.seek(paddingSize, 1);
			}
			else if (paddingSize < 0)
			{
				throw new WmfDataException("Writed more bytes than the record size.");
			}
		}
	}
}
