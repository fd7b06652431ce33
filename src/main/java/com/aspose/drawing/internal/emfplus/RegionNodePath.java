/*
 * Wraps the path data of a region node together with a stored length. It gives value equality over
 * both, a hash, a byte size and a text dump.
 */
package com.aspose.drawing.internal.emfplus;

import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

public class RegionNodePath extends GraphicsData
{
	private PathData path;
	/**
	 * Kept exactly as the caller sets it and never recomputed from the path, so equality and hash
	 * depend on it separately from the path contents.
	 */
	private int pathLength;

	/** 
	 Gets the path data.
	*/
	public final PathData getPath()
	{
		return path;
	}
	public final void setPath(PathData value)
	{
		path = value;
	}

	/** 
	 Gets the path data array length in bytes.
	*/
	public final int getPathLength()
	{
		return pathLength;
	}
	public final void setPathLength(int value)
	{
		pathLength = value;
	}

	protected final boolean isEqualTo(RegionNodePath other)
	{
		return ObjectUtils.areEqual(path, other.path) && pathLength == other.pathLength;
	}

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
		if (ObjectUtils.getType(obj) != ObjectUtils.getType(this))
		{
			return false;
		}
		return isEqualTo((RegionNodePath) obj);
	}

	@Override
	public int hashCode()
	{
		return (path != null ? path.hashCode() : 0) * 397 ^ pathLength;
	}

	@Override
	public int byteSize()
	{
		// Counts a fixed 4 bytes plus whatever the path reports, so a 20-byte path gives 24. The
		// stored pathLength is not consulted.
		return 4 + path.byteSize();
	}

	@Override
	public String toString()
	{
		return StringFormatter.format("RegionNodePathLength: {0}, RegionNodePath: [{1}]", new Object[] { Integer.valueOf(pathLength), path });
	}
}
