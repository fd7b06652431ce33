/*
 * Base for converters that turn a rectangle of packed source pixels into another pixel format.
 * initialize must run first: it records sizes, palettes and bounds, rejects line sizes too small
 * for the data, derives bit and byte positions, and runs the onInitialize hook before marking the
 * converter ready. Both convert overloads go through convertData, which validates offsets, clips
 * the request to bounds, finds the first source byte and the output row size, and hands the work
 * to a subclass's convertLine. Planar input is interleaved one row at a time first.
 */
package com.aspose.drawing.internal.pixelconvert;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.errors.TiffReadException;
import com.aspose.drawing.internal.geometry2.LicenseProvider;
import com.aspose.drawing.internal.imaging2.ArgbPalette;
import com.aspose.drawing.internal.imaging2.ColorModel;
import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.ColorPalette3;
import com.aspose.drawing.internal.imaging2.Compression;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.licensing.LicenseType;
import com.aspose.drawing.internal.licensing2.PayloadReader;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.NumberFormatter;
import com.aspose.drawing.internal.uri.StringFormatter;

public abstract class PixelConverter
{
	private static final String outputDataName = "outputData";
	protected final RectangleInt bounds = new RectangleInt();
	protected int destLineSize;
	protected int srcLineSize;
	public int srcBitsPerPixel;
	/**
	 * Last byte of a full source row, (width * srcBitsPerPixel - 1) / 8; calculateLineBytes
	 * compares against it to detect whole-row spans.
	 */
	protected int srcLastByte;
	public int dstBitsPerPixel;
	/**
	 * Integer division, so this is 0 for pixels wider than 8 bits.
	 */
	protected int pixelsPerByte1;
	protected int tableSize;
	protected Object customConverterData;
	protected int converterMode;
	ColorModel srcPalette;
	ColorModel dstPalette;
	ColorPalette2 srcMap;
	ColorPalette2 dstMap;
	ColorPalette3 indexedConverter;
	int paletteIndex;
	Compression colorMap;
	private int srcLastBit;
	private int srcEndByte;
	private int srcLineBits;
	private int srcStartByte;
	private int width;
	private int height;
	private int dstLastByte;
	/**
	 * Cleared at the start of initialize and set only after every check passes, so after a failed
	 * initialize, convert throws.
	 */
	private boolean initialized;

	/**
	 * Returns srcMap itself when it already has at least 2^paletteBpp entries; otherwise copies
	 * its ARGB entries into a new ArgbPalette of that size. For paletteBpp 4 and a 10-entry map,
	 * the result has 16 entries, the last 6 being zero.
	 */
	protected static ColorPalette2 growIndexMap(ColorPalette2 srcMap, int paletteBpp)
	{
		int maxColors = TypeHelper.toInt(MathUtil.pow(2.0, paletteBpp));

		ColorPalette2 result = srcMap;
		if (srcMap.getCount() < maxColors)
		{
			int[] srcArgb = srcMap.getArgbEntries();

			int[] dstArgb = new int[maxColors];
			System.arraycopy(srcArgb, 0, dstArgb, 0, srcArgb.length);
			result = new ArgbPalette(dstArgb);
		}

		return result;
	}

	public RectangleInt getBounds()
	{
		return this.bounds;
	}

	public ColorModel getSrcPalette()
	{
		return this.srcPalette;
	}

	public int getDestLineSize()
	{
		return this.destLineSize;
	}

	public int getSrcLineSize()
	{
		return this.srcLineSize;
	}

	public int getHeight()
	{
		return this.height;
	}

	public ColorModel getDstPalette()
	{
		return this.dstPalette;
	}

	public int getDstBitsPerPixel()
	{
		return this.dstBitsPerPixel;
	}

	public int getWidth()
	{
		return this.width;
	}

	/**
	 * Replays the stored arguments through dest.initialize, so dest is validated and runs its own
	 * onInitialize.
	 */
	public final void copySettingsTo(PixelConverter dest)
	{
		dest.initialize(
				this.width,
				this.height,
				this.srcLineSize,
				this.srcMap,
				this.dstPalette,
				this.bounds,
				this.dstMap,
				this.srcPalette,
				this.destLineSize,
				this.tableSize,
				this.indexedConverter,
				this.colorMap,
				this.paletteIndex,
				this.customConverterData,
				this.converterMode);
	}

