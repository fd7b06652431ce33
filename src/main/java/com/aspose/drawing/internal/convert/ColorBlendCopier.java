/*
 * Builds a new color blend from an existing one, giving it the source's colors and a fresh array
 * holding the source's positions.
 */
package com.aspose.drawing.internal.convert;

public final class ColorBlendCopier
{
	private ColorBlendCopier()
	{
	}

	public static com.aspose.drawing.drawing2d.ColorBlend copyColorBlend(final com.aspose.drawing.drawing2d.ColorBlend source)
	{
		final com.aspose.drawing.drawing2d.ColorBlend blend = new com.aspose.drawing.drawing2d.ColorBlend();
		blend.setColors(source.getColors());
		// source and its positions must be non-null.
		final float[] positions = new float[source.getPositions().length];
		System.arraycopy(source.getPositions(), 0, positions, 0, source.getPositions().length);
		blend.setPositions(positions);
		return blend;
	}
}
