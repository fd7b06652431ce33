/*
 * Holds a glyph's advance width and a Matrix2x2 location as public mutable fields.
 */
package com.aspose.drawing.internal.metrics;

public class GlyphMetric
{
	public GlyphMetric()
	{
	}

	public double width;


	public com.aspose.drawing.internal.matrix.Matrix2x2 location;
}
