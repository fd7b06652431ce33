package com.aspose.drawing.drawing2d;

import com.aspose.drawing.Brush;
import com.aspose.drawing.Color;
import com.aspose.drawing.DrawingSettings;
import com.aspose.drawing.Point;
import com.aspose.drawing.PointF;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.SizeF;
import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.IndexOutOfRangeException;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.Exceptions.NullReferenceException;
import com.aspose.drawing.internal.geometry2.UsageLogger;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.SystemArray;
import com.aspose.drawing.internal.geometry.AngleConverter;
import com.aspose.drawing.internal.arrays4.TypeHelper;

/**
 * Brush whose colors run between two endpoints. Geometry is kept as a bounding rectangle plus a
 * transform built by the constructors. Blend, interpolation colors and wrap mode are stored as
 * given and not checked.
 */
public final class LinearGradientBrush extends Brush
{
	/**
	 * Two preallocated slots. Constructors and setLinearColors copy into them with CloneTo, so
	 * each slot must already hold a Color instance.
	 */
	private Color[] colors = (Color[]) SystemArray.unwrap(
			SystemArray.createInstance(TypeHelper.typeOf(Color.class), 2));
	private Matrix transform = new Matrix();
	private ColorBlend interpolationColors;
	private RectangleF rectangle = new RectangleF();
	private boolean gammaCorrection;
	private Blend blend;
	/**
	 * Stored as a plain int. setWrapMode accepts any value without checking it.
	 */
	private int wrapMode = 0;

	public LinearGradientBrush(PointF point1, PointF point2, Color color1, Color color2)
	{
		super();
		// The check is relative per axis (see areFloatsClose), so large coordinates tolerate
		// larger absolute gaps than small ones.
		if (arePointsClose(point1, point2))
			throw new ArgumentException("Points of gradient are too close.");
		color1.CloneTo(colors[0]);
		color2.CloneTo(colors[1]);
		// Bounding box of the two points. A horizontal or vertical line gives a zero height or
		// width here, and the transform and start/end point code special-case that.
		rectangle = RectangleF.fromLTRB(
				MathUtil.min(point1.getX(), point2.getX()),
				MathUtil.min(point1.getY(), point2.getY()),
				MathUtil.max(point1.getX(), point2.getX()),
				MathUtil.max(point1.getY(), point2.getY()));
		// Must run after the rectangle is assigned, because initTransform reads it through
		// getRectangle.
		initTransform(point1, point2);
	}

	public LinearGradientBrush(Point point1, Point point2, Color color1, Color color2)
	{
		this(Point.to_PointF(point1), Point.to_PointF(point2), color1, color2);
	}

	public LinearGradientBrush(RectangleF rect, Color color1, Color color2, int linearGradientMode)
	{
		// The delegated constructor runs first. If both width and height are 0 the points coincide
		// and it throws "too close" before this size check is reached. If only one is 0 it
		// succeeds, and this branch throws.
		this(rect.getLocation(), PointF.add(rect.getLocation(), rect.getSize()), color1, color2);
		if (rect.getWidth() != 0f && rect.getHeight() != 0f)
		{
			// Replaces the transform built by initTransform. The nonzero width and height are what
			// let setTransformForMode divide by them.
			setTransformForMode(linearGradientMode);
		}
		else
		{
			throw new ArgumentException("rect cannot have a width or height equal to 0.");
		}
	}

	public LinearGradientBrush(Rectangle rect, Color color1, Color color2, int linearGradientMode)
	{
		this(RectangleF.to_RectangleF(rect), color1, color2, linearGradientMode);
	}

	public LinearGradientBrush(RectangleF rect, Color color1, Color color2, float angle)
	{
		this(rect, color1, color2, angle, false);
	}

	public LinearGradientBrush(RectangleF rect, Color color1, Color color2, float angle,
			boolean isAngleScaleable)
	{
		this(rect.getLocation(), PointF.add(rect.getLocation(), rect.getSize()), color1, color2);
		if (rect.getWidth() != 0f && rect.getHeight() != 0f)
		{
			// Replaces the transform from initTransform. Width and height are already known to be
			// nonzero, which setTransformForAngle divides by.
			setTransformForAngle(angle);
		}
		else
		{
			throw new ArgumentException("rect cannot have a width or height equal to 0.");
		}
	}

