package com.aspose.drawing.internal.pdf.appearance;

import com.aspose.drawing.PointF;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.drawing2d.LinearGradientBrush;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.drawing2d.PathGradientBrush;
import com.aspose.drawing.internal.brushes2.ArgbColor;
import com.aspose.drawing.internal.brushes2.Brush2;
import com.aspose.drawing.internal.brushes2.GradientStop;
import com.aspose.drawing.internal.brushes2.HatchBrush2;
import com.aspose.drawing.internal.brushes2.ImageBrush;
import com.aspose.drawing.internal.brushes2.PaintBrush;
import com.aspose.drawing.internal.brushes2.Path;
import com.aspose.drawing.internal.brushes2.Segment;
import com.aspose.drawing.internal.bitmapcodec.HatchPatterns;
import com.aspose.drawing.internal.bitmapcodec.ImageDecoder;
import com.aspose.drawing.internal.bitmapcodec.ImageRegion;
import com.aspose.drawing.internal.bitmapcodec.RelativeMargins;
import com.aspose.drawing.internal.encoding2.UnitConverter;
import com.aspose.drawing.internal.geometry2.Matrix2;
import com.aspose.drawing.internal.util2.BrushFactory;
import com.aspose.drawing.internal.util2.GraphicsContext;
import com.aspose.drawing.internal.util2.MatrixConverter;
import com.aspose.drawing.internal.util2.RasterImage;
import com.aspose.drawing.internal.pathmodel.BoundsCalculator;
import com.aspose.drawing.internal.pathmodel.SlideObject;
import com.aspose.drawing.internal.uri.Double;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.system.io.MemoryStream;

/**
 * Converts a supported brush into an appropriate XPS brush.
 */
public final class BrushWriter
{
	/**
	 * Only static members; instances are never created.
	 */
	private BrushWriter()
	{
	}

	/**
	 * Converts a supported brush into an appropriate XPS brush.
	 * 
	 * @param writer The attribute writer.
	 * @param context The current export context.
	 * @param brush A supported brush to convert.
	 * @exception UnsupportedOperationException The brush type is not supported.
	 */
	public static void writeBrush(AttributeWriter writer, ExportContext context, Brush2 brush)
	{
		// The type code picks the cast below, so each code must match its brush class; any other
		// code falls through to the exception.
		switch (brush.getType())
		{
			case 0:
				BrushWriter.writeSolidColorBrush(writer, (PaintBrush) brush);
				return;
			case 1:
				BrushWriter.writeVisualBrush(writer, context, (HatchBrush2) brush);
				return;
			case 2:
				BrushWriter.writeEncodedImageBrush(writer, context, (ImageBrush) brush);
				return;
			case 3:
				BrushWriter.writeLinearGradientBrush(writer, context, (Path) brush);
				return;
			// Path gradients are not written as a native gradient element; they are rendered to a
			// bitmap and written as an image brush.
			case 4:
			{
				ImageBrush image = BrushWriter.rasterizePathGradient((Segment) brush);
				BrushWriter.writeEncodedImageBrush(writer, context, image);
			}
			return;
		}

		throw new UnsupportedOperationException("Unsupported brush type.");
	}

