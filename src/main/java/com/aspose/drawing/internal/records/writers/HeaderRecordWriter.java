/*
 * Writes a metafile header to a stream in a fixed order: a constant key, the version, a four-int
 * block via QuadIntWriter, the masked length, padding and the flags.
 */
package com.aspose.drawing.internal.records.writers;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.dibwriter.QuadIntWriter;
import com.aspose.drawing.internal.records3.MetafileHeader;
import com.aspose.drawing.system.io.Stream;

public class HeaderRecordWriter {
	public final boolean write(MetafileHeader header, Stream output) {
		BinaryWriter writer = new BinaryWriter(output);
		// placeable metafile key 0x9AC6CDD7
		writer.write(2596720087L);
		writer.write(header.getVersion());
		new QuadIntWriter().write(writer, header.getHeader());
		// Only the low 16 bits of the length are written, so a length of 0x12345 is written as
		// 0x2345.
		writer.write(header.getLength() & 0xFFFF);
		writer.pad(0);
		writer.write(header.getFlags());
		return true;
	}
}
