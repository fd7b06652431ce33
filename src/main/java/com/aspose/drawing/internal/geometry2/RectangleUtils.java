package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.imaging2.RectangleFloat;

import java.util.List;

/**
 * Rectangle helpers for the bounds of paths and figures.
 */
public final class RectangleUtils
{
	private RectangleUtils()
	{
	}

	/**
	 * The smallest rectangle that holds every rectangle of the list; null entries are skipped.
	 * With no rectangle at all the result is the empty rectangle.
	 */
	public static RectangleFloat union(List<RectangleFloat> rectangles)
	{
		RectangleFloat result = null;
		for (RectangleFloat rectangle : rectangles)
		{
			if (rectangle != null)
			{
				result = result == null ? rectangle.copy() : RectangleFloat.union(result, rectangle);
			}
		}

		return result != null ? result : RectangleFloat.empty();
	}
}
