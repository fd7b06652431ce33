/*
 * Wraps an EndPath escape in a NoteBlock with no payload. If ByteCount is not zero, it logs a
 * warning and skips that many bytes, so the next record starts at the right place.
 */
package com.aspose.drawing.internal.wmf.escape;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.fileformat.NoteBlock;
import com.aspose.drawing.internal.records3.IntPairRecord;

/**
* WMF EndPath escape 
*/
public class EndPathEscape extends EscapeRecord
{
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected boolean readRecord(IntPairRecord[] record, BinaryStreamReader reader)
	{
		NoteBlock escape = new NoteBlock(record[0]);
		if ((escape.getByteCount() & 0xFFFF) != 0)
		{
			com.aspose.drawing.internal.contracts.Debug.writeWarning("Warning: Invalid ByteCount for WmfEndPathEscape record. MUST be 0x0000");
			// origin 1: relative to the current position
			reader.getStream().seek(escape.getByteCount() & 0xFFFF, 1);
		}
		record[0] = escape;
		return true;
	}
}