	/**
	 * Writes the ImageBrush element using the specified image data.
	 * 
	 * @param writer The writer used to write the brush.
	 * @param context The current export context.
	 * @param imageData Encoded image data.
	 * @param margins The margins used to crop the image, or <code>null</code>.
	 * @param bounds The viewport bounds.
	 * @param tileMode The wrap mode to be used when mapping the image.
	 * @param transform The transform applied to the brush, or <code>null</code> if no transform is needed.
	 */
	public static void writeImageBrush(AttributeWriter writer, ExportContext context, byte[] imageData, RelativeMargins margins, RectangleF bounds, int tileMode, Matrix2 transform)
	{
		// Identical data and margins come back from the context cache, so the same image part is
		// reused.
		CachedImage image = context.getImage(imageData, margins);

		writer.writeStartElement("ImageBrush");
		writer.writeAttributeWithText("ImageSource", image.getUri());

		// The viewbox covers the whole image, converted to output units.
		ImageRegion region = image.getRegion();
		// The viewbox spans the whole image, from its size in inches converted to output units.
		writer.writeRectangle("Viewbox", new RectangleF(0f, 0f, (float) UnitConverter.inchesToPixels(region.getInchWidth()), (float) UnitConverter.inchesToPixels(region.getInchHeight())));

		if (!RelativeMargins.isNullOrZero(margins))
		{
			bounds = margins.restoreRectangleF(bounds);
		}

		// An empty or negative width or height, as writeVisualBrush passes with an empty
		// rectangle, falls back to the image size converted to output units.
		writer.writeRectangle("Viewport", new RectangleF(bounds.getX(), bounds.getY(), (bounds.getWidth() > 0f) ? bounds.getWidth() : (float) UnitConverter.inchesToPixels(region.getInchWidth()), (bounds.getHeight()> 0f) ? bounds.getHeight() : (float) UnitConverter.inchesToPixels(region.getInchHeight())));

		writer.writeAttributeWithText("ViewboxUnits", "Absolute");
		writer.writeAttributeWithText("ViewportUnits", "Absolute");

		if (transform != null)
		{
			writer.writeMatrix("Transform", transform);
		}

		writer.writeAttributeWithText("TileMode", tileModeName(tileMode));
		writer.writeEndElement();
	}

	/**
	 * The XPS TileMode of a wrap mode: 0 Tile, 1 FlipX, 2 FlipY, 3 FlipXY; Clamp (4) and any other
	 * value draw the image once (None).
	 */
	private static String tileModeName(int wrapMode)
	{
		switch (wrapMode)
		{
			case 0:
				return "Tile";
			case 1:
				return "FlipX";
			case 2:
				return "FlipY";
			case 3:
				return "FlipXY";
			default:
				return "None";
		}
	}

	/**
	 * Writes SolidColorBrush for the specified PaintBrush.
	 * 
	 * @param writer The writer used to write the brush.
	 * @param paintBrush The PaintBrush to convert.
	 */
	private static void writeSolidColorBrush(AttributeWriter writer, PaintBrush paintBrush)
	{
		writer.writeStartElement("SolidColorBrush");
		writer.writeColor("Color", paintBrush.getPaint());
		writer.writeEndElement();
	}

	/**
	 * Writes LinearGradientBrush for the specified gradient.
	 * 
	 * @param writer The writer used to write the brush.
	 * @param context The current export context.
	 * @param path The Path to convert.
	 */
	private static void writeLinearGradientBrush(AttributeWriter writer, ExportContext context, Path path)
	{
		// Any nonzero tension sends the gradient through rasterization and skips the native
		// element entirely.
		if (!Double.isEqual(path.getTension(), 0.0))
		{
			ImageBrush image = BrushWriter.rasterizeLinearGradient(path);
			BrushWriter.writeEncodedImageBrush(writer, context, image);
			return;
		}

		writer.writeStartElement("LinearGradientBrush");
		writer.writeAttributeWithText("MappingMode", "Absolute");

		// If either point is empty, the gradient runs along the top edge of the bounds; bounds
		// (10, 20, 100, 50) give (10, 20) to (110, 20).
		if (!path.getStartPoint().isEmpty() && !path.getEndPoint().isEmpty())
		{
			writer.writePoint("StartPoint", path.getStartPoint().getX(), path.getStartPoint().getY());
			writer.writePoint("EndPoint", path.getEndPoint().getX(), path.getEndPoint().getY());
		}
		else
		{
			writer.writePoint("StartPoint", path.getBounds().getX(), path.getBounds().getY());
			writer.writePoint("EndPoint", path.getBounds().getRight(), path.getBounds().getTop());
		}

		// Only spread mode 1 maps to Reflect; every other value, zero included, is written as
		// Repeat.
		if (path.getMode() == 1)
		{
			writer.writeAttributeWithText("SpreadMethod", "Reflect");
		}
		else
		{
			writer.writeAttributeWithText("SpreadMethod", "Repeat");
		}

		if (path.getSettings() != null)
		{
			writer.writeMatrix("Transform", path.getSettings());
		}

		// This child is opened only after every LinearGradientBrush attribute has been written.
		writer.writeStartElement("LinearGradientBrush.GradientStops");

		// Without stop entries, the fill color becomes the start stop at 0 and the stroke color
		// the end stop at 1.
		if (path.getEntries() == null)
		{
			BrushWriter.writeGradientStop(writer, path.getFill(), 0f);
			BrushWriter.writeGradientStop(writer, path.getStroke(), 1f);
		}
		else
		{
			for (GradientStop entry : path.getEntries())
			{
				BrushWriter.writeGradientStop(writer, entry.getPaint(), entry.getOffset());
			}
		}

		// The first call closes the GradientStops element and the second closes the brush.
		writer.writeEndElement();
		writer.writeEndElement();
	}

