package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.sources2.StreamSource;

/**
 * Handler, foreground color, back color and the enabled flag are each exposed as a get/set pair.
 * The interface enforces no relation between them.
 */
public interface StyleHolder
{
	/**
	 * Gets the handler.
	 * @return The handler.
	 */
	RasterImage getHandler();
	/**
	 * Sets the handler.
	 * @param value The handler.
	 */
	void setHandler(RasterImage value);

	/**
	 * Gets the color.
	 * @return The color.
	 */
	StreamSource getColor();
	/**
	 * Sets the color.
	 * @param value The color.
	 */
	void setColor(StreamSource value);

	/**
	 * Gets the back color.
	 * @return The back color.
	 */
	StreamSource getBackColor();
	/**
	 * Sets the back color.
	 * @param value The back color.
	 */
	void setBackColor(StreamSource value);
	/**
	 * Gets whether this is enabled.
	 */
	boolean isEnabled();
	/**
	 * Sets whether this is enabled.
	 */
	void setEnabled(boolean value);

	/**
	 * Rewinds the color and back color profile streams after a decode has read them, so the
	 * next decode reads each profile from its start.
	 */
	default void reset()
	{
		StreamSource[] sources = { getColor(), getBackColor() };
		for (StreamSource source : sources)
		{
			if (source != null && source.getStream() != null && source.getStream().canSeek())
			{
				source.getStream().seek(0, 0);
			}
		}
	}
}
