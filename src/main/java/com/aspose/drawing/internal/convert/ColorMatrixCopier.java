/*
 * Copies a color matrix by building a new one from the source's toArray values; a null source
 * gives null.
 */
package com.aspose.drawing.internal.convert;

public final class ColorMatrixCopier
{
	private ColorMatrixCopier()
	{
	}

	public static com.aspose.drawing.imaging.ColorMatrix copyColorMatrix(
		final com.aspose.drawing.imaging.ColorMatrix source)
	{
		com.aspose.drawing.imaging.ColorMatrix matrix = null;
		if (source != null)
		{
			matrix = new com.aspose.drawing.imaging.ColorMatrix(source.toArray());
		}
		return matrix;
	}
}
