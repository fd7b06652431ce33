/*
 * Base for drawing operations that keep a fill mode and one Matrix2, which every path-editing call
 * changes in place. setPath, clearPath, addPath, moveTo, lineTo and closeFigure forward to
 * Matrix2's multiply, reset, translate, scale and rotate. Each then raises pathModified, which
 * nothing here clears, so isPathModified reports whether any of them has run. setFillMode stores
 * its value unchecked.
 */
package com.aspose.drawing.internal.gradients;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.geometry2.Matrix2;
import com.aspose.drawing.internal.imaging2.Scalable;
import com.aspose.drawing.system.SerializableAttribute;

@SerializableAttribute
public abstract class PathOperation extends Scalable
{
	private int fillMode;
	/**
	 * Never null: the constructor creates it and setPath rejects null.
	 */
	private Matrix2 path;
	private boolean pathModified;

	/**
	 * Initializes a new instance of the PathOperation class.
	 */
	public PathOperation()
	{
		this.path = new Matrix2();
	}

	public int getFillMode()
	{
		return fillMode;
	}

	public void setFillMode(int value)
	{
		this.fillMode = value;
	}

	public Matrix2 getPath()
	{
		return this.path;
	}

	public void setPath(Matrix2 value)
	{
		if (value == null)
		{
			throw new ArgumentNullException("value");
		}

		// The caller's Matrix2 is kept by reference, so later changes the caller makes to it show
		// up in this operation.
		this.path = value;
		this.pathModified = true;
	}

	public boolean isPathModified()
	{
		return this.pathModified;
	}

	public void clearPath()
	{
		this.path.reset();
		this.pathModified = true;
	}

	public void addPath(Matrix2 path)
	{
		this.path.multiply(path);
		this.pathModified = true;
	}

	public void addPath(Matrix2 path, int pathPoint)
	{
		this.path.multiply(path, pathPoint);
		this.pathModified = true;
	}

	public void moveTo(float x, float y)
	{
		this.path.translate(x, y);
		this.pathModified = true;
	}

	public void moveTo(float x, float y, int pathPoint)
	{
		this.path.translate(x, y, pathPoint);
		this.pathModified = true;
	}

	public void lineTo(float x, float y)
	{
		this.path.scale(x, y);
		this.pathModified = true;
	}

	public void lineTo(float x, float y, int pathPoint)
	{
		this.path.scale(x, y, pathPoint);
		this.pathModified = true;
	}

	public void closeFigure(float angle)
	{
		this.path.rotate(angle);
		this.pathModified = true;
	}

	public void closeFigure(float angle, int pathPoint)
	{
		this.path.rotate(angle, pathPoint);
		this.pathModified = true;
	}
}
