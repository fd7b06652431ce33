/*
 * Reads an EPS printing escape into a StatusBlock holding one unsigned 16-bit value. A ByteCount
 * other than 2 only logs a warning. Exactly two bytes are still read, so any extra bytes stay in
 * the stream.
 */
package com.aspose.drawing.internal.wmf.escape;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.fileformat.StatusBlock;
import com.aspose.drawing.internal.records3.IntPairRecord;

/**
* WMF EpsPrinting escape 
*/
public class EpsPrintingEscape extends EscapeRecord
{
	@Override
	protected boolean readRecord(IntPairRecord[] record, BinaryStreamReader reader)
	{
		StatusBlock escape = new StatusBlock(record[0]);
		if ((escape.getByteCount() & 0xFFFF) != 2)
		{
			com.aspose.drawing.internal.contracts.Debug.writeWarning("Warning: Invalid ByteCount for WmfEpsPrintingEscape record. MUST be 0x0002");
		}
		escape.setValue(reader.readUInt16());
		record[0] = escape;
		return true;
	}
}
