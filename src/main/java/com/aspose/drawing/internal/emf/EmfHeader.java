/*
 * Holds the fields of an EMF header record and converts its frame into a device-space rectangle.
 * Setters store values as given; the only check is isValid, which compares the stored signature
 * with the EMF signature constant. toDeviceRectangle combines frame, device size and millimeter
 * size through scale, so all three must be set, with nonzero millimeter sizes, before it is
 * called. Equality and hashing cover every stored field and require the exact same runtime type.
 */
package com.aspose.drawing.internal.emf;

import com.aspose.drawing.Rectangle;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.internal.arrays4.TypeHelper;

public class EmfHeader extends StyleBase
{
	private static final int SIZE = 4 * 9;

    /**
     * Converts a frame coordinate in hundredths of a millimeter to device units: device length per
     * millimeter times factor, divided by 100. Example: length 1920, millimeters 480, factor 1000
     * gives 1920*1000/48000 = 40. The product is taken in float, so it does not wrap like int
     * arithmetic, and a zero millimeters value gives Infinity or NaN rather than an exception.
     */
    private static float scale(
    	int length,
    	int millimeters,
    	int factor)
    {
		return (float) length * factor / (millimeters * 100f);
    }
	
	private com.aspose.drawing.internal.bmp2.IntRectangle bounds;

	public final com.aspose.drawing.internal.bmp2.IntRectangle getBounds()
	{
		return this.bounds;
	}
	
	public final void setBounds(com.aspose.drawing.internal.bmp2.IntRectangle value)
	{
		this.bounds = value;
	}
	
	private com.aspose.drawing.internal.bmp2.IntRectangle frame;

	public final com.aspose.drawing.internal.bmp2.IntRectangle getFrame()
	{
		return this.frame;
	}
	
	public final void setFrame(com.aspose.drawing.internal.bmp2.IntRectangle value)
	{
		this.frame = value;
	}
	
	private int recordSignature;

	public final int getRecordSignature()
	{
		return this.recordSignature;
	}
	
	public final void setSignature(int value)
	{
		this.recordSignature = value;
	}
	
	private long version;

	public final long getVersion()
	{
		return this.version;
	}
	
	public final void setVersion(long value)
	{
		this.version = value;
	}
	
	private long bytes;

	public final long getBytes()
	{
		return this.bytes;
	}
	
	public final void setBytes(long value)
	{
		this.bytes = value;
	}
	
	private long records;

	public final long getRecords()
	{
		return this.records;
	}
	
	public final void setRecords(long value)
	{
		this.records = value;
	}
	
	private int handles;

	public final int getHandles()
	{
		return this.handles;
	}
	
	public final void setHandles(int value)
	{
		this.handles = value;
	}
	
	private int reserved;

	public final int getReserved()
	{
		return this.reserved;
	}
	
	public final void setReserved(int value)
	{
		this.reserved = value;
	}
	
	private long nDescription;

	public final long getDescriptionCount()
	{
		return this.nDescription;
	}
	
	public final void setDescriptionCount(long value)
	{
		this.nDescription = value;
	}
	
	private long offDescription;

	public final long getDescriptionOffset()
	{
		return this.offDescription;
	}
	
	public final void setDescriptionOffset(long value)
	{
		this.offDescription = value;
	}
	
	private long nPalEntries;

	public final long getNPalEntries()
	{
		return this.nPalEntries;
	}
	
	public final void setPaletteEntries(long value)
	{
		this.nPalEntries = value;
	}
	
	private com.aspose.drawing.internal.bmp2.LongSize device;

	public final com.aspose.drawing.internal.bmp2.LongSize getDevice()
	{
		return this.device;
	}
	
	public final void setDevice(com.aspose.drawing.internal.bmp2.LongSize value)
	{
		this.device = value;
	}
	
	private com.aspose.drawing.internal.bmp2.LongSize millimeters;

	public final com.aspose.drawing.internal.bmp2.LongSize getMillimeters()
	{
		return this.millimeters;
	}
	
	public final void setMillimeters(com.aspose.drawing.internal.bmp2.LongSize value)
	{
		this.millimeters = value;
	}

	/**
	 * Rectangles and sizes start as empty objects, so the getters return non-null values until a
	 * setter replaces them.
	 */
	public EmfHeader()
	{
		this.bounds = new com.aspose.drawing.internal.bmp2.IntRectangle();
		this.frame = new com.aspose.drawing.internal.bmp2.IntRectangle();
		this.recordSignature = (Integer)TypeHelper.getDefault(int.class);
		// The signature stays zero by default, so a fresh header fails isValid until a
		// signature is set.
		this.version = 0x00010000;
		this.device = new com.aspose.drawing.internal.bmp2.LongSize();
		this.millimeters = new com.aspose.drawing.internal.bmp2.LongSize();
	}
	
	public final boolean isValid()
	{
		// 0x464D4520: the bytes " EMF" read as a little-endian integer
		return this.recordSignature == 1179469088;
	}
	