	public LinearGradientBrush(Rectangle rect, Color color1, Color color2, float angle)
	{
		this(rect, color1, color2, angle, false);
	}

	public LinearGradientBrush(Rectangle rect, Color color1, Color color2, float angle,
			boolean isAngleScaleable)
	{
		this(RectangleF.to_RectangleF(rect), color1, color2, angle, isAngleScaleable);
	}

	private LinearGradientBrush()
	{
	}

	private LinearGradientBrush(LinearGradientBrush src)
	{
		super();
		// The transform is deep-cloned, so later changes to the source's matrix do not reach the
		// copy.
		transform = src.transform != null ? src.transform.deepClone() : null;
		src.colors[0].CloneTo(colors[0]);
		src.colors[1].CloneTo(colors[1]);
		rectangle = src.getRectangle();
		if (src.getBlend() != null)
		{
			setBlend(new Blend());
			getBlend().setFactors(TypeHelper.castArray(src.getBlend().getFactors() != null
					? src.getBlend().getFactors().clone() : null, float[].class));
			getBlend().setPositions(TypeHelper.castArray(src.getBlend().getPositions() != null
					? src.getBlend().getPositions().clone() : null, float[].class));
		}
		// Guarded because getInterpolationColors throws when no ColorBlend is set.
		if (src.hasInterpolationColors())
		{
			setInterpolationColors(new ColorBlend());
			getInterpolationColors().setColors(TypeHelper.castArray(
					src.getInterpolationColors().getColors() != null
							? src.getInterpolationColors().getColors().clone() : null,
					Color[].class));
			getInterpolationColors().setPositions(TypeHelper.castArray(
					src.getInterpolationColors().getPositions() != null
							? src.getInterpolationColors().getPositions().clone() : null,
					float[].class));
		}
		wrapMode = src.wrapMode;
	}

	public Color[] getLinearColors()
	{
		// A new two-element array on each call. Replacing its entries does not touch the brush's
		// own slots.
		return new Color[] { colors[0], colors[1] };
	}

	public void setLinearColors(Color[] value)
	{
		// Null throws NullReferenceException. Fewer than two entries throws
		// IndexOutOfRangeException, and a one-element array has already overwritten the first
		// color by then. Entries past index 1 are ignored.
		if (value == null)
			throw new NullReferenceException("value is null");
		try
		{
			value[0].CloneTo(colors[0]);
			value[1].CloneTo(colors[1]);
		}
		catch (ArrayIndexOutOfBoundsException ex)
		{
			throw new IndexOutOfRangeException(ex.getMessage());
		}
	}

	public RectangleF getRectangle()
	{
		// Returns a copy, so callers cannot move the brush's bounding rectangle.
		return rectangle.Clone();
	}

	public boolean getGammaCorrection()
	{
		// Always reports false. In strict mode it throws instead of logging.
		if (DrawingSettings.getStrictMode())
			throw new NotImplementedException(
					UsageLogger.format("LinearGradientBrush.GammaCorrection"));
		UsageLogger.logUsage("LinearGradientBrush.GammaCorrection");
		return false;
	}

	public void setGammaCorrection(boolean value)
	{
		// The value is dropped: gammaCorrection is never assigned anywhere in this class.
		if (DrawingSettings.getStrictMode())
			UsageLogger.notImplemented("LinearGradientBrush.GammaCorrection");
		else
			UsageLogger.logUsage("LinearGradientBrush.GammaCorrection");
	}

	public Blend getBlend()
	{
		return blend;
	}

	public void setBlend(Blend value)
	{
		blend = value;
	}

	public ColorBlend getInterpolationColors()
	{
		// Throws rather than returning null when unset. Call hasInterpolationColors first to test.
		if (interpolationColors == null)
			throw new ArgumentException(
					"Property must be set to a valid ColorBlend object to use interpolation colors. ColorBlend objects must be constructed with the same number of positions and color values. Positions must be between 0.0 and 1.0, 1.0 indicating the last element in the array.");
		return interpolationColors;
	}

	public void setInterpolationColors(ColorBlend value)
	{
		interpolationColors = value;
	}

	public int getWrapMode()
	{
		return wrapMode;
	}