	public final void initialize(
			int width,
			int height,
			int srcLineSize,
			ColorPalette2 srcMapCopy,
			ColorModel destPalette,
			RectangleInt rc,
			ColorPalette2 destMapCopy,
			ColorModel srcPalette,
			int destLineSize,
			int tableSize,
			ColorPalette3 indexedConverter,
			Compression colorMap,
			int paletteIndex,
			Object customConverterData,
			int converterMode)
	{
		// Several fields are assigned before the size checks below, so they can change even when
		// initialize throws.
		this.initialized = false;
		this.width = width;
		this.height = height;
		this.srcLineSize = srcLineSize;
		this.dstPalette = destPalette;
		rc.copyTo(this.bounds);
		this.destLineSize = destLineSize;
		this.srcPalette = srcPalette;
		this.srcBitsPerPixel = srcPalette.getBitsPerPixel();
		// With bounds left 3, right 10 and 4 bits per pixel: srcLineBits is 12, srcLastBit is 39,
		// the bytes span 1 to 4, and the destination line must hold at least 4 bytes.
		this.srcLineBits = this.bounds.getLeftEdge() * this.srcBitsPerPixel;
		this.srcLastBit = this.bounds.getRight() * this.srcBitsPerPixel - 1;
		this.srcStartByte = this.srcLineBits / 8;
		this.srcEndByte = this.srcLastBit / 8;
		int minDestLineSize = this.srcEndByte - this.srcStartByte + 1;
		this.customConverterData = customConverterData;
		this.converterMode = converterMode;
		if (destLineSize < minDestLineSize)
		{
			String message = StringFormatter.concat(new String[] {"Expected at least ", NumberFormatter.toString(minDestLineSize), " bytes for the line size, otherwise the destination data does not fit."});
			throw new ArgumentOutOfRangeException("destinationLineSize", message);
		}
		else
		{
			this.dstBitsPerPixel = destPalette.getBitsPerPixel();
			// Rounds bits up to whole bytes: 24 bits over 5 pixels gives (120 + 7) / 8 = 15.
			int minSrcLineSize = (this.dstBitsPerPixel * this.width + 7) / 8;
			if (srcLineSize < minSrcLineSize)
			{
				String fmt = StringFormatter.concat(new String[] {"Expected at least ", NumberFormatter.toString(minSrcLineSize), " bytes for the line size, otherwise the source data does not fit."});
				throw new ArgumentOutOfRangeException("lineSize", fmt);
			}
			else
			{
				this.srcLastByte = (this.width * this.srcBitsPerPixel - 1) / 8;
				this.dstLastByte = (this.bounds.getRight() * this.dstBitsPerPixel - 1) / 8;
				this.pixelsPerByte1 = 8 / this.srcBitsPerPixel;

				this.srcMap = srcMapCopy;
				this.dstMap = destMapCopy;
				this.tableSize = tableSize;
				this.indexedConverter = indexedConverter;
				this.paletteIndex = paletteIndex;
				this.colorMap = colorMap;
				this.onInitialize();
				this.initialized = true;
			}
		}
	}

	/**
	 * The array passed as outputData is read as the source, and the one passed as data is written
	 * to. The method returns the number of bytes written.
	 */
	public int convert(RectangleInt rc, byte[] outputData, int initialOffset, byte[] data, int offset)
	{
		return this.convertData(rc, outputData, initialOffset, data, offset);
	}

	/**
	 * Planar form: outputData holds one array per plane, and only the first plane's length is used
	 * in the offset check.
	 */
	public final int convert(RectangleInt rc, byte[][] outputData, int initialOffset, byte[] data, int offset)
	{
		return this.convertData(rc, outputData, initialOffset, data, offset);
	}

