/*
 * Turns Brush2 descriptions into renderable Scalable objects and checks blend settings.
 * createBrush reads the brush type code and hands the brush to one converter per kind. Colors are
 * mapped through GeometryConverter2, and the gradient and image converters also copy the settings
 * matrix and fill mode onto their result. Gradient stops become a ColorBlend. The validate methods
 * and default factories follow the same rules: a Blend needs equal, non-empty factor and position
 * arrays, a ColorBlend needs at least two colors, and position arrays with two or more entries
 * must run from 0 to 1.
 */
package com.aspose.drawing.internal.brushes;

import com.aspose.drawing.PointF;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.drawing2d.Blend;
import com.aspose.drawing.drawing2d.ColorBlend;
import com.aspose.drawing.imaging.ColorMap;
import com.aspose.drawing.imaging.ColorMatrix;
import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.brushes2.Brush2;
import com.aspose.drawing.internal.brushes2.GradientBase;
import com.aspose.drawing.internal.brushes2.GradientStop;
import com.aspose.drawing.internal.brushes2.HatchBrush2;
import com.aspose.drawing.internal.brushes2.ImageBrush;
import com.aspose.drawing.internal.brushes2.PaintBrush;
import com.aspose.drawing.internal.brushes2.Path;
import com.aspose.drawing.internal.brushes2.Segment;
import com.aspose.drawing.internal.convert.ColorConverter;
import com.aspose.drawing.internal.gradients.BlendPathGradient;
import com.aspose.drawing.internal.gradients.BrushState;
import com.aspose.drawing.internal.gradients.ColorBlendLinearGradient;
import com.aspose.drawing.internal.gradients.ColorBlendPathGradient;
import com.aspose.drawing.internal.gradients.ImageDrawOperation;
import com.aspose.drawing.internal.gradients.PathGradientBase;
import com.aspose.drawing.internal.gradients.TransformHolder;
import com.aspose.drawing.internal.geometry2.GeometryConverter2;
import com.aspose.drawing.internal.math.MathUtils;
import com.aspose.drawing.internal.collections.FloatList;
import com.aspose.drawing.internal.imaging2.ArgbColor;
import com.aspose.drawing.internal.imaging2.FloatPoint;
import com.aspose.drawing.internal.imaging2.Image3;
import com.aspose.drawing.internal.imaging2.ImageAttributesSettings;
import com.aspose.drawing.internal.imaging2.RectangleFloat;
import com.aspose.drawing.internal.imaging2.RenderContext;
import com.aspose.drawing.internal.imaging2.Scalable;
import com.aspose.drawing.internal.path2.PathBuilder;
import com.aspose.drawing.system.collections.Generic.List;
import com.aspose.drawing.system.io.MemoryStream;

public final class BrushFactory
{
	/**
	 * Digit count passed to MathUtil.round for gradient bounds and points.
	 */
	private static final int ROUND_DIGITS = 5;

	private BrushFactory()
	{ }

	/**
	 * One factor of 1 at position 1. A single entry is exempt from the endpoint checks in
	 * validateBlend, so this default passes them.
	 */
	public static Blend createDefaultBlend()
	{
		Blend blend = new Blend();
		blend.setFactors(new float[] {1.0f});
		blend.setPositions(new float[] {1.0f});
		return blend;
	}

	/**
	 * Two colors at positions 0 and 1, the smallest shape validateColorBlend accepts.
	 */
	public static ColorBlend createDefaultColorBlend()
	{
		final ColorBlend blend = new ColorBlend();
		blend.setColors(
				ColorConverter.toColors(
						new ArgbColor[]{
								ArgbColor.knownColor35(),
								ArgbColor.knownColor164() }));

		blend.setPositions(new float[] { 0.0f, 1.0f });
		return blend;
	}

