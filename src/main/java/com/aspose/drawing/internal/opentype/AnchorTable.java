/*
 * Parses an anchor record from a font. It seeks to the table offset, reads a format word that must
 * be 1, 2 or 3, and then reads two signed coordinates. Format 2 adds a contour point index, and
 * format 3 adds two optional device tables placed relative to this table's start. The getters hold
 * meaningful values only after parse has run, which loadTable does when callers build the table.
 */
package com.aspose.drawing.internal.opentype;

import com.aspose.drawing.internal.core.StringExtensions;
import com.aspose.drawing.internal.exceptions.OperationException;
import com.aspose.drawing.internal.fontio.FontReader;

public class AnchorTable extends OpenTypeTable
{
	private int format;
	private short xCoordinate;
	private short yCoordinate;
	/**
	 * Stays 0 unless the format is 2.
	 */
	private int anchorPoint = 0;
	/**
	 * Set only for format 3 with a nonzero offset; otherwise null, like yDeviceTable.
	 */
	private DeviceTable xDeviceTable;
	private DeviceTable yDeviceTable;

	AnchorTable(long offset)
	{
		super(offset);
	}

	public final int getFormat()
	{
		return format;
	}

	public final short getXCoordinate()
	{
		return xCoordinate;
	}

	public final short getYCoordinate()
	{
		return yCoordinate;
	}

	public final int getAnchorPoint()
	{
		return anchorPoint;
	}

	public final DeviceTable getXDeviceTable()
	{
		return xDeviceTable;
	}

	public final DeviceTable getYDeviceTable()
	{
		return yDeviceTable;
	}

	@Override
	public void parse(FontReader reader)
	{
		reader.seek(offset & 0xFFFFFFFFL);
		format = reader.readUInt16() & 0xFFFF;

		// Any other value throws before the coordinates are read, so a format of 0 or 4 fails
		// here.
		if (format < 1 || format > 3)
		{
			throw new OperationException(
					StringExtensions.format("incorrect format number = {0} for Anchor Table", new Object[] { format }));
		}

		xCoordinate = reader.readInt16();
		yCoordinate = reader.readInt16();

		if (format == 1)
		{
			return;
		}
		else if (format == 2)
		{
			anchorPoint = reader.readUInt16();
		}
		else
		{
			// Device offsets are 16-bit distances from the anchor table's start. For example, an
			// anchor at 1000 with an x offset of 12 loads its device table at 1012. Zero means
			// absent and yields null, since loadTable would reject a zero offset.
			int xDeviceOffset = reader.readUInt16() & 0xFFFF;
			int yDeviceOffset = reader.readUInt16() & 0xFFFF;

			xDeviceTable = (xDeviceOffset == 0) ? null
					: loadTable(new DeviceTable((offset & 0xFFFFFFFFL) + xDeviceOffset & 0xFFFFFFFFL), reader);

			yDeviceTable = (yDeviceOffset == 0) ? null
					: loadTable(new DeviceTable((offset & 0xFFFFFFFFL) + yDeviceOffset & 0xFFFFFFFFL), reader);
		}

	}
}
