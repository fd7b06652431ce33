/*
 * Holds a major/minor pair packed into one 32-bit value, with the major in the high 16 bits.
 * toLong and fromLong convert between the pair and that value, and copy, clone and Clone each
 * produce an independent instance.
 */
package com.aspose.drawing.internal.truetype;

import com.aspose.drawing.internal.arrays4.SerializableBase;

public class Version extends SerializableBase implements Cloneable
{
	public int major;
	public int minor;

	public static long toLong(Version vers)
	{
		// Only the low 16 bits of each part are kept; for example, major 1, minor 5 gives
		// 0x00010005.
		return ((long)(vers.major & 0xffff) << 16 | vers.minor & 0xffff) & 0xFFFFFFFFL;
	}

	public static Version fromLong(long value)
	{
		Version vers = new Version();
		vers.minor = (int)(value & 0xffff);
		vers.major = (int)((value & 0xFFFFFFFFL) >> 16 & 0xFFFFFFFFL & 0xffff);

		return vers;
	}

	/**
	 * Delegates to equals on lhs, so a null lhs throws NullPointerException.
	 */
	public static boolean valuesEqual(Version lhs, Version rhs)
	{
		return lhs.equals(rhs);
	}

	public void copyTo(Version dest)
	{
		dest.major = major;
		dest.minor = minor;
	}

	public Version copy()
	{
		Version dest = new Version();
		copyTo(dest);

		return dest;
	}

	@Override
	public Object clone()
	{
		return copy();
	}

	private boolean matches(Version other)
	{
		return (other.major == major) && (other.minor == minor);
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}

		if (!(obj instanceof Version))
		{
			return false;
		}

		return matches((Version)obj);
	}

	@Override
	public int hashCode()
	{
		return super.hashCode();
	}

	@Override
	public Object Clone()
	{
		return copy();
	}

	@Override
	public void CloneTo(Object target)
	{
		// The cast throws ClassCastException when the target is not a Version.
		copyTo((Version)target);
	}
}