	public void setWrapMode(int value)
	{
		wrapMode = value;
	}

	public Matrix getTransform()
	{
		// Returns the live matrix. Changes made through it change this brush.
		return transform;
	}

	public void setTransform(Matrix value)
	{
		// The brush keeps its own deep copy, so later edits to value have no effect. A null value
		// fails at deepClone, after the old matrix was disposed.
		transform.dispose();
		transform = value.deepClone();
	}

	public boolean hasInterpolationColors()
	{
		return interpolationColors != null;
	}

	public PointF getStartPoint()
	{
		// With zero width (vertical line) the points lie on a horizontal line through the center,
		// half the height to each side. For a rectangle at (5,0) of size 0x10, start is (0,5) and
		// end is (10,5).
		if (getRectangle().getWidth() > 0)
			return getRectangle().getLocation();
		return PointF.op_Subtraction(getCenter(getRectangle()),
				new SizeF(getRectangle().getHeight() / 2, 0));
	}

	public PointF getEndPoint()
	{
		if (getRectangle().getWidth() > 0)
			return PointF.op_Addition(getRectangle().getLocation(),
					new SizeF(getRectangle().getWidth(), 0));
		return PointF.op_Addition(getCenter(getRectangle()),
				new SizeF(getRectangle().getHeight() / 2, 0));
	}

	// / <summary>
	// / Creates an exact deep copy of this <c>LinearGradientBrush</c> object.
	// / </summary>
	// / <returns>This <c>LinearGradientBrush</c> object cast as an <c>Object</c> object.</returns>
	@Override
	public Object deepClone()
	{
		return new LinearGradientBrush(this);
	}

	public void setSigmaBellShape(float focus)
	{
		setSigmaBellShape(focus, 1.0F);
	}

	public void setSigmaBellShape(float focus, float scale)
	{
		setBlend(createSigmaBlend(focus, scale));
	}

	public void setBlendTriangularShape(float focus)
	{
		setBlendTriangularShape(focus, 1.0F);
	}

	public void setBlendTriangularShape(float focus, float scale)
	{
		setBlend(createTriangularBlend(focus, scale));
	}

	/// <summary>
	/// Resets the transformation matrix of this <see cref="LinearGradientBrush" /> to the identity matrix.
	/// This means that no transformation takes place.
	/// </summary>
	public void resetTransform()
	{
		transform.reset();
	}

	/// <summary>
	/// Multiplies the transformation matrix of this <see cref="LinearGradientBrush" /> by the specified <see cref="Matrix" />.
	/// The order that matrices are multiplied in is prepend.
	/// </summary>
	/// <param name="matrix">The <see cref="Matrix" /> by which to multiply the transformation matrix.</param>
	public void multiplyTransform(Matrix matrix)
	{
		multiplyTransform(matrix, MatrixOrder.Prepend);
	}

	/// <summary>
	/// Multiplies the transformation matrix of this <see cref="LinearGradientBrush" /> by the specified <see cref="Matrix" />
	/// in the specified order.
	/// </summary>
	/// <param name="matrix">The <see cref="Matrix" /> by which to multiply the transformation matrix.</param>
	/// <param name="order">A <see cref="MatrixOrder" /> enumeration that specifies <see cref="MatrixOrder.Prepend" /> or <see cref="MatrixOrder.Append" />.</param>
	public void multiplyTransform(Matrix matrix, int order)
	{
		transform.multiply(matrix, order);
	}

	/// <summary>
	/// Translates the local (absolute) transformation of this <see cref="LinearGradientBrush" /> by the specified dimensions in the specified order.
	/// The order that transformations are applied is prepend.
	/// </summary>
	/// <param name="dx">The value of the translation in x.</param>
	/// <param name="dy">The value of the translation in y.</param>
	public void translateTransform(float dx, float dy)
	{
		translateTransform(dx, dy, MatrixOrder.Prepend);
	}

	/// <summary>
	/// Translates the local (absolute) transformation of this <see cref="LinearGradientBrush" /> by the specified dimensions in the specified order.
	/// </summary>
	/// <param name="dx">The value of the translation in x.</param>
	/// <param name="dy">The value of the translation in y.</param>
	public void translateTransform(float dx, float dy, int order)
	{
		transform.translate(dx, dy, order);
	}

