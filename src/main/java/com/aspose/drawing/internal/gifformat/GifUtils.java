/*
 * Static GIF helpers: clipping rectangles into image-relative coordinates, growing a palette to a
 * standard size, reading and writing palettes as 3-byte RGB triples, exact-length block reads, and
 * the sub-block chain format. A chain is a run of chunks, each prefixed by its length from 1 to
 * 255 and ended by a zero byte. writeSubBlocks produces a chain, and readSubBlocks reassembles one
 * into a single array.
 */
package com.aspose.drawing.internal.gifformat;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.arrays2.ArrayUtil;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.geometry2.PaletteSizes;
import com.aspose.drawing.internal.errors.ImageLoadException;
import com.aspose.drawing.internal.imaging2.ArgbPalette;
import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.ShortConverter;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.SystemArray;
import com.aspose.drawing.system.io.Stream;

public final class GifUtils
{
	private static final byte NULL_BYTE = 0x00;

	private static final int RGB_CHANNELS = 3;

	private GifUtils()
	{
	}

	public static RectangleInt intersectAndOffset(RectangleInt bounds, RectangleInt rect)
	{
		// result is the same object as rect, so the caller's rectangle is the one intersected and
		// then translated by minus the bounds' left and top.
		RectangleInt result = rect;
		result.intersectWith(bounds);
		result.offset(-bounds.getLeft(), -bounds.getTop());
		return result;
	}

	public static RectangleInt intersectAndOffsetImage(RasterImage image, RectangleInt rect)
	{
		return intersectAndOffset(imageBounds(image), rect);
	}

	public static RectangleInt imageBounds(RasterImage image)
	{
		RectangleInt bounds = image.getBounds();
		// For images that are ShortConverter instances, the location comes from their own left and
		// top rather than from getBounds.
		if (TypeHelper.isInstanceOf(image, ShortConverter.class))
		{
			ShortConverter positioned = (ShortConverter) image;
			bounds.setLocation(new IntPoint(positioned.getLeft(), positioned.getTop()));
		}

		return bounds;
	}

	public static ColorPalette2 expandPalette(ColorPalette2 palette, int requiredLength)
	{
		int maxLength = 256;
		// The request is first rounded to a palette size, and anything that rounds above 256 is
		// rejected.
		int neededLength = PaletteSizes.roundToPaletteSize(requiredLength);
		if (neededLength > maxLength)
		{
			throw (new ArgumentOutOfRangeException("requiredLength"));
		}

		// Only grows: when the current palette already has enough entries, it is returned as it
		// is.
		if (neededLength > MathUtil.min(maxLength, palette.getCount()))
		{
			int[] colors = palette.getArgbEntries();
			// The entries are boxed into a one-element holder so that SystemArray.resize can
			// replace the array inside it; the resized array is then unboxed into a new palette.
			Integer[][] integers = { ArrayUtil.boxInts(colors) };
			SystemArray.resize(integers, PaletteSizes.roundToPaletteSize(neededLength));
			int[] unboxed = ArrayUtil.unboxInts(integers[0]);
			palette = new ArgbPalette(unboxed);
		}

		return palette;
	}

	public static ColorPalette2 readPalette(OffsetStream stream, int count)
	{
		if (stream == null)
		{
			throw new ArgumentNullException("stream");
		}

		if (count <= 0)
		{
			// A zero or negative count is rejected before any bytes are read.
			throw new NotSupportedException("palSize");
		}

		int byteCount = RGB_CHANNELS * count;
		int[] colors = new int[count];
		byte[] bytes = new byte[byteCount];
		if (byteCount != stream.readBytes(bytes))
		{
			throw new ImageLoadException("Cannot load palette. Not enough bytes to read from the stream.");
		}

		int alphaMask = (int) 0xFF000000;
		for (int index = 0; index < count; index++)
		{
			// (256 + b) & 0xFF gives the unsigned value of a signed byte, and every colour is
			// opaque, so bytes FF 80 00 give 0xFFFF8000.
			colors[index] = alphaMask | ((256 + bytes[3 * index]) & 0xFF) << 16 | ((256 + bytes[3 * index + 1]) & 0xFF) << 8
					| (256 + bytes[3 * index + 2]) & 0xFF;
		}

		return new ArgbPalette(colors);
	}

