package com.aspose.drawing.drawing2d;

import com.aspose.drawing.Point;
import com.aspose.drawing.PointF;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.imaging2.FloatPoint;
import com.aspose.drawing.internal.uri.Single;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.SystemArray;
import com.aspose.drawing.internal.raster2.Matrix2;
import com.aspose.drawing.internal.arrays4.TypeHelper;

/// <summary>
/// Represents a matrix that defines a geometric transform.
/// </summary>
public final class Matrix implements Disposable
{

	/// <summary>
	/// Identity transform, i.e. matrix with the following elements:
	/// 1 0 0 1 0 0
	/// </summary>
	public static final Matrix IdentityTransform = new Matrix();

	/**
	 * Every operation delegates to this native matrix and mutates it in place.
	 */
	private Matrix2 nativeMatrix;

	/// <summary>
	/// Initializes a new instance of <see cref="Matrix" />, identity transform
	/// is used.
	/// </summary>
	public Matrix()
	{
		nativeMatrix = new Matrix2();
	}

	/// <summary>
	/// Initializes a new instance of <see cref="Matrix" /> with the basic parameters of
	/// an affine linear transformation.
	/// </summary>
	/// <param name="m11">AffineTransform matrix element m_1_1.</param>
	/// <param name="m12">AffineTransform matrix element m_1_2.</param>
	/// <param name="m21">AffineTransform matrix element m_2_1.</param>
	/// <param name="m22">AffineTransform matrix element m_2_2.</param>
	/// <param name="dx">AffineTransform matrix element dx.</param>
	/// <param name="dy">AffineTransform matrix element dy.</param>
	public Matrix(float m11, float m12, float m21, float m22, float dx, float dy)
	{
		nativeMatrix = new Matrix2();
		// Arguments go in the order m11, m21, dx, m12, m22, dy, unlike the constructor's parameter
		// order. getElements returns the constructor's order.
		nativeMatrix.setElements(m11, m21, dx, m12, m22, dy, 0f, 0f, 1f);
	}

	/// <summary>
	/// Initializes a new instance of the <see cref="Matrix" /> class to the geometric transform defined by
	/// the specified rectangle and array of points.
	/// </summary>
	/// <param name="rect">A <see cref="Rectangle" /> structure that represents the rectangle to be transformed.</param>
	/// <param name="plgpts">An array of three <see cref="Point" /> structures that represents the points of a parallelogram to which the upper-left, upper-right, and lower-left corners of the rectangle are transformed. The lower-right corner of the parallelogram is implied by the first three corners.</param>
	public Matrix(Rectangle rect, Point[] plgpts)
	{
		this(RectangleF.to_RectangleF(rect), toPointFArray(plgpts));
	}

	/// <summary>
	/// Initializes a new instance of the <see cref="Matrix" /> class to the geometric transform defined by
	/// the specified rectangle and array of points.
	/// </summary>
	/// <param name="rect">A <see cref="RectangleF" /> structure that represents the rectangle to be transformed.</param>
	/// <param name="plgpts">An array of three <see cref="PointF" /> structures that represents the points of a parallelogram to which the upper-left, upper-right, and lower-left corners of the rectangle are transformed. The lower-right corner of the parallelogram is implied by the first three corners.</param>
	public Matrix(RectangleF rect, PointF[] plgpts)
	{
		if (rect == null)
		{
			throw new ArgumentException("rect");
		}
		else
		{
			// plgpts holds the images of the top-left, top-right and bottom-left corners, in that
			// order.
			if (plgpts.length != 3)
			{
				throw new ArgumentException("Parameter is not valid.");
			}
			else
			{
				nativeMatrix = new Matrix2();

				// Width and height are divisors; either being 0 yields infinite or NaN elements,
				// which isFinite reports. Example: rect (1,1,2,2) to (0,0), (4,0), (0,4) gives m11
				// = m22 = 2, dx = dy = -2, and (1,1) maps to (0,0).
				float m11 = (plgpts[1].getX() - plgpts[0].getX()) / rect.getWidth();
				float m22 = (plgpts[2].getY() - plgpts[0].getY()) / rect.getHeight();
				float m21 = (plgpts[2].getX() - plgpts[0].getX()) / rect.getHeight();
				float m12 = (plgpts[1].getY() - plgpts[0].getY()) / rect.getWidth();
				float dx = plgpts[0].getX() - m11 * rect.getX() - m21 * rect.getY();
				float dy = plgpts[0].getY() - m12 * rect.getX() - m22 * rect.getY();

				nativeMatrix.setElements(m11, m21, dx, m12, m22, dy, 0f, 0f, 1f);
			}
		}
	}

