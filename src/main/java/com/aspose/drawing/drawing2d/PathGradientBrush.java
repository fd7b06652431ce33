package com.aspose.drawing.drawing2d;

import com.aspose.drawing.Brush;
import com.aspose.drawing.Color;
import com.aspose.drawing.Point;
import com.aspose.drawing.PointF;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.internal.Exceptions.OutOfMemoryException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.ArrayFactory;
import com.aspose.drawing.internal.uri.FunctionDelegate;

// <summary>A class that encapsulates a Brush object that uses a gradient to fill the interior of a figure.</summary>
public final class PathGradientBrush extends Brush
{
	/**
	 * Starts as a new matrix. setTransform and the copy constructor replace it with a deep clone,
	 * so the brush never shares its matrix with a caller.
	 */
	private Matrix transform = new Matrix();
	private Color centerColor = new Color();
	private Color[] surroundColors;
	/**
	 * The path constructor overwrites this with the average of the path points. The getter and
	 * setter both clone it.
	 */
	private PointF centerPoint = new PointF();
	private Blend blend;
	private ColorBlend interpolationColors;
	private PointF focusScales = new PointF();
	private int wrapMode;
	private GraphicsPath path;
	
	/// <summary>Initializes a new instance of the <see cref="PathGradientBrush" /> class using an array of points that represent the polygon to use for the gradient.</summary>
	/// <param name="points">The points that make up the polygonal path that bounds the gradient.</param>
	public PathGradientBrush(PointF[] points)
		{
			// 4 is WrapMode.Clamp, the default wrap mode that every constructor here ends up with.
			this(points, 4);
		}
	
	/// <summary>Initializes a new instance of the <see cref="PathGradientBrush" /> class using an array of points that represent the polygon to use for the gradient and a wrap mode that specifies the behavior of the gradient.</summary>
	/// <param name="points">The points that make up the polygonal path that bounds the gradient.</param>
	/// <param name="wrapMode">A <see cref="T:com.aspose.drawing.drawing2d.WrapMode" /> enumeration that specifies how fills that use this gradient are tiled.</param>
	public PathGradientBrush(PointF[] points, int wrapMode)
	{
		// addLines joins the points into an open polyline. The path constructor then rejects it if
		// its bounds have zero width or height. For example, (0,0),(5,0),(9,0) all lie on y = 0,
		// so the bounds height is 0 and the constructor throws.
		this(PathGradientBrush.createPath(points));
		// Runs after the path constructor has already set Clamp, so the value passed here is the
		// one kept.
		this.setWrapMode(wrapMode);
	}
	
	/// <summary>Initializes a new instance of the <see cref="PathGradientBrush" /> class using an array of points that represent the polygon to use for the gradient.</summary>
	/// <param name="points">The points that make up the polygonal path that bounds the gradient.</param>
	public PathGradientBrush(Point[] points)
		{
			// Delegates with Clamp (4), the same default as the PointF overload.
			this(points, 4);
		}
	
	/// <summary>Initializes a new instance of the <see cref="PathGradientBrush" /> class using an array of points that represent the polygon to use for the gradient and a wrap mode that specifies the behavior of the gradient.</summary>
	/// <param name="points">The points that make up the polygonal path that bounds the gradient.</param>
	/// <param name="wrapMode">A <see cref="T:com.aspose.drawing.drawing2d.WrapMode" /> enumeration that specifies how fills that use this gradient are tiled</param>
	public PathGradientBrush(Point[] points, int wrapMode)
	{
		// Each integer Point is converted to a PointF before the path is built, so (3,4) becomes
		// (3.0,4.0).
		this(ArrayFactory.convertAll(PointF.class, points, new FunctionDelegate<Point, PointF>() { @Override public PointF invoke(Point point) { return Point.to_PointF(point); } }), wrapMode);
	}
	