	public static void writePalette(OffsetStream stream, ColorPalette2 palette)
	{
		if (stream == null)
		{
			throw new ArgumentNullException("stream");
		}

		if (palette == null)
		{
			throw new ArgumentNullException("palette");
		}

		// Alpha is dropped and every entry is written as red, green, blue, so the output is three
		// times the entry count.
		int[] colors = palette.getArgbEntries();
		byte[] bytes = new byte[colors.length * 3];
		int offset = 0;
		for (int index = 0; index < colors.length; index++)
		{
			int color = colors[index];
			byte red = (byte) ((color >> 16) & 0xFF);
			byte green = (byte) ((color >> 8) & 0xFF);
			byte blue = (byte) ((color) & 0xFF);
			bytes[offset++] = red;
			bytes[offset++] = green;
			bytes[offset++] = blue;
		}

		stream.writeBytes(bytes);
	}

	public static byte[] readBlockData(OffsetStream stream, int count)
	{
		if (stream == null)
		{
			throw (new ArgumentNullException("streamContainer"));
		}

		byte[] bytes = new byte[count];
		// Anything other than exactly count bytes fails, so no partial data is returned.
		if (stream.readBytes(bytes) != count)
		{
			throw new ImageLoadException("Cannot load data. There is not enough bytes to read from stream.");
		}

		return bytes;
	}

	public static void writeSubBlocks(byte[] data, OffsetStream stream)
	{
		writeSubBlocks(data, stream.getStream());
	}

	public static void writeSubBlocks(byte[] data, Stream stream)
	{
		if (data != null)
		{
			// Data is cut into chunks of at most 255 bytes, each preceded by its length: 600 bytes
			// become chunks of 255, 255 and 90, which with the terminator makes 604 bytes in all.
			for (int offset = 0; offset < data.length;)
			{
				int chunkLength = MathUtil.min(255, data.length - offset);
				stream.writeByte((byte) chunkLength);
				stream.write(data, offset, chunkLength);
				offset += chunkLength;
			}
		}

		// The terminator is written even for null or empty data, which then yields a single zero
		// byte.
		stream.writeByte(NULL_BYTE);
	}

	public static byte[] readSubBlocks(OffsetStream stream)
	{
		return readSubBlocks(stream.getStream());
	}

	public static byte[] readSubBlocks(Stream stream)
	{
		byte[] data;
		// Works in two passes: the first sums chunk lengths by seeking past each chunk from the
		// current position, and the second returns to the saved start and copies the data.
		long position = stream.getPosition();
		{
			int readByte = stream.readByte();
			int total = 0;
			while (readByte != 0x00)
			{
				total += readByte;
				stream.seek(readByte, 1);
				readByte = stream.readByte();
				if (readByte == -1)
				{
					// Reaching the end of the stream while looking for the next length returns a
					// one-byte array holding zero rather than throwing.
					return new byte[] { 0x00 };
				}
			}

			data = new byte[total];
			stream.seek(position, 0);
			for (int offset = 0; offset < total;)
			{
				int chunkLength = stream.readByte();
				if (stream.read(data, offset, chunkLength) != chunkLength)
				{
					throw new ImageLoadException("Cannot load application data. There is not enough bytes to read from stream.");
				}

				offset += chunkLength;
			}

			// After the copy loop the next byte must be the zero terminator; reading it leaves the
			// stream just past the chain.
			if (stream.readByte() != 0x00)
			{
				throw new ImageLoadException("Cannot load application data. The block terminator is expected after a sequence of data sub-blocks.");
			}
		}

		return data;
	}
}
