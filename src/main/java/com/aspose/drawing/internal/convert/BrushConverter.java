/*
 * Turns a brush description into a drawing brush by testing its runtime type in a fixed order and
 * building the matching brush: a hatch brush, a linear or path gradient brush, a texture brush or
 * a solid brush. Colors, rectangles, points, matrices, paths, blends and image attributes each go
 * through the sibling converters and copiers in this package. Input that matches none of the
 * tested types, or a linear gradient base of neither known subtype, yields null.
 */
package com.aspose.drawing.internal.convert;

public final class BrushConverter
{
	private BrushConverter()
	{
	}

	/**
	 * Returns a new brush, or null when nothing matches. The checks form an else-if chain, so an
	 * object matching several tested types is handled by the first one.
	 */
	public static com.aspose.drawing.Brush toBrush(com.aspose.drawing.internal.imaging2.Scalable brushData)
	{
		com.aspose.drawing.Brush brush = null;
		if (com.aspose.drawing.internal.arrays4.TypeHelper.isInstance(brushData, com.aspose.drawing.internal.gradients.BrushState.class))
		{
			final com.aspose.drawing.internal.gradients.BrushState state = com.aspose.drawing.internal.arrays4.TypeHelper.cast(brushData,
				com.aspose.drawing.internal.gradients.BrushState.class);
			// getCount supplies the hatch brush's first constructor argument, and the colors from
			// getStartPoints and getEndPoints become its two colors.
			brush = new com.aspose.drawing.drawing2d.HatchBrush(
				state.getCount(),
				ColorConverter.toColor(state.getStartPoints()),
				ColorConverter.toColor(state.getEndPoints()));
		}
		else if (com.aspose.drawing.internal.arrays4.TypeHelper.isInstance(brushData, com.aspose.drawing.internal.gradients.LinearGradientBase.class))
		{
			final com.aspose.drawing.internal.gradients.LinearGradientBase gradientBase = com.aspose.drawing.internal.arrays4.TypeHelper.cast(brushData,
				com.aspose.drawing.internal.gradients.LinearGradientBase.class);
			// Stays null unless one of the two subtypes below matches; otherwise the shared
			// settings after them are skipped and brush stays null.
			com.aspose.drawing.drawing2d.LinearGradientBrush gradientBrush = null;
			if (com.aspose.drawing.internal.arrays4.TypeHelper.isInstance(brushData, com.aspose.drawing.internal.gradients.BlendLinearGradient.class))
			{
				final com.aspose.drawing.internal.gradients.BlendLinearGradient gradient = com.aspose.drawing.internal.arrays4.TypeHelper.cast(brushData,
					com.aspose.drawing.internal.gradients.BlendLinearGradient.class);
				com.aspose.drawing.RectangleF rect = RectangleConverter.toRectangleF(gradient.getRectangle());
				// A zero side is widened to 1 so the brush is never built on an empty rectangle;
				// for example, 0 x 20 becomes 1 x 20. The color-blend branch below does the same.
				if (rect.getWidth() == 0)
				{
					rect.setWidth(1);
				}
				if (rect.getHeight() == 0)
				{
					rect.setHeight(1);
				}
				gradientBrush = new com.aspose.drawing.drawing2d.LinearGradientBrush(
					rect,
					ColorConverter.toColor(gradient.getStartPoints()),
					ColorConverter.toColor(gradient.getEndPoints()),
					gradient.getAngle(),
					gradient.isReversed()
				);
				gradientBrush.setBlend(BlendCopier.copyBlend(gradient.getBlend()));
			}
			else if (com.aspose.drawing.internal.arrays4.TypeHelper.isInstance(brushData, com.aspose.drawing.internal.gradients.ColorBlendLinearGradient.class))
			{
				final com.aspose.drawing.internal.gradients.ColorBlendLinearGradient gradient = com.aspose.drawing.internal.arrays4.TypeHelper.cast(brushData,
					com.aspose.drawing.internal.gradients.ColorBlendLinearGradient.class);
				com.aspose.drawing.RectangleF rect = RectangleConverter.toRectangleF(gradient.getRectangle());
				if (rect.getWidth() == 0)
				{
					rect.setWidth(1);
				}
				if (rect.getHeight() == 0)
				{
					rect.setHeight(1);
				}
				// Both end colors are black here; the color stops come from setInterpolationColors
				// below, built from the gradient's color blend.
				gradientBrush = new com.aspose.drawing.drawing2d.LinearGradientBrush(rect,
					com.aspose.drawing.Color.getBlack(),
					com.aspose.drawing.Color.getBlack(),
					gradient.getAngle(),
					gradient.isReversed()
				);
				gradientBrush.setInterpolationColors(ColorBlendCopier.copyColorBlend(gradient.getColorBlend()));
			}

			// Settings common to both linear subtypes are read from the base view: isClamped
			// drives gamma correction and the fill mode becomes the wrap mode. A transform is set
			// only when isPathModified is true, so an unmodified gradient keeps the brush's
			// default transform.
			if (gradientBrush != null)
			{
				gradientBrush.setGammaCorrection(gradientBase.isClamped());
				if (gradientBase.isPathModified())
				{
					gradientBrush.setTransform(MatrixConverter.toMatrix(gradientBase.getPath()));
				}
				gradientBrush.setWrapMode(gradientBase.getFillMode());
				brush = gradientBrush;
			}
		}
		else if (com.aspose.drawing.internal.arrays4.TypeHelper.isInstance(brushData, com.aspose.drawing.internal.gradients.PathGradientBase.class))
		{
			final com.aspose.drawing.internal.gradients.PathGradientBase gradient = com.aspose.drawing.internal.arrays4.TypeHelper.cast(brushData,
				com.aspose.drawing.internal.gradients.PathGradientBase.class);
			com.aspose.drawing.drawing2d.PathGradientBrush gradientBrush;
			// A path given through getPath2 takes precedence; otherwise the brush outline is the
			// converted point array.
			if (gradient.getPath2() != null)
			{
				gradientBrush = new com.aspose.drawing.drawing2d.PathGradientBrush(
					GraphicsPathConverter.toGraphicsPath(gradient.getPath2())
				);
			}
			else
			{
				gradientBrush = new com.aspose.drawing.drawing2d.PathGradientBrush(PointConverter.toPointFArray(gradient.getPoints()));
			}

			// Center, focus scales, transform and wrap mode are set on every path gradient before
			// the subtype checks; unlike the linear case, the transform is applied
			// unconditionally.
			gradientBrush.setCenterPoint(PointConverter.toPointF(gradient.getCenterPoint()));
			gradientBrush.setFocusScales(PointConverter.toPointF(gradient.getFocusPoint()));
			gradientBrush.setTransform(MatrixConverter.toMatrix(gradient.getPath()));
			gradientBrush.setWrapMode(gradient.getFillMode());
			// Only the blend subtype sets center and surround colors: the center comes from
			// getStartPoints, with one surround color per entry of getPositions via toColors. A
			// path gradient of neither subtype is still returned with just the geometry set above.
			if (com.aspose.drawing.internal.arrays4.TypeHelper.isInstance(brushData, com.aspose.drawing.internal.gradients.BlendPathGradient.class))
			{
				final com.aspose.drawing.internal.gradients.BlendPathGradient blendPathGradient =
					com.aspose.drawing.internal.arrays4.TypeHelper.cast(brushData, com.aspose.drawing.internal.gradients.BlendPathGradient.class);
				gradientBrush.setBlend(BlendCopier.copyBlend(blendPathGradient.getBlend()));
				gradientBrush.setCenterColor(ColorConverter.toColor(blendPathGradient.getStartPoints()));
				gradientBrush.setSurroundColors(ColorConverter.toColors(blendPathGradient.getPositions()));
			}
			else if (com.aspose.drawing.internal.arrays4.TypeHelper.isInstance(brushData, com.aspose.drawing.internal.gradients.ColorBlendPathGradient.class))
			{
				com.aspose.drawing.internal.gradients.ColorBlendPathGradient colorBlendPathGradient =
					com.aspose.drawing.internal.arrays4.TypeHelper.cast(brushData, com.aspose.drawing.internal.gradients.ColorBlendPathGradient.class);
				gradientBrush.setInterpolationColors(ColorBlendCopier.copyColorBlend(colorBlendPathGradient.getColorBlend()));
			}
			brush = gradientBrush;
		}
		else if (com.aspose.drawing.internal.arrays4.TypeHelper.isInstance(brushData, com.aspose.drawing.internal.gradients.ImageDrawOperation.class))
		{
			final com.aspose.drawing.internal.gradients.ImageDrawOperation imageDrawOperation = com.aspose.drawing.internal.arrays4.TypeHelper.cast(brushData,
				com.aspose.drawing.internal.gradients.ImageDrawOperation.class);
			// The texture is built from the converted bitmap, the bounds as a float rectangle and
			// the image attributes, which are null when the operation holds no attribute settings.
			com.aspose.drawing.TextureBrush textureBrush = new com.aspose.drawing.TextureBrush(
				ImageHelper.toBitmapFromImage(imageDrawOperation.getImage()),
				RectangleConverter.toRectangleF(imageDrawOperation.getBounds()),
				ImageAttributesConverter.toImageAttributes(imageDrawOperation.getImageAttributes())
			);
			textureBrush.setTransform(MatrixConverter.toMatrix(imageDrawOperation.getPath()));
			textureBrush.setWrapMode(imageDrawOperation.getFillMode());
			brush = textureBrush;
		}
		else if (com.aspose.drawing.internal.arrays4.TypeHelper.isInstance(brushData, com.aspose.drawing.internal.gradients.TransformHolder.class))
		{
			final com.aspose.drawing.internal.gradients.TransformHolder holder = com.aspose.drawing.internal.arrays4.TypeHelper.cast(brushData,
				com.aspose.drawing.internal.gradients.TransformHolder.class);
			// The solid color is the converted value of getState.
			brush = new com.aspose.drawing.SolidBrush(ColorConverter.toColor(holder.getState()));
		}

		return brush;
	}
}
