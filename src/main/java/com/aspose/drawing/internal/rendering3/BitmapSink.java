/*
 * Collects pixel blocks into a bitmap of a fixed size. On dispose, the bitmap is encoded as PNG
 * into the slide passed in. Callers must dispose it to get any output.
 */
package com.aspose.drawing.internal.rendering3;

import com.aspose.drawing.system.io.MemoryStream;

public class BitmapSink implements com.aspose.drawing.internal.uri.Disposable
{
	private final com.aspose.drawing.internal.pathmodel.Slide sink;
	private final com.aspose.drawing.Bitmap bitmap;

	public BitmapSink(com.aspose.drawing.Size size, com.aspose.drawing.internal.pathmodel.Slide sink)
	{
		this.sink = sink;
		bitmap = new com.aspose.drawing.Bitmap(size.getWidth(), size.getHeight());
	}

	public final void setPixels(int[] pixels, com.aspose.drawing.Rectangle r)
	{
		com.aspose.drawing.internal.pathmodel.Slide.setPixels(bitmap, pixels, r);
	}

	@Override
	public final void dispose()
	{
		// Encoding has to run before bitmap.dispose, because the bitmap's pixels are saved during
		// encoding.
		encode(0, com.aspose.drawing.imaging.ImageFormat.getPng());
		bitmap.dispose();
	}

	private void encode(int id, com.aspose.drawing.imaging.ImageFormat format)
	{
		sink.setTransitionType(id);
		MemoryStream s = new MemoryStream();
		try
		{
			bitmap.save(s.toOutputStream(), format.getTypeCode());
			sink.setData(s.toArray());

			// BMP output is passed through RasterImage.wrapBytes after being stored. Other formats
			// are kept exactly as saved.
			if (format.equals(com.aspose.drawing.imaging.ImageFormat.getBmp()))
			{
				sink.setData(com.aspose.drawing.internal.util2.RasterImage.wrapBytes(sink.getData()));
			}
		}
		finally
		{
			s.dispose();
		}
	}
}
