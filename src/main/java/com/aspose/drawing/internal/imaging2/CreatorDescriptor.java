package com.aspose.drawing.internal.imaging2;

/// Describes an image creator.
public interface CreatorDescriptor extends SizeProvider
{
	/**
	 * Pairs an options check with the Creator to use; the size comes from SizeProvider.
	 */
	boolean canCreate(ImageOptionsBase options);

	Creator getCreator();
}