	/// <summary>Initializes a new instance of the <see cref="PathGradientBrush" /> class using the specified <see cref="T:com.aspose.drawing.drawing2d.GraphicsPath" /> object.</summary>
	/// <param name="path">A <see cref="T:com.aspose.drawing.drawing2d.GraphicsPath" /> object that defines the area filled by this <see cref="PathGradientBrush" /> object.</param>
	public PathGradientBrush(GraphicsPath path)
	{
		// A path whose bounds collapse to a line or a point is rejected before any state is set.
		// The exception type is OutOfMemoryException even though no allocation failed.
		RectangleF bounds = path.getBounds();
		if ((bounds.getHeight() == 0) || (bounds.getWidth() == 0)){
			throw new OutOfMemoryException();
		}
		
		// The brush keeps its own deep copy, so later edits to the caller's path do not reach the
		// brush.
		this.path = (GraphicsPath)path.deepClone();
		this.setWrapMode(4);
		// This must come after the path is assigned, because it reads getPath(). For example, the
		// points (0,0),(4,0),(4,2),(0,2) give the center (2,1).
		this.updateCenterPoint();
	}
	
	/// <summary>Initializes a new instance of the <see cref="PathGradientBrush" /> class using the specified <see cref="T:com.aspose.drawing.drawing2d.PathGradientBrush" /> object.</summary>
	/// <param name="src">The <see cref="T:com.aspose.drawing.drawing2d.PathGradientBrush" /> object from which to copy attributes to the new <see cref="PathGradientBrush" /> object.</param>
	private PathGradientBrush(PathGradientBrush src)
	{
		// This is the copy constructor used by deepClone. The transform and path are deep-cloned
		// and every array is cloned, so editing the copy's matrix, path or arrays leaves src
		// unchanged.
		this.transform = src.transform != null ? src.transform.deepClone() : null;
		this.path = (GraphicsPath)src.getPath().deepClone();
		this.setCenterColor(src.getCenterColor());
		this.setSurroundColors(TypeHelper.cast(src.getSurroundColors() != null ? src.getSurroundColors().clone() : null, Color[].class));
		// The center point is copied, not recomputed from the path, so a center set by the caller
		// survives cloning.
		this.setCenterPoint(src.getCenterPoint());
		// The Blend and ColorBlend are rebuilt around cloned arrays instead of sharing src's
		// objects. A null blend stays null, and a null array inside one stays null.
		if(src.getBlend() != null){
			this.setBlend(new Blend());
			this.getBlend().setFactors(TypeHelper.cast(src.getBlend().getFactors() != null ? src.getBlend().getFactors().clone() : null, float[].class));
			this.getBlend().setPositions(TypeHelper.cast(src.getBlend().getPositions() != null ? src.getBlend().getPositions().clone() : null, float[].class));
		}
		
		if(src.getInterpolationColors() != null){
			this.setInterpolationColors(new ColorBlend());
			this.getInterpolationColors().setColors(TypeHelper.cast(src.getInterpolationColors().getColors() != null ? src.getInterpolationColors().getColors().clone() : null, Color[].class));
			this.getInterpolationColors().setPositions(TypeHelper.cast(src.getInterpolationColors().getPositions() != null ? src.getInterpolationColors().getPositions().clone() : null, float[].class));
		}
		
		this.setFocusScales(src.getFocusScales());
		this.setWrapMode(src.getWrapMode());
	}
	
	/// <summary>Gets or sets the <see cref="T:com.aspose.drawing.Color" /> object at the center of the path gradient.</summary>
	/// <value>The <see cref="T:com.aspose.drawing.Color" /> object at the center of the path gradient.</value>
	public Color getCenterColor(){ return this.centerColor.Clone(); }
	
	public void setCenterColor(Color value){ this.centerColor = value; }
	
