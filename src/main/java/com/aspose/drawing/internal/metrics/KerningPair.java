/*
 * Holds the second glyph code of a kerning pair and the adjustment applied to it.
 */
package com.aspose.drawing.internal.metrics;

public class KerningPair
{

	public int glyphCode;


	public double adjustment;
}
