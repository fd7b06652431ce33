/*
 * Sets one bitmap pixel to the record's color, at the record's position mapped through a matrix
 * that the subclass supplies.
 */
package com.aspose.drawing.internal.pathcommands;

import com.aspose.drawing.PointF;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.operators2.NodePainter;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.PixelColorSetting;

/// Sets the color of the specified pixel.
public abstract class PixelPainter extends NodePainter
{
	@Override
	public void invokeSafely(MetaRecord entry, MetafileContext ctx)
	{
		PixelColorSetting pixelRecord = (PixelColorSetting) entry;

		Matrix matrix = getMatrix(ctx);
		// The point sits in a one-element array because transformPoints works on arrays and writes
		// its results back into them, where the next line reads them.
		PointF[] point = new PointF[]{pixelRecord.getPixel().toPointF()};
		matrix.transformPoints(point);
		ctx.getBitmap().setPixel(TypeHelper.toInt(point[0].getX()), TypeHelper.toInt(point[0].getY()), pixelRecord.getColor()
			.toColor());

	}

	@Override
	public boolean canPaint(MetaRecord record, MetafileContext ctx)
	{
		// Always reports false, whatever the record or context.
		return false;
	}

	/// Gets the matrix that transforms the pixel position.
	/// <param name="ctx">The context</param>
	/// <returns>The matrix</returns>
	public abstract Matrix getMatrix(MetafileContext ctx);
}
