/*
 * Loads an Image3 from the stream on the first getImage call and caches it for later calls. On
 * disposal the stream is disposed only when ownsStream is true, and the image only if it was
 * loaded.
 */
package com.aspose.drawing.internal.imaging2;

import com.aspose.drawing.system.io.Stream;

public class StreamImageHolder extends DisposableBase
{

	private final Stream stream;

	private Image3 image = null;

	private final boolean ownsStream;

	public StreamImageHolder(Stream stream, boolean ownsStream)
	{
		this.stream = stream;
		this.ownsStream = ownsStream;
	}

	public final Image3 getImage()
	{
		if (image == null)
		{
			image = Image3.load(stream, null);
		}

		return image;
	}

	@Override
	protected void onDisposed()
	{
		if (ownsStream)
		{
			if (stream != null)
			{
				stream.dispose();
			}
		}

		if (image != null)
		{
			image.dispose();
		}

		super.onDisposed();
	}
}