	/**
	 * Checks run in order and the first failure throws. The endpoint checks apply only from two
	 * entries up, so a single entry may hold any position: {0.3} passes, while {0.3, 1} fails on
	 * its first element.
	 */
	public static void validateBlend(Blend blend, String blendParameterName)
	{
		if (blendParameterName == null)
			throw new ArgumentNullException("blendParameterName");

		if (blend == null)
			throw new ArgumentNullException("blend");

		if (blend.getFactors().length == 0)
			throw new ArgumentException("Expected non empty Factors array.");

		float[] positions = blend.getPositions();
		if (positions.length == 0)
			throw new ArgumentException("Expected non empty Positions array.");

		if (blend.getFactors().length != positions.length)
			throw new ArgumentException("The Factors and Positions array should be equal in size.");

		if (positions.length >= 2)
		{
			if (positions[0] != 0.0f)
				throw new ArgumentException("The first Positions array element should be 0.");

			if (positions[positions.length - 1] != 1.0f)
				throw new ArgumentException("The last Positions array element should be 1.0.");
		}
	}

	/**
	 * Two entries are the minimum here, and the 0 and 1 endpoints are always required. For
	 * example, 3 colors with positions {0, 1} fail on the count check before the endpoints are
	 * looked at.
	 */
	public static void validateColorBlend(ColorBlend colorBlend, String blendParameterName)
	{
		if (blendParameterName == null)
			throw new ArgumentNullException("blendParameterName");

		if (colorBlend == null)
			throw new ArgumentNullException("blend");

		int colorsLength = colorBlend.getColors().length;
		if (colorsLength < 2)
			throw new ArgumentException("The colors array should contain at least 2 elements.");

		float[] positions = colorBlend.getPositions();
		if (positions.length < 2)
			throw new ArgumentException("The positions array should contain at least 2 elements.");

		if (positions.length != colorsLength)
			throw new ArgumentException("The positions and colors arrays should contain the same number of elements.");

		if (positions[0] != 0.0f)
			throw new ArgumentException("The first element in the positions array should be 0.");

		if (positions[positions.length - 1] != 1.0f)
			throw new ArgumentException("The last element in the positions array should be 1.0.");
	}

	/**
	 * Each cast must match the type code; a brush whose code disagrees with its class fails with
	 * ClassCastException. Codes outside 0 to 4 throw InvalidOperationException.
	 */
	public static Scalable createBrush(Brush2 brush)
	{
		switch (brush.getType())
		{
			case 0: // solid
				return convertSolidBrush((PaintBrush)brush);

			case 1: // hatch
				return convertHatchBrush((HatchBrush2)brush);

			case 2: // image
				return convertImageBrush((ImageBrush)brush);

			case 3: // linear gradient
				return convertLinearGradient((Path)brush);

			case 4: // path gradient
				return convertTextureBrush((Segment)brush);

			default:
				throw new InvalidOperationException("Unknown brush type.");
		}
	}

	/**
	 * Builds the gradient figure by letting the source geometry visit a PathBuilder, then picks
	 * the gradient class by whether gradient stops are present.
	 */
	private static Scalable convertTextureBrush(Segment brush)
	{
		PathBuilder pathBuilder = new PathBuilder();
		brush.getSource().accept(pathBuilder);

		PathGradientBase res;
		// With stops, the colors and offsets become a ColorBlend. Without them, the paint list is
		// converted element by element and passed to setPositions, and the single paint goes to
		// copyStartPointsTo.
		if (brush.getEntries() != null)
		{
			ColorBlendPathGradient colorBlend = new ColorBlendPathGradient(pathBuilder.getFigure());
			colorBlend.setColorBlend(convertPathGradient(brush, true));
			res = colorBlend;
		}
		else
		{
			com.aspose.drawing.internal.brushes2.ArgbColor[] colors = brush.getPaints();
			com.aspose.drawing.internal.imaging2.ArgbColor[] values = new com.aspose.drawing.internal.imaging2.ArgbColor[colors.length];
			for (int i = 0; i < values.length; i++)
				values[i] = GeometryConverter2.toBrush(colors[i]);

			BlendPathGradient blend = new BlendPathGradient(pathBuilder.getFigure());
			blend.copyStartPointsTo(GeometryConverter2.toBrush(brush.getPaint()));
			blend.setPositions(values);

			res = blend;
		}

		// Both branches end in a PathGradientBase, so these settings are applied once here; the
		// center point is copied into a new FloatPoint from the first point.
		res.setPath(GeometryConverter2.toInternalMatrix(brush.getSettings()));
		res.setFillMode(brush.getMode());
		res.setCenterPoint(new FloatPoint(brush.getFirstPoint().getX(), brush.getFirstPoint().getY()));

		return res;
	}

