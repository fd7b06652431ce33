/*
 * Reads a DIB stretch-blit record in this order: a 32-bit raster operation that
 * BitmapUtil.tryGetRop must accept, a run of signed 16-bit words, and an embedded DIB when the
 * record reports itself valid. On success the ExtendedListRecord replaces target[0]. On an unknown
 * raster operation the method logs, returns false and leaves target[0] as it was.
 */
package com.aspose.drawing.internal.wmf;

import com.aspose.drawing.internal.bmp2.DibImage;
import com.aspose.drawing.internal.gdi3.BitmapUtil;
import com.aspose.drawing.system.io.Stream;

/**
 * Dib Stretch Blt Command
 * 
 */
public class WmfDibStretchBlt extends com.aspose.drawing.internal.records2.RecordHeaderReader
{
	/**
	 * Reads the record fields from the stream
	 * @param target The record being read into
	 * @param stream The stream to read from
	 * @return True if the record was read
	 */
	@Override
	public boolean read(com.aspose.drawing.internal.records3.Record[] target, Stream stream)
	{
		com.aspose.drawing.internal.records3.ExtendedListRecord record = new com.aspose.drawing.internal.records3.ExtendedListRecord(target[0]);
		com.aspose.drawing.internal.filesystem.BinaryStreamReader reader = new com.aspose.drawing.internal.filesystem.BinaryStreamReader(stream);

		long rasterOperation = reader.readUInt32();
		// tryGetRop writes the mapped operation into this one-element array, and the value is then
		// taken from rasterOut[0].
		long [] rasterOut = {0};
		boolean foundRasterOp = BitmapUtil.tryGetRop(rasterOut, rasterOperation);
		long rop = rasterOut[0];

		if (!foundRasterOp)
		{
		    com.aspose.drawing.internal.contracts.Debug.writeLine2("Invalid RasterOperation value for WmfDibStretchBlt");
			return false;
		}

		record.moveTo(rop);
		record.setMajor(reader.readInt16());
		record.setMinor(reader.readInt16());
		record.setFlags(reader.readInt16());
		record.setCount(reader.readInt16());

		// The extra word is read only when isValid is false at this point, so in that case every
		// later field sits two bytes further on.
		if (!record.isValid())
			record.setRevision(reader.readInt16());

		record.setBuild(reader.readInt16());
		record.setPatch(reader.readInt16());
		record.setRecordLength(reader.readInt16());
		record.setChecksum(reader.readInt16());

		// The DIB reader gets the end offset as its start and getOffset() times two as its length.
		if (record.isValid())
			record.setTarget((DibImage)new com.aspose.drawing.internal.wmf2.DibRecordReader(record.getEndOffset()&0xffffffffL, (int)((record.getOffset()&0xffffffffL) * 2)).read(reader));

		target[0] = record;
		return true;
	}
}
