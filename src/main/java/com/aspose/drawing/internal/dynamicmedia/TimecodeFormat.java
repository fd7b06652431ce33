package com.aspose.drawing.internal.dynamicmedia;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.util.Equatable;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

/**
 * <p>Predefined timecode format values.</p>
 */
public final class TimecodeFormat implements Equatable<TimecodeFormat>
{
	/**
	 * These strings are the stored values. Equality and hashing depend only on them.
	 */
	static final String FPS_24 = "24Timecode";
	static final String FPS_25 = "25Timecode";
	static final String DROP_2997 = "2997DropTimecode";
	static final String NON_DROP_2997 = "2997NonDropTimecode";
	static final String FPS_30 = "30Timecode";
	static final String FPS_50 = "50Timecode";
	static final String DROP_5994 = "5994DropTimecode";
	static final String NON_DROP_5994 = "5994NonDropTimecode";
	static final String FPS_60 = "60Timecode";
	static final String FPS_23976 = "23976Timecode";

	/**
	 * The factories build new instances, but equals compares the strings, so fps24() equals
	 * another fps24().
	 */
	public static TimecodeFormat fps24()
	{
		return new TimecodeFormat(FPS_24);
	}

	public static TimecodeFormat fps25()
	{
		return new TimecodeFormat(FPS_25);
	}

	public static TimecodeFormat drop2997()
	{
		return new TimecodeFormat(DROP_2997);
	}

	public static TimecodeFormat nonDrop2997()
	{
		return new TimecodeFormat(NON_DROP_2997);
	}

	public static TimecodeFormat fps30()
	{
		return new TimecodeFormat(FPS_30);
	}

	public static TimecodeFormat fps50()
	{
		return new TimecodeFormat(FPS_50);
	}

	public static TimecodeFormat drop5994()
	{
		return new TimecodeFormat(DROP_5994);
	}

	public static TimecodeFormat nonDrop5994()
	{
		return new TimecodeFormat(NON_DROP_5994);
	}

	public static TimecodeFormat fps60()
	{
		return new TimecodeFormat(FPS_60);
	}

	public static TimecodeFormat fps23976()
	{
		return new TimecodeFormat(FPS_23976);
	}

	private final String format;

	/**
	 * This check cannot fail for the constants, and it keeps format non-null for hashCode and
	 * equality.
	 */
	private TimecodeFormat(String format)
	{
		if (StringFormatter.isNullOrEmpty(format))
		{
			throw new ArgumentNullException("format");
		}

		this.format = format;
	}

	/**
	 * Determines whether the specified format is equal to this one.
	 *
	 * @param rhs Format to compare with this one.
	 * @return true if the specified format is equal to this one; otherwise, false.
	 */
	public boolean isEqualTo(TimecodeFormat rhs)
	{
		if (ObjectUtils.referenceEquals(null, rhs))
		{
			return false;
		}

		if (ObjectUtils.referenceEquals(this, rhs))
		{
			return true;
		}

		// A value comparison of the two format strings, consistent with hashCode.
		return StringFormatter.areEqual(format, rhs.format);
	}

	/**
	 * Serves as a hash function for a particular type.
	 *
	 * @return A hash code for the current object.
	 */
	@Override
	public int hashCode()
	{
		// Format is never null after construction, so this is the string's own hash, and equal
		// formats give equal hashes.
		return format != null ? format.hashCode() : 0;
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
		if (obj == this)
		{
			return true;
		}

		// Null fails this instanceof test, so isEqualTo never receives null from here.
		if (!(obj instanceof TimecodeFormat))
		{
			return false;
		}

		return isEqualTo((TimecodeFormat) obj);
	}

	/**
	 * Returns a string that represents the current object.
	 *
	 * @return A string that represents the current object.
	 */
	@Override
	public String toString()
	{
		return format;
	}
}
