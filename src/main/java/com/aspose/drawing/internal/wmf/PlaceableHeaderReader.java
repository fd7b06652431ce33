/*
 * Reads the fixed fields of a placeable metafile header from a stream into the caller's first
 * MetafileHeader slot. It returns false if the leading 32-bit signature does not match, and true
 * once every field has been read and stored.
 */
package com.aspose.drawing.internal.wmf;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.bmp2.ShortRectangle;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.records3.MetafileHeader;
import com.aspose.drawing.internal.wmf2.WmfRectReader;
import com.aspose.drawing.system.io.Stream;

public class PlaceableHeaderReader
{
	/**
	 * objList[0] must already hold an object, because each field is written through its setters
	 * rather than by replacing it. A nonzero reserved value throws after signature, version,
	 * bounds and length have already been stored.
	 */
	public final boolean parse(MetafileHeader[] objList, Stream stream)
	{
		BinaryStreamReader bsr = new BinaryStreamReader(stream);

		// placeable metafile signature
		long signature = bsr.readUInt32();
		// Masking keeps the comparison unsigned over 32 bits. On a mismatch only four bytes have
		// been consumed and nothing has been stored.
		if ((signature & 0xffff_ffffL) != 0x9ac6cdd7L)
			return false;
		objList[0].setSignature(signature);

		short version = bsr.readInt16();
		objList[0].setVersion(version);

		ShortRectangle shortRect = new WmfRectReader().read(bsr);
		objList[0].setHeader(shortRect);

		int length = bsr.readUInt16();
		objList[0].setLength(length);

		int reserved = bsr.readInt32();
		if (reserved != 0)
			throw new ArgumentException("MUST be 0x00000000");
		objList[0].setReserved(reserved);

		short flags = bsr.readInt16();
		objList[0].setFlags(flags);

		return true;
	}
}
