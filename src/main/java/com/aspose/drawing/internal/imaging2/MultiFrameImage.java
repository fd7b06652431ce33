package com.aspose.drawing.internal.imaging2;

/**
 * Image that keeps multiple frames.
 *
 * @see Image3
 */
public interface MultiFrameImage
{
	/**
	 * Page count, the page array and metadata shared across the image.
	 */
	public int getPageCount();
	public Image3[] getPages();
	public ImageMetadata getPageListener();
	public void setPageListener(ImageMetadata metadata);
}
