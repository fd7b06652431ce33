package com.aspose.drawing.internal.imaging2;

/**
 * Image that keeps multiple frames.
 *
 * @see Image3
 */
public interface MultiFrameImage
{
	/**
	 * Frame count, the frame array and metadata shared across the image.
	 */
	public int getFrameCount();
	public Image3[] getFrames();
	public ImageMetadata getMetadata();
	public void setMetadata(ImageMetadata metadata);
}
