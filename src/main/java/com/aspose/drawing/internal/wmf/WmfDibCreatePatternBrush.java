package com.aspose.drawing.internal.wmf;

import com.aspose.drawing.internal.bmp2.DibImage;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.system.io.Stream;

/**
 * Dib Create Pattern Brush Command
 * 
 */
public class WmfDibCreatePatternBrush extends com.aspose.drawing.internal.records2.RecordHeaderReader
{
	/**
	 * Reads the record fields from the stream.
	 * @param target The record being read into.
	 * @param stream The stream to read from.
	 * @return True if the record was read.
	 */
	@Override
	public boolean read(com.aspose.drawing.internal.records3.Record[] target, Stream stream)
	{
		com.aspose.drawing.internal.records3.PairRecord record = new com.aspose.drawing.internal.records3.PairRecord(target[0]);
		com.aspose.drawing.internal.filesystem.BinaryStreamReader reader = new com.aspose.drawing.internal.filesystem.BinaryStreamReader(stream);

		int brushStyle = reader.readUInt16();

		if (!com.aspose.drawing.system.Enum.isDefined(TypeHelper.classOf(com.aspose.drawing.internal.gdi3.BrushStyle.class),brushStyle))
		{
			com.aspose.drawing.internal.contracts.Debug.writeLine3("Invalid Style for WmfDibCreatePatternBrush");
			return false;
		}

		// The style is masked to 16 bits before comparing. Start is 3 only when the style equals
		// 3; any other defined style gives 6.
		record.setStart(((brushStyle & 0xffff) != 3) ? 6 : 3);

		int colorUsage = reader.readUInt16();

		if (!com.aspose.drawing.system.Enum.isDefined(TypeHelper.classOf(com.aspose.drawing.internal.gdi3.DibColorUsage.class), colorUsage))
		{
			com.aspose.drawing.internal.contracts.Debug.writeLine3("Invalid ColorUsage for WmfDibCreatePatternBrush");
			return false;
		}

		// When start is 3, end is forced to 0 and the colour usage is ignored. Otherwise end holds
		// the colour usage value.
		record.setEnd((record.getStart() == 3) ? 0 : (colorUsage & 0xffff));

		int startPosition = (int)reader.getStream().getPosition();

		// The length is offset * 2 - 10, kept to 32 bits. For example, offset 40 gives 80 - 10 =
		// 70.
		DibImage dibResult = tryReadDib(reader, startPosition, (int)((((record.getOffset()&0xffffffffL) * 2) & 0xffffffffL) - 10));

		// The fallback runs if the DIB read failed or ran past endOffset + offset * 2 (for example
		// 100 + 80 = 180).
		if (dibResult == null || reader.getStream().getPosition() > (((record.getEndOffset()&0xffffffffL) + (((record.getOffset()&0xffffffffL) * 2) & 0xffffffffL)) & 0xffffffffL))
		{
			// This rewind is still needed when a DIB was read but overran, because tryReadDib
			// rewinds only on an exception.
			reader.getStream().seek(startPosition, 0);
			record.setSource(new com.aspose.drawing.internal.wmf2.BitmapIndexedReader().read(reader));
		}
		else
		{
			record.setSource(dibResult);
		}

		target[0] = record;
		return true;
	}

	// Tries to read the DIB; returns null when reading fails.
	private DibImage tryReadDib(com.aspose.drawing.internal.filesystem.BinaryStreamReader reader, int startPosition, int length)
	{
		// Only RuntimeException is caught; other throwables propagate to the caller.
		try
		{
			return (DibImage)new com.aspose.drawing.internal.wmf2.DibRecordReader(startPosition, length).read(reader);
		}
		catch (RuntimeException exp)
		{
			// rewind the stream and return null if anything goes wrong.
			reader.getStream().seek(startPosition, 0);
			return null;
		}
	}
}