	/// <summary>Gets or sets an array of <see cref="T:com.aspose.drawing.Color" /> objects associated with the path gradient.</summary>
	/// <value> An array of <see cref="T:com.aspose.drawing.Color" /> objects.</value>
	/// <returns>An array of <see cref="T:com.aspose.drawing.Color" /> objects associated with the path gradient.</returns>
	public Color[] getSurroundColors(){ return this.surroundColors; }
	
	/**
	 * Stores the array itself, so the caller's later edits to it show through in the brush.
	 */
	public void setSurroundColors(Color[] value){ this.surroundColors = value; }
	
	/// <summary>Gets or sets the center point of the path gradient.</summary>
	/// <value>The <see cref="T:com.aspose.drawing.PointF" /> structure that represents the center point of the path gradient.</value>
	public PointF getCenterPoint(){ return this.centerPoint.Clone(); }
	
	/**
	 * Stores a clone, so the caller's PointF and the brush stay independent. A null value throws
	 * NullPointerException.
	 */
	public void setCenterPoint(PointF value){ this.centerPoint = value.Clone(); }
	
	/// <summary>Gets the bounding rectangle of the <see cref="PathGradientBrush" /> object.</summary>
	/// <value>A <see cref="T:com.aspose.drawing.RectangleF" /> structure that represents the smallest rectangle that completely encloses the area painted by the <see cref="PathGradientBrush" /> object.</value>
	public RectangleF getRectangle(){ return this.getPath().getBounds(); }
	
	/// <summary>Gets or sets the <see cref="T:com.aspose.drawing.drawing2d.Blend" /> object that specifies the positions and factors that define a custom falloff for the gradient.</summary>
	/// <value>A <see cref="T:com.aspose.drawing.drawing2d.Blend" /> object that represents the relative positions and blend factors used to calculate the interpolation between the starting color and ending color of the gradient.</value>
	public Blend getBlend(){ return this.blend; }
	
	/**
	 * Stores the object itself. setSigmaBellShape and setBlendTriangularShape replace it with a
	 * new Blend.
	 */
	public void setBlend(Blend value){ this.blend = value; }
	
	/// <summary>Gets or sets a <see cref="T:com.aspose.drawing.drawing2d.ColorBlend" /> object that defines a multicolor linear gradient.</summary>
	/// <value>A <see cref="T:com.aspose.drawing.drawing2d.ColorBlend" /> object that defines a multicolor linear gradient.</value>
	public ColorBlend getInterpolationColors(){ return this.interpolationColors; }
	
	/**
	 * Stores the object itself. Its arrays are copied only when the brush is cloned.
	 */
	public void setInterpolationColors(ColorBlend value){ this.interpolationColors = value; }
	
	/// <summary>Gets or sets a copy of the <see cref="T:com.aspose.drawing.drawing2d.Matrix" /> object that defines a local geometric transform for the <see cref="PathGradientBrush" /> object.</summary>
	/// <value>A <see cref="T:com.aspose.drawing.drawing2d.Matrix" /> object that represents a local geometric transform for the <see cref="PathGradientBrush" /> object.</value>
	public Matrix getTransform()
	{
		// Returns a copy, so changes to it do not affect the brush. Use setTransform or the
		// transform methods below to change the brush.
		return this.transform.deepClone();
	}
	
	public void setTransform(Matrix value)
	{
		// The old matrix is disposed before it is replaced. The new value is cloned, so the caller
		// keeps ownership of the matrix it passed in.
		this.transform.dispose();
		this.transform = value.deepClone();
	}
	
	/// <summary>Gets or sets the center point of the focus rectangle for a <see cref="PathGradientBrush" /> object.</summary>
	/// <value>A <see cref="T:com.aspose.drawing.PointF" /> structure that represents the center point of the focus rectangle for the <see cref="PathGradientBrush" /> object.</value>
	public PointF getFocusScales(){ return this.focusScales.Clone(); }
	
	public void setFocusScales(PointF value){ this.focusScales = value.Clone(); }
	
