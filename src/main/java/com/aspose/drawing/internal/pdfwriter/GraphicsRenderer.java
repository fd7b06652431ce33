/*
 * Turns pen, brush and image requests into PDF content-stream operators. Stroke and fill styles go
 * through the context's shared GraphicsStateWriter, which drops operators whose value is already
 * current. Pattern and image resources are looked up or created through the ResourceManager and
 * then painted by resource name. Each image and form draw is bracketed by save and restore, so its
 * placement matrix affects only that draw.
 */
package com.aspose.drawing.internal.pdfwriter;

import com.aspose.drawing.RectangleF;
import com.aspose.drawing.Size;
import com.aspose.drawing.SizeF;
import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.bitmapcodec.ColorRange;
import com.aspose.drawing.internal.bitmapcodec.RelativeMargins;
import com.aspose.drawing.internal.brushes2.ArgbColor;
import com.aspose.drawing.internal.brushes2.Brush2;
import com.aspose.drawing.internal.brushes2.PaintBrush;
import com.aspose.drawing.internal.brushes2.Pen2;
import com.aspose.drawing.internal.encoding2.ByteWriter;
import com.aspose.drawing.internal.geometry2.Matrix2;
import com.aspose.drawing.internal.pathmodel.Slide;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.StreamSupplier;
import com.aspose.drawing.system.io.Stream;

class GraphicsRenderer
{
	/**
	 * These dash templates are in units of pen width and are shared, so getDashArray scales a
	 * clone and never these arrays.
	 */
	private static final float[] emptyDashArray = new float[0];
	private static final float[] dashArray3_1 = new float[] {3f, 1f};
	private static final float[] dotArray1_1 = new float[] {1f, 1f};
	private static final float[] dashDotArray = new float[] {3f, 1f, 1f, 1f};
	private static final float[] dashDotDotArray = new float[] {3f, 1f, 1f, 1f, 1f, 1f};
	private final String xobjectFormat = "/{0} Do";

	private final PdfContext resources;
	private final ResourceManager resourceMap;
	private final ContentStream contentStream;

	GraphicsRenderer(PdfContext resources, ResourceManager resourceMap, ContentStream contentStream)
	{
		this.resources = resources;
		this.resourceMap = resourceMap;
		this.contentStream = contentStream;
	}

	private static void writeDashPattern(float[] dashArray, float dashOffset, ContentStream pageWriter)
	{
		pageWriter.writeFloats(dashArray);
		pageWriter.writeRaw(" ");
		pageWriter.writeRaw(PdfWriter.floatToText(dashOffset));
		pageWriter.writeRaw(" d ");
	}

	/**
	 * Returns a value for the PDF J operator. A start cap of 1 or 2 decides alone, mapping 1 to 2
	 * and 2 to 1. Only other start caps fall through to the end cap, which uses the same mapping,
	 * and anything else yields 0.
	 */
	private static int getLineCapStyle(Pen2 pen)
	{
		switch (pen.getStartCap())
		{
			case 1:
			return 2;
			case 2:
			return 1;
		}

		switch (pen.getEndCap())
		{
			case 1:
			return 2;
			case 2:
			return 1;
		}

		return 0;
	}

	/**
	 * Maps join 1 to 2 and join 2 to 1 for the PDF j operator; every other join, including 3,
	 * becomes 0.
	 */
	private static int getLineJoinStyle(Pen2 pen)
	{
		switch (pen.getLineJoin())
		{
			case 1:
			return 2;
			case 2:
			return 1;
		}
		return 0;
	}

	/**
	 * Used only when the computed cap is 0: a dash cap of 2 switches the line cap to 1, otherwise
	 * it stays 0.
	 */
	private static int getDashFlag(Pen2 pen)
	{
		return pen.getDashCap() == 2 ? 1 : 0;
	}

