/*
 * Splits a row-major array of packed 64-bit pixels into four ChannelMatrix planes of one width and
 * height, exposed as alpha, red, green and blue. The constructor checks the array against the
 * width, derives the height, allocates the four matrices and unpacks each pixel once. The getters
 * and setters then read or replace whole planes in the fixed channels array.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.errors.ImagingException;
import com.aspose.drawing.internal.matrices.ChannelMatrix;
import com.aspose.drawing.internal.uri.StringFormatter;

public class PackedImageChannels
{
	private final ChannelMatrix[] channels = new ChannelMatrix[4];
	private int width;
	private int height;
	private int channelCount;

	public PackedImageChannels(long[] packedImage, int width)

	{
		if (packedImage == null)
		{
			throw new ArgumentNullException("packedImage");
		}

		// Rejects a zero width, an empty array and any length that is not a whole number of rows:
		// 10 values with width 4 throw.
		if (width == 0 || packedImage.length == 0 || packedImage.length % width != 0)
		{
			throw new ImagingException(StringFormatter.format("Either packedImage or width parameter is invalid", new Object[0]));
		}

		// Example: 12 values with width 4 give height 3.
		int height = packedImage.length / width;
		this.setWidth(width);
		this.setHeight(height);
		this.setChannelCount(4);

		for (int i = 0; i < this.getChannelCount(); ++i)
		{
			this.channels[i] = new ChannelMatrix(width, height);
		}

		// Each packed value holds four 16-bit channels, highest bits first.
		int packedImagePos = 0;
		for (int row = 0; row < height; ++row)
		{
			for (int column = 0; column < width; ++column)
			{
				// packedImagePos advances once per column inside each row, so the value at index
				// row * width + column fills position (column, row).
				long packed = packedImage[packedImagePos++];

				// Bits 48 to 63 go to alpha, then red, green and blue; the mask also drops the
				// sign bits an arithmetic shift copies in. Example: 0x0001000200030004 gives alpha
				// 1, red 2, green 3, blue 4.
				this.channels[0].set(column, row, (int)((packed >> 48) & 0xFFFF));
				this.channels[1].set(column, row, (int)((packed >> 32) & 0xFFFF));
				this.channels[2].set(column, row, (int)((packed >> 16) & 0xFFFF));
				this.channels[3].set(column, row, (int)(packed & 0x0000FFFF));
			}
		}
	}

	public final ChannelMatrix getAlphaChannel()
	{
		return this.channels[0];
	}
	public final void setAlphaChannel(ChannelMatrix value)
	{
		this.channels[0] = value;
	}

	public final ChannelMatrix getRedChannel()
	{
		return this.channels[1];
	}
	public final void setRedChannel(ChannelMatrix value)
	{
		this.channels[1] = value;
	}

	public final ChannelMatrix getGreenChannel()
	{
		return this.channels[2];
	}
	public final void setGreenChannel(ChannelMatrix value)
	{
		this.channels[2] = value;
	}

	public final ChannelMatrix getBlueChannel()
	{
		return this.channels[3];
	}
	public final void setBlueChannel(ChannelMatrix value)
	{
		this.channels[3] = value;
	}

	public final int getWidth()
	{
		return width;
	}
	protected final void setWidth(int value)
	{
		width = value;
	}

	public final int getHeight()
	{
		return height;
	}
	protected final void setHeight(int value)
	{
		height = value;
	}


	public final int getChannelCount()
	{
		return channelCount;
	}
	protected final void setChannelCount(int value)
	{
		channelCount = value;
	}
}
