package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.imaging2.Image3;

/**
 * The image that an export actually writes, which may be the image being saved or a temporary
 * one prepared for the export; a temporary one is disposed when the plan is released.
 */
public class SavePlan
{
	private final Image3 image;
	private final boolean ownsImage;

	/**
	 * @param image the image to write
	 * @param ownsImage whether the image is a temporary that release disposes
	 */
	public SavePlan(Image3 image, boolean ownsImage)
	{
		this.image = image;
		this.ownsImage = ownsImage;
	}

	/**
	 * @return the image to write
	 */
	public Image3 getImage()
	{
		return image;
	}

	/**
	 * Disposes the image when the plan owns it; an image that is not owned is left alone.
	 */
	public void release()
	{
		if (ownsImage && image != null)
		{
			image.dispose();
		}
	}
}
