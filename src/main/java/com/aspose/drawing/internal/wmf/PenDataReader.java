package com.aspose.drawing.internal.wmf;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.system.io.Stream;

/**
 * Reads the metafile type, version and header fields into the record
 * 
 */
public class PenDataReader
{
	/**
	 * Sets the fields from the stream into the record
	 * @param target The record to read into
	 * @param stream The stream to read from
	 * @return True on success.
	 */
	public final boolean readRecord(com.aspose.drawing.internal.records3.ReservedFieldRecord[] target, Stream stream)
	{
		// This fills the passed record in place and never replaces target[0].
		com.aspose.drawing.internal.filesystem.BinaryStreamReader reader = new com.aspose.drawing.internal.filesystem.BinaryStreamReader(stream);

		int metafileType = reader.readUInt16();

		if (!com.aspose.drawing.system.Enum.isDefined(TypeHelper.classOf(com.aspose.drawing.internal.gdi3.MetafileType.class),metafileType))
			return false;

		target[0].setLeft(metafileType & 0xffff);
		target[0].setTop(reader.readUInt16());

		int metafileVersion = reader.readUInt16();

		// On an undefined version this returns false, but left and top have already been written.
		if (!com.aspose.drawing.system.Enum.isDefined(TypeHelper.classOf(com.aspose.drawing.internal.gdi3.MetafileVersion.class),metafileVersion))
			return false;

		target[0].setRight(metafileVersion & 0xffff);
		// Timestamp and offset are unsigned 32-bit values. All other fields here are 16-bit.
		target[0].setTimestamp(reader.readUInt32());
		target[0].setFlags(reader.readUInt16());
		target[0].setOffset(reader.readUInt32());
		target[0].setReserved(reader.readUInt16());

		return true;
	}
}
