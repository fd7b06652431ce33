/*
 * Base for record serializers: subclasses write a record body, and writeHeader writes the shared
 * header that precedes it.
 */
package com.aspose.drawing.internal.serialization7;

import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.system.io.Stream;

public abstract class RecordBase
{
	public abstract void writeBody(EmfPlusRecord record, Stream stream);

	public static void writeHeader(EmfPlusRecord record, Stream stream)
	{
		BinaryWriter writer = new BinaryWriter(stream);
		// Masking widens the type to its unsigned value, so a short of -1 is written as 65535.
		writer.write(record.getType() & 0xffff);
		writer.write(record.getFlags());
		writer.writeInt32(record.getSize());
		writer.writeInt32(record.getDataSize());
	}
}