	Matrix(Matrix2 internalMatrix)
	{
		// Wraps the given native matrix without copying it, so changes through either side are
		// seen by both.
		nativeMatrix = internalMatrix;
	}

	private Matrix(Matrix src)
	{
		// Copies the native matrix, so the clone and its source change independently.
		nativeMatrix = new Matrix2(src.nativeMatrix);
	}

	public static Matrix fromNative(Matrix2 nativeMatrix)
	{
		return new Matrix(nativeMatrix);
	}

	/// <summary>
	/// Gets float[6] array of elements of this matrix.
	/// Returns array containing 6 affine transformation elements
	/// that correspond to matrix [m_1_1, m_1_2, m_2_1, m_2_2,
	/// dx, dy].
	/// Throws <see cref="InvalidOperationException" /> if the matrix is perspective.
	/// </summary>
	public float[] getElements()
	{
		// Only affine matrices expose six elements. isFinite calls this, so it throws for
		// perspective matrices too.
		if (nativeMatrix.isPerspective())
		{
			throw new InvalidOperationException("Unable to return elements of perspective matrix.");
		}
		float[] result =
		{ nativeMatrix.getM11(), nativeMatrix.getM12(), nativeMatrix.getM21(), nativeMatrix.getM22(),
				nativeMatrix.getOffsetX(), nativeMatrix.getOffsetY() };
		return result;
	}

	/// <summary>
	/// Returns true if the matrix is identity matrix:
	/// 1 0 0 1 0 0
	/// </summary>
	public boolean isIdentity()
	{
		return nativeMatrix.isIdentity();
	}

	/// <summary>
	/// Returns true if the AffineTransform is invertible.
	/// </summary>
	public boolean isInvertible()
	{
		// Only the boolean result of the inversion attempt is used here.
		return nativeMatrix.tryInvert(null);
	}

	public float getOffsetX()
	{
		return nativeMatrix.getOffsetX();
	}

	public float getOffsetY()
	{
		return nativeMatrix.getOffsetY();
	}

	public Matrix2 getNativeMatrix()
	{
		// Live reference. Mutating it changes this Matrix.
		return nativeMatrix;
	}

	public boolean isFinite()
	{
		float[] elements = getElements();
		for (int i = 0; i < elements.length; i++)
		{
			if (Single.isInfinity(elements[i]) || Single.isNaN(elements[i]))
				return false;
		}
		return true;
	}

	@Override
	public void dispose()
	{
	}

	/// <summary>
	/// Returns exact copy of matrix
	/// </summary>
	/// <returns>Matrix.</returns>
	public Matrix deepClone()
	{
		return new Matrix(this);
	}

	/// <summary>
	/// Inverts AffineTransform if this is invertible.
	/// </summary>
	public void invert()
	{
		Matrix2 inverse = new Matrix2();
		// When the matrix cannot be inverted it is left unchanged and no exception is raised.
		if (nativeMatrix.tryInvert(inverse))
		{
			nativeMatrix.setFrom(inverse);
		}
	}

	/// <summary>
	/// Preconcatenates this <see cref="Matrix" /> object with a translation matrix specified
	/// by the <paramref name="offsetX" /> and <paramref name="offsetY" /> parameters.
	/// </summary>
	/// <param name="offsetX">The value of the x component of translation.</param>
	/// <param name="offsetY">The value of the y component of translation.</param>
	public void translate(float offsetX, float offsetY)
	{
		translate(offsetX, offsetY, MatrixOrder.Prepend);
	}

