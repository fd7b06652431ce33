/*
 * Base for writable blocks that routes saveTo to writeData. It passes the inner Stream straight
 * through for a StreamOutputStream and otherwise goes through a StreamWriter2 callback run by
 * StreamUtils.writeValue.
 */
package com.aspose.drawing.internal.gifformat;

import com.aspose.drawing.internal.adapters.StreamOutputStream;
import com.aspose.drawing.internal.streams3.StreamUtils;
import com.aspose.drawing.internal.streams3.StreamWriter2;
import com.aspose.drawing.system.io.Stream;

import java.io.OutputStream;

public abstract class StreamWritableBase implements StreamWritable
{
	/**
	 * 0x21 is the GIF extension introducer byte.
	 */
	public final static byte EXTENSION_INTRODUCER = 0x21;

	private boolean enabled;

	public boolean isEnabled()
	{
		return this.enabled;
	}

	public void setEnabled(boolean value)
	{
		this.enabled = value;
	}

	@Override
	public void saveTo(OutputStream stream)
	{
		if (stream instanceof StreamOutputStream)
		{
			this.writeData(((StreamOutputStream) stream).getStream());
		}
		else
		{
			StreamUtils.writeValue(new StreamWriter2(stream)
			{
				@Override
				public void writeTo(Stream stream)
				{
					StreamWritableBase.this.writeData(stream);
				}
			});
		}
	}

}