	public final Rectangle toDeviceRectangle()
	{
		// The frame may have left greater than right or top greater than bottom. Taking the min
		// and max per axis puts it in order, so width and height come out non-negative. Example:
		// left 500 and right 100 become left 100 and right 500, width 400.
		Rectangle thisEmrBounds = getFrame().toRectangle();
		Rectangle frameRectangle = Rectangle.fromLTRB(
			com.aspose.drawing.internal.uri.MathUtil.min(thisEmrBounds.getLeft(), thisEmrBounds.getRight()),
			com.aspose.drawing.internal.uri.MathUtil.min(thisEmrBounds.getTop(), thisEmrBounds.getBottom()),
			com.aspose.drawing.internal.uri.MathUtil.max(thisEmrBounds.getLeft(), thisEmrBounds.getRight()),
			com.aspose.drawing.internal.uri.MathUtil.max(thisEmrBounds.getTop(), thisEmrBounds.getBottom()));

		// Vertical values scale by device height over millimeter height, and horizontal values by
		// device width over millimeter width. The LongSize values are narrowed to int first.
		float top = scale((int)this.device.getHeight(), (int)this.getMillimeters().getHeight(), frameRectangle.getTop());
		float left = scale((int)this.device.getWidth(), (int)this.getMillimeters().getWidth(), frameRectangle.getLeft());
		float height = scale((int)this.device.getHeight(), (int)this.getMillimeters().getHeight(), frameRectangle.getHeight());
		float width = scale((int)this.device.getWidth(), (int)this.getMillimeters().getWidth(), frameRectangle.getWidth());

		// One device unit is added to width and height before the float rectangle is rounded to
		// integers.
		return Rectangle.round(new RectangleF(left, top, width + 1f, height + 1f));
	}

	@Override
	public String toString()
	{
		// The signature is shown by its MetafileSignature enum name rather than as a raw number.
		return com.aspose.drawing.internal.uri.StringFormatter.format(
			"[Bonds: {0}, Frame: {1}, RecordSignature: {2}, Version: {3}, Bytes: {4}, Records: {5}, Handles: {6}, Reserved: {7}, NDesription: {8}, OffDescription: {9}, NPalEntries: {10}, Device: {11}, Millimeters: {12}]"
			, new Object[]{this.bounds, this.frame, com.aspose.drawing.system.EnumExtensions.toString(com.aspose.drawing.internal.gdi.MetafileSignature.class, this.recordSignature), this.version, this.bytes, this.records, this.handles, this.reserved, this.nDescription, this.offDescription, this.nPalEntries, this.device, this.millimeters});
	}

	/**
	 * Rectangles and sizes are compared through ObjectUtils.areEqual, and scalar fields with ==.
	 */
	protected final boolean contentEquals(EmfHeader other)
	{
		return com.aspose.drawing.internal.uri.ObjectUtils.areEqual(this.bounds, other.bounds) && com.aspose.drawing.internal.uri.ObjectUtils.areEqual(this.frame, other.frame) && this.recordSignature == other.recordSignature && this.version == other.version && this.bytes == other.bytes && this.records == other.records && this.handles == other.handles && this.reserved == other.reserved && this.nDescription == other.nDescription && this.offDescription == other.offDescription && this.nPalEntries == other.nPalEntries && com.aspose.drawing.internal.uri.ObjectUtils.areEqual(this.device, other.device) && com.aspose.drawing.internal.uri.ObjectUtils.areEqual(this.millimeters, other.millimeters);
	}

	@Override
	public boolean equals(Object data)
	{
		if (com.aspose.drawing.internal.uri.ObjectUtils.referenceEquals(null, data))
		{
			return false;
		}

		if (com.aspose.drawing.internal.uri.ObjectUtils.referenceEquals(this, data))
		{
			return true;
		}

		// An exact runtime type match is required, so a subclass instance never equals a base
		// EmfHeader, even with equal fields.
		if (com.aspose.drawing.internal.uri.ObjectUtils.getType(data) != com.aspose.drawing.internal.uri.ObjectUtils.getType(this))
		{
			return false;
		}

		return contentEquals((EmfHeader)data);
	}

	@Override
	public int hashCode()
	{
		{
			// Folds each field in with the multiply-by-397-then-xor pattern. Long fields keep only
			// their low 32 bits through the int cast, null references contribute 0, and int
			// overflow simply wraps.
			int hashCode = this.bounds != null ? this.bounds.hashCode() : 0;
			hashCode = (hashCode * 397) ^ (this.frame != null ? this.frame.hashCode() : 0);
			hashCode = (hashCode * 397) ^ this.recordSignature;
			hashCode = (hashCode * 397) ^ (int)(this.version);
			hashCode = (hashCode * 397) ^ (int)(this.bytes);
			hashCode = (hashCode * 397) ^ (int)(this.records);
			hashCode = (hashCode * 397) ^ com.aspose.drawing.internal.uri.UInt16Helper.validate(this.handles);
			hashCode = (hashCode * 397) ^ com.aspose.drawing.internal.uri.UInt16Helper.validate(this.reserved);
			hashCode = (hashCode * 397) ^ (int)(this.nDescription);
			hashCode = (hashCode * 397) ^ (int)(this.offDescription);
			hashCode = (hashCode * 397) ^ (int)(this.nPalEntries);
			hashCode = (hashCode * 397) ^ (this.device != null ? this.device.hashCode() : 0);
			hashCode = (hashCode * 397) ^ (this.millimeters != null ? this.millimeters.hashCode() : 0);
			return hashCode;
		}
	}
}
