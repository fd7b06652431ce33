/*
 * Builds brushes for linear and path gradients, returning null when the points, colors, spread
 * mode or transform are not usable. createGradient returns a solid paint for one color or for
 * endpoints closer than EPSILON. Otherwise it packs the stops into GradientData, trims a
 * zero-width end stop, normalizes the offsets and returns a GradientContext. createPathGradient
 * only checks the transform before wrapping its arguments in a GradientBrush.
 */
package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.arrays2.ArrayUtil;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.FlagsAttribute;
import com.aspose.drawing.internal.uri.SystemArray;
import com.aspose.drawing.system.Enum;
import com.aspose.drawing.system.collections.Generic.List;

public final class GradientBuilder
{
	/**
	 * The largest endpoint distance that is still treated as a zero-length gradient, which
	 * collapses it to one color.
	 */
	private static final float EPSILON = 0.0000305175781f;

	public static BrushBase createGradient(FloatPoint[] points, Color32[] colors, float[] offsets, int spreadMethod,
	                                       int flags, Matrix2 transform, boolean clipxy)
	{
		if (points == null || points.length != 2 || !FloatPoint.subtract(points[1], points[0]).isValid())
		{
			return null;
		}

		// Unknown spread values are rejected here, so createBrush below only ever sees registered
		// SpreadMode values.
		if (colors == null || colors.length == 0 || !Enum.isDefined(TypeHelper.toType(SpreadMode.class), spreadMethod))
		{
			return null;
		}

		if (colors.length == 1)
		{
			return new SolidColorPaint(colors[0]);
		}

		// Check if the transform is supported
		if (!isSupported(transform))
		{
			return null;
		}

		// This check runs after the single-color and transform exits, so a mismatched offsets
		// array only throws once there are two or more colors.
		if (offsets != null && offsets.length != colors.length)
		{
			throw new ArgumentException("Number of Colors and Positions must be the same.");
		}

		GradientData data = new GradientData();
		data.setStops(colors);
		data.setPoints(points);
		data.setOffsets(offsets);
		data.setSpread(spreadMethod);
		data.setFlags(flags);

		if (FixedPoint.withinTolerance(FloatPoint.distance(points[1], points[0]), EPSILON))
		{
			return createBrush(data);
		}
		else
		{
			// Trimming must come first because it only matches exactly three offsets, and
			// normalizing can pad the stop list past three.
			data = trimEndStops(data);
			data = normalizeStops(data);
			return new GradientContext(data, clipxy, transform);
		}
	}

	public static BrushBase createGradientWithDefaults(FloatPoint[] points, Color32[] colors, float[] stops,
	                                                   int spreadMethod)
	{
		// Uses flags 0, no transform and clipxy true.
		return createGradient(points, colors, stops, spreadMethod, 0, null, true);
	}

	public static BrushBase createPathGradient(PathData path, FloatPoint offset, Color32[] centerColors,
	                                           Color32[] surroundColors, float[] gradfactors, Color32 varColor, FloatPoint
		                                                                                                       varFocusScale,
	                                           int wrapModeStart, int wrapModeEnd, Matrix2 transform)
	{
		if (!isSupported(transform))
		{
			return null;
		}

		return new GradientBrush(new GradientDefinition(path,
		                                                offset,
		                                                centerColors,
		                                                surroundColors,
		                                                gradfactors,
		                                                varColor,
		                                                varFocusScale,
		                                                wrapModeStart,
		                                                wrapModeEnd), transform);

	}

	private static boolean isSupported(Matrix2 transform)
	{
		try
		{
			// A null transform counts as supported. A NotImplementedException from supports is
			// reported as unsupported rather than passed on.
			return transform == null || transform.supports(null);
		}
		catch (NotImplementedException ignored)
		{
			return false;
		}
	}

