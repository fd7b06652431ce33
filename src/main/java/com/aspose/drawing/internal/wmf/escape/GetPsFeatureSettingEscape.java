/*
 * Reads a GetPsFeatureSetting escape into a LimitBlock holding one signed 32-bit value. A
 * ByteCount other than 4 logs only a warning. Four bytes are read regardless, so any other bytes
 * stay in the stream.
 */
package com.aspose.drawing.internal.wmf.escape;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.fileformat.LimitBlock;
import com.aspose.drawing.internal.records3.IntPairRecord;

/**
* WMF GetPsFeatureSetting escape 
*/
public class GetPsFeatureSettingEscape extends EscapeRecord
{
	@Override
	protected boolean readRecord(IntPairRecord[] record, BinaryStreamReader reader)
	{
		LimitBlock escape = new LimitBlock(record[0]);
		if ((escape.getByteCount() & 0xFFFF) != 4)
		{
			com.aspose.drawing.internal.contracts.Debug.writeWarning("Warning: Invalid ByteCount for WmfGetPsFeatureSettingEscape record. MUST be 0x0004");
		}
		escape.setLimit(reader.readInt32());
		record[0] = escape;
		return true;
	}
}
