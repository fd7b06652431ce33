/*
 * Static helpers that make a primitive boolean behave like a value type. They cover ordering with
 * false before true, equality against boxed values, conversion to integers and hash codes, and
 * parsing and formatting with the fixed strings "True" and "False". parse is the only parser, and
 * tryParse and parseBoolean both route through it. Every string form comes from __toString.
 */
package com.aspose.drawing.internal.uri;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.FormatException;
import com.aspose.drawing.internal.globalization.Culture;
import com.aspose.drawing.internal.arrays4.TypeMarker;

@TypeMarker
public final class BooleanUtils
{

	public static final String falseString = "False";

	public static final String trueString = "True";

	/**
	 * false sorts before true: (false, true) gives -1, (true, false) gives 1, and equal values
	 * give 0.
	 */
	public static int __compare(boolean vm_this, boolean value)
	{
		if (vm_this == value)
			return 0;

		return !vm_this ? -1 : 1;
	}

	public static int compareTo(boolean vm_this, Object value)
	{
		// A null argument sorts below any boolean. Anything whose class is not exactly Boolean is
		// rejected before ShortConverter unboxes it.
		if (value == null)
			return 1;
		else if (value.getClass() != Boolean.class)
			throw new ArgumentException("Object is not a Boolean.");

		boolean i = ShortConverter.toBoolean(value);

		if (vm_this && !i) return 1;
		else return vm_this == i ? 0 : -1;
	}

	public static boolean equals(boolean vm_this, boolean value)
	{
		return vm_this == value;
	}

	public static boolean equals(boolean vm_this, Object value)
	{
		// Unlike compareTo, a null or non-Boolean argument is treated as unequal rather than
		// raising an error.
		if (value == null || value.getClass() != Boolean.class)
			return false;
		else
			return ShortConverter.toBoolean(value) == vm_this;
	}

	public static int __toInt32(boolean vm_this)
	{
		return vm_this ? 1 : 0;
	}

	public static boolean equalBooleans(boolean vm_this, boolean value)
	{
		return equals(vm_this, value);
	}

	public static int toInt32(boolean vm_this)
	{
		return __toInt32(vm_this);
	}

	public static int getTypeCode()
	{
		return 3;
	}

	public static boolean parse(String value)
	{
		if (value == null)
			throw new ArgumentNullException("value");

		// Surrounding whitespace is trimmed, then the match ignores case under the invariant
		// culture, so " true " and "TRUE" both parse to true.
		value = StringFormatter.trim(value);

		if (StringFormatter.compare(value, trueString, true, Culture.getInvariant()) == 0)
			return true;

		if (StringFormatter.compare(value, falseString, true, Culture.getInvariant()) == 0)
			return false;

		throw new FormatException(
				"Value is not equivalent to either TrueString or FalseString.");
	}

	public static boolean tryParse(String value, boolean[ /* out */] result)
	{
		// result[0] is cleared first, so a failed or null input leaves false. A null input returns
		// false without reaching parse, and only FormatException is caught.
		result[0] = false;

		if (value == null)
			return false;

		value = StringFormatter.trim(value);

		try
		{
			result[0] = parse(value);
			return true;
		}
		catch (FormatException e)
		{
			return false;
		}
	}

	public static boolean parseBoolean(String value)
	{
		return parse(value);
	}

	public static String booleanToString(boolean vm_this)
	{
		return __toString(vm_this);
	}

	public static String booleanToStringWithProvider(boolean vm_this, FormatProvider provider)
	{
		// The provider is ignored, so the output is always trueString or falseString.
		return __toString(vm_this);
	}

	public static int getHashCode(boolean vm_this)
	{
		return vm_this ? 1 : 0;
	}

	public static String __toString(boolean vm_this)
	{
		return vm_this ? trueString : falseString;
	}

	public static String __toString(boolean vm_this,
			FormatProvider provider)
	{
		return __toString(vm_this);
	}

}