	/**
	 * Fills srcLength destination indices through indexedConverter, after the null and licensing
	 * checks; licenseType is read from customConverterData when it is present.
	 */
	protected byte[] buildIndexMap(ColorPalette3 indexedConverter, ColorModel srcPalette, ColorModel dstPalette, int srcLength, int dstLength)
	{
		byte[] indexMap = new byte[srcLength];
		String paramName = "indexedConverter";

		if (!(indexedConverter != null))
		{
			throw new ArgumentNullException("indexedConverter");
		}
		else
		{
			int licenseType = 0;
			int res = converterMode;

			if (this.customConverterData != null)
			{
				licenseType = PayloadReader.readValue(this.customConverterData);
			}

			// Custom converters are refused in non-licensed mode and always in mode 2
			if ((licenseType != 0 || res != 0 || LicenseProvider.getCurrentLicense() == LicenseType.Licensed) && res != 2)
			{
				indexedConverter.convert(indexMap, srcPalette, dstPalette);
				// Each entry, read unsigned, must be below dstLength; with 16 destination entries,
				// a value of 16 throws.
				for (int i = 0; i < srcLength; i++)
				{
					if ((indexMap[i] & 255) >= dstLength)
					{
						String message = StringFormatter.concat(new String[] {"The converted value at map index ", NumberFormatter.toString(i), " is not valid since it goes out of destination entries range."});
						throw new ArgumentOutOfRangeException("indexedConverter", message);
					}
				}

				return indexMap;
			}
			else
			{
				String message1 = "The custom converter cannot be used in non-licensed mode.";
				throw new ArgumentNullException("indexedConverter", message1);
			}
		}
	}

	protected abstract void convertLine(
			byte[] srcData,
			int srcOffset,
			int startBitIdx,
			int w,
			int h,
			byte[] destData,
			int destOffset,
			int destStride);

	/**
	 * With one destination sample per pixel, the first plane is the whole source. Otherwise each
	 * row is rebuilt into packedSrc and converted with h 1, offset 0 and start bit 0.
	 */
	protected final void convertLine(
			byte[][] srcPlanes,
			int srcOffset,
			int startBitIdx,
			int w,
			int h,
			byte[] destData,
			int destOffset,
			int destStride)
	{
		int srcBytesPerPixel = dstPalette.getSamplesPerPixel();

		if (srcBytesPerPixel == 1)
		{
			this.convertLine(srcPlanes[0], srcOffset, startBitIdx, w, h, destData, destOffset, destStride);
		}
		else
		{
			int srcStride = this.srcLineSize;
			byte[] packedSrc = new byte[srcStride];

			for (int y = 0; y < h; y++)
			{
				// Interleave the samples of every plane into one source line
				for (int p = 0; p < srcBytesPerPixel; p++)
				{
					byte[] plane = srcPlanes[p];
					// With 4 planes, stride 40 and srcOffset 0, row 1 starts at plane byte 10;
					// plane p's bytes land at packedSrc[p], [p + 4], and so on.
					int planeStart = (srcOffset + y * srcStride) / srcBytesPerPixel;
					// Caps the copy at one stride and at the bytes left in the plane, so a short
					// plane stops early.
					int maxLen = MathUtil.min(srcStride, (plane.length - planeStart) * srcBytesPerPixel);
					int packedIndex = p;
					int planeIndex = planeStart;

					while (packedIndex < maxLen)
					{
						packedSrc[packedIndex] = plane[planeIndex];
						packedIndex += srcBytesPerPixel;
						planeIndex++;
					}
				}

				this.convertLine(packedSrc, 0, 0, w, 1, destData, destOffset, destStride);
				// Each inner call writes one row at the offset given, so the offset moves on here.
				destOffset += destStride;
			}
		}
	}

	protected void onInitialize()
	{
	}

	/**
	 * Returns the bytes per output row for a span starting at bit x and w pixels wide, rounding
	 * widths of 9 to 15 bits to 16. x becomes a pixel index, then a source bit position: with x
	 * 48, 24-bit destination and 32-bit source, that is bit 64, and w 3 covers bytes 8 to 19,
	 * giving 12.
	 */
	protected int calculateLineBytes(int x, int w, int h)
	{
		int destPaddedBitCount = this.dstBitsPerPixel > 8 && this.dstBitsPerPixel < 16 ? 16 : this.dstBitsPerPixel;
		int srcPaddedBitCount = this.srcBitsPerPixel > 8 && this.srcBitsPerPixel < 16 ? 16 : this.srcBitsPerPixel;
		int destPixelStart = x / destPaddedBitCount * srcPaddedBitCount;
		int srcLineStart = destPixelStart / 8;
		int srcLineEnd = (destPixelStart + w * srcPaddedBitCount - 1) / 8;
		int bytesPerLine = srcLineEnd - srcLineStart + 1;
		// A whole-row span over several rows uses the full destLineSize stride.
		if (srcLineStart == 0 && srcLineEnd == this.srcLastByte && h > 1)
		{
			bytesPerLine = this.destLineSize;
		}
		else
		{
			// For ratio 2, x 0, w 3 and 8 bits, the last byte is 2, and 2 % 2 = 0 is below 1, so
			// one byte is dropped unless 2 is dstLastByte.
			int dstExtraBits = destPaddedBitCount / srcPaddedBitCount;
			if (dstExtraBits > 1)
			{
				int srcLastByteRect = (x + w * destPaddedBitCount - 1) / 8;
				if (srcLastByteRect % dstExtraBits < dstExtraBits - 1 && srcLastByteRect != this.dstLastByte)
				{
					--bytesPerLine;
				}
			}
		}

		return bytesPerLine;
	}