	/// <summary>Gets or sets a <see cref="T:com.aspose.drawing.drawing2d.WrapMode" /> enumeration that indicates the wrap mode for this <see cref="PathGradientBrush" /> object.</summary>
	/// <value>A <see cref="T:com.aspose.drawing.drawing2d.WrapMode" /> enumeration that represents the wrap mode for this <see cref="PathGradientBrush" /> object.</value>
	public int getWrapMode(){ return this.wrapMode; }
	
	public void setWrapMode(int value){ this.wrapMode = value; }
	
	/**
	 * Returns the brush's own path, not a copy. Edits to it change getRectangle, but the center
	 * point is only computed when the brush is built from a path.
	 */
	public GraphicsPath getPath(){ return this.path; }
	
	/**
	 * Returns a full independent copy made by the private copy constructor.
	 */
	@Override
	public Object deepClone(){ return new PathGradientBrush(this); }
	
	/// <summary>Creates a gradient brush whose colors follow a bell-shaped curve.</summary>
	/// <param name="focus">A value from 0 through 1 that specifies the center point of the gradient.</param>
	public void setSigmaBellShape(float focus)
	{
		// Scale 1 is the default for the one-argument form.
		this.setSigmaBellShape(focus, 1);
	}
	
	/// <summary>Creates a <see cref="T:com.aspose.drawing.drawing2d.Blend" /> object whose blend factors form a bell-shaped curve.</summary>
	/// <param name="focus">A value from 0 through 1 that specifies the center point of the bell curve.</param>
	/// <param name="scale">A value from 0 through 1 that specifies how fast the colors falls off from the center.</param>
	public void setSigmaBellShape(float focus, float scale)
	{
		// Replaces any existing blend with a new one. interpolationColors is left untouched.
		this.setBlend(LinearGradientBrush.createSigmaBlend(focus, scale));
	}
	
	/// <summary>Sets the falloff for the gradient, where linear interpolation is used to the center point.</summary>
	/// <param name="focus">Number between 0 and 1 that specifies the center position. Another name for this position is focus point.</param>
	public void setBlendTriangularShape(float focus)
	{
		// Scale 1 is the default for the one-argument form.
		this.setBlendTriangularShape(focus, 1);
	}
	
	/// <summary>Sets the falloff for the gradient, using a values to the center point.</summary>
	/// <param name="focus">Number between 0 and 1 that specifies the position at which the center color begins.</param>
	/// <param name="scale">Number from 0 to 1 that specifies the sharpness of the peak that occurs at focus. The higher the value, the sharper the peak.</param>
	public void setBlendTriangularShape(float focus, float scale)
	{
		// Replaces any existing blend. The focus and scale values are passed on unchecked.
		this.setBlend(LinearGradientBrush.createTriangularBlend(focus, scale));
	}
	
	/// <summary>Resets the <see cref="PathGradientBrush" /> object to its default orientation.</summary>
	public void resetTransform(){ this.transform.reset(); }
	
	/// <summary>Multiplies the transformation <see cref="T:com.aspose.drawing.drawing2d.Matrix" /> that represents the local geometric transformation of this <see cref="PathGradientBrush" /> object by the specified <see cref="T:com.aspose.drawing.drawing2d.Matrix" /> object by prepending the specified <see cref="T:com.aspose.drawing.drawing2d.Matrix" /> object.</summary>
	/// <param name="matrix">A <see cref="T:com.aspose.drawing.drawing2d.Matrix" /> object by which to multiply the geometric transformation.</param>
	public void multiplyTransform(Matrix matrix){ this.multiplyTransform(matrix, 0); }
	
