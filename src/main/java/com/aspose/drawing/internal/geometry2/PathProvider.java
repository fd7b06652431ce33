/*
 * Declares one accessor that returns the CacheKey for a path.
 */
package com.aspose.drawing.internal.geometry2;

public interface PathProvider
{
	public CacheKey getPath();
}