	private int convertData(RectangleInt rc, Object data, int dataOffset, byte[] destData, int destOffs)
	{
		if (!this.initialized)
		{
			throw new TiffReadException("The color converter is not initialized.");
		}
		else if (data == null)
		{
			throw new ArgumentNullException("data");
		}
		else
		{
			int dataLength = data instanceof byte[][] ? ((byte[][]) data)[0].length : ((byte[]) data).length;
			// Accepts only 0 <= dataOffset < dataLength: with length 100, an offset of 100 or -1
			// fails.
			if (dataLength - dataOffset > 0 && dataLength - dataOffset <= dataLength)
			{
				if (destData == null)
				{
					throw new ArgumentNullException("outputData");
				}
				else if (destData.length - destOffs >= 0 && destData.length - destOffs <= destData.length)
				{
					// An output offset equal to the destination length passes the check above, but
					// then succeeds only if there is nothing to convert.
					int convertedPixelsBytes = 0;
					RectangleInt intersection = RectangleInt.intersect(this.bounds, rc);
					int intersectionWidth = intersection.getWidth();
					int intersectionHeight = intersection.getHeight();
					int intersectionLeft = intersection.getLeftEdge();
					int rcLeft = rc.getLeftEdge();
					// An empty intersection writes nothing and returns 0.
					if (intersectionWidth > 0 && intersectionHeight > 0)
					{
						// With 24 bits per pixel, rc left 2 and top 0, intersection left 5 and top
						// 3, srcLineSize 100 and dataOffset 0, the start is 15 - 6 + 300 = 309.
						int srcStartBit = intersectionLeft * this.dstBitsPerPixel;
						int srcStartBytePtr = srcStartBit / 8;
						int firstBitOffset = rcLeft * this.dstBitsPerPixel;
						srcStartBytePtr -= firstBitOffset / 8;
						int srcLinesOffset = (intersection.getTopEdge() - rc.getTopEdge()) * this.srcLineSize;
						srcStartBytePtr += srcLinesOffset;
						srcStartBytePtr += dataOffset;
						int dstLineBytes = this.calculateLineBytes(srcStartBit, intersectionWidth, intersectionHeight);
						// The destination must hold every row before any byte is written.
						convertedPixelsBytes = dstLineBytes * intersectionHeight;
						if (destData.length - destOffs < convertedPixelsBytes)
						{
							String fmt = StringFormatter.format("Not enough data to convert to, expected {0} bytes but got only {1} free bytes", new Object[] {convertedPixelsBytes, destData.length - destOffs});
							throw new ArgumentOutOfRangeException(outputDataName, fmt);
						}
						if (data instanceof byte[])
						{
							this.convertLine((byte[]) data, srcStartBytePtr, srcStartBit, intersectionWidth, intersectionHeight, destData, destOffs, dstLineBytes);
						}
						else
						{

							this.convertLine((byte[][]) data, srcStartBytePtr, srcStartBit, intersectionWidth, intersectionHeight, destData, destOffs, dstLineBytes);
						}
					}

					return convertedPixelsBytes;
				}
				else
				{
					throw new ArgumentOutOfRangeException("outputDataOffset", "Incorrect output data offset.");
				}
			}
			else
			{
				throw new ArgumentOutOfRangeException("dataOffset", "Incorrect data offset.");
			}
		}
	}
}