	/**
	 * Each field is rounded to ROUND_DIGITS digits and written back, so the argument itself is
	 * changed and the same instance is returned.
	 */
	public static RectangleF roundRectangle(RectangleF val)
	{
		val.setX((float)com.aspose.drawing.internal.uri.MathUtil.round(val.getX(), ROUND_DIGITS));
		val.setY((float)com.aspose.drawing.internal.uri.MathUtil.round(val.getY(), ROUND_DIGITS));
		val.setWidth((float)com.aspose.drawing.internal.uri.MathUtil.round(val.getWidth(), ROUND_DIGITS));
		val.setHeight((float)com.aspose.drawing.internal.uri.MathUtil.round(val.getHeight(), ROUND_DIGITS));
		return val;
	}

	public static PointF roundPoint(PointF val)
	{
		val.setX((float)com.aspose.drawing.internal.uri.MathUtil.round(val.getX(), ROUND_DIGITS));
		val.setY((float)com.aspose.drawing.internal.uri.MathUtil.round(val.getY(), ROUND_DIGITS));
		return val;
	}

	/**
	 * Returns null when neither the endpoints nor the bounds are usable, so createBrush can return
	 * null for this kind.
	 */
	private static Scalable convertLinearGradient(Path brush)
	{
		ColorBlendLinearGradient gradient;

		RectangleF bounds = roundRectangle(brush.getBounds());
		PointF startPoint = roundPoint(brush.getStartPoint());
		PointF endPoint = roundPoint(brush.getEndPoint());

		// Both endpoints must be non-empty to be used, and then the bounds are ignored. If either
		// point is empty, the bounds with tension and closed flag are used instead.
		if (!startPoint.isEmpty() && !endPoint.isEmpty())
			gradient = new ColorBlendLinearGradient(startPoint, endPoint);
		else if (!bounds.isEmpty())
			gradient = new ColorBlendLinearGradient(bounds, (float)brush.getTension(), brush.isClosed());
		else
			return null;

		gradient.setPath(GeometryConverter2.toInternalMatrix(brush.getSettings()));
		gradient.setFillMode(brush.getMode());

		if (brush.getEntries() != null)
			gradient.setColorBlend(convertPathGradient(brush, false));

		return gradient;
	}

	private static ColorBlend convertPathGradient(GradientBase gradient, boolean isPathGradient)
	{
		GradientStop[] entries = gradient.getEntries();

		List<com.aspose.drawing.internal.imaging2.ArgbColor> colors = new List<com.aspose.drawing.internal.imaging2.ArgbColor>(entries.length);
		FloatList positionsList = new FloatList(entries.length);

		for (GradientStop p : entries)
		{
			colors.addItem(GeometryConverter2.toBrush(p.getPaint()));
			positionsList.add(p.getOffset());
		}

		// make sure the blend ends at position 1.0
		if (positionsList.get(positionsList.size() - 1) != 1.0f)
		{
			// For stops at offsets 0 and 0.5, the positions become {0, 0.5, 1} and the 0.5 color
			// is repeated at 1, so the blend ends on the last stop's color.
			positionsList.add(1.0f);
			colors.addItem(colors.get_Item(colors.size() - 1));
		}

		ColorBlend colorBlend = new ColorBlend();
		colorBlend.setColors(ColorConverter.toColors(colors.toArray(new com.aspose.drawing.internal.imaging2.ArgbColor[0])));
		colorBlend.setPositions(positionsList.toArray());
		return colorBlend;
	}

