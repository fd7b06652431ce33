/*
 * Translates public drawing objects (pens, brushes, fonts, string formats, rendering hints,
 * compositing modes and image attributes) into settings on an internal FillStyle for the raster
 * layer. applyBrush dispatches on the brush's runtime type: a solid brush sets a colour, and every
 * other brush installs a raster brush object and resets the colour components. applyPen runs
 * applyBrush first and then overwrites width, caps, join, transform and dash effect. It ends by
 * setting fill mode 1 over the 0 that applyBrush wrote, so a later applyBrush call on the same
 * style resets that mode. Private helpers map wrap modes, joins, cap shapes, colours and matrices,
 * and the static initializer registers a FloatPoint factory with TypeHelper.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.Brush;
import com.aspose.drawing.CharacterRange;
import com.aspose.drawing.Color;
import com.aspose.drawing.Font;
import com.aspose.drawing.Pen;
import com.aspose.drawing.SolidBrush;
import com.aspose.drawing.StringFormat;
import com.aspose.drawing.TextureBrush;
import com.aspose.drawing.drawing2d.AdjustableArrowCap;
import com.aspose.drawing.drawing2d.CustomLineCap;
import com.aspose.drawing.drawing2d.HatchBrush;
import com.aspose.drawing.drawing2d.LinearGradientBrush;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.drawing2d.PathGradientBrush;
import com.aspose.drawing.imaging.ColorMap;
import com.aspose.drawing.imaging.ColorMatrix;
import com.aspose.drawing.imaging.ImageAttributes;
import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.fontcache.FontFactory;
import com.aspose.drawing.internal.fonts.FontFace;
import com.aspose.drawing.internal.geometry3.HatchBuilder;
import com.aspose.drawing.internal.raster2.DashPathEffect;
import com.aspose.drawing.internal.raster2.GradientBuilder;
import com.aspose.drawing.internal.raster2.FillStyle;
import com.aspose.drawing.internal.raster2.PathData;
import com.aspose.drawing.internal.raster2.IntersectionTest;
import com.aspose.drawing.internal.raster2.FloatRectangle;
import com.aspose.drawing.internal.raster2.FloatPoint;
import com.aspose.drawing.internal.raster2.TextSource;
import com.aspose.drawing.internal.raster2.BrushBase;
import com.aspose.drawing.internal.raster2.IntRaster2;
import com.aspose.drawing.internal.arrays4.Provider;

public final class PaintAdapter
{
	/**
	 * Runs once at class load and registers a factory so TypeHelper can create FloatPoint instances.
	 */
	static
	{
		// Both create and provide return a new FloatPoint on each call.
		com.aspose.drawing.internal.arrays4.TypeHelper.register(FloatPoint.class, new Provider()
		{
			public FloatPoint create()
			{
				return new FloatPoint();
			}

			@Override
			public Object provide()
			{
				return create();
			}
		});
	}

	public static void applyPen(Pen pen, FillStyle style)
	{
		// The brush goes first; the stroke settings below then overwrite parts of what it set,
		// including the fill mode at the end.
		applyBrush(pen.getBrush(), style);
		// Negative widths clamp to 0, so a width of -2 becomes 0.
		style.setWidth(com.aspose.drawing.internal.uri.MathUtil.max(pen.getWidth(), 0f));
		// The start cap type is reset on every call, so the value 2 set below stays only when this
		// pen takes that branch.
		style.setStartCapType(0);
		// convertCap returns null for cap types with no shape, which leaves no cap path.
		style.setCapPath(convertCap(pen.getStartCap(), pen.getCustomStartCap()));
		style.setEndCapPath(convertCap(pen.getEndCap(), pen.getCustomEndCap()));
		style.setJoin(convertLineJoin(pen.getLineJoin()));
		style.setMiterLimit(pen.getMiterLimit());
		style.setTransform(pen.getTransform().getNativeMatrix());
		// A non-zero alignment only goes to UsageLogger: notImplemented in strict mode, logUsage
		// otherwise; the style is not changed.
		if (pen.getAlignment() != 0)
		{
			if (com.aspose.drawing.DrawingSettings.getStrictMode())
				UsageLogger.notImplemented("PenAlignment not equal to 'Center'.");
			else
				UsageLogger.logUsage("PenAlignment not equal to 'Center'.");
		}
		// With a non-zero dash cap, a width of exactly 1 selects start cap type 2 and keeps the
		// line caps; any other width replaces both cap paths with one shared dash cap shape.
		if (pen.getDashCap() != 0)
		{
			if (pen.getWidth() == 1)
				style.setStartCapType(2);
			else
			{
				style.setStartCapType(0);
				style.setCapPath(createDashCapPath(pen.getDashCap()));
				style.setEndCapPath(style.getCapPath());
			}
		}
		// The dash effect receives each cap's extent, the y of its last point times the base
		// scale, or null without a cap; the dash triangle's last point (-0.5, -0.5) with scale 2
		// gives -1.
		style.setDashEffect(createDashEffect(pen, scaleCoordinate(style.getCapPath(), style.getBaseScale()),
			scaleCoordinate(style.getEndCapPath(), style.getBaseScale())));
		// This overwrites the fill mode 0 that applyBrush set.
		style.setFillMode(1);
	}

	public static void applyBrush(Brush brush, FillStyle style)
	{
		// Types are tested in this order, and a brush that matches none is logged and painted with
		// the checkerboard fallback.
		if (com.aspose.drawing.internal.arrays4.TypeHelper.isInstance(brush, SolidBrush.class))
			style.setColor(convertColor(com.aspose.drawing.internal.arrays4.TypeHelper.cast(brush, SolidBrush.class).getColor()));
		else if (com.aspose.drawing.internal.arrays4.TypeHelper.isInstance(brush, TextureBrush.class))
			applyTextureBrush(com.aspose.drawing.internal.arrays4.TypeHelper.cast(brush, TextureBrush.class), style);
		else if (com.aspose.drawing.internal.arrays4.TypeHelper.isInstance(brush, LinearGradientBrush.class))
			applyLinearGradient(com.aspose.drawing.internal.arrays4.TypeHelper.cast(brush, LinearGradientBrush.class), style);
		else if (com.aspose.drawing.internal.arrays4.TypeHelper.isInstance(brush, PathGradientBrush.class))
			applyPathGradient(com.aspose.drawing.internal.arrays4.TypeHelper.cast(brush, PathGradientBrush.class), style);
		else if (com.aspose.drawing.internal.arrays4.TypeHelper.isInstance(brush, HatchBrush.class))
			applyHatchBrush(com.aspose.drawing.internal.arrays4.TypeHelper.cast(brush, HatchBrush.class), style);
		else
		{
			UsageLogger.logUsage("PaintAdapter.ApplyBrush : Unsupported type of brush.");
			applyCheckerboard(style);
		}
		// Every branch ends with fill mode 0, which is why applyPen must set its own mode
		// afterwards.
		style.setFillMode(0);
	}

	public static void applySmoothing(int smoothingMode, FillStyle style)
	{
		style.setAntiAlias(smoothingFlag(smoothingMode));
	}

	public static boolean smoothingFlag(int smoothingMode)
	{
		// Only modes 2 and 4 enable antialiasing, while 0, 1 and 3 disable it; any other value
		// throws before applySmoothing touches the style.
		switch (smoothingMode)
		{
			case 0:
				return false;
			case 1:
				return false;
			case 2:
				return true;
			case 3:
				return false;
			case 4:
				return true;
			default:
				throw new ArgumentException("Invalid smoothing mode.");
		}
	}

	public static void applyFont(String text, Font font, int alternativeDefaultUnit, float dpi, FillStyle style)
	{
		// Font units 2 and 0 are replaced by the caller's unit and every other unit is kept; a
		// font in unit 2 therefore uses alternativeDefaultUnit.
		int defaultUnit = font.getUnit() != 2 && font.getUnit() != 0 ? font.getUnit() : alternativeDefaultUnit;
		int fontStyle = font.getStyle();
		
		// Clearing the text source first makes the null test below reflect only this call.
		style.setTextSource((TextSource) null);

		// An exact face is tried first, and getFont2 serves as the fallback; only a fallback face
		// builds the text source with flag true.
		FontFace fAdapter = font.getFontFamily().getExactFont(TextSource.mapOptions(fontStyle));
		if (fAdapter == null)
		{
			fAdapter = font.getFontFamily().getFont2(TextSource.mapOptions(fontStyle));
			if (fAdapter != null)
				style.setTextSource(TextSource.fromSource(fAdapter, fontStyle, true));
		}
		if (style.getTextSource() == null)
		{
			// With no face found, FontFactory.createFont receives the text and the null face; an
			// exact face is wrapped with flag false.
			if (fAdapter == null)
				style.setTextSource(TextSource.fromSource(FontFactory.createFont(text, fAdapter, fontStyle), fontStyle, false));
			else
				style.setTextSource(TextSource.fromSource(fAdapter, fontStyle, false));
		}
		// The size is converted to pixels using the unit chosen above and the given dpi.
		style.setFontSize(Font.toPixels(font.getSize(), defaultUnit, dpi));
	}

	public static void applyStringFormat(StringFormat format, int defaultUnit, float dpi, FillStyle fillStyle)
	{
		// Extra spacing stays on unless a typographic format is given, so a null format turns it
		// on.
		fillStyle.setExtraSpacing((format == null || !format.isTypographic()));
		// Alignment is reset before the null check, so a null format leaves the default alignment
		// while flags, line alignment and spacings keep their earlier values.
		fillStyle.setAlignment(fillStyle.getDefaultAlignment());
		if (format == null)
			return;

		applyFormatFlags(format.getFormatFlags(), fillStyle);

		// Values outside 0 to 2 keep the default alignment set above; for line alignment they keep
		// whatever value was there before.
		switch (format.getAlignment())
		{
			case 0:
				fillStyle.setAlignment(0);
				break;
			case 1:
				fillStyle.setAlignment(1);
				break;
			case 2:
				fillStyle.setAlignment(2);
				break;
		}

		switch (format.getLineAlignment())
		{
			case 0:
				fillStyle.setLineAlignment(0);
				break;
			case 1:
				fillStyle.setLineAlignment(1);
				break;
			case 2:
				fillStyle.setLineAlignment(2);
				break;
		}
		// getTabStops writes the offset into this one-element array, which acts as an out
		// parameter.
		float[] tabOffset = { 0f };
		float[] tabStops = format.getTabStops(tabOffset);
		float firstTabOffset = tabOffset[0];
		// Only the first tab stop, converted to pixels, becomes the spacing; with no tab stops the
		// spacing is 0.
		if (tabStops != null && tabStops.length > 0)
			fillStyle.setSpacings(new com.aspose.drawing.internal.uri.Nullable<Float>(Font.toPixels(tabStops[0], defaultUnit, dpi)));
		else
			fillStyle.setSpacings(new com.aspose.drawing.internal.uri.Nullable<Float>(0f));
	}

	public static void applyTextRenderingHint(int textRenderingHint, FillStyle fillStyle)
	{
		// In strict mode every hint except 4 is reported as not implemented before the switch
		// applies it, even a value that then throws.
		if (com.aspose.drawing.DrawingSettings.getStrictMode() && textRenderingHint != 4)
			UsageLogger.notImplemented("Using of unsupported TextRenderingHint.");
		// Values 0, 3 and 5 enable hinting and antialiasing, 1 enables hinting only, 2 enables
		// neither, and 4 enables antialiasing only.
		switch (textRenderingHint)
		{
			case 0:
			case 3:
			case 5:
				fillStyle.setHinting(true);
				fillStyle.setAntiAlias(true);
				return;
			case 1:
				fillStyle.setHinting(true);
				fillStyle.setAntiAlias(false);
				return;
			case 2:
				fillStyle.setHinting(false);
				fillStyle.setAntiAlias(false);
				return;
			case 4:
				fillStyle.setHinting(false);
				fillStyle.setAntiAlias(true);
				return;
			default:
				throw new ArgumentException("Invalid textRenderingHint value.");
		}
	}

	public static void applyCompositingMode(int compositingMode, FillStyle fillStyle)
	{
		// Only 0 and 1 are accepted and passed through unchanged; anything else throws.
		switch (compositingMode)
		{
			case 0:
				fillStyle.setCompositingMode(0);
				break;
			case 1:
				fillStyle.setCompositingMode(1);
				break;
			default:
				throw new ArgumentException("Invalid compositingMode value.");
		}
	}

	public static void applyImageAttributes(ImageAttributes attributes, FillStyle fillStyle)
	{
		// Every lookup below uses the same category value 1.
		int type = 1;

		// A null or no-op attribute set leaves the style's filter unchanged.
		if (attributes == null || attributes.isNoOp(type))
			return;
		// Only one filter is installed, chosen in this priority: colour key, colour matrix, remap
		// table, gamma, output channel, threshold; later settings are ignored when an earlier one
		// exists.
		if (attributes.getColorKey(type) != null)
			fillStyle.setFilter(new com.aspose.drawing.internal.raster2.ColorRangeFilter(attributes.getColorKey(type)));
		else if (attributes.getColorMatrix(type) != null)
		{
			float[][] colorMatrix = attributes.getColorMatrix(type).toArray();
			ColorMatrix grayMatrix = attributes.getGrayMatrix(type);
			// The gray matrix is optional and passed as null when absent; convertColorChannelFlag
			// throws for colour modes outside 0 to 2.
			fillStyle.setFilter(new com.aspose.drawing.internal.raster2.MatrixFilter(colorMatrix, grayMatrix != null ? grayMatrix.toArray() : null,
				convertColorChannelFlag(attributes.getColorMode(type))));
		}
		else if (attributes.getRemapTable(type) != null)
		{
			com.aspose.drawing.internal.raster2.ColorMapping[] maps = null;
			ColorMap[] remapTable = attributes.getRemapTable(type);
			if (remapTable != null)
			{
				// Each ColorMap becomes a mapping with the same index, old colour as source and
				// new colour as target.
				maps = new com.aspose.drawing.internal.raster2.ColorMapping[remapTable.length];
				for (int i = 0; i < remapTable.length; i++)
				{
					ColorMap map = remapTable[i];
					maps[i] = new com.aspose.drawing.internal.raster2.ColorMapping();
					maps[i].setSource(convertColor(map.getOldColor()));
					maps[i].setTarget(convertColor(map.getNewColor()));
				}
			}
			fillStyle.setFilter(new com.aspose.drawing.internal.raster2.ColorMapFilter(maps));
		}
		else if (attributes.getGamma(type) != null)
			fillStyle.setFilter(new com.aspose.drawing.internal.raster2.GammaColorTransform(attributes.getGamma(type).floatValue()));
		else if (attributes.getOutputChannel(type) != null)
			fillStyle.setFilter(new com.aspose.drawing.internal.raster2.ChannelAlphaFilter(convertOutputChannel(attributes.getOutputChannel(type).intValue())));
		else if (attributes.getThreshold(type) != null)
			fillStyle.setFilter(new com.aspose.drawing.internal.raster2.ThresholdFilter(attributes.getThreshold(type).floatValue()));
	}

	public static com.aspose.drawing.internal.raster2.Color32 convertColor(Color color)
	{
		com.aspose.drawing.internal.raster2.Color32 c = new com.aspose.drawing.internal.raster2.Color32();
		// The colour is carried over as its packed ARGB integer.
		c.setArgb(color.toArgb());
		return c;
	}

	public static com.aspose.drawing.internal.raster2.IntRange convertRange(CharacterRange range)
	{
		// The end is first plus length, so first 3 with length 4 gives 3 and 7.
		return new com.aspose.drawing.internal.raster2.IntRange(range.getFirst(), range.getFirst() + range.getLength());
	}

	public static com.aspose.drawing.internal.raster2.IntRange[] convertRanges(CharacterRange[] ranges)
	{
		// The result has the same length and order as the input, and an empty array gives an empty
		// result.
		com.aspose.drawing.internal.raster2.IntRange[] res = new com.aspose.drawing.internal.raster2.IntRange[ranges.length];
		for (int i = 0; i < ranges.length; i++)
		{
			res[i] = convertRange(ranges[i]);
		}
		return res;
	}

	private static void applyTextureBrush(TextureBrush textureBrush, FillStyle style)
	{
		com.aspose.drawing.internal.raster2.Raster texture = BitmapExtractor.getBitmapFromImage(textureBrush.getImage());
		com.aspose.drawing.internal.raster2.Matrix2 transform = convertMatrix(textureBrush.getTransform());
		// One-element arrays serve as out parameters for mapWrapMode.
		int[] ix = new int[] { 0 };
		int[] iy = new int[] { 0 };
		mapWrapMode(textureBrush.getWrapMode(), ix, iy);
		style.setBrush(BrushBase.createTexture(texture, ix[0], iy[0], transform));
		// Every non-solid brush sets the style colour to opaque white (-1 in each component): its
		// alpha scales the brush's own colours.
		style.setColorComponents(-1, -1, -1, -1);
		// The texture brush is the only brush here that sets an opacity mode.
		style.setOpacityMode(1);
		// The texture's own image attributes install a filter on this same style.
		applyImageAttributes(textureBrush.getImageAttributes(), style);
	}

	private static void applyLinearGradient(final LinearGradientBrush linearGradientBrush, FillStyle style)
	{
		FloatPoint[] points = new FloatPoint[] {
			GeometryConverter.fromPointF(linearGradientBrush.getStartPoint()),
			GeometryConverter.fromPointF(linearGradientBrush.getEndPoint())};
		com.aspose.drawing.internal.raster2.Color32[] colors;
		float[] interpolation;
		// Colour stops come from explicit interpolation colours if present, otherwise from blend
		// factors, and otherwise from just the two linear colours with null positions.
		if (linearGradientBrush.hasInterpolationColors())
		{
			colors = convertColors(linearGradientBrush.getInterpolationColors().getColors());
			interpolation = com.aspose.drawing.internal.arrays4.TypeHelper.castArray(linearGradientBrush.getInterpolationColors().getPositions(), float[].class);
		}
		else if (linearGradientBrush.getBlend() != null)
		{
			colors = com.aspose.drawing.internal.uri.SystemArray.mapArray(com.aspose.drawing.internal.raster2.Color32.class, com.aspose.drawing.internal.uri.SystemArray.boxAll(linearGradientBrush.getBlend().getFactors()),
				new com.aspose.drawing.internal.uri.FunctionDelegate<Float, com.aspose.drawing.internal.raster2.Color32>()
				{
					@Override
					public com.aspose.drawing.internal.raster2.Color32 invoke(Float input)
					{
						// Each blend factor becomes a blend of the two linear colours; a factor of
						// 0.5 calls blendColors(c0, c1, 0.5).
						return convertColor(LinearGradientBrush.blendColors(linearGradientBrush.getLinearColors()[0], linearGradientBrush.getLinearColors()[1], (float)input));
					}
				});
			interpolation = com.aspose.drawing.internal.arrays4.TypeHelper.castArray(linearGradientBrush.getBlend().getPositions(), float[].class);
		}
		else
		{
			colors = new com.aspose.drawing.internal.raster2.Color32[] {
				convertColor(linearGradientBrush.getLinearColors()[0]),
				convertColor(linearGradientBrush.getLinearColors()[1])};
			interpolation = null;
		}
		com.aspose.drawing.internal.raster2.Matrix2 transform = convertMatrix(linearGradientBrush.getTransform());
		// The wrap mode is reduced to one gradient wrap value by mapGradientWrap.
		style.setBrush(GradientBuilder.createGradient(points, colors, interpolation, mapGradientWrap(linearGradientBrush.getWrapMode()), 1, transform, false));
		style.setColorComponents(-1, -1, -1, -1);
	}

	private static void applyPathGradient(final PathGradientBrush gradientBrush, FillStyle style)
	{
		// Surround stays null when the brush has no surround colours.
		com.aspose.drawing.internal.raster2.Color32[] surround = null;

		if (gradientBrush.getSurroundColors() != null)
		{
			surround = convertColors(gradientBrush.getSurroundColors());
		}

		com.aspose.drawing.internal.raster2.Color32[] colors = null;
		float[] interpolation = null;


		// The same priority applies as for linear gradients, but with neither interpolation
		// colours nor blend, colors and interpolation stay null; positions are cloned before the
		// cast.
		if (gradientBrush.getInterpolationColors() != null)
		{
			colors = convertColors(gradientBrush.getInterpolationColors().getColors());
			interpolation = com.aspose.drawing.internal.arrays4.TypeHelper.castArray(gradientBrush.getInterpolationColors().getPositions().clone(), float[].class);
		}
		else if (gradientBrush.getBlend() != null)
		{
			colors = com.aspose.drawing.internal.uri.SystemArray.mapArray(com.aspose.drawing.internal.raster2.Color32.class, com.aspose.drawing.internal.uri.SystemArray.boxAll(gradientBrush.getBlend().getFactors()),
				new com.aspose.drawing.internal.uri.FunctionDelegate<Float, com.aspose.drawing.internal.raster2.Color32>()
				{
					@Override
					public com.aspose.drawing.internal.raster2.Color32 invoke(Float input)
					{
						// The blend runs from the first surround colour to the centre colour, so
						// this branch needs a non-empty surround array.
						return convertColor(LinearGradientBrush.blendColors(gradientBrush.getSurroundColors()[0], gradientBrush.getCenterColor(), (float)input));
					}
				});
			interpolation = com.aspose.drawing.internal.arrays4.TypeHelper.castArray(gradientBrush.getBlend().getPositions().clone(), float[].class);
		}
		com.aspose.drawing.internal.raster2.Matrix2 matrix = convertMatrix(gradientBrush.getTransform());

		int[] ix = new int[] { 0 };
		int[] iy = new int[] { 0 };
		// The wrap mode is split into separate x and y values for the path gradient.
		mapWrapMode(gradientBrush.getWrapMode(), ix, iy);

		int wrapx = ix[0];
		int wrapy = iy[0];

		style.setBrush(GradientBuilder.createPathGradient(
			gradientBrush.getPath().getInternalPath(),
			GeometryConverter.fromPointF(gradientBrush.getCenterPoint()),
			surround,
			colors,
			interpolation,
			convertColor(gradientBrush.getCenterColor()),
			GeometryConverter.fromPointF(gradientBrush.getFocusScales()),
			wrapx, wrapy, matrix));
		style.setColorComponents(-1, -1, -1, -1);
	}

	private static void applyHatchBrush(HatchBrush hatchBrush, FillStyle style)
	{
		// hatchStyleValue passes the style number through unchanged.
		style.setBrush(HatchBuilder.createHatch(hatchStyleValue(hatchBrush.getHatchStyle()),
			convertColor(hatchBrush.getForegroundColor()), convertColor(hatchBrush.getBackgroundColor())));
		style.setColorComponents(-1, -1, -1, -1);
	}

	// Fallback for unsupported brushes: a 16x16 checkerboard texture.
	private static void applyCheckerboard(FillStyle style)
	{
		int[] texture = new int[256];
		long color1 = 3766517888L;
		for (int y = 0; y < 16; y++)
			for (int x = 0; x < 16; x++)
			{
				int color;
				// The top-left and bottom-right 8x8 quadrants get color1 and the other two get 0.
				if ((y < 8 && x < 8) || (y > 7 && x > 7))
					color = (int)color1;
				else
					color = 0;
					
				// Pixels are stored row by row, so x 3, y 2 lands at index 35.
				texture[x + (y << 4)] = color;
			}
		// Wrap value 1 is used on both axes, with no transform.
		style.setBrush(BrushBase.createTexture(new IntRaster2(16, 16, texture), 1, 1, null));
		style.setColorComponents(-1, -1, -1, -1);
	}

	private static PathData convertCap(int capType, CustomLineCap customCap)
	{
		PathData path = new PathData();

		// An AdjustableArrowCap overrides capType; any other custom cap is ignored and capType
		// decides.
		if (com.aspose.drawing.internal.arrays4.TypeHelper.isInstance(customCap, AdjustableArrowCap.class))
		{
			AdjustableArrowCap cap = (AdjustableArrowCap)customCap;
			// The triangle has its tip at the origin and its base at y equal to minus the height;
			// width 4 and height 3 give (0,0), (2,-3), (-2,-3).
			path.moveTo(0, 0);
			path.lineTo(cap.getWidth() / 2, -cap.getHeight());
			path.lineTo(-cap.getWidth() / 2, -cap.getHeight());
			return path;
		}
		else
		{
			// Types 0, 16 and any unlisted value produce no cap path.
			switch (capType)
			{
				case 0:
					return null;
				case 1:
					path.addRectangle(new FloatRectangle(-0.5f, 0.0f, 0.5f, 0.5f));
					return path;
				case 2:
					path.addArc(new FloatRectangle(-0.5f, -0.5f, 0.5f, 0.5f), 0f, 180f, true, false);
					return path;
				case 3:
					path.moveTo(0.5f, 0.0f);
					path.lineTo(0.0f, 0.5f);
					path.lineTo(-0.5f, 0.0f);
					return path;
				case 16:
					return null;
				case 17:
					// h is sqrt(2)/2, about 0.7071.
					float h = (float)com.aspose.drawing.internal.uri.MathUtil.sqrt(2) / 2;
					path.addRectangle(new FloatRectangle(-h, -h, h, h));
					return path;
				case 18:
					// asin(0.5) is 30 degrees, so the arc starts at 300 and sweeps 300 degrees.
					float faN = (float)com.aspose.drawing.internal.geometry.AngleConverter.toDegrees(com.aspose.drawing.internal.uri.MathUtil.asin(0.5f));
					path.addArc(new FloatRectangle(-1, -1, 1, 1), 270 + faN, 360 - 2 * faN, true, false);
					return path;
				case 19:
					path.moveTo(0.0f, 1.0f);
					path.lineTo(1.0f, 0.0f);
					path.lineTo(0.5f, -0.5f);
					path.lineTo(-0.5f, -0.5f);
					path.lineTo(-1.0f, 0.0f);
					path.lineTo(0.0f, 1.0f);
					return path;
				case 20:
					// With s = sqrt(3), about 1.732, all three sides have length 2, which makes an
					// equilateral triangle with its tip at the origin.
					float s = (float)com.aspose.drawing.internal.uri.MathUtil.sqrt(3);
					path.moveTo(0, 0);
					path.lineTo(1, -s);
					path.lineTo(-1, -s);
					path.lineTo(0, 0);
					return path;
				default:
					return null;
			}
		}
	}

	private static int convertLineJoin(int join)
	{
		// Values 0 and 3 both map to 0, values 1 and 2 swap, and anything else throws.
		switch (join)
		{
			case 0:
			case 3:
				return 0;
			case 1:
				return 2;
			case 2:
				return 1;
			default:
				throw new ArgumentException("Unknown LineJoin type.");
		}
	}

	private static IntersectionTest createDashEffect(Pen pen, Float startCap, Float endCap)
	{
		// A non-positive width is treated as 1, so dash lengths stay positive.
		float width = (pen.getWidth() <= 0 ? 1 : pen.getWidth());
		float phase = pen.getDashOffset() * width;
		// Styles 1, 3 and 4 use the first 2, 4 or 6 entries; width 2 gives 6, 2, 2, 2, 2, 2.
		float[] dashes = new float[] { 3 * width, width, width, width, width, width };
		switch (pen.getDashStyle())
		{
			case 1:
				return new DashPathEffect(dashes, 2, phase, startCap, endCap);
			case 2:
				return new DashPathEffect(new float[] { width, width }, 2, phase, startCap, endCap);
			case 3:
				return new DashPathEffect(dashes, 4, phase, startCap, endCap);
			case 4:
				return new DashPathEffect(dashes, 6, phase, startCap, endCap);
			case 5:
				// A missing or single-entry custom pattern yields no dash effect.
				if (pen.getDashPattern() == null || pen.getDashPattern().length == 1)
					return null;
				// An odd count is padded to even with a trailing 0; [2, 1, 3] at width 2 becomes
				// [4, 2, 6, 0].
				int length = pen.getDashPattern().length % 2 == 0 ? pen.getDashPattern().length : pen.getDashPattern().length + 1;
				float[] dashPattern = new float[length];
				for (int i = 0; i < pen.getDashPattern().length; i++)
				{
					dashPattern[i] = (pen.getDashPattern()[i] * width);
				}
				return new DashPathEffect(dashPattern, length, phase, startCap, endCap);
			// Style 0 and any unlisted style get no dash effect.
			default:
				return null;
		}
	}

	private static PathData createDashCapPath(int type)
	{
		PathData path = new PathData();
		// Types 0, 1 and unlisted values give null, which clears both cap paths in applyPen when
		// the width is not 1.
		switch (type)
		{
			case 0:
				return null;
			case 1:
				return null;
			case 2:
				path.addArc(new FloatRectangle(-0.5f, -1.0f, 0.5f, 0.0f), 0f, 180f, true, false);
				return path;
			case 3:
				path.moveTo(+0.5f, -0.5f);
				path.lineTo(+0.0f, 0.0f);
				path.lineTo(-0.5f, -0.5f);
				return path;
			default:
				return null;
		}
	}

	private static void mapWrapMode(int wrapMode, int[] ix, int[] iy)
	{
		// Unlisted modes keep 1 on both axes. Mode 0 gives (1,1), 1 gives (2,1), 2 gives (1,2), 3
		// gives (2,2) and 4 gives (3,3).
		ix[0] = iy[0] = 1;
		switch (wrapMode)
		{
			case 0:
				ix[0] = 1; iy[0] = 1;
				break;
			case 3:
				ix[0] = 2; iy[0] = 2;
				break;
			case 1:
				ix[0] = 2; iy[0] = 1;
				break;
			case 2:
				ix[0] = 1; iy[0] = 2;
				break;
			case 4:
				ix[0] = 3; iy[0] = 3;
				break;
		}
	}

	private static int mapGradientWrap(int wrapMode)
	{
		// Modes 1, 2 and 3 all collapse to 2 because a gradient takes a single wrap value; mode 4
		// gives 3, and 0 and unlisted modes give 1.
		int gradientWrap = 1;
		switch (wrapMode)
		{
			case 0:
				gradientWrap = 1;
				break;
			case 3:
			case 1:
			case 2:
				gradientWrap = 2;
				break;
			case 4:
				gradientWrap = 3;
				break;
		}
		return gradientWrap;
	}

	private static com.aspose.drawing.internal.raster2.Color32[] convertColors(Color[] colors)
	{
		// Elements are converted in order through convertColor; getDelegateId only supplies a
		// fixed identifier for the delegate.
		return com.aspose.drawing.internal.uri.SystemArray.mapArray(com.aspose.drawing.internal.raster2.Color32.class, colors,
			new com.aspose.drawing.internal.uri.FunctionDelegate<Color, com.aspose.drawing.internal.raster2.Color32>()
			{
				@Override
				public com.aspose.drawing.internal.raster2.Color32 invoke(Color input)
				{
					return convertColor(input);
				}

				@Override
				public String getDelegateId()
				{
					return "Aspose.Drawing.PaintAdapter.AdaptColor(Aspose.Drawing.Color)";
				}
			});
	}

	private static int convertOutputChannel(int flag)
	{
		// Values 0 to 3 pass through unchanged; any other value is reported through notImplemented
		// and, if that returns, yields 0.
		switch (flag)
		{
			case 0:
				return 0;
			case 1:
				return 1;
			case 2:
				return 2;
			case 3:
				return 3;
			default:
				UsageLogger.notImplemented("Unsupported ColorChannelFlag.");
				return 0;
		}
	}

	private static com.aspose.drawing.internal.raster2.Matrix2 convertMatrix(Matrix m)
	{
		com.aspose.drawing.internal.raster2.Matrix2 result = new com.aspose.drawing.internal.raster2.Matrix2();
		// A new Matrix2 is filled from the matrix's native form.
		result.setFrom(m.getNativeMatrix());
		return result;
	}

	private static int convertColorChannelFlag(int flag)
	{
		// Values 0 to 2 pass through unchanged, and anything else throws.
		switch (flag)
		{
			case 0:
				return 0;
			case 1:
				return 1;
			case 2:
				return 2;
			default:
				throw new ArgumentException("Unsupported ColorMatrixFlag.");
		}
	}

	// Copies each supported string format flag bit onto the fill style flags.
	private static void applyFormatFlags(int flags, FillStyle fillStyle)
	{
		// Each of the nine bits is either set or cleared, so values from an earlier call are
		// overwritten, while bits outside these nine stay as they were.
		if ((flags & 0x1000) != 0)
			fillStyle.setFlags(fillStyle.getFlags() | 0x1000);
		else
			fillStyle.setFlags(fillStyle.getFlags() & ~0x1000);

		if ((flags & 0x4000) != 0)
			fillStyle.setFlags(fillStyle.getFlags() | 0x4000);
		else
			fillStyle.setFlags(fillStyle.getFlags() & ~0x4000);

		if ((flags & 1) != 0)
			fillStyle.setFlags(fillStyle.getFlags() | 1);
		else
			fillStyle.setFlags(fillStyle.getFlags() & ~1);

		if ((flags & 2) != 0)
			fillStyle.setFlags(fillStyle.getFlags() | 2);
		else
			fillStyle.setFlags(fillStyle.getFlags() & ~2);

		if ((flags & 0x20) != 0)
			fillStyle.setFlags(fillStyle.getFlags() | 0x20);
		else
			fillStyle.setFlags(fillStyle.getFlags() & ~0x20);

		if ((flags & 4) != 0)
			fillStyle.setFlags(fillStyle.getFlags() | 4);
		else
			fillStyle.setFlags(fillStyle.getFlags() & ~4);

		if ((flags & 0x2000) != 0)
			fillStyle.setFlags(fillStyle.getFlags() | 0x2000);
		else
			fillStyle.setFlags(fillStyle.getFlags() & ~0x2000);

		if ((flags & 0x800) != 0)
			fillStyle.setFlags(fillStyle.getFlags() | 0x800);
		else
			fillStyle.setFlags(fillStyle.getFlags() & ~0x800);

		if ((flags & 0x400) != 0)
			fillStyle.setFlags(fillStyle.getFlags() | 0x400);
		else
			fillStyle.setFlags(fillStyle.getFlags() & ~0x400);
	}

	private static int hatchStyleValue(int style)
	{
		// The style number is returned as is.
		return style;
	}

	private static Float scaleCoordinate(PathData path, float baseScale)
	{
		// This is the y of the path's last point times the scale, boxed, or null for no path; a
		// last y of -0.5 at scale 2 gives -1.0.
		return path == null ? null : (Float)(path.getLastPoint().y * baseScale);
	}
}