	/// <summary>
	/// Applies the specified scaling operation to the transformation matrix of this <see cref="LinearGradientBrush" /> by
	/// prepending the scaling matrix to the transformation matrix.
	/// The matrix operation that represents the scaling of width, height, or both.
	/// </summary>
	/// <param name="sx">The value by which to scale this <see cref="LinearGradientBrush" /> in the x axis direction.</param>
	/// <param name="sy">The value by which to scale this <see cref="LinearGradientBrush" /> in the y axis direction.</param>
	public void scaleTransform(float sx, float sy)
	{
		scaleTransform(sx, sy, MatrixOrder.Prepend);
	}

	/// <summary>
	/// Applies the specified scaling operation to the transformation matrix of this <see cref="LinearGradientBrush" /> by
	/// prepending or appending the scaling matrix, depending on the specified order.
	/// </summary>
	/// <param name="sx">The value by which to scale this <see cref="LinearGradientBrush" /> in the x axis direction.</param>
	/// <param name="sy">The value by which to scale this <see cref="LinearGradientBrush" /> in the y axis direction.</param>
	/// <param name="order">The order (prepend or append) in which to apply the scale.</param>
	public void scaleTransform(float sx, float sy, int order)
	{
		transform.scale(sx, sy, order);
	}

	/// <summary>
	/// Rotates the local (absolute) transformation of this <see cref="LinearGradientBrush" /> the specified number of degrees.
	/// The order that transformations are applied is prepend.
	/// </summary>
	/// <param name="angle">The angle of rotation in degrees.</param>
	public void rotateTransform(float angle)
	{
		rotateTransform(angle, MatrixOrder.Prepend);
	}

	/// <summary>
	/// Rotates the local (absolute) transformation of this <see cref="LinearGradientBrush" /> the specified number of degrees in the specified order.
	/// </summary>
	/// <param name="angle">The angle of rotation in degrees.</param>
	/// <param name="order">The order (prepend or append) in which to apply the rotation.</param>
	public void rotateTransform(float angle, int order)
	{
		transform.rotate(angle, order);
	}

	public static Color blendColors(Color color, Color color1, float t)
	{
		// The & 0xFF masks turn signed channel bytes into 0..255 before interpolating, and turn
		// the byte result back into 0..255 for fromArgb.
		return Color.fromArgb(
				interpolateChannel(color.getA() & 0xFF, color1.getA() & 0xFF, t) & 0xFF,
				interpolateChannel(color.getR() & 0xFF, color1.getR() & 0xFF, t) & 0xFF,
				interpolateChannel(color.getG() & 0xFF, color1.getG() & 0xFF, t) & 0xFF,
				interpolateChannel(color.getB() & 0xFF, color1.getB() & 0xFF, t) & 0xFF);
	}

	public static Blend createTriangularBlend(float focus, float scale)
	{
		Blend blend = new Blend();
		// Factor 0 at both ends, peaking at scale where position equals focus. With focus 0.5 and
		// scale 1, the colors blend fully at the middle.
		blend.setFactors(new float[] { 0F, scale, 0F });
		blend.setPositions(new float[] { 0F, focus, 1F });
		return blend;
	}