	/// <summary>
	/// Sets the elements of this <see cref="Matrix" /> object to those of a translation matrix multiplied
	/// by the parameterized <see cref="Matrix" /> object.
	/// </summary>
	/// <param name="offsetX">The value of the x component of translation.</param>
	/// <param name="offsetY">The value of the y component of translation.</param>
	/// <param name="order">whether the translation occurs before or after the existing transformations.</param>
	public void translate(float offsetX, float offsetY, int order)
	{
		Matrix2 operation = new Matrix2();
		operation.initTranslate(offsetX, offsetY);
		// Only Prepend (0) and Append (1) are accepted; any other value throws ArgumentException.
		// The same rule holds for scale, shear, rotateAt and multiply.
		switch (order)
		{
		case MatrixOrder.Prepend:
			nativeMatrix.prepend(operation);
			break;
		case MatrixOrder.Append:
			nativeMatrix.append(operation);
			break;
		default:
			throw new ArgumentException("Unknown MatrixOrder.");
		}
	}

	/// <summary>
	/// Replaces certain portions of the specified point array with vectors that have been transformed by this matrix.
	/// Unlike <see cref="transformPoints(PointF)" /> and <see cref="transformPoints(Point)" />,
	/// this method does not transform points to account for all of the transformation matrix effects.
	/// Instead, this method is intended to be used when transforming a relative vector from one coordinate system to another.
	/// Relative vectors are not offset the same way that normal points are offset by transform matrices.
	/// The X and Y coordinates of a relative vector remain the same.
	/// </summary>
	/// <param name="pts">An array of <see cref="PointF" /> structure that represents the vectors to be transformed.</param>
	public void transformVectors(PointF[] pts)
	{
		if (pts == null)
			throw new ArgumentNullException("pts");
		// Null and empty arrays throw. The identity shortcut below means points are modified in
		// place only when there is a real transform.
		if (pts.length == 0)
			throw new ArgumentException();
		if (isIdentity())
			return;
		for (int i = 0; i < pts.length; i++)
		{
			float x = pts[i].getX();
			float y = pts[i].getY();
			// The offset is left out so relative vectors are not shifted. x and y are read before
			// either is written.
			pts[i].setX(nativeMatrix.getM11() * x + nativeMatrix.getM21() * y);
			pts[i].setY(nativeMatrix.getM12() * x + nativeMatrix.getM22() * y);
		}
	}

	/// <summary>
	/// Sets the elements of this <see cref="Matrix" /> object to those of a scaling matrix
	/// multiplied by the parameterized <see cref="Matrix" /> object.
	/// </summary>
	/// <param name="scaleX">The factor by which to scale in the x direction.</param>
	/// <param name="scaleY">The factor by which to scale in the y direction.</param>
	public void scale(float scaleX, float scaleY)
	{
		scale(scaleX, scaleY, MatrixOrder.Prepend);
	}

	/// <summary>
	/// Sets the elements of this <see cref="Matrix" /> object to those of a scaling matrix
	/// multiplied by the parameterized <see cref="Matrix" /> object.
	/// </summary>
	/// <param name="scaleX">The factor by which to scale in the x direction.</param>
	/// <param name="scaleY">The factor by which to scale in the y direction.</param>
	/// <param name="order">whether the scaling occurs before or after the existing transformations.</param>
	public void scale(float scaleX, float scaleY, int order)
	{
		Matrix2 operation = new Matrix2();
		operation.initScale(scaleX, scaleY);
		switch (order)
		{
		case MatrixOrder.Prepend:
			nativeMatrix.prepend(operation);
			break;
		case MatrixOrder.Append:
			nativeMatrix.append(operation);
			break;
		default:
			throw new ArgumentException("Unknown MatrixOrder.");
		}
	}

	/// <summary>
	/// Sets the elements of this <see cref="Matrix" /> object to those of a shear matrix multiplied by the
	/// parameterized <see cref="Matrix" /> object in the specified order.
	/// </summary>
	/// <param name="shearX">The value to shear this <see cref="Matrix" /> in the x direction.</param>
	/// <param name="shearY">The value to shear this <see cref="Matrix" /> in the y direction.</param>
	public void shear(float shearX, float shearY)
	{
		shear(shearX, shearY, MatrixOrder.Prepend);
	}

