package com.aspose.drawing.internal.wmf2;

import com.aspose.drawing.internal.bmp2.ColorTriplet;
import com.aspose.drawing.internal.bmp2.RgbTriple;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.icon.Record;

/**
* Records, defining color space information 
*/
public class ColorSpaceEndpointsReader extends WmfRecordReader
{
		/**
		 * Reads ColorSpaceEndPoints data from stream.
		 * 
		 * @param br The <see cref="BinaryStreamReader"/> that provides access to the stream.
		 * @return The color triplets
		 */
		@Override
		public Record read(BinaryStreamReader br)
		{
			ColorTriplet tripl = new ColorTriplet();
			tripl.setFirst(new RgbTriple());
			tripl.getFirst().setRed(br.readInt32());
			tripl.getFirst().setGreen(br.readInt32());
			tripl.getFirst().setBlue(br.readInt32());
			tripl.setSecond(new RgbTriple());
			tripl.getSecond().setRed(br.readInt32());
			tripl.getSecond().setGreen(br.readInt32());
			tripl.getSecond().setBlue(br.readInt32());
			tripl.setThird(new RgbTriple());
			tripl.getThird().setRed(br.readInt32());
			tripl.getThird().setGreen(br.readInt32());
			tripl.getThird().setBlue(br.readInt32());
			return tripl;
		}
}
