/*
 * A singly linked node that SweepEdge chains into its lists of other edges.
 */
package com.aspose.drawing.internal.raster2;

public class EdgeLink
{
	public SweepEdge edge;
	public EdgeLink nextLink;
}
