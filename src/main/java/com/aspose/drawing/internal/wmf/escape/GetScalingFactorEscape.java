/*
 * Wraps a GetScalingFactor escape in a HatchBlock that reads no payload. A ByteCount other than
 * zero logs a warning, and the stream seeks forward by that amount so the next record starts where
 * expected.
 */
package com.aspose.drawing.internal.wmf.escape;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.fileformat.HatchBlock;
import com.aspose.drawing.internal.records3.IntPairRecord;

/**
* WMF GetScalingFactor escape 
*/
public class GetScalingFactorEscape extends EscapeRecord
{
	@Override
	protected boolean readRecord(IntPairRecord[] record, BinaryStreamReader reader)
	{
		HatchBlock escape = new HatchBlock(record[0]);
		if ((escape.getByteCount() & 0xFFFF) != 0)
		{
			com.aspose.drawing.internal.contracts.Debug.writeWarning("Warning: Invalid ByteCount for WmfGetScalingFactorEscape record. MUST be 0x0000");
			reader.getStream().seek(escape.getByteCount() & 0xFFFF, 1);
		}
		record[0] = escape;
		return true;
	}
}