	/// <summary>
	/// Sets the elements of this <see cref="Matrix" /> object to those of a shear matrix multiplied by the parameterized <see cref="Matrix" /> object
	/// in the specified order.
	/// </summary>
	/// <param name="shearX">The value to shear this <see cref="Matrix" /> in the x direction.</param>
	/// <param name="shearY">The value to shear this <see cref="Matrix" /> in the y direction.</param>
	/// <param name="order">Gets the <see cref="MatrixOrder" /> that represents the order to multiply the shear and this <see cref="Matrix" /> matrices.</param>
	public void shear(float shearX, float shearY, int order)
	{
		Matrix2 operation = new Matrix2();
		operation.initShear(shearX, shearY);
		switch (order)
		{
		case MatrixOrder.Prepend:
			nativeMatrix.prepend(operation);
			break;
		case MatrixOrder.Append:
			nativeMatrix.append(operation);
			break;
		default:
			throw new ArgumentException("Unknown MatrixOrder.");
		}
	}

	/// <summary>
	/// Sets the elements of this <see cref="Matrix" /> object to those of a rotation transformation matrix
	/// multiplied by the parameterized <see cref="Matrix" /> object in the selected order.
	/// </summary>
	/// <param name="angle">Angle of rotation in degrees.</param>
	/// <param name="point">The point around which this <see cref="Matrix" /> is rotated.</param>
	public void rotateAt(float angle, PointF point)
	{
		rotateAt(angle, point, MatrixOrder.Prepend);
	}

	/// <summary>
	/// Sets the elements of this <see cref="Matrix" /> object to those of a rotation transformation matrix
	/// multiplied by the parameterized <see cref="Matrix" /> object in the selected order.
	/// </summary>
	/// <param name="angle">Angle of rotation in degrees.</param>
	/// <param name="point">The point around which this <see cref="Matrix" /> is rotated.</param>
	/// <param name="order">Whether multiplication happens before or after this matrix.</param>
	public void rotateAt(float angle, PointF point, int order)
	{
		Matrix2 operation = new Matrix2();
		// rotate delegates here with the point (0,0), so it rotates around the origin.
		operation.initRotateAt(angle, point.getX(), point.getY());
		switch (order)
		{
		case MatrixOrder.Prepend:
			nativeMatrix.prepend(operation);
			break;
		case MatrixOrder.Append:
			nativeMatrix.append(operation);
			break;
		default:
			throw new ArgumentException("Unknown MatrixOrder.");
		}
	}

	/// <summary>
	/// Transforms an array of points by the matrix represented by this <see cref="Matrix" /> object.
	/// </summary>
	/// <param name="pts">An array of <see cref="PointF" /> structure that represents the points to transform.</param>
	public void transformPoints(PointF[] pts)
	{
		if (pts == null)
			throw new ArgumentNullException("pts");
		if (pts.length == 0)
			throw new ArgumentException();
		if (isIdentity())
			return;
		for (int i = 0; i < pts.length; i++)
		{
			float x = pts[i].getX();
			float y = pts[i].getY();
			pts[i].setX(nativeMatrix.getM11() * x + nativeMatrix.getM21() * y
					+ nativeMatrix.getOffsetX());
			pts[i].setY(nativeMatrix.getM12() * x + nativeMatrix.getM22() * y
					+ nativeMatrix.getOffsetY());
		}
	}

	/// <summary>
	/// Transforms an array of points by the matrix represented by this <see cref="Matrix" /> object.
	/// </summary>
	/// <param name="pts">An array of <see cref="Point" /> structure that represents the points to transform.</param>
	public void transformPoints(Point[] pts)
	{
		if (pts == null)
			throw new ArgumentNullException("pts");
		if (pts.length == 0)
			throw new ArgumentException();
		if (isIdentity())
			return;
		for (int i = 0; i < pts.length; i++)
		{
			int x = pts[i].getX();
			int y = pts[i].getY();
			float tx = nativeMatrix.getM11() * x + nativeMatrix.getM21() * y
					+ nativeMatrix.getOffsetX();
			float ty = nativeMatrix.getM12() * x + nativeMatrix.getM22() * y
					+ nativeMatrix.getOffsetY();
			// Transformed coordinates are rounded through MathUtil.round before conversion to int,
			// so fractional results are lost.
			pts[i].setX(TypeHelper.toInt(MathUtil.round((double) tx, (short) 1)));
			pts[i].setY(TypeHelper.toInt(MathUtil.round((double) ty, (short) 1)));
		}
	}

