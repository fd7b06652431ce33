/*
 * Steps through points, exposing current and previous positions and an end flag.
 */
package com.aspose.drawing.internal.imaging2;

public interface PointCursor
{
	public FloatPoint getPosition();

	public FloatPoint getLastPosition();

	public boolean isEnd();

	public void setEnd(boolean value);

	public void advance();
}