	/**
	 * Picks the pen's own pattern for style 5 or a built-in template for styles 0 to 4, throws on
	 * any other style, and returns a scaled copy.
	 */
	private static float[] getDashArray(Pen2 pen, boolean compensateWidth)
	{
		float[] dashArray;
		switch (pen.getDashStyle())
		{
			case 5:
			dashArray = pen.getDashPattern();
			break;
			case 0:
			dashArray = emptyDashArray;
			break;
			case 1:
			dashArray = dashArray3_1;
			break;
			case 2:
			dashArray = dotArray1_1;
			break;
			case 3:
			dashArray = dashDotArray;
			break;
			case 4:
			dashArray = dashDotDotArray;
			break;
			default:
				throw new InvalidOperationException("Unknown dash style.");
		}
		// Copy first because scaleDashArray writes in place. Scaling the shared templates directly
		// would compound on every stroke, and scaling the pen's pattern could alter the array the
		// pen returned.
		dashArray = dashArray.clone();
		scaleDashArray(pen, dashArray, compensateWidth);
		return dashArray;
	}

	private static void scaleDashArray(Pen2 pen, float[] dashArray, boolean compensateWidth)
	{
		// Widths below 1 count as 1. With compensation, each dash grows by 1 and each gap shrinks
		// by 1 before scaling; e.g. template [3, 1] at width 2 gives [8, 0] with compensation and
		// [6, 2] without.
		float value = MathUtil.max(pen.getWidth(), 1f);
		for (int i = 0; i < dashArray.length; i += 1)
		{
			// even entries are dashes, odd entries are gaps
			if (i % 2 == 0)
			{
				float token = dashArray[i];
				token += compensateWidth ? 1f : 0;
				dashArray[i] = token * value;
			}
			else
			{
				float token = dashArray[i];
				token -= compensateWidth ? 1f : 0;
				dashArray[i] = token * value;
			}
		}
	}

	/**
	 * Writes paint, width, cap and join in that order, then the miter limit only for join 3 and a
	 * dash pattern only for a non-zero dash style.
	 */
	void writeStrokeStyle(Pen2 pen)
	{
		setPaint(pen.getBrush(), true, null);
		resources.getDestinationTable().setLineWidth(pen.getWidth(), contentStream);
		int lineCap = getLineCapStyle(pen);
		resources.getDestinationTable().setLineCap(lineCap, contentStream);
		int lineJoin = getLineJoinStyle(pen);
		resources.getDestinationTable().setLineJoin(lineJoin, contentStream);
		if (pen.getLineJoin() == 3)
		{
			resources.getDestinationTable().setMiterLimit(pen.getMiterLimit(), contentStream);
		}
		if (pen.getDashStyle() != 0)
		{
			// A dashed line whose cap is 0 takes its cap from the dash cap instead. Compensation
			// is on whenever the final cap is non-zero, and the pen's dash scale is written as the
			// dash phase.
			int dashFlag = 0;
			if (lineCap == 0)
			{
				dashFlag = getDashFlag(pen);
				resources.getDestinationTable().setLineCap(dashFlag, contentStream);
			}
			float[] dashArray = getDashArray(pen, lineCap != 0 || dashFlag != 0);
			writeDashPattern(dashArray, pen.getDashScale(), contentStream);
		}
	}

	/**
	 * Brush type 0 is written as a solid color. Any other brush becomes a pattern resource, keyed
	 * with the given matrix, and is selected by switching the color space to Pattern and naming it
	 * with SCN for strokes or scn for fills.
	 */
	void setPaint(Brush2 brush, boolean isStroke, Matrix2 matrix)
	{
		if (brush.getType() == 0)
		{
			writeSolidColor((PaintBrush)brush, isStroke);
			return;
		}
		CachedValue patternEntity = resourceMap.getOrCreatePattern(brush, matrix);
		resources.getDestinationTable().setColorSpace(ColorSpace.getPattern(), isStroke, contentStream);
		contentStream.writeOperatorTriple("/{0} {1}", patternEntity.getResourceName(), isStroke ? "SCN" : "scn");
	}

