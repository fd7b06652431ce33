/*
 * Holds the settings one gradient needs: outline path, start and end points, path colors, stop
 * colors with offsets, end color and a wrap mode per axis. Only the two points are copied in; the
 * path and arrays are kept as passed, and getStartPoint and getEndPoint return the stored objects
 * themselves, so callers that change them alter this gradient.
 */
package com.aspose.drawing.internal.raster2;

public class GradientDefinition
{
	private final PathData path;
	private final Color32[] colors;
	private final Color32 endColor;
	private final Color32[] stopColors;
	private final float[] offsets;
	private final int xWrapMode;
	private final int yWrapMode;
	/**
	 * Replaced by the constructor's copy.
	 */
	private FloatPoint startPoint = new FloatPoint();
	private FloatPoint endPoint = new FloatPoint();

	public GradientDefinition
	(
		PathData path,
		FloatPoint startPoint,
		Color32[] colors,
		Color32[] stopColors,
		float[] offsets,
		Color32 endColor,
		FloatPoint endPoint,
		int xWrapMode,
		int yWrapMode
	)
	{
		this.path = path;
		this.startPoint = startPoint.copy();
		this.colors = colors;
		this.endColor = endColor;
		this.endPoint = endPoint.copy();
		this.stopColors = stopColors;
		this.offsets = offsets;
		this.xWrapMode = xWrapMode;
		this.yWrapMode = yWrapMode;
	}

	public final PathData getPath()
	{
		return path;
	}

	public final FloatPoint getStartPoint()
	{
		return startPoint;
	}

	public final FloatPoint getEndPoint()
	{
		return endPoint;
	}

	public final Color32[] getColors()
	{
		return colors;
	}

	public final Color32 getEndColor()
	{
		return endColor;
	}

	public final Color32[] getStopColors()
	{
		return stopColors;
	}

	public final float[] getOffsets()
	{
		return offsets;
	}

	public final int getXWrapMode()
	{
		return xWrapMode;
	}

	public final int getYWrapMode()
	{
		return yWrapMode;
	}
}
