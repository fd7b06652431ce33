package com.aspose.drawing.internal.emfplus;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.internal.graphics.ImageSource;

/** 
 Base class for image data objects.
*/
public abstract class ImageData extends GraphicsData
{
	/** 
	 Get Bitmap object created from raw data.
	*/
	public abstract Bitmap getBitmap();

	/** 
	 Get object with all information about image raw data.
	*/
	public abstract ImageSource getData();
	
	/** 
	 Get raw byte data.
	*/
	public abstract byte[] getBytes();
}
