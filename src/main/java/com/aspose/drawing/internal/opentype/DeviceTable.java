package com.aspose.drawing.internal.opentype;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.exceptions.OperationException;
import com.aspose.drawing.internal.fontio.FontReader;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.collections.Generic.List;

/// The Device Table for adjustments to data values on specific PPEM sizes
public class DeviceTable extends OpenTypeTable
{
	private final List<Byte> deltas;
	private int startSize;
	private int endSize;
	private int deltaFormat;

	DeviceTable(long offset)
	{
		super(offset);
		this.deltas = new List<Byte>();
	}

	public static DeviceTable create(long offset)
	{
		return new DeviceTable(offset);
	}

	/// Start size value
	/// @return StartSize value
	public final int getStartSize()
	{
		return this.startSize;
	}

	/// End size value
	/// @return EndSize value
	public final int getEndSize()
	{
		return this.endSize;
	}

	/// Returns pixels for adjustment of XAdvance values for specified PPEM.
	/// @param gridFitInPpems Requested PPEM value
	/// 
	/// @return int value, there are 1/64ths of a pixel for adjustment of XAdvance or YAdvance values.
	public final byte getDelta(int gridFitInPpems)
	{
		// PPEM values outside startSize..endSize get no adjustment. After a 0x8000 format both
		// sizes stay 0 and the list stays empty, so this method always returns 0.
		if (gridFitInPpems < this.startSize || gridFitInPpems > this.endSize)
		{
			return 0;
		}

		if (this.deltas.isEmpty())
		{
			return 0;
		}
		else
		{
			// The list holds endSize - startSize + 1 entries, so the index is always within range
			// after the checks above.
			return this.deltas.get_Item(gridFitInPpems - this.getStartSize()).byteValue();
		}
	}

	/// Parses table from OpenType file
	/// @param reader Binary file data reader
	@Override
	public void parse(FontReader reader)
	{
		reader.seek(this.offset & 0xffffffffL);
		int startSize = reader.readInt16() & 0xffff;
		int endSize = reader.readInt16() & 0xffff;
		int deltaFormat = reader.readUInt16() & 0xffff;
		if (deltaFormat == 0x8000)
		{
			// Deviceinformation is not provided for that field
			return;
		}

		this.startSize = startSize & 0xffff;
		this.endSize = endSize & 0xffff;
		// A reversed range would make count zero or negative, so it is rejected before any deltas
		// are read.
		if (this.endSize < this.startSize)
		{
			throw new OperationException(StringFormatter.format("incorrect size values for device table StartSize = {0} EndSize={1}",
					new Object[] { Integer.valueOf(this.startSize), Integer.valueOf(this.endSize) }));
		}

		if (deltaFormat < 1 || deltaFormat > 3)
		{
			throw new OperationException(StringFormatter.format("incorrect DeltaFormat = {0} for device table",
					new Object[] { Integer.valueOf(deltaFormat) }));
		}

		this.deltaFormat = deltaFormat;
		// Each delta is 2^format bits wide: format 1 gives 2, 2 gives 4 and 3 gives 8. Each 16-bit
		// word therefore holds 8, 4 or 2 deltas.
		int deltaSize = TypeHelper.toInt(MathUtil.pow(2.0, deltaFormat));
		int count = this.endSize - this.startSize + 1;
        // number of delta sizes in each UInt16
        int groupCount = 16 / deltaSize;
	
		while (this.deltas.size() < count)
		{
			int value = reader.readUInt16();
			// A whole word is unpacked only when more deltas remain than one word holds. Otherwise
			// only the remaining deltas are taken. For example, 5 deltas in format 2 use 4 from
			// the first word and 1 from the second.
			if (count > this.deltas.size() + groupCount)
			{
				for (int i = 0; i < groupCount; i++)
				{
					this.deltas.addItem(OpenTypeUtils.extractBits(value, i * deltaSize, deltaSize));
				}
			}
			else
			{
				int remaining = count - this.deltas.size();
				for (int i = 0; i < remaining; i++)
				{
					this.deltas.addItem(OpenTypeUtils.extractBits(value, i * deltaSize, deltaSize));
				}
			}
		}
	}
}
