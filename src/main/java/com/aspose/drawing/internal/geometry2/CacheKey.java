/*
 * Mutable cache key compared on bytes, offset, length, name and flags. Keys that are equal get
 * equal hashes.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.uri.ObjectUtils;

import java.util.Arrays;

public class CacheKey
{
	public byte[] bytes;
	public int offset;
	public int length;
	public String name;
	public int flags;

	@Override
	public int hashCode()
	{
		// The four hashes are ANDed and then XORed with flags, so many different keys share a
		// hash. A null name throws here, although equals accepts it.
		return (Arrays.hashCode(bytes) & offset & length & name.hashCode()) ^ this.flags;
	}

	private boolean matchesKey(CacheKey otherKey)
	{
		return (ObjectUtils.areEqual(otherKey.bytes, bytes) && otherKey.offset == this.offset && otherKey.length == this.length && ObjectUtils.areEqual(otherKey.name, this.name)
			&& otherKey.flags == this.flags);
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}

		if (!(obj instanceof CacheKey))
		{
			return false;
		}

		return matchesKey((CacheKey)obj);
	}
}