	/**
	 * Writes a GradientStop.
	 * 
	 * @param writer The writer used to write attributes.
	 * @param color The color to convert.
	 * @param offset The offset of the color.
	 */
	private static void writeGradientStop(AttributeWriter writer, ArgbColor color, float offset)
	{
		writer.writeStartElement("GradientStop");
		writer.writeColor("Color", color);
		writer.writeFloat("Offset", offset);
		writer.writeEndElement();
	}

	/**
	 * Writes HatchBrush2 as an image brush using its pattern image.
	 * 
	 * @param writer The writer used to write the brush.
	 * @param context The current export context.
	 * @param hatch The HatchBrush2 to convert.
	 */
	private static void writeVisualBrush(AttributeWriter writer, ExportContext context, HatchBrush2 hatch)
	{
		byte[] image = HatchPatterns.getPattern(hatch);
		// No margins, no transform and tile mode 0; the empty bounds make the viewport take the
		// pattern's own size.
		BrushWriter.writeImageBrush(writer, context, image, null, RectangleF.getEmpty(), 0, null);
	}

	/**
	 * Writes the specified image brush with XPS encoding.
	 * 
	 * @param writer The writer used to write the brush.
	 * @param context The current export context.
	 * @param image The ImageBrush to convert.
	 */
	private static void writeEncodedImageBrush(AttributeWriter writer, ExportContext context, ImageBrush image)
	{
		// The raster is disposed in the finally block even when serializing or decoding throws.
		RasterImage raster = new RasterImage(image);

		try
		{
			byte[] data = ImageSerializer.serialize(raster);
			ImageRegion region = ImageDecoder.decodeRegion(data);
			// The viewport is the decoded pixel size. The brush transform must be non-null here,
			// since its matrix is read directly.
			BrushWriter.writeImageBrush(writer, context, data, null, new RectangleF(0f, 0f, region.getWidth(), region.getHeight()), image.getMode(), image.getSettings());
		}
		finally
		{
			raster.dispose();
		}
	}

	/**
	 * Rasterizes a path gradient to an image brush.
	 * <para>The transform will also be preserved in the resulting image.</para>
	 * 
	 * @param segment The Segment to convert.
	 */
	private static ImageBrush rasterizePathGradient(Segment segment)
	{
		RectangleF tightBounds = new BoundsCalculator().measure((SlideObject) segment.getSource());
		// Fractional sizes are truncated, so a bound 10.7 wide gives a raster 10 pixels wide.
		RasterImage raster = new RasterImage((int)tightBounds.getWidth(), (int)tightBounds.getHeight());

		try
		{
			PathGradientBrush brush = (PathGradientBrush) BrushFactory.createBrush(segment);

			try
			{
				// Read before the reset below so it can be attached to the returned image brush.
				Matrix2 transform = MatrixConverter.convert(brush.getTransform());

				// The transform is kept on the resulting image brush instead of being rendered.
				brush.setTransform(new Matrix());

				GraphicsContext graphics = new GraphicsContext(raster);

				try
				{
					graphics.getGraphics().fillRectangle(brush, 0f, 0f, raster.getWidth(), raster.getHeight());
				}
				finally
				{
					graphics.dispose();
				}

				MemoryStream stream = new MemoryStream();

				byte[] data;
				try
				{
					raster.saveInFormat(stream, 5);
					data = stream.toArray();
				}
				finally
				{
					stream.dispose();
				}

				ImageBrush image = new ImageBrush(data);
				image.setSettings(transform);

				return image;
			}
			finally
			{
				brush.dispose();
			}
		}
		finally
		{
			raster.dispose();
		}
	}