	/// <summary>
	/// Multiplies this <see cref="Matrix" /> by the matrix specified in the <paramref name="matrix" /> parameter,
	/// with this matrix on the left.
	/// </summary>
	/// <param name="matrix">The <see cref="Matrix" /> by which this <see cref="Matrix" /> is to be multiplied.</param>
	public void multiply(Matrix matrix)
	{
		multiply(matrix, MatrixOrder.Prepend);
	}

	/// <summary>
	/// Multiplies this <see cref="Matrix" /> by the matrix specified in the <paramref name="matrix" /> parameter,
	/// with this matrix on the specified <paramref name="order" />.
	/// </summary>
	/// <param name="matrix">The <see cref="Matrix" /> by which this <see cref="Matrix" /> is to be multiplied.</param>
	/// <param name="order">A <see cref="MatrixOrder" /> that represents the order of the multiplication.</param>
	public void multiply(Matrix matrix, int order)
	{
		switch (order)
		{
		case MatrixOrder.Prepend:
			nativeMatrix.prepend(matrix.getNativeMatrix());
			break;
		case MatrixOrder.Append:
			nativeMatrix.append(matrix.getNativeMatrix());
			break;
		default:
			throw new ArgumentException("Unknown MatrixOrder.");
		}
	}

	/// <summary>
	/// Multiplies the <see cref="Matrix" /> by the matrix that represents rotation through the specified angle by prepending the rotation matrix
	/// to this <see cref="Matrix" />.
	/// </summary>
	/// <param name="angle">The angle of rotation in degrees.</param>
	public void rotate(float angle)
	{
		rotate(angle, MatrixOrder.Prepend);
	}

	/// <summary>
	/// Multiplies the <see cref="Matrix" /> by the matrix that represents rotation through the specified angle in the specified order.
	/// </summary>
	/// <param name="angle">The angle of rotation in degrees.</param>
	/// <param name="order">A <see cref="MatrixOrder" /> that represents the order of the multiplication.</param>
	public void rotate(float angle, int order)
	{
		rotateAt(angle, new PointF(0f, 0f), order);
	}

	/// <summary>
	/// Resets the <see cref="Matrix" /> to identity.
	/// </summary>
	public void reset()
	{
		nativeMatrix.reset();
	}

	private static PointF[] toPointFArray(Point[] points)
	{
		if (points == null)
			throw new ArgumentNullException("points");
		// CloneTo writes into the slots createInstance produced, so each slot must already hold a
		// PointF instance.
		PointF[] result = (PointF[]) SystemArray.unwrap(
				SystemArray.createInstance(TypeHelper.typeOf(PointF.class), points.length));
		for (int i = 0; i < points.length; i++)
		{
			Point.to_PointF(points[i]).CloneTo(result[i]);
		}
		return result;
	}

	public void transformPoints2(FloatPoint[] points)
	{
		// The exception names "pts" even though the parameter is called points.
		if (points == null)
			throw new ArgumentNullException("pts");
		if (points.length == 0)
			throw new ArgumentException();
		if (isIdentity())
			return;
		for (int i = 0; i < points.length; i++)
		{
			float x = points[i].getX();
			float y = points[i].getY();
			float tx = nativeMatrix.getM11() * x + nativeMatrix.getM21() * y
					+ nativeMatrix.getOffsetX();
			float ty = nativeMatrix.getM12() * x + nativeMatrix.getM22() * y
					+ nativeMatrix.getOffsetY();
			// Results are rounded to whole numbers in the same way as the Point overload.
			points[i].setX(TypeHelper.toInt(MathUtil.round((double) tx, (short) 1)));
			points[i].setY(TypeHelper.toInt(MathUtil.round((double) ty, (short) 1)));
		}
	}
}
