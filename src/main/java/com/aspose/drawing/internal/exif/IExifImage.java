package com.aspose.drawing.internal.exif;

public interface IExifImage extends IExifHolder
{
	/**
	 Gets the EXIF data from the image.
	 
	 @return The Exif data.
	 */
	ExifData getExifData();

	/**
	 Sets the EXIF data to the image.
	 
	 @param value The Exif data.
	*/
	void setExifData(ExifData value);
}
