/*
 * Reads one GPOS value record whose layout is set by a ValueFormat bit mask. parse reads up to
 * four adjustment values in bit order, then up to four device-table offsets. It loads each nonzero
 * device table from baseOffset plus its offset. When hasTrailingData is set, it puts the reader
 * back just past the record. Fields whose bits are clear stay 0 or null, and
 * OpenTypeUtils.applyValueRecord checks the same bits before using them.
 */
package com.aspose.drawing.internal.opentype;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.fontio.FontReader;
import com.aspose.drawing.internal.uri.FlagsAttribute;

/// 
/// ValueRecord of the GPOS table.
/// 
public class ValueRecord extends OpenTypeTable
{
	/**
	 * Must be nonzero in its low 16 bits; the constructor enforces this.
	 */
	private final int valueFormat;
	private int xPlacement;
	private int yPlacement;
	private int xAdvance;
	private int yAdvance;
	private DeviceTable xPlaDevice = null;
	private DeviceTable yPlaDevice = null;
	private DeviceTable xAdvDevice = null;
	private DeviceTable yAdvDevice = null;
	/**
	 * Device-table offsets are added to this value, not to the record's own offset.
	 */
	private final long baseOffset;
	/**
	 * When true, parse restores the reader to the end of the record after loading the device
	 * tables.
	 */
	private final boolean hasTrailingData;

	/// 
	/// X placement.
	/// 
	public final int getXPlacement()
	{
		return this.xPlacement;
	}


	/// 
	/// Y placement.
	/// 
	public final int getYPlacement()
	{
		return this.yPlacement;
	}


	/// 
	/// X advance.
	/// 
	public final int getXAdvance()
	{
		return this.xAdvance;
	}


	/// 
	/// Y advance.
	/// 
	public final int getYAdvance()
	{
		return this.yAdvance;
	}


	/// 
	/// X placement device table.
	/// 
	public final DeviceTable getXPlaDevice()
	{
		return this.xPlaDevice;
	}


	/// 
	/// Y placement device table.
	/// 
	public final DeviceTable getYPlaDevice()
	{
		return this.yPlaDevice;
	}


	/// 
	/// X advance device table.
	/// 
	public final DeviceTable getXAdvDevice()
	{
		return this.xAdvDevice;
	}


	/// 
	/// Y advance device table.
	/// 
	public final DeviceTable getYAdvDevice()
	{
		return this.yAdvDevice;
	}


	/// 
	/// Bit flags to select group of fields to use.
	/// 
	public final int getValueFormat()
	{
		return this.valueFormat;
	}

	ValueRecord(int valueFormat, long offset, long baseOffset, boolean hasTrailingData)
	{
		super(offset);
		// For example, 0x10000 has zero low bits and is rejected, because an empty mask describes
		// no fields.
		if ((valueFormat & 65535) == 0)
		{
			throw new ArgumentException("ValueFormat passed for ValueRecord table must not be 0");
		}
		this.valueFormat = valueFormat;
		this.baseOffset = baseOffset;
		this.hasTrailingData = hasTrailingData;
	}


	@Override
	public void parse(FontReader reader)
	{
		if (reader.getPosition() != (offset & 0xffffffffL))
		{
			reader.seek(offset & 0xffffffffL);
		}
		// Values appear in bit order, so they must be read in this order: format 0x05 reads
		// xPlacement, then xAdvance.
		if ((valueFormat & 65535 & ValueFormat.xPlacementFlag) != 0)
		{
			this.xPlacement = reader.readInt();
		}
		if ((valueFormat & 65535 & ValueFormat.yPlacementFlag) != 0)
		{
			this.yPlacement = reader.readInt();
		}
		if ((valueFormat & 65535 & ValueFormat.xAdvanceFlag) != 0)
		{
			this.xAdvance = reader.readInt();
		}
		if ((valueFormat & 65535 & ValueFormat.yAdvanceFlag) != 0)
		{
			this.yAdvance = reader.readInt();
		}
		// Zero means the device table is absent and leaves its field null.
		int xPlaDeviceOffset = 0;
		int yPlaDeviceOffset = 0;
		int xAdvDeviceOffset = 0;
		int yAdvDeviceOffset = 0;
		//loads values for enabled flags
		if ((valueFormat & 65535 & ValueFormat.xPlaDeviceFlag) != 0)
		{
			xPlaDeviceOffset = reader.readInt() & 65535;
		}
		if ((valueFormat & 65535 & ValueFormat.yPlaDeviceFlag) != 0)
		{
			yPlaDeviceOffset = reader.readInt() & 65535;
		}
		if ((valueFormat & 65535 & ValueFormat.xAdvDeviceFlag) != 0)
		{
			xAdvDeviceOffset = reader.readInt() & 65535;
		}
		// The literal is used because yAdvDeviceFlag is the byte -128, which widens to 0xFFFFFF80
		// and would test bits 7 to 15 instead of bit 7 alone.
		if ((valueFormat & 65535 & 0x80) != 0)
		{
			yAdvDeviceOffset = reader.readInt() & 65535;
		}
		// Saves the position just past the record before loading the device tables moves the
		// reader; 0 means there is nothing to restore.
		long endPosition = hasTrailingData ? reader.getPosition() : 0;
		if (xPlaDeviceOffset != 0)
		{
			this.xPlaDevice = loadTable(new DeviceTable(baseOffset + xPlaDeviceOffset), reader);
		}
		if (yPlaDeviceOffset != 0)
		{
			this.yPlaDevice = loadTable(new DeviceTable(baseOffset + yPlaDeviceOffset), reader);
		}
		if (xAdvDeviceOffset != 0)
		{
			this.xAdvDevice = loadTable(new DeviceTable(baseOffset + xAdvDeviceOffset), reader);
		}
		if (yAdvDeviceOffset != 0)
		{
			this.yAdvDevice = loadTable(new DeviceTable(baseOffset + yAdvDeviceOffset), reader);
		}
		if (endPosition != 0)
		{
			// Puts the reader back so the caller's next read starts right after this record.
			reader.seek(endPosition);
		}
	}

	@FlagsAttribute public static final class ValueFormat extends com.aspose.drawing.system.Enum
	{
		static
		{
			register(new ValueFormatRegistrar());
		}

		private ValueFormat()
		{
		}

		private static final class ValueFormatRegistrar extends FlaggedEnum
		{
			ValueFormatRegistrar()
			{
				super(ValueFormat.class, Byte.class);
				addConstant("XPlacement", 1L);
				addConstant("YPlacement", 2L);
				addConstant("XAdvance", 4L);
				addConstant("YAdvance", 8L);
				addConstant("XPlaDevice", 16L);
				addConstant("YPlaDevice", 32L);
				addConstant("XAdvDevice", 64L);
				// -128 is the 0x80 bit as a signed byte value.
				addConstant("YAdvDevice", -128L);
			}
		}

		public static final byte xPlacementFlag = 0x01;
		public static final byte yPlacementFlag = 0x02;
		public static final byte xAdvanceFlag = 0x04;
		public static final byte yAdvanceFlag = 0x08;
		public static final byte xPlaDeviceFlag = 0x10;
		public static final byte yPlaDeviceFlag = 0x20;
		public static final byte xAdvDeviceFlag = 0x40;
		/**
		 * The cast is needed because 0x80 is outside the byte range; the stored value is -128.
		 */
		public static final byte yAdvDeviceFlag = (byte)0x80;
	}
}
