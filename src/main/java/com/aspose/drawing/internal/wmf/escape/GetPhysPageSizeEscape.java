/*
 * Wraps a GetPhysPageSize escape in a PictureBlock without payload. When ByteCount is not zero, a
 * warning is logged and that many bytes are skipped from the current position, keeping later
 * records aligned.
 */
package com.aspose.drawing.internal.wmf.escape;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.fileformat.PictureBlock;
import com.aspose.drawing.internal.records3.IntPairRecord;

/**
* WMF GetPhysPageSize escape 
*/
public class GetPhysPageSizeEscape extends EscapeRecord
{
	@Override
	protected boolean readRecord(IntPairRecord[] record, BinaryStreamReader reader)
	{
		PictureBlock escape = new PictureBlock(record[0]);
		if ((escape.getByteCount() & 0xFFFF) != 0)
		{
			com.aspose.drawing.internal.contracts.Debug.writeWarning("Warning: Invalid ByteCount for WmfGetPhysPageSizeEscape record. MUST be 0x0000");
			reader.getStream().seek(escape.getByteCount() & 0xFFFF, 1);
		}
		record[0] = escape;
		return true;
	}
}
