/*
 * Reads a 16-bit point, X then Y.
 */
package com.aspose.drawing.internal.blockparsers;

import com.aspose.drawing.internal.emfplus.Point16;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;

public class ShortPairReader extends AbstractReader
{

	@Override
	public SizedRecord parse(BinaryStreamReader reader)
	{
		Point16 point16 = new Point16();
		// Signed reads: each coordinate spans -32768 to 32767.
		point16.setX(reader.readInt16());
		point16.setY(reader.readInt16());

		return point16;
	}

}
