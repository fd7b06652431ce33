package com.aspose.drawing.internal.wmf;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.system.io.Stream;

/**
 * ExtFloodFill Command
 * 
 */
public class WmfExtFloodFill extends com.aspose.drawing.internal.records2.RecordHeaderReader
{
	/**
	 * Reads the record fields from the stream
	 * @param target The record being read into
	 * @param stream The stream to read from
	 * @return True if the record was read
	 */
	@Override
	public boolean read(com.aspose.drawing.internal.records3.Record[] target, Stream stream)
	{
		com.aspose.drawing.internal.records3.MixedRecord record = new com.aspose.drawing.internal.records3.MixedRecord(target[0]);
		com.aspose.drawing.internal.filesystem.BinaryStreamReader reader = new com.aspose.drawing.internal.filesystem.BinaryStreamReader(stream);

		// A mode not defined in FloodFillMode fails the read, leaving target[0] unchanged.
		int floodMode = reader.readUInt16();

		if (!com.aspose.drawing.system.Enum.isDefined(TypeHelper.classOf(com.aspose.drawing.internal.gdi3.FloodFillMode.class),floodMode))
		{
			com.aspose.drawing.internal.contracts.Debug.writeLine("Invalid Mode value for WmfExtFloodFill");
			return false;
		}

		// The mode is stored masked to 16 bits.
		record.setCount(floodMode & 0xffff);
		// The colour precedes the two 16-bit values. Level is read before kind here, the reverse
		// of PolylineReader.
		record.setTarget((com.aspose.drawing.internal.bmp2.RgbQuad)new com.aspose.drawing.internal.wmf2.BitfieldsReader().read(reader));
		record.setLevel(reader.readInt16());
		record.setKind(reader.readInt16());

		target[0] = record;
		return true;
	}
}
