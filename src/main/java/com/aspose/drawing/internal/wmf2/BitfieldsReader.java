package com.aspose.drawing.internal.wmf2;

import com.aspose.drawing.internal.bmp2.RgbQuad;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.icon.Record;

/**
* Bitmap record reader 
*/
public class BitfieldsReader extends WmfRecordReader
{
	/**
	 * Reads the color quad from input stream
	 * 
	 * @param br The <see cref="BinaryStreamReader"/> that provides access to the stream.
	 * @return The color quad
	 */
	@Override
	public RgbQuad read(BinaryStreamReader br)
	{
		RgbQuad bits = new RgbQuad();
		bits.setRed(br.readByte());
		bits.setGreen(br.readByte());
		bits.setBlue(br.readByte());
		bits.setReserved(br.readByte());
		return bits;
	}
}
