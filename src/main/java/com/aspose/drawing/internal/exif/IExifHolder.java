package com.aspose.drawing.internal.exif;

import com.aspose.drawing.internal.imaging2.IHasMetadata;

public interface IExifHolder extends IHasMetadata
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
