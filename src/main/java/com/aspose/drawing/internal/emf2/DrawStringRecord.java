package com.aspose.drawing.internal.emf2;

import com.aspose.drawing.internal.emfplus.FloatRectangle;
import com.aspose.drawing.internal.icon.GraphicsUtils;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;
import java.util.Arrays;

/**
 * Holds brush and format ids, a character count, a layout rectangle, the text and trailing
 * padding.
 */
public class DrawStringRecord extends MetafileRecord
{
	public DrawStringRecord( )
	{
		this.setType((short) 0x401C);
	}

	public DrawStringRecord(EmfPlusRecord record)
	{
		super(record);
	}

	public final boolean isFlag15()
	{
		return this.getFlag(15);
	}
	public final void setFlag15(boolean value)
	{
		this.setFlag(15, value);
	}

	public final byte getFlags9()
	{
		return this.getByteValue();
	}
	public final void setFlags(byte value)
	{
		this.setByteValue(value);
	}

	private int brushId;
	/**
	 Gets the object table index of the brush used to draw the string.
	*/
	public final int getBrushId()
	{
		return brushId;
	}
	public final void setBrushId(int value)
	{
		brushId = value;
	}

	private int formatId;
	/**
	 Gets the object table index of the format used to draw the string.
	*/
	public final int getFormatId()
	{
		return formatId;
	}
	public final void setFormatId(int value)
	{
		formatId = value;
	}

	private int length;
	/**
	 Gets the number of characters that make up the string that is drawn.
	*/
	public final int getLength()
	{
		return length;
	}
	/**
	 * The length is stored as given and is not checked against stringData. The body size is
	 * computed from this value, not from the string.
	 */
	public final void setLength(int value)
	{
		length = value;
	}

	private FloatRectangle layoutRect;
	/**
	 Gets the rectangle layout parameters.
	*/
	public final FloatRectangle getLayoutRect()
	{
		return layoutRect;
	}
	public final void setLayoutRect(FloatRectangle value)
	{
		layoutRect = value;
	}

	private String stringData;
	/**
	 Gets the string that is drawn.
	*/
	public final String getStringData()
	{
		return stringData;
	}
	public final void setStringData(String value)
	{
		stringData = value;
	}

	/**
	 * The padding starts empty so that getBodySize and toString can read its length before any set
	 * call.
	 */
	private byte [] alignmentPadding = {};
	/**
	 Gets the padding bytes that align the size of the record.
	*/
	public final byte [] getAlignmentPadding()
	{
		return alignmentPadding;
	}
	public final void setAlignmentPadding(byte [] value)
	{
		alignmentPadding = value;
	}

	/**
	 Determines whether the specified {@link DrawStringRecord} is equal to the current {@link DrawStringRecord}.
	 
	 @param other The {@link DrawStringRecord} to compare with the current {@link DrawStringRecord}.
	*/
	protected final boolean isEqualTo(DrawStringRecord other)
	{
		// All six fields must match, and the padding is compared through
		// GraphicsUtils.equalsBytes.
		return this.brushId == other.brushId && this.formatId == other.formatId
			&& this.length == other.length
			&& ObjectUtils.areEqual(this.layoutRect, other.layoutRect)
			&& StringFormatter.areEqual(this.stringData, other.stringData)
			&& GraphicsUtils.equalsBytes(this.alignmentPadding, other.alignmentPadding);
	}

	/**
	 Determines whether the specified {@link Object} is equal to the current {@link DrawStringRecord} .
	*/
	@Override
	public boolean equals(Object obj)
	{
		if (ObjectUtils.referenceEquals(null, obj))
		{
			return false;
		}
		if (ObjectUtils.referenceEquals(this, obj))
		{
			return true;
		}
		return ObjectUtils.getType(obj) != ObjectUtils.getType(this)
			? false
			: this.isEqualTo((DrawStringRecord) obj);
	}

	/**
	 Returns a hash code for the current {@link DrawStringRecord}.
	 
	 @return A hash code for the current {@link DrawStringRecord}.
	*/
	@Override
	public int hashCode()
	{
		return ((((this.brushId * 397 ^ this.formatId) * 397 ^ this.length) * 397
			^ (this.layoutRect != null ? this.layoutRect.hashCode() : 0)) * 397
			^ (this.stringData != null ? this.stringData.hashCode() : 0)) * 397
			^ (this.alignmentPadding != null ? Arrays.hashCode(this.alignmentPadding) : 0);
	}

	/**
	 Returns a string that represents the current {@link DrawStringRecord}.
	*/
	@Override
	public String toString()
	{
		// Only the padding's byte count is printed, not its contents.
		return StringFormatter.format("{0}, BrushId: {1}, FormatId: {2}, Length: {3}, LayoutRect: {4}, StringData: {5}, AlignmentPadding: {6}", new Object[]{super.toString(), this.brushId, this.formatId, this.length, this.layoutRect, this.stringData, this.alignmentPadding.length});
	}

	@Override
	public int getBodySize()
	{
		// The body is 12 fixed bytes, then the rect, then 2 bytes per character, then the padding.
		// A 16-byte rect, 5 characters and 2 padding bytes give 12 + 16 + 10 + 2 = 40.
		return 0x0C + this.layoutRect.byteSize() + this.getLength() * 2
			+ this.getAlignmentPadding().length;
	}
}
