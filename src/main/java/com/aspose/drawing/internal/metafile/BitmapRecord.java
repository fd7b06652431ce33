/*
 * Carries an address, a clip region, a width and height, and a raw payload byte array copied from
 * a MetaRecord, and compares records by value through equals and hashCode.
 */
package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.Exceptions.NotImplementedException;

public class BitmapRecord extends HandleRecord
{
	public BitmapRecord(MetaRecord source)
	{
		super(source);
	}

	public final long getAddress()
	{
		return address;
	}

	public final void setAddress(long value)
	{
		address = value;
	}

	private long address;

	public final com.aspose.drawing.internal.bmp2.EmbeddedFontHeaderCopy getClipRegion()
	{
		return clipRegion;
	}

	public final void setClipRegion(com.aspose.drawing.internal.bmp2.EmbeddedFontHeaderCopy value)
	{
		clipRegion = value;
	}

	private com.aspose.drawing.internal.bmp2.EmbeddedFontHeaderCopy clipRegion;

	public final long getWidth()
	{
		return width;
	}

	public final void setWidth(long value)
	{
		width = value;
	}

	private long width;

	public final long getHeight()
	{
		return height;
	}

	public final void setHeight(long value)
	{
		height = value;
	}

	private long height;

	/**
	 * Returns the stored array itself, so changes made through it change this record's equality
	 * and hash.
	 */
	public final byte[] getPayload()
	{
		return payload;
	}

	public final void setPayload(byte[] value)
	{
		payload = value;
	}

	private byte[] payload;

	protected final boolean equalsFields(BitmapRecord other)
	{
		// The payload goes through GraphicsUtils.equalsBytes and the clip region through
		// ObjectUtils.areEqual, and both are checked only after the parent's fields.
		return super.equalsFields(other) && address == other.address && com.aspose.drawing.internal.uri.ObjectUtils.areEqual(clipRegion, other.clipRegion) && width == other.width && height == other.height && com.aspose.drawing.internal.icon.GraphicsUtils.equalsBytes(payload, other.payload);
	}

	@Override
	public boolean equals(Object obj)
	{
		if (com.aspose.drawing.internal.uri.ObjectUtils.sameReference(null, obj))
		{
			return false;
		}
		if (com.aspose.drawing.internal.uri.ObjectUtils.sameReference(this, obj))
		{
			return true;
		}
		if (com.aspose.drawing.internal.uri.ObjectUtils.typeOf(obj) != com.aspose.drawing.internal.uri.ObjectUtils.typeOf(this))
		{
			return false;
		}
		return equalsFields((BitmapRecord)obj);
	}

	@Override
	public int hashCode()
	{
		// Folds the fields in declaration order with multiply-by-397 then XOR; Arrays.hashCode
		// hashes the payload by content, and null fields contribute 0. For a parent hash of 0 and
		// address 5 the first step yields 0*397 ^ 5 = 5.
		return ((((super.hashCode() * 397 ^ (int)address) * 397 ^ ((clipRegion != null) ? clipRegion.hashCode() : 0)) * 397 ^ (int)width) * 397 ^ (int)height) * 397 ^ ((payload != null) ? java.util.Arrays.hashCode(payload) : 0);
	}

	public final Object accept(com.aspose.drawing.internal.graphicsstate.MetafileContext context)
	{
		throw new NotImplementedException();
	}
}