	public static Blend createSigmaBlend(float focus, float scale)
	{
		// 511 samples. Indices 0..255 hold the rising half-curve and 256..510 the falling half, so
		// halfLength is 255 and index 255 is the peak (focus, scale).
		Blend blend = new Blend(255 * 2 + 1);
		int halfLength = blend.getPositions().length / 2;
		// Fraction of each half's width used to offset the control points horizontally. Both
		// control points keep their end's y, so each curve leaves its ends flat.
		float tension = 0.37f;
		float hotspot1 = focus;
		PointF startPoint1 = new PointF(0f, 0f);
		PointF endPoint1 = new PointF(focus, scale);
		PointF controlPoint1FirstHalf = new PointF(startPoint1.getX() + hotspot1 * tension,
				startPoint1.getY());
		PointF controlPoint2FirstHalf = new PointF(endPoint1.getX() - hotspot1 * tension,
				endPoint1.getY());
		// Inclusive upper bound, so index halfLength receives the peak at t = 1.
		for (int i = 0; i <= halfLength; i++)
		{
			float t = i / (float) halfLength;
			PointF pointOnBezier = bezierPoint(t, startPoint1, controlPoint1FirstHalf,
					controlPoint2FirstHalf, endPoint1);
			blend.getPositions()[i] = pointOnBezier.getX();
			blend.getFactors()[i] = pointOnBezier.getY();
		}
		float hotspot2 = 1f - focus;
		PointF startPoint2 = new PointF(focus, scale);
		PointF endPoint2 = new PointF(1f, 0f);
		PointF controlPoint1SecondHalf = new PointF(startPoint2.getX() + hotspot2 * tension,
				startPoint2.getY());
		PointF controlPoint2SecondHalf = new PointF(endPoint2.getX() - hotspot2 * tension,
				endPoint2.getY());
		// Starts at 1 because t = 0 would repeat the peak already stored at index halfLength.
		for (int i = 1; i <= halfLength; i++)
		{
			float t = i / (float) halfLength;
			PointF pointOnBezier = bezierPoint(t, startPoint2, controlPoint1SecondHalf,
					controlPoint2SecondHalf, endPoint2);
			blend.getPositions()[i + halfLength] = pointOnBezier.getX();
			blend.getFactors()[i + halfLength] = pointOnBezier.getY();
		}
		return blend;
	}

	private static byte interpolateChannel(int channel1, int channel2, float t)
	{
		// Linear: c1 + (c2 - c1) * t, e.g. 0 to 200 at t = 0.25 gives 50. t is not clamped, so
		// values outside 0..1 extrapolate before the byte conversion.
		return TypeHelper.toByte((channel1 & 0xFF) + ((channel2 & 0xFF) - (channel1 & 0xFF)) * t);
	}

	private static PointF bezierPoint(float t, PointF p0, PointF p1, PointF p2, PointF p3)
	{
		// Cubic Bernstein form. t = 0 yields p0 and t = 1 yields p3; the four weights always sum
		// to 1.
		PointF result = scalePoint(p0, (float) MathUtil.pow(1f - t, 3));
		result = addPoints(result, scalePoint(p1, (float) (3 * MathUtil.pow(1f - t, 2) * t)));
		result = addPoints(result, scalePoint(p2, (float) (3 * (1f - t) * MathUtil.pow(t, 2))));
		result = addPoints(result, scalePoint(p3, (float) MathUtil.pow(t, 3)));
		return result;
	}

	private static PointF scalePoint(PointF point, float scale)
	{
		return new PointF(point.getX() * scale, point.getY() * scale);
	}

	private static PointF addPoints(PointF point1, PointF point2)
	{
		return new PointF(point1.getX() + point2.getX(), point1.getY() + point2.getY());
	}

	private static boolean arePointsClose(PointF first, PointF second)
	{
		return areFloatsClose(first.getX(), second.getX())
				&& areFloatsClose(first.getY(), second.getY());
	}

	private static boolean areFloatsClose(float x, float y)
	{
		// Relative difference against y, falling back to the absolute difference when y is 0. For
		// 100 and 100.0001 the ratio is about 1e-6, so they count as close.
		return MathUtil.abs((x - y) / (y == 0f ? 1f : y)) < 1.1920929e-06F;
	}

	private static PointF getCenter(RectangleF rect)
	{
		return PointF.op_Addition(rect.getLocation(),
				new SizeF(rect.getWidth() / 2, rect.getHeight() / 2));
	}

