package com.aspose.drawing.internal.rotation;

import com.aspose.drawing.internal.imaging2.FloatPoint;
import com.aspose.drawing.internal.imaging2.IntPoint;

/**
 * Turns a point clockwise (in coordinates whose y axis points down) by an angle in degrees about
 * a center.
 */
public class Rotation
{
	private final float centerX;
	private final float centerY;
	private FloatPoint point = new FloatPoint();
	private int angle;

	public Rotation(float centerX, float centerY)
	{
		this.centerX = centerX;
		this.centerY = centerY;
	}

	/**
	 * Sets the point to turn.
	 */
	public void setPoint(FloatPoint point)
	{
		this.point = point;
	}

	/**
	 * Sets the angle, in degrees, clockwise.
	 */
	public void setAngle(int angle)
	{
		this.angle = angle;
	}

	/**
	 * @return the point turned by the angle about the center.
	 */
	public FloatPoint getPoint()
	{
		return turn(point.getX(), point.getY(), centerX, centerY, angle);
	}

	/**
	 * @return the shift that brings a box of the size at the origin, turned about the origin by
	 *     the angle, back to the origin: its turned corners then have no negative coordinate.
	 */
	public static IntPoint computeOffset(int width, int height, int angle)
	{
		float minX = 0;
		float minY = 0;
		float[][] corners = { { width, 0 }, { 0, height }, { width, height } };
		for (float[] corner : corners)
		{
			FloatPoint turned = turn(corner[0], corner[1], 0, 0, angle);
			minX = Math.min(minX, turned.getX());
			minY = Math.min(minY, turned.getY());
		}
		return new IntPoint(Math.round(-minX), Math.round(-minY));
	}

	private static FloatPoint turn(float x, float y, float centerX, float centerY, int angle)
	{
		double radians = Math.toRadians(angle % 360);
		double cos = Math.cos(radians);
		double sin = Math.sin(radians);
		// Quarter turns are exact: no rounding drift for the usual 90, 180 and 270 degrees.
		if (angle % 90 == 0)
		{
			cos = Math.round(cos);
			sin = Math.round(sin);
		}
		double dx = x - centerX;
		double dy = y - centerY;
		return new FloatPoint((float) (centerX + dx * cos - dy * sin), (float) (centerY + dx * sin + dy * cos));
	}
}
