/*
 * Static helpers for GIF frames: reading image-descriptor flag bits, giving every frame of an
 * image the same dirty rectangle, scaling rectangles, and rebuilding frames whose bounds object
 * differs from the one unbindOwner returns. normalizeFrames sets each frame's dirty rectangle,
 * normalizes each frame, then resets the rectangle to empty. Frame iterators are disposed in
 * finally blocks when they implement Disposable.
 */
package com.aspose.drawing.internal.gifformat;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.gif.GifFrame;
import com.aspose.drawing.internal.gif4.GifImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.uri.Disposable;

import java.util.Iterator;

public final class GifFrameHelper
{
	/**
	 * Bit 0x40 of an image descriptor's packed byte is the interlace flag, so 0x40 or 0xC7 give
	 * true.
	 */
	public static boolean isInterlaced(byte packedFlags)
	{
		return (packedFlags & 0x40) != 0;
	}

	/**
	 * Bit 0x20 is the image descriptor's sort flag; the logical screen descriptor keeps its sort
	 * flag at 0x08 instead.
	 */
	public static boolean isSorted(byte packedFlags)
	{
		return (packedFlags & 0x20) != 0;
	}

	/**
	 * Assigns bounds as the dirty rectangle of every frame the image enumerates and validates
	 * nothing.
	 */
	public static void checkFrameBounds(GifImage image, RectangleInt bounds)
	{
		Iterator iterator = image.getFrameEnumerable().iterator();
		try
		{
			while (iterator.hasNext())
			{
				((GifFrame) iterator.next()).setDirtyRect(bounds);
			}
		}
		finally
		{
			if (TypeHelper.canCastTo(iterator, Disposable.class))
			{
				((Disposable) iterator).dispose();
			}
		}
	}

	public static void checkFrameBounds(GifImage image)
	{
		checkFrameBounds(image, RectangleInt.empty());
	}

	/**
	 * Grows rect by 7.5% of its width and height, truncated, so a width of 10 adds 0. It then
	 * scales each coordinate, rounding by adding 0.5 before the int cast, so left 15 at scaleX 0.5
	 * gives 8, and clips the result to bounds.
	 */
	public static RectangleInt scaleRect(RectangleInt rect, RectangleInt bounds, double scaleX, double scaleY)
	{
		double inflateFactor = 0.075;
		rect.inflate((int) ((double) rect.getWidth() * inflateFactor), (int) ((double) rect.getHeight() * inflateFactor));
		int left = (int) ((double) rect.getLeft() * scaleX + 0.5);
		int top = (int) ((double) rect.getTop() * scaleY + 0.5);
		int width = (int) ((double) rect.getWidth() * scaleX + 0.5);
		int height = (int) ((double) rect.getHeight() * scaleY + 0.5);
		RectangleInt newRect = new RectangleInt(left, top, width, height);
		newRect.intersectWith(bounds);
		return newRect;
	}

	public static void normalizeFrame(GifFrame frame)
	{
		RectangleInt rect = frame.unbindOwner();
		RectangleInt bounds = frame.getBounds();
		// The test compares references, so the frame is rebuilt whenever unbindOwner returns a
		// different object from getBounds, even with equal values. The new frame is sized to rect,
		// receives the pixels at the old location and becomes the owner.
		if (bounds != rect)
		{
			GifFrame normalized = new GifFrame(rect.getWidth(), rect.getHeight());
			normalized.copy(bounds.getLocation(), frame);
			frame.setOwnerWithContext(normalized, rect.getSize());
			frame.setBounds(rect);
		}
	}

	/**
	 * Sets each frame's dirty rectangle to the image context before normalizing, so every frame
	 * takes that size, and clears it with an empty rectangle afterwards.
	 */
	public static void normalizeFrames(GifImage image)
	{
		checkFrameBounds(image, image.createContext());
		Iterator iterator = image.getFrameEnumerable().iterator();
		try
		{
			while (iterator.hasNext())
			{
				normalizeFrame((GifFrame) iterator.next());
			}
		}
		finally
		{
			if (TypeHelper.canCastTo(iterator, Disposable.class))
			{
				((Disposable) iterator).dispose();
			}
		}

		checkFrameBounds(image);
	}
}
