/*
 * Holds six named double coefficients, all zero on construction, with getters, setters and
 * conversion to and from an array. The array uses the order xx, xy, yx, yy, tx, ty, the same as
 * NAMES.
 */
package com.aspose.drawing.internal.pathresource;

public final class TransformMatrix
{
	/**
	 * The header string ends with a NUL character.
	 */
	public static final String TRANSFORM_HEADER = "Transform\0";

	public static final String XX = "xx";

	public static final String XY = "xy";

	public static final String YX = "yx";

	public static final String YY = "yy";

	public static final String TX = "tx";

	public static final String TY = "ty";

	public static final String NAMES[] = new String[]{XX, XY, YX, YY, TX, TY};

	private double xx, xy, yx, yy, tx, ty;

	public TransformMatrix()
	{
	}

	public double getXx()
	{
		return this.xx;
	}

	public void setXx(double value)
	{
		this.xx = value;
	}

	public double getXy()
	{
		return this.xy;
	}

	public void setXy(double value)
	{
		this.xy = value;
	}

	public double getYx()
	{
		return this.yx;
	}

	public void setYx(double value)
	{
		this.yx = value;
	}

	public double getYy()
	{
		return this.yy;
	}

	public void setYy(double value)
	{
		this.yy = value;
	}

	public double getTx()
	{
		return this.tx;
	}

	public void setTx(double value)
	{
		this.tx = value;
	}

	public double getTy()
	{
		return this.ty;
	}

	public void setTy(double value)
	{
		this.ty = value;
	}

	public double[] toArray()
	{
		return new double[]{this.getXx(), this.getXy(), this.getYx(), this.getYy(), this.getTx(), this.getTy()};
	}

	/**
	 * Needs at least six elements, and values are assigned in order: a three-element array sets
	 * xx, xy and yx before throwing ArrayIndexOutOfBoundsException. Elements past index 5 are
	 * ignored.
	 */
	public void setValues(double[] values)
	{
		this.setXx(values[0]);
		this.setXy(values[1]);
		this.setYx(values[2]);
		this.setYy(values[3]);
		this.setTx(values[4]);
		this.setTy(values[5]);
	}
}
