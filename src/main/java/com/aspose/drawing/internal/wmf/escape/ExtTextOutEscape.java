/*
 * Wraps an ExtTextOut escape in a SpacerBlock that carries no data. A non-zero ByteCount logs a
 * warning, and those bytes are skipped so the stream lines up with the next record.
 */
package com.aspose.drawing.internal.wmf.escape;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.fileformat.SpacerBlock;
import com.aspose.drawing.internal.records3.IntPairRecord;

/**
* WMF ExtTextOut escape 
*/
public class ExtTextOutEscape extends EscapeRecord
{
	@Override
	protected boolean readRecord(IntPairRecord[] record, BinaryStreamReader reader)
	{
		SpacerBlock escape = new SpacerBlock(record[0]);
		if ((escape.getByteCount() & 0xFFFF) != 0)
		{
			com.aspose.drawing.internal.contracts.Debug.writeWarning("Warning: Invalid ByteCount for WmfExtTextOutEscape record. MUST be 0x0000");
			reader.getStream().seek(escape.getByteCount() & 0xFFFF, 1);
		}
		record[0] = escape;
		return true;
	}
}