	/// <summary>Multiplies the transformation <see cref="T:com.aspose.drawing.drawing2d.Matrix" /> that represents the local geometric transformation of this <see cref="PathGradientBrush" /> object by the specified <see cref="T:com.aspose.drawing.drawing2d.Matrix" /> object in the specified order.</summary>
	/// <param name="matrix">The <see cref="T:com.aspose.drawing.drawing2d.Matrix" /> object by which to multiply the geometric transformation.</param>
	/// <param name="order">A <see cref="T:com.aspose.drawing.drawing2d.MatrixOrder" /> enumeration that specifies the order in which to multiply the two matrices.</param>
	public void multiplyTransform(Matrix matrix, int order){ this.transform.multiply(matrix, order); }
	
	/// <summary>Translates the local geometric transformation by the specified dimensions.</summary>
	/// <param name="dx">The dimension by which to translate the transformation in the x direction.</param>
	/// <param name="dy">The dimension by which to translate the transformation in the y direction.</param>
	public void translateTransform(float dx, float dy){ this.translateTransform(dx, dy, 0); }
	
	/// <summary>Translates the local geometric transformation by the specified dimensions in the specified order.</summary>
	/// <param name="dx">The dimension by which to translate the transformation in the x direction.</param>
	/// <param name="dy">The dimension by which to translate the transformation in the y direction.</param>
	/// <param name="order">A <see cref="T:com.aspose.drawing.drawing2d.MatrixOrder" /> enumeration that specifies whether the translation occurs before or after any existing transformation.</param>
	public void translateTransform(float dx, float dy, int order){ this.transform.translate(dx, dy, order); }
	
	/// <summary>Scales the local geometric transformation by the specified dimensions.</summary>
	/// <param name="sx">The dimension by which to scale the transformation in the x direction.</param>
	/// <param name="sy">The dimension by which to scale the transformation in the y direction.</param>
	public void scaleTransform(float sx, float sy){ this.scaleTransform(sx, sy, 0); }
	
	/// <summary>Scales the local geometric transformation by the specified dimensions in the specified order.</summary>
	/// <param name="sx">The dimension by which to scale the transformation in the x direction.</param>
	/// <param name="sy">The dimension by which to scale the transformation in the y direction.</param>
	/// <param name="order">A <see cref="T:com.aspose.drawing.drawing2d.MatrixOrder" /> enumeration that specifies whether the scaling occurs before or after any existing transformation.</param>
	public void scaleTransform(float sx, float sy, int order){ this.transform.scale(sx, sy, order); }
	
	/// <summary>Rotates the local geometric transformation by the specified angle.</summary>
	/// <param name="angle">The angle of rotation.</param>
	public void rotateTransform(float angle){ this.rotateTransform(angle, 0); }
	
	/// <summary>Rotates the local geometric transformation by the specified angle in the specified order.</summary>
	/// <param name="angle">The angle of rotation.</param>
	/// <param name="order">A <see cref="T:com.aspose.drawing.drawing2d.MatrixOrder" /> enumeration that specifies whether the rotation occurs before or after any existing transformation.</param>
	public void rotateTransform(float angle, int order){ this.transform.rotate(angle, order); }
	
	/**
	 * Builds an open polyline through the points in the given order. No figure is closed here.
	 */
	private static GraphicsPath createPath(PointF[] fs)
	{
		GraphicsPath path = new GraphicsPath();
		path.addLines(fs);
		return path;
	}
	
	// Sets the center point to the average of all path points.
	private void updateCenterPoint()
	{
		// Guards the division below. With no points, 0f/0 would make both coordinates NaN, so the
		// center keeps its previous value instead.
		if (this.getPath().getPointCount() == 0){
			return;
		}
		
		float sumX = 0;
		float sumY = 0;
		// Each stored point counts once, so a point repeated in the path pulls the average toward
		// it. For example, (0,0),(0,0),(3,0) gives (1,0).
		for(PointF point : this.getPath().getPathPoints()){
			sumX = sumX + point.getX();
			sumY = sumY + point.getY();
		}
		this.setCenterPoint(new PointF(sumX / this.getPath().getPointCount(), sumY / this.getPath().getPointCount()));
	}
}
