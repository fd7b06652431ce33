/*
 * Wraps a GetExtendedTextMetrics escape in a DirectoryBlock holding no data. A ByteCount other
 * than zero logs a warning, and that many bytes are skipped relative to the current position so
 * the next record reads correctly.
 */
package com.aspose.drawing.internal.wmf.escape;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.fileformat.DirectoryBlock;
import com.aspose.drawing.internal.records3.IntPairRecord;

/**
* WMF GetExtendedTextMetrics escape
*/
public class GetExtendedTextMetricsEscape extends EscapeRecord
{
	@Override
	protected boolean readRecord(IntPairRecord[] record, BinaryStreamReader reader)
	{
		DirectoryBlock escape = new DirectoryBlock(record[0]);
		if ((escape.getByteCount() & 0xFFFF) != 0)
		{
			com.aspose.drawing.internal.contracts.Debug.writeWarning("Warning: Invalid ByteCount for WmfGetExtendedTextMetricsEscape record. MUST be 0x0000");
			reader.getStream().seek(escape.getByteCount() & 0xFFFF, 1);
		}
		record[0] = escape;
		return true;
	}
}
