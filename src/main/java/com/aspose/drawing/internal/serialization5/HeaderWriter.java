/*
 * Base for record writers: the static writeHeader emits a record's offset as an unsigned 32-bit
 * value, then its length cut to 16 bits, and each subclass supplies writeBody.
 */
package com.aspose.drawing.internal.serialization5;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.system.io.Stream;

public abstract class HeaderWriter
{
	public HeaderWriter()
	{
	}

	public static boolean writeHeader(com.aspose.drawing.internal.records3.Record hdr, Stream stream)
	{
		BinaryWriter bw = new BinaryWriter(stream);
		// The mask keeps the low 32 bits as a non-negative long, so an offset of -1 is written as
		// 4294967295.
		bw.write(0xffffffffL & hdr.getOffset());
		bw.write(hdr.getLength() & 0xffff);
		return true;
	}

	public abstract boolean writeBody(com.aspose.drawing.internal.records3.Record hdr, Stream stream);
}
