package com.aspose.drawing.internal.raster2;

/**
 * Maps a name, a type and an int to type information.
 */
public interface Resolver
{
	com.aspose.drawing.internal.types.TypeInfo resolve(java.lang.String name, com.aspose.drawing.internal.types.TypeInfo type, int hc);
}
