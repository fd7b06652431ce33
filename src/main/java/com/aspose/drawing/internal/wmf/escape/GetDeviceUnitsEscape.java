/*
 * Wraps a GetDeviceUnits escape in a HeaderBlock with no payload. When ByteCount is not zero, a
 * warning is logged and the stream seeks forward past that many bytes, keeping the following
 * record aligned.
 */
package com.aspose.drawing.internal.wmf.escape;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.fileformat.HeaderBlock;
import com.aspose.drawing.internal.records3.IntPairRecord;

/**
* WMF GetDeviceUnits escape 
*/
public class GetDeviceUnitsEscape extends EscapeRecord
{
	@Override
	protected boolean readRecord(IntPairRecord[] record, BinaryStreamReader reader)
	{
		HeaderBlock escape = new HeaderBlock(record[0]);
		if ((escape.getByteCount() & 0xFFFF) != 0)
		{
			com.aspose.drawing.internal.contracts.Debug.writeWarning("Warning: Invalid ByteCount for WmfGetDeviceUnitsEscape record. MUST be 0x0000");
			reader.getStream().seek(escape.getByteCount() & 0xFFFF, 1);
		}
		record[0] = escape;
		return true;
	}
}