	private static BrushBase createBrush(GradientData data)
	{
		// For a zero-length gradient, spread values 0 and 3 take the last stop, and 1 and 2 take
		// the average color over the whole ramp.
		switch (data.getSpread())
		{
			case 0:
			case 3:
				return new SolidColorPaint(data.getStops()[data.getStops().length - 1]);
			case 1:
			case 2:
				return new SolidColorPaint(interpolateColors(data));
			default:
				return null;
		}
	}

	private static Color32 interpolateColors(GradientData data)
	{
		int length = data.getStops().length;
		FloatColor tmpColor = new FloatColor(0.0f);
		// Computes the mean color over [0, 1] with the trapezoid rule: each segment adds the mean
		// of its two end colors times its width. With three stops and no offsets, each segment is
		// 0.5 wide, so red values 0, 255, 0 give 127.5 + 127.5 halved, that is 127.5.
		float scale = data.getOffsets() != null ? 0.5f : 0.5f / (length - 1);
		for (int i = 0; i < length - 1; ++i)
		{
			FloatColor from = toWorkingColor(data.getStops()[i]);
			FloatColor to = toWorkingColor(data.getStops()[i + 1]);

			float position = data.getOffsets() != null ? data.getOffsets()[i + 1] - data.getOffsets()[i] : 1.0f;
			FloatColor term = FloatColor.add(to, from);
			term = FloatColor.scale(term, scale);
			term = FloatColor.scale(term, position);
			FloatColor.add(tmpColor, term).copyTo(tmpColor);
		}

		if (data.getOffsets() != null)
		{
			// With offsets, the flat stretches before the first offset and after the last one add
			// the end colors. For offsets 0.2 and 1, the result is (A + B) / 2 * 0.8 + A * 0.2.
			if (data.getOffsets()[0] > 0.0f)
			{
				FloatColor term = toWorkingColor(data.getStops()[0]);
				term = FloatColor.scale(term, data.getOffsets()[0]);
				FloatColor.add(tmpColor, term).copyTo(tmpColor);
			}

			if (data.getOffsets()[length - 1] < 1.0f)
			{
				FloatColor term = toWorkingColor(data.getStops()[length - 1]);
				term = FloatColor.scale(term, 1.0f - data.getOffsets()[length - 1]);
				FloatColor.add(tmpColor, term).copyTo(tmpColor);
			}
		}

		return fromWorkingColor(tmpColor);
	}

	private static FloatColor toWorkingColor(Color32 color)
	{
		return new FloatColor(color.getAlpha() & 0xFF,
		                      color.getRed() & 0xFF,
		                      color.getGreen() & 0xFF,
		                      color.getBlue() & 0xFF);
	}

	private static Color32 fromWorkingColor(FloatColor floatColor)
	{
		return floatColor.toPixel(false, true);
	}

	private static GradientData trimEndStops(GradientData data)
	{
		// Only three-stop lists are examined; any other count passes through unchanged.
		if (data.getOffsets() == null || (data.getOffsets().length != 3))
		{
			return data;
		}

		if (FixedPoint.nearlyEqual(data.getOffsets()[0], 0.0f) && FixedPoint.nearlyEqual(data.getOffsets()[1],
		                                                                                 0.0f) && FixedPoint
			                                                                                          .nearlyEqual(
					data.getOffsets()[2],
					1.0f))
		{
			// Offsets 0, 0, 1 mean the first stop has zero width. It is dropped for spread values
			// 1 or 2, or when the first two stops are the same object by ==, keeping stops 1 and
			// 2.
			if (data.getSpread() == 1
			    || data.getSpread() == 2
			    || data.getStops()[0] == data.getStops()[1])
			{
				GradientData copy = new GradientData(data);
				copy.setStops(new Color32[]{data.getStops()[1], data.getStops()[2]});
				copy.setOffsets(new float[]{data.getOffsets()[1], data.getOffsets()[2]});
				return copy;
			}

			return data;
		}

		// Offsets 0, 1, 1 mean the last stop has zero width. The same conditions drop it, keeping
		// stops 0 and 1.
		if (FixedPoint.nearlyEqual(data.getOffsets()[0], 0.0f)
		    && FixedPoint.nearlyEqual(data.getOffsets()[1], 1.0f)
		    && FixedPoint.nearlyEqual(data.getOffsets()[2], 1.0f)
		    && (data.getSpread() == 1 || data.getSpread() == 2 || data.getStops()[1] == data.getStops()[2]))
		{
			GradientData copy = new GradientData(data);
			copy.setStops(new Color32[]{data.getStops()[0], data.getStops()[1]});
			copy.setOffsets(new float[]{data.getOffsets()[0], data.getOffsets()[1]});
			return copy;
		}

		return data;
	}

