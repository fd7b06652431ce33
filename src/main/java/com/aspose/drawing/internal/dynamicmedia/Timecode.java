package com.aspose.drawing.internal.dynamicmedia;

import com.aspose.drawing.internal.mediakeys.DynamicMediaKeys;
import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.internal.util.Equatable;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.xmpvalue.XmpValueBase;

/**
 * <p>Represents timecode by format and value.</p>
 */
public final class Timecode extends XmpValueBase implements Equatable<Timecode>
{

	/**
	 * Timecode format.
	 */
	private TimecodeFormat format;
	/**
	 * Timecode value.
	 */
	private String value;

	/**
	 * There is no validation. Format must be non-null before toXmpString, which calls
	 * format.toString().
	 */
	public Timecode(TimecodeFormat format, String value)
	{
		this.format = format;
		this.value = value;
	}

	public TimecodeFormat getFormat()
	{
		return format;
	}

	/**
	 * Format and value feed equals and hashCode, so changing them after the object is used as a
	 * hash key breaks lookups.
	 */
	public void setFormat(TimecodeFormat format)
	{
		this.format = format;
	}

	public String getValue()
	{
		return value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}

	/**
	 * Converts value to Xmp representation string
	 *
	 * @return XMP representation string
	 */
	@Override
	public String toXmpString()
	{
		// Writes format, then value, each as an element named by its key and followed by a
		// newline.
		TextBuilder textBuilder = new TextBuilder();
		textBuilder.appendFormat("<{0}>{1}</{0}>{2}",
				new Object[]{DynamicMediaKeys.TIMECODE_FORMAT, format.toString(), '\n'});
		textBuilder.appendFormat("<{0}>{1}</{0}>{2}",
				new Object[]{DynamicMediaKeys.TIMECODE_VALUE, value, '\n'});
		return textBuilder.toString();
	}

	public boolean isEqualTo(Timecode other)
	{
		if (this == other)
		{
			return true;
		}

		if (other == null)
		{
			return false;
		}

		return ObjectUtils.areEqual(format, other.format) && StringFormatter.areEqual(value, other.value);
	}

	/**
	 * Determines whether the specified Object is equal to the current Object.
	 *
	 * @param obj The Object to compare with the current Object.
	 * @return true if the specified Object is equal to the current Object; otherwise, false.
	 */
	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}

		if (!(obj instanceof Timecode))
		{
			return false;
		}

		return isEqualTo((Timecode) obj);
	}

	/**
	 * Serves as a hash function for a particular type.
	 *
	 * @return A hash code for the current object.
	 */
	@Override
	public int hashCode()
	{
		// Multiplication binds tighter than XOR. A format hash of 1 and a value hash of 2 give 1 *
		// 397 ^ 2 = 399, and a null field counts as 0.
		return (format != null ? format.hashCode() : 0) * 397 ^ (value != null ? value.hashCode() : 0);
	}
}