	/**
	 * Rasterizes a gradient to an image brush and keeps the original transform in the result.
	 * <para><paramref name="path" />'s bounds are changed while rendering and restored afterwards.</para>
	 * 
	 * @param path The Path to convert.
	 */
	private static ImageBrush rasterizeLinearGradient(Path path)
	{
		RectangleF bounds = path.getBounds();
		Matrix2 transform = path.getSettings();

		// Origin is floored and size ceiled: bounds (2.5, 3.2, 10.4, 5.1) give (2, 3, 11, 6).
		RectangleF tightBounds = new RectangleF((float)MathUtil.floor(bounds.getX()), (float)MathUtil.floor(bounds.getY()), (float)MathUtil.ceil(bounds.getWidth()), (float)MathUtil.ceil(bounds.getHeight()));

		float correctionX = 1f;
		float correctionY = 1f;

		// Widen the bounds when the brush transform stretches the horizontal extent
		LinearGradientBrush brush = (LinearGradientBrush) BrushFactory.createBrush(path);

		try
		{
			PointF[] sizePoints = { new PointF(tightBounds.getLeft(), tightBounds.getTop()), new PointF(tightBounds.getRight(), tightBounds.getTop()) };

			double sizeBefore = distanceBetween(sizePoints[0], sizePoints[1]);
			brush.getTransform().transformPoints(sizePoints);
			double sizeAfter = distanceBetween(sizePoints[0], sizePoints[1]);

			// Example: width 100 under a horizontal scale of 2 measures 200, so the raster is 200
			// wide and correctionX is 0.5. correctionY always stays 1.
			if (sizeBefore < sizeAfter)
			{
				tightBounds = new RectangleF((float)MathUtil.floor(bounds.getX()), (float)MathUtil.floor(bounds.getY()), (float)MathUtil.ceil(sizeAfter), (float)MathUtil.ceil(bounds.getHeight()));
				correctionX = bounds.getWidth() / tightBounds.getWidth();
			}
		}
		finally
		{
			brush.dispose();
		}

		// The second brush below is built from the path, so it must see the widened bounds.
		path.setBounds(tightBounds);

		RasterImage raster = new RasterImage((int)tightBounds.getWidth(), (int)tightBounds.getHeight());

		try
		{
			GraphicsContext graphics = new GraphicsContext(raster);

			try
			{
				brush = (LinearGradientBrush) BrushFactory.createBrush(path);

				try
				{
					MemoryStream stream = new MemoryStream();

					try
					{
						Matrix2 brushMatrix = MatrixConverter.convert(brush.getTransform());

						// Render untransformed; the transform is applied through the image brush
						brush.setTransform(new Matrix());

						graphics.getGraphics().fillRectangle(brush, 0f, 0f, raster.getWidth(), raster.getHeight());
						raster.saveInFormat(stream, 5);
						byte[] data = stream.toArray();

						ImageBrush image = new ImageBrush(data);
						// Shifts the image to the tight origin, undoes the width correction (scale
						// 1 / 0.5 = 2 in the example), then offsets by the original origin.
						brushMatrix.translate(tightBounds.getX(), tightBounds.getY(), 1);
						brushMatrix.scale(1f / correctionX, 1f / correctionY, 1);
						brushMatrix.translate(-bounds.getX(), -bounds.getY(), 1);

						image.setSettings(brushMatrix);
						// The path's transform and bounds are put back only on this return path.
						path.setSettings(transform);
						path.setBounds(bounds);
						return image;
					}
					finally
					{
						stream.dispose();
					}
				}
				finally
				{
					brush.dispose();
				}
			}
			finally
			{
				graphics.dispose();
			}
		}
		finally
		{
			raster.dispose();
		}
	}

	/**
	 * Euclidean distance, computed in double.
	 */
	static double distanceBetween(PointF point1, PointF point2)
	{
		double x = (point1.getX() - point2.getX());
		double y = (point1.getY() - point2.getY());
		return MathUtil.sqrt(x * x + y * y);
	}
}