	private static GradientData normalizeStops(GradientData data)
	{
		if (data.getOffsets() == null)
		{
			return data;
		}

		// Works on a copy, so the GradientData passed in keeps its original stops and offsets.
		GradientData copy = new GradientData(data);

		List<Color32> colors = new List<Color32>(SystemArray.setValueAt(copy.getStops()));
		List<Float> positions =
				new List<Float>(SystemArray.toEnumerable(SystemArray.setValueAt(copy.getOffsets())));

		// These use exact comparison on the original offsets. A first offset other than 0 repeats
		// the first color at 0, and a last offset other than 1 repeats the last color at 1.
		boolean firstStopLate = data.getOffsets()[0] != 0.0f;
		boolean lastStopEarly = data.getOffsets()[data.getOffsets().length - 1] != 1.0f;
		if (firstStopLate)
		{
			colors.insertItem(0, colors.get_Item(0));
			positions.insertItem(0, 0.0f);
		}

		if (lastStopEarly)
		{
			colors.addItem(colors.get_Item(colors.size() - 1));
			positions.addItem(1.0f);
		}

		// Clamp each offset between the previous one and 1
		float previous = 0.0f;
		boolean uniform = true;
		// The reference gap is the second position before clamping; index 0 is never clamped. For
		// offsets 0.25 and 0.75, padding gives 0, 0.25, 0.75, 1, and the gaps 0.25, 0.5, 0.25 are
		// not uniform. Offsets 0, 0.5, 1 have equal gaps, so they are uniform.
		float delta = positions.get_Item(1) - 0.0f;
		for (int i = 1; i < positions.size(); ++i)
		{
			// Clamping to [previous, 1] keeps the positions non-decreasing and no greater than 1.
			float next = FixedPoint.clampToRange(positions.get_Item(i), previous, 1.0f);
			uniform &= FixedPoint.nearlyEqual(delta, next - previous);
			previous = next;
			positions.set_Item(i, next);
		}

		// Write values back
		copy.setStops(colors.toArray(new Color32[0]));
		copy.setOffsets(ArrayUtil.toNativePoints(positions.toArray(new Float[0])));

		// Use uniform color ramp
		if (uniform)
		{
			// Equal gaps need no explicit positions, so the offsets are dropped and the ramp is
			// spread evenly over the stops.
			copy.setOffsets((float[]) null);
		}

		return copy;
	}

	/**
	 * A flag enum with one bit; its static block registers the constant name with Enum when the
	 * class loads.
	 */
	@FlagsAttribute
	public static final class ColorInterpolationFlags extends Enum
	{

		public static final int INTERPOLATE_COLORS_IN_PREMUL = 0x00000001;

		private ColorInterpolationFlags()
		{
		}

		private final static class ConstantsRegistrar extends FlaggedEnum
		{

			ConstantsRegistrar()
			{
				super(ColorInterpolationFlags.class, Integer.class);
				addConstant("InterpolateColorsInPremul", INTERPOLATE_COLORS_IN_PREMUL);
			}
		}

		static
		{
			Enum.register(new ConstantsRegistrar());
		}
	}
}
