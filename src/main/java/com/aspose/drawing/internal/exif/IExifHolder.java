package com.aspose.drawing.internal.exif;

import com.aspose.drawing.internal.imaging2.MetadataImage;

public interface IExifHolder extends MetadataImage
{
	/** 
	 Gets the metadata.
	 
	 @return The metadata.
	*/
	TiffDirectory getMetadata3();

	/** 
	 Sets the metadata.
	 
	 @param value The metadata.
	*/
	void setMetadata(TiffDirectory value);
}