	private void writeSolidColor(PaintBrush brush, boolean isStroke)
	{
		ArgbColor color = brush.getPaint();
		// Under PDF/A, a color with alpha below 255 is blended with opaque white before it reaches
		// setColor.
		if (resources.isPdfA() && brush.getPaint().getA() < 255)
		{
			color = ArgbColor.blend(color, new ArgbColor(255, 255, 255, 255));
		}
		resources.getDestinationTable().setColor(color, isStroke, contentStream);
	}

	/**
	 * The image occupies the unit square, so the matrix scales it to the bounding box, and
	 * applySmask flips the y axis. For example, bounds (10, 20, 100, 50) give [100 0 0 -50 10 70],
	 * which maps y 0 to 70 and y 1 to 20; without applySmask they give [100 0 0 50 10 20].
	 */
	void drawImage(byte[] imageBytes, RelativeMargins margins, RectangleF bounding, ColorRange colorKey, boolean applySmask, Slide imageAttributes)
	{
		GraphicsStateWriter dest = resources.getDestinationTable();
		dest.saveState(contentStream);
		Matrix2 matrix = null;
		if (applySmask)
		{
			matrix = new Matrix2(bounding.getWidth(), 0f, 0f, -bounding.getHeight(), bounding.getX(), bounding.getY() + bounding.getHeight());
		}
		else
		{
			matrix = new Matrix2(bounding.getWidth(), 0f, 0f, bounding.getHeight(), bounding.getX(), bounding.getY());
		}
		dest.concatMatrix(matrix, contentStream);
		ImageXObject2 image = resourceMap.getOrCreateImageFromBytes(imageBytes, margins, colorKey, imageAttributes);


		contentStream.writeOperatorPair(xobjectFormat, image.getResourceName());


		dest.restoreState(contentStream);
	}

	/**
	 * Uses the same placement as drawImage, but the image resource is built from several byte
	 * chunks.
	 */
	final void drawImageParts(byte[][] imageParts, RelativeMargins margins, RectangleF svgRect, ColorRange colorKey, boolean applySmask, Slide imageAttributes)
	{
		resources.getDestinationTable().saveState(contentStream);
		Matrix2 matrix = null;
		if (applySmask)
		{
			matrix = new Matrix2(svgRect.getWidth(), 0f, 0f, -svgRect.getHeight(), svgRect.getX(), svgRect.getY() + svgRect.getHeight());
		}
		else
		{
			matrix = new Matrix2(svgRect.getWidth(), 0f, 0f, svgRect.getHeight(), svgRect.getX(), svgRect.getY());
		}
		resources.getDestinationTable().concatMatrix(matrix, contentStream);
		ImageXObject2 image = resourceMap.getOrCreateImageFromChunks(imageParts, margins, colorKey, imageAttributes);




		contentStream.writeOperatorPair("/{0} Do", image.getResourceName());


		resources.getDestinationTable().restoreState(contentStream);
	}

	/**
	 * Always flips vertically and takes no position: [w 0 0 -h 0 h] maps unit y 0 to the height
	 * and unit y 1 to 0.
	 */
	final void drawForm(int formId, Size size, SizeF svgRect, StreamSupplier<Stream> formStream, StreamSupplier<Stream> patternStream)
	{
		resources.getDestinationTable().saveState(contentStream);
		Matrix2 matrix = new Matrix2(svgRect.getWidth(), 0, 0, -svgRect.getHeight(), 0, svgRect.getHeight());
		resources.getDestinationTable().concatMatrix(matrix, contentStream);
		ImageXObject image = resourceMap.getOrCreateSizedImage(formId, size, formStream, patternStream);
		contentStream.writeOperatorPair("/{0} Do", image.getResourceName());
		resources.getDestinationTable().restoreState(contentStream);
	}

}