	private void initTransform(PointF point1, PointF point2)
	{
		double angle = MathUtil.atan2(point2.getY() - point1.getY(),
				point2.getX() - point1.getX());
		// Width 0 means a vertical line, where cos is 0 and 1/|cos| would be infinite, so 1 is
		// used instead.
		double scaleY0 = getRectangle().getWidth() > 0 ? 1 / MathUtil.abs(MathUtil.cos(angle)) : 1;
		// Extent of the bounding box across the gradient direction. For (0,0) to (10,10): 10*0.707
		// + 10*0.707 ≈ 14.14, and divided by height 10 the y scale is ≈ 1.414.
		double strokeThicknessXCorrection = getRectangle().getHeight()
				* MathUtil.abs(MathUtil.cos(angle))
				+ (getRectangle().getWidth() > 0 ? getRectangle().getWidth()
						: getRectangle().getHeight()) * MathUtil.abs(MathUtil.sin(angle));
		double strokeThicknessYCorrection = getRectangle().getHeight() > 0
				? strokeThicknessXCorrection / getRectangle().getHeight()
				: 1;
		PointF rectCenter = getCenter(getRectangle());
		Matrix matrix = new Matrix();
		// Steps are appended, so they apply in this order: move the center to the origin, scale,
		// rotate by the line angle, move back. Rotating before scaling would stretch along the
		// wrong axes.
		matrix.translate(-rectCenter.getX(), -rectCenter.getY());
		matrix.scale((float) scaleY0, (float) strokeThicknessYCorrection, MatrixOrder.Append);
		matrix.rotate((float) AngleConverter.toDegrees(angle), MatrixOrder.Append);
		matrix.translate(rectCenter.getX(), rectCenter.getY(), MatrixOrder.Append);
		transform = matrix;
	}

	private void setTransformForAngle(float angleDegrees)
	{
		double angleRadians = AngleConverter.toRadians(angleDegrees);
		// Divisors are nonzero because the constructor checked width and height before calling
		// here. For a 100x50 rect at 90°, x scale is (0 + 50)/100 = 0.5 and y scale is (0 +
		// 100)/50 = 2.
		double strokeThicknessXCorrection = (getRectangle().getWidth()
				* MathUtil.abs(MathUtil.cos(angleRadians))
				+ getRectangle().getHeight() * MathUtil.abs(MathUtil.sin(angleRadians)))
				/ getRectangle().getWidth();
		double strokeThicknessYCorrection = (getRectangle().getHeight()
				* MathUtil.abs(MathUtil.cos(angleRadians))
				+ getRectangle().getWidth() * MathUtil.abs(MathUtil.sin(angleRadians)))
				/ getRectangle().getHeight();
		PointF rectCenter = getCenter(getRectangle());
		Matrix matrix = new Matrix();
		matrix.translate(-rectCenter.getX(), -rectCenter.getY());
		matrix.scale((float) strokeThicknessXCorrection, (float) strokeThicknessYCorrection,
				MatrixOrder.Append);
		matrix.rotate((float) AngleConverter.toDegrees(angleRadians), MatrixOrder.Append);
		matrix.translate(rectCenter.getX(), rectCenter.getY(), MatrixOrder.Append);
		transform = matrix;
	}

	private void setTransformForMode(int mode)
	{
		double rotationAngle = 0;
		// Unknown mode values fall through to 0°, the horizontal case.
		switch (mode)
		{
		case LinearGradientMode.Vertical:
			rotationAngle = 90f;
			break;
		case LinearGradientMode.ForwardDiagonal:
			rotationAngle = 45f;
			break;
		case LinearGradientMode.BackwardDiagonal:
			rotationAngle = 135f;
			break;
		default:
			// LinearGradientMode.Horizontal is used by default
			break;
		}
		double scaleForRotatedRect = 1;
		if (mode == LinearGradientMode.ForwardDiagonal || mode == LinearGradientMode.BackwardDiagonal)
		{
			// Only diagonals are rescaled: 2*sin(45°) and 2*sin(135°) both equal √2 ≈ 1.414.
			scaleForRotatedRect = 2 * MathUtil.sin(AngleConverter.toRadians(rotationAngle));
		}
		// Scaling y by width/height turns the box into a square so the rotation uses true angles.
		// The later scale divides by yScale1 to undo it. For 200x100 this is 2.
		double yScale1 = getRectangle().getWidth() / getRectangle().getHeight();
		PointF rectCenter = getCenter(getRectangle());
		Matrix matrix = new Matrix();
		matrix.translate(-rectCenter.getX(), -rectCenter.getY());
		matrix.scale(1, (float) yScale1, MatrixOrder.Append);
		matrix.rotate((float) rotationAngle, MatrixOrder.Append);
		matrix.scale((float) scaleForRotatedRect, (float) (scaleForRotatedRect / yScale1),
				MatrixOrder.Append);
		matrix.translate(rectCenter.getX(), rectCenter.getY(), MatrixOrder.Append);
		transform = matrix;
	}

}
