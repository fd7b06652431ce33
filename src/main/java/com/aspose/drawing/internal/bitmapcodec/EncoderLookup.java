/*
 * Maps image formats to installed encoders: the static block fills a table keyed by each encoder's
 * format ID once at class load, and findEncoder looks a format's GUID up in that table.
 */
package com.aspose.drawing.internal.bitmapcodec;

import com.aspose.drawing.imaging.ImageCodecInfo;
import com.aspose.drawing.imaging.ImageFormat;

public final class EncoderLookup
{
	private static final com.aspose.drawing.internal.enums2.Hashtable2 codecCache = new com.aspose.drawing.internal.enums2.Hashtable2();
	static
	{
		for(ImageCodecInfo codec : ImageCodecInfo.getImageEncoders())
			codecCache.set(codec.getFormatID(), codec);
	}
	
	private EncoderLookup()
	{
	}
	
	public static ImageCodecInfo findEncoder(ImageFormat format)
	{
		return (ImageCodecInfo)codecCache.get(format.getGuid());
	}
}
