/*
 * Holds the six floats of a 2x3 affine matrix and compares and hashes them component by component.
 * It also prints them as two rows and converts them to a Matrix.
 */
package com.aspose.drawing.internal.emfplus;

import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.Single;
import com.aspose.drawing.internal.uri.StringFormatter;

/** 
 Defines the elements of a matrix for an affine transformation.
*/
public final class TransformMatrixData extends GraphicsData
{
	/**
	 * m11, m12, m21 and m22 form the linear part, and offsetX and offsetY are the translation
	 * passed last to Matrix.
	 */
	private float m11;
	private float m12;
	private float m21;
	private float m22;
	private float offsetX;
	private float offsetY;

	public float getM11()
	{
		return m11;
	}
	public void setM11(float value)
	{
		m11 = value;
	}

	public float getM12()
	{
		return m12;
	}
	public void setM12(float value)
	{
		m12 = value;
	}

	public float getM21()
	{
		return m21;
	}
	public void setM21(float value)
	{
		m21 = value;
	}

	public float getM22()
	{
		return m22;
	}
	public void setM22(float value)
	{
		m22 = value;
	}

	public float getOffsetX()
	{
		return offsetX;
	}
	public void setOffsetX(float value)
	{
		offsetX = value;
	}

	public float getOffsetY()
	{
		return offsetY;
	}
	public void setOffsetY(float value)
	{
		offsetY = value;
	}

	private boolean isEqualTo(TransformMatrixData other)
	{
		return Single.isEqual(m11, other.m11) && Single.isEqual(m12, other.m12) && Single.isEqual(m21, other.m21) && Single.isEqual(m22, other.m22) && Single.isEqual(offsetX, other.offsetX) && Single.isEqual(offsetY, other.offsetY);
	}

	@Override
	public boolean equals(Object obj)
	{
		if (ObjectUtils.referenceEquals(null, obj))
		{
			return false;
		}
		if (ObjectUtils.referenceEquals(this, obj))
		{
			return true;
		}
		return TypeHelper.isInstanceOf(obj, TransformMatrixData.class) && isEqualTo((TransformMatrixData) obj);
	}

	@Override
	public int hashCode()
	{
		// Folds each component's bit pattern in order from m11 to offsetY by multiplying by 397
		// and then XOR-ing, so swapping two values usually changes the hash.
		return ((((((Single.toBits(m11) * 397 ^ Single.toBits(m12)) * 397 ^ Single.toBits(m21)) * 397 ^ Single.toBits(m22)) * 397 ^ Single.toBits(offsetX)) * 397 ^ Single.toBits(offsetY)));
	}

	@Override
	public String toString()
	{
		// Placeholders are reordered so each printed row ends with its offset. For the values 1,
		// 0, 0, 1, 5, 7, the first row lists 1, 0, 5 and the second lists 0, 1, 7, each preceded
		// by a line break.
		return StringFormatter.format("\r\n[{0}, {1}, {4}]\r\n[{2}, {3}, {5}]", new Object[] { Float.valueOf(m11), Float.valueOf(m12), Float.valueOf(m21), Float.valueOf(m22), Float.valueOf(offsetX), Float.valueOf(offsetY) });
	}

	/** 
	 Always returns 24.
	*/
	@Override
	public int byteSize()
	{
		return 6 * 4;
	}

	public Matrix toMatrix()
	{
		// Passes the arguments to Matrix in field order: m11, m12, m21, m22, offsetX, offsetY.
		return new Matrix(m11, m12, m21, m22, offsetX, offsetY);
	}
}
