/*
 * Base for records that carry a GraphicsVersion. Each new instance starts with a default version,
 * signature 0xDBC01 and version 2. Subclasses can call matches to include the version in their own
 * equality.
 */
package com.aspose.drawing.internal.emfplus;

import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

public abstract class VersionedRecord extends SizedRecord
{
	private GraphicsVersion version;

	protected VersionedRecord()
	{
		// Set in the constructor, so getVersion returns non-null unless setVersion(null) is called
		// later.
		setVersion(new GraphicsVersion());
	}

	public final GraphicsVersion getVersion()
	{
		return version;
	}

	public final void setVersion(GraphicsVersion value)
	{
		version = value;
	}

	@Override
	public String toString()
	{
		return StringFormatter.format("Version: {0}", new Object[] { version });
	}

	protected final boolean matches(VersionedRecord context)
	{
		return ObjectUtils.areEqual(this.version, context.version);
	}

	@Override
	public boolean equals(Object other)
	{
		// Performs usual equality checks.
		if (ObjectUtils.referenceEquals(null, other))
		{
			return false;
		}
		if (ObjectUtils.referenceEquals(this, other))
		{
			return true;
		}
		// The runtime types must match exactly, so instances of two different subclasses never
		// compare equal here.
		if (ObjectUtils.getType(other) != ObjectUtils.getType(this))
		{
			return false;
		}
		return matches((VersionedRecord) other);
	}

	@Override
	public int hashCode()
	{
		// Generates a speedy enough hash function suitable for general use.
		return ((version != null) ? version.hashCode() : 0);
	}

}