	/**
	 * Color remapping and the color matrix both write into one ImageAttributesSettings. That
	 * object goes, with the decoded image and its bounds, into the ImageDrawOperation.
	 */
	private static Scalable convertImageBrush(ImageBrush brush)
	{
		ImageAttributesSettings imageAttributes = new ImageAttributesSettings();
		applyColorMaps(brush, imageAttributes);
		applyColorMatrix(brush, imageAttributes);

		RenderContext renderContext = new RenderContext();
		renderContext.setEnabled(true);

		// The image is decoded from the brush's byte array using a render context that has been
		// enabled first.
		Image3 image = Image3.load(new MemoryStream(brush.getImageData()), renderContext);
		RectangleFloat bounds = getImageBounds(brush, image);

		ImageDrawOperation operation = new ImageDrawOperation(image, bounds, imageAttributes);
		operation.setPath(GeometryConverter2.toInternalMatrix(brush.getSettings()));
		operation.setFillMode(brush.getMode());

		return operation;
	}

	/**
	 * Paints are read as old/new pairs: element 2i is replaced by element 2i+1. With five paints,
	 * two maps are built and the fifth is ignored; a null array leaves the remap table unset.
	 */
	private static void applyColorMaps(ImageBrush brush, ImageAttributesSettings imageAttributes)
	{
		com.aspose.drawing.internal.brushes2.ArgbColor[] colors = brush.getPaints();

		if (colors == null)
			return;

		ColorMap[] remapTable = new ColorMap[colors.length / 2];
		for (int i = 0; i < remapTable.length; i++)
		{
			ColorMap colorMap = new ColorMap();
			colorMap.setOldColor(ColorConverter.toColor(GeometryConverter2.toBrush(colors[i * 2])));
			colorMap.setNewColor(ColorConverter.toColor(GeometryConverter2.toBrush(colors[i * 2 + 1])));
			remapTable[i] = colorMap;
		}
		imageAttributes.setRemapTable(remapTable);
	}

	private static void applyColorMatrix(ImageBrush brush, ImageAttributesSettings imageAttributes)
	{
		// A minimum of -Float.MAX_VALUE means no color matrix is applied. Otherwise the value is
		// placed at row 3, column 3 of a fresh ColorMatrix.
		if (brush.getMinimum() == -Float.MAX_VALUE)
			return;

		ColorMatrix colorMatrix = new ColorMatrix();
		colorMatrix.set_Item(3, 3, brush.getMinimum());
		imageAttributes.setColorMatrix(colorMatrix, 0, 1);
	}

	/**
	 * When the brush bounds convert to an empty rectangle, falls back to a rectangle at the origin
	 * sized by the image's stride and getHeight4. Otherwise the bounds are converted a second time
	 * and used.
	 */
	private static RectangleFloat getImageBounds(ImageBrush brush, Image3 image)
	{
		return GeometryConverter2.toInternalRect(brush.getBounds()).equals(RectangleFloat.empty()) ?
				new RectangleFloat(0, 0, image.getStride(), image.getHeight4()) :
				GeometryConverter2.toInternalRect(brush.getBounds());
	}

	/**
	 * Like the solid conversion below, only the style and the two colors are carried over; no
	 * settings matrix or fill mode is applied.
	 */
	private static Scalable convertHatchBrush(HatchBrush2 brush)
	{
		BrushState hatchBrush = new BrushState();
		hatchBrush.setCount(brush.getHatchStyle());
		hatchBrush.copyStartPointsTo(GeometryConverter2.toBrush(brush.getForegroundColor()));
		hatchBrush.copyEndPointsTo(GeometryConverter2.toBrush(brush.getBackgroundColor()));
		return hatchBrush;
	}

	private static Scalable convertSolidBrush(PaintBrush brush)
	{
		return new TransformHolder(GeometryConverter2.toBrush(brush.getPaint()));
	}
}
