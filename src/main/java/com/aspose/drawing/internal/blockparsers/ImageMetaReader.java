/*
 * Reads a path gradient brush block: flags, wrap mode, centre colour, centre point, surrounding
 * colours, boundary, then the optional trailer. The same flag word drives two later choices. Bit 0
 * selects the boundary reader, and FlagBlocksReader tests further bits to decide which trailer
 * parts exist.
 */
package com.aspose.drawing.internal.blockparsers;

import com.aspose.drawing.internal.emfplus.ArgbColor;
import com.aspose.drawing.internal.emfplus.EmfPlusAbstractPayload;
import com.aspose.drawing.internal.emfplus.EmfPlusBoundaryPathData;
import com.aspose.drawing.internal.emfplus.EmfPlusPathPoints;
import com.aspose.drawing.internal.emfplus.FloatPoint;
import com.aspose.drawing.internal.emfplus.PathGradientBrushData;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.emfplus.TransformFocusData;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.emfplus.reader.RecordArrayReader;

public class ImageMetaReader extends AbstractReader
{

	@Override
	public SizedRecord parse(BinaryStreamReader reader)
	{
		PathGradientBrushData pathGradientBrushData = new PathGradientBrushData();

		pathGradientBrushData.setBrushDataFlags(reader.readUInt32() & 0xffffffffL);
		pathGradientBrushData.setWrapMode(reader.readUInt32() & 0xffffffffL);

		pathGradientBrushData.setCenterColor((ArgbColor) new SimpleRecordReader().parse(reader));
		pathGradientBrushData.setCenterPoint((FloatPoint) new ShortRecordReader().parse(reader));
		pathGradientBrushData.setSurroundingColorCount(reader.readUInt32());
		// The colour count read just before sizes this array, so the two reads must stay adjacent
		// and in this order.
		pathGradientBrushData.setSurroundingColors(RecordArrayReader.readPayloadArray(pathGradientBrushData.getSurroundingColorCount(), reader));

		EmfPlusAbstractPayload boundaryData;
		// With bit 0 set the boundary is read through RegionReader, otherwise through
		// ClipDataReader; e.g. flags 0x3 takes the RegionReader path.
		if ((pathGradientBrushData.getBrushDataFlags() & 0x01) == 0x01)
			boundaryData = (EmfPlusBoundaryPathData) new RegionReader().parse(reader);
		else
			boundaryData = (EmfPlusPathPoints) new ClipDataReader().parse(reader);

		pathGradientBrushData.setBoundaryData(boundaryData);

		// The trailer reader gets the full flag word, including bit 0, and only looks at the bits
		// it tests.
		pathGradientBrushData.setOptionalData((TransformFocusData) new FlagBlocksReader(pathGradientBrushData.getBrushDataFlags()).parse(reader));

		return pathGradientBrushData; 
	}

}
