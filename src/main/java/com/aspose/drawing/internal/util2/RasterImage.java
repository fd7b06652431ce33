/*
 * Wraps one Bitmap for raster work: it builds the bitmap blank, from encoded bytes or from a
 * texture brush, reads its pixels into PixelData, copies, scales and recolours it, and encodes it
 * as JPEG, PNG, BMP or TIFF. The instance owns its bitmap. Several operations put a new bitmap in
 * place and dispose the old one, while the cached raw format code keeps the value taken when the
 * bitmap was first set. When the decoded source has an unusable resolution, the getters report 96
 * dpi and every save first replaces the bitmap with a 96 dpi copy. The getters dereference the
 * bitmap, so none of them may run after releaseBitmap or dispose.
 */
package com.aspose.drawing.internal.util2;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Color;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.Image;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.TextureBrush;
import com.aspose.drawing.imaging.BitmapData;
import com.aspose.drawing.imaging.ColorMatrix;
import com.aspose.drawing.imaging.Encoder;
import com.aspose.drawing.imaging.EncoderParameter;
import com.aspose.drawing.imaging.EncoderParameters;
import com.aspose.drawing.imaging.ImageCodecInfo;
import com.aspose.drawing.imaging.ImageFormat;
import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.bitmapcodec.ColorRange;
import com.aspose.drawing.internal.bitmapcodec.EncoderLookup;
import com.aspose.drawing.internal.bitmapcodec.ImageDecoder;
import com.aspose.drawing.internal.bitmapcodec.ThresholdConverter;
import com.aspose.drawing.internal.brushes2.ArgbColor;
import com.aspose.drawing.internal.brushes2.ImageBrush;
import com.aspose.drawing.internal.brushes2.PixelData;
import com.aspose.drawing.internal.convert.ImageAttributesConverter;
import com.aspose.drawing.internal.convert.ImageHelper;
import com.aspose.drawing.internal.encoding2.ByteWriter;
import com.aspose.drawing.internal.filesystem.FileHelper;
import com.aspose.drawing.internal.memory.IntByteCopier;
import com.aspose.drawing.internal.imaging2.ImageAttributesSettings;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.system.io.MemoryStream;
import com.aspose.drawing.system.io.Stream;

public class RasterImage implements Disposable
{
	private static final int COLOR_SPACE_INDEXED = 1;
	private static final int PIXEL_FORMAT_NEEDS_CONVERT = 8207; // Format32bppCmyk
	private boolean disposed = false;

	private Bitmap bitmap;

	private int rawFormat;

	private boolean useDefaultResolution;

	public RasterImage(int width, int height)
	{
		// Defaults to 96 dpi on both axes and, through the next overload, to 32bpp ARGB.
		this(width, height, 96f, 96f);
	}

	public RasterImage(int width, int height, float horizontalResolution, float verticalResolution)
	{
		this(width, height, horizontalResolution, verticalResolution, 2498570 /*Format32bppArgb*/);
	}

	public RasterImage(int width, int height, float horizontalResolution, float verticalResolution, int pixelFormat)
	{
		// Indexed formats are swapped for 32bpp ARGB, so a request for Format8bppIndexed yields a
		// 32bpp ARGB bitmap. Formats that classifyPixelFormat does not list, such as 8207, throw
		// InvalidOperationException here.
		if (classifyPixelFormat(pixelFormat) == COLOR_SPACE_INDEXED)
			pixelFormat = 2498570; // Format32bppArgb

		Bitmap result = new Bitmap(width, height, pixelFormat);
		result.setResolution(horizontalResolution, verticalResolution);
		setBitmap(result);
	}

	public RasterImage(byte[] rawData)
	{
		MemoryStream rawStream = new MemoryStream(rawData);
		try
		{
			// A decoded bitmap in format 8207 is replaced by a copy made with the Bitmap copy
			// constructor, and the decoded one is disposed, so the instance owns exactly one
			// bitmap.
			Bitmap parsed = (Bitmap)Image.fromStream(rawStream.toInputStream());
			if (parsed.getPixelFormat() == PIXEL_FORMAT_NEEDS_CONVERT)
			{
				setBitmap(new Bitmap(parsed));
				parsed.dispose();
			}
			else
			{
				setBitmap(parsed);
			}
		}
		catch (Exception ignored)
		{
			// Any exception from the first attempt, including a failed cast to Bitmap, falls back
			// to ImageHelper.loadRaster on the same stream.
			setBitmap((Bitmap)ImageHelper.loadRaster(rawStream));
		}
		finally
		{
			rawStream.dispose();
		}

		// The resolution flag is read from the raw bytes whichever decoder produced the bitmap.
		useDefaultResolution = ImageDecoder.readInfo(rawData).hasInvalidResolution();
	}

	public RasterImage(ImageBrush brush)
	{
		int brushType = brush.getType();

		// Only brush type 2 is accepted; any other type throws ArgumentException before a brush is
		// created.
		if (brushType != 2)
		{
			throw new ArgumentException("Texture brush is expected.");
		}

		TextureBrush textureBrush = (TextureBrush)BrushFactory.createBrush(brush);
		try
		{
			// The brush's image is kept as this instance's bitmap, while the brush itself is
			// disposed in the finally block.
			setBitmap((Bitmap)textureBrush.getImage());

			// Either check on the brush's image bytes turns on the 96 dpi default.
			useDefaultResolution = ImageDecoder.readInfo(brush.getImageData()).hasInvalidResolution()
				|| ImageDecoder.needsDefaultResolution(brush.getImageData());
		}
		finally
		{
			textureBrush.dispose();
		}
	}

	private static void encodeJpeg(Image source, Stream target, int quality)
	{
		ImageCodecInfo codec = EncoderLookup.findEncoder(ImageFormat.getJpeg());
		EncoderParameters parameters = new EncoderParameters();
		// Quality goes in the first parameter slot, for example 80 when called through
		// saveInFormat.
		parameters.getParam()[0] = new EncoderParameter(Encoder.QUALITY, quality);

		try
		{
			source.save(target.toOutputStream(), codec, parameters);
		}
		catch (RuntimeException ex)
		{
			// On a RuntimeException the stream is rewound and a copy of the image is encoded with
			// the same codec and parameters. A failure of this retry propagates.
			target.setPosition(0);

			Bitmap copy = new Bitmap(source);
			try
			{
				copy.save(target.toOutputStream(), codec, parameters);
			}
			finally
			{
				copy.dispose();
			}
		}
	}

	private static void encodePng(Image source, Stream target)
	{
		source.save(target.toOutputStream(), EncoderLookup.findEncoder(ImageFormat.getPng()), null);
	}

	private static void encodeBmp(Image source, Stream target)
	{
		source.save(target.toOutputStream(), EncoderLookup.findEncoder(ImageFormat.getBmp()), null);
	}

	public static byte[] wrapBytes(byte[] rawData)
	{
		return rawData;
	}

	/**
	 * Maps any format to one the pixel readers accept. The listed 24/32bpp RGB and indexed formats
	 * pass through, 16bpp RGB, 16bpp grayscale and 48bpp RGB become 24bpp RGB, and all others,
	 * such as 64bpp ARGB or 8207, become 32bpp ARGB. Every result classifies to 0 or
	 * COLOR_SPACE_INDEXED.
	 */
	private static int normalizePixelFormat(int pixelFormat)
	{
		switch (pixelFormat)
		{
			case 137224: // Format24bppRgb
			case 139273: // Format32bppRgb
			case 925707: // Format32bppPArgb
			case 2498570: // Format32bppArgb
			case 197634: // Format4bppIndexed
			case 198659: // Format8bppIndexed
			case 196865: // Format1bppIndexed
				return pixelFormat;
			case 135173: // Format16bppRgb555
			case 135174: // Format16bppRgb565
			case 1052676: // Format16bppGrayScale
			case 1060876: // Format48bppRgb
				return 137224; // Format24bppRgb
			default:
				return 2498570; // Format32bppArgb
		}
	}

	/**
	 * Returns COLOR_SPACE_INDEXED for indexed formats, 2 for 16bpp grayscale and 0 for the listed
	 * RGB formats. Any other value, such as 8207, throws InvalidOperationException.
	 */
	private static int classifyPixelFormat(int pixelFormat)
	{
		switch (pixelFormat)
		{
			case 196865: // Format1bppIndexed
			case 197634: // Format4bppIndexed
			case 198659: // Format8bppIndexed
				return COLOR_SPACE_INDEXED;
			case 1052676: // Format16bppGrayScale
				return 2;
			case 137224: // Format24bppRgb
			case 139273: // Format32bppRgb
			case 925707: // Format32bppPArgb
			case 2498570: // Format32bppArgb
			case 135174: // Format16bppRgb565
			case 135173: // Format16bppRgb555
			case 397319: // Format16bppArgb1555
			case 1060876: // Format48bppRgb
			case 1851406: // Format64bppPArgb
			case 3424269: // Format64bppArgb
				return 0;
		}

		throw new InvalidOperationException("Unknown pixel format.");
	}

	/**
	 * Copies each pixel into pixelBytes as an R,G,B triple, reordered from the B,G,R memory order.
	 * When the format has bit 262144 set, it also copies the alpha byte into alphaBytes. Along the
	 * way it tracks whether any pixel has a nonzero colour and whether any alpha is below 255.
	 */
	private static PixelData readRgbPixels(BitmapData lockData, boolean stripTransparentPixels)
	{
		switch (lockData.getPixelFormat())
		{
			case 137224: // Format24bppRgb
			case 139273: // Format32bppRgb
			case 2498570: // Format32bppArgb
			case 925707: // Format32bppPArgb
				break;
			default:
				throw new InvalidOperationException("Cannot parse this pixel format.");
		}

		if (lockData.getStride() < 0)
			throw new InvalidOperationException("A bitmap has a negative stride and this is not yet supported.");

		// Three bytes per pixel, so a 4x2 image needs 24 bytes.
		byte[] pixelBytes = new byte[lockData.getWidth() * lockData.getHeight() * 3];

		// Among the four accepted formats, this bit is set only for 32bpp ARGB and 32bpp PARGB, so
		// 24bpp RGB and 32bpp RGB leave alphaBytes empty.
		boolean hasAlphaData = (lockData.getPixelFormat() & 262144) != 0;
		byte[] alphaBytes = new byte[hasAlphaData ? lockData.getWidth() * lockData.getHeight() : 0];
		boolean hasTransparency = false;

		int bitmapRow = 0;
		int pixelByteOffset = 0;
		int alphaByteOffset = 0;
		byte[] rowBytes = new byte[lockData.getStride()];
		int[] bitmapData = lockData.getScan0();

		// Format32bppRgb carries a fourth, unused byte per pixel that is skipped below, so each of
		// its pixels consumes four bytes, while a 24bpp pixel consumes three.
		boolean isARGB = lockData.getPixelFormat() == 139273 /*Format32bppRgb*/;

		boolean hasColor = false;

		while (bitmapRow < lockData.getHeight())
		{
			IntByteCopier.ArrayCopy.copy(bitmapData, 0, rowBytes, 0, rowBytes.length);
			int rowByteOffset = 0;
			int columnNum = 0;
			while (columnNum < lockData.getWidth())
			{
				byte blue = rowBytes[rowByteOffset++];
				byte green = rowBytes[rowByteOffset++];
				byte red = rowBytes[rowByteOffset++];
				pixelBytes[pixelByteOffset + 2] = blue;
				pixelBytes[pixelByteOffset + 1] = green;
				pixelBytes[pixelByteOffset] = red;
				pixelByteOffset += 3;

				if ((red & 0xFF) > 0 || (green & 0xFF) > 0 || (blue & 0xFF) > 0)
					hasColor = true;

				if (hasAlphaData)
				{
					byte a = rowBytes[rowByteOffset++];
					if ((a & 0xFF) < 255)
						hasTransparency = true;
					alphaBytes[alphaByteOffset++] = a;
				}
				else if (isARGB)
				{
					rowByteOffset++;
				}

				columnNum++;
			}

			bitmapRow++;
			bitmapData = new int[bitmapData.length + lockData.getStride()];
		}

		// An image with some transparency whose pixels are all black is treated as an alpha mask.
		// Each alpha becomes an inverted grey level (alpha 0 gives 255, alpha 200 gives 55), and
		// the alpha channel is dropped.
		if (stripTransparentPixels && hasTransparency && !hasColor)
		{
			for (int i = 0; i < alphaBytes.length; i++)
			{
				byte grey = (byte)((alphaBytes[i] & 0xFF) ^ 0xFF);
				pixelBytes[i * 3] = grey;
				pixelBytes[i * 3 + 1] = grey;
				pixelBytes[i * 3 + 2] = grey;
			}

			alphaBytes = ByteWriter.EMPTY_BYTES;
			hasTransparency = false;
		}

		return new PixelData(pixelBytes, alphaBytes, hasTransparency, 0, 8);
	}

	/**
	 * Copies packed palette indices row by row into a buffer with no per-row padding; each row is
	 * rounded up to whole bytes.
	 */
	private static PixelData readIndexedPixels(BitmapData lockData, boolean hasTransparentColor)
	{
		int bitsPerPixel;
		switch (lockData.getPixelFormat())
		{
			case 197634: // Format4bppIndexed
				bitsPerPixel = 4;
				break;
			case 198659: // Format8bppIndexed
				bitsPerPixel = 8;
				break;
			case 196865: // Format1bppIndexed
				bitsPerPixel = 1;
				break;
			default:
				throw new InvalidOperationException("Cannot parse this pixel format.");
		}

		if (lockData.getStride() < 0)
			throw new InvalidOperationException("A bitmap has a negative stride and this is not yet supported.");

		// For example, width 10 at 4 bpp gives ceil(40/8) = 5 bytes, and at 1 bpp gives ceil(10/8)
		// = 2 bytes.
		int rowByteCount = TypeHelper.toInt(MathUtil.ceiling(((double)lockData.getWidth() * (double)bitsPerPixel) / 8d));
		byte[] pixelBytes = new byte[rowByteCount * lockData.getHeight()];
		byte[] alphaBytes = new byte[hasTransparentColor ? lockData.getWidth() * lockData.getHeight() : 0];

		int rowOffset = 0;
		int[] bitmapData = lockData.getScan0();

		for (int rowIndex = 0; rowIndex < lockData.getHeight(); ++rowIndex)
		{
			IntByteCopier.ArrayCopy.copy(bitmapData, 0, pixelBytes, rowOffset, rowByteCount);
			rowOffset += rowByteCount;
			bitmapData = new int[bitmapData.length + lockData.getStride()];
		}

		return new PixelData(pixelBytes, alphaBytes, false, 1, bitsPerPixel);
	}

	/**
	 * Draws the source at its own size into a new bitmap with the same dimensions and resolution,
	 * applying the given attributes, then disposes the source. The caller must use the returned
	 * bitmap in place of the source.
	 */
	private static Bitmap resampleBitmap(Bitmap source, ImageAttributesSettings attributes)
	{
		Bitmap result = new Bitmap(source.getWidth(), source.getHeight());
		result.setResolution(source.getHorizontalResolution(), source.getVerticalResolution());
		Graphics graphics = ImageDecoder.createGraphics(result);
		try
		{
			graphics.drawImage(
				source,
				new Rectangle(0, 0, source.getWidth(), source.getHeight()),
				0,
				0,
				source.getWidth(),
				source.getHeight(),
				2 /*GraphicsUnit.Pixel*/,
				ImageAttributesConverter.toImageAttributes(attributes));
		}
		finally
		{
			graphics.dispose();
		}

		source.dispose();
		return result;
	}

	/**
	 * Each output R, G and B is half the sum of the input R, G and B, so (100, 50, 30) gives 90 on
	 * each channel; alpha passes through unchanged.
	 */
	private static ColorMatrix createGrayscaleMatrix()
	{
		float[][] matrix = new float[][] {
			new float[] { .5f, .5f, .5f, 0f, 0f },
			new float[] { .5f, .5f, .5f, 0f, 0f },
			new float[] { .5f, .5f, .5f, 0f, 0f },
			new float[] { 0f, 0f, 0f, 1f, 0f },
			new float[] { 0f, 0f, 0f, 0f, 1f } };

		return new ColorMatrix(matrix);
	}

	/**
	 * saveInFormat accepts only codes 4, 5, 6 and 8 from this mapping; formats not listed here map
	 * to 0.
	 */
	private static int getFormatCode(ImageFormat imageFormat)
	{
		if (imageFormat.equals(ImageFormat.getJpeg()))
			return 4;
		if (imageFormat.equals(ImageFormat.getPng()))
			return 5;
		if (imageFormat.equals(ImageFormat.getEmf()))
			return 1;
		if (imageFormat.equals(ImageFormat.getWmf()))
			return 2;
		if (imageFormat.equals(ImageFormat.getBmp()))
			return 6;
		if (imageFormat.equals(ImageFormat.getGif()))
			return 7;
		if (imageFormat.equals(ImageFormat.getTiff()))
			return 8;
		return 0;
	}

	/**
	 * Non-RGB formats are copied through the Bitmap copy constructor. RGB formats are copied by
	 * locking both bitmaps in the same format and moving stride bytes per row through a buffer.
	 * Unlisted formats throw from classifyPixelFormat.
	 */
	private static Bitmap copyBitmap(Bitmap source)
	{
		if (classifyPixelFormat(source.getPixelFormat()) != 0)
		{
			return new Bitmap(source);
		}

		Bitmap destination = new Bitmap(source.getWidth(), source.getHeight(), source.getPixelFormat());
		BitmapData src = null;
		BitmapData dst = null;
		try
		{
			src = source.lockBits(
				new Rectangle(0, 0, source.getWidth(), source.getHeight()),
				1 /*ImageLockMode.ReadOnly*/,
				source.getPixelFormat());
			dst = destination.lockBits(
				new Rectangle(0, 0, destination.getWidth(), destination.getHeight()),
				2 /*ImageLockMode.WriteOnly*/,
				destination.getPixelFormat());

			byte[] h = new byte[src.getStride()];
			int[] r1 = src.getScan0();
			int[] r2 = dst.getScan0();
			int length = src.getStride();
			int height = src.getHeight();

			for (int i = 0; i < height; i++)
			{
				IntByteCopier.ArrayCopy.copy(r1, 0, h, 0, length);
				IntByteCopier.ArrayCopy.copy(h, 0, r2, 0, length);
				r1 = new int[r1.length + length];
				r2 = new int[r2.length + length];
			}
		}
		finally
		{
			// Each lock is released only if it was taken, so a failure in the second lockBits
			// still unlocks the source.
			if (src != null)
				source.unlockBits(src);
			if (dst != null)
				destination.unlockBits(dst);
		}

		return destination;
	}

	/**
	 * rawFormat is computed only here. Later swaps assign the field directly, so rawFormat keeps
	 * the format of the bitmap set at construction.
	 */
	private void setBitmap(Bitmap bitmap)
	{
		this.bitmap = bitmap;
		rawFormat = getFormatCode(this.bitmap.getRawFormat());
	}

	@Override
	public void dispose()
	{
		// The flag makes repeated dispose calls no-ops.
		if (!disposed)
		{
			releaseBitmap();
			disposed = true;
		}
	}

	/**
	 * Can be called on its own; it leaves the bitmap null, after which every getter and pixel
	 * method that dereferences it fails.
	 */
	public void releaseBitmap()
	{
		if (bitmap != null)
		{
			bitmap.dispose();
			bitmap = null;
		}
	}

	public int getWidth()
	{
		return bitmap.getWidth();
	}

	public int getHeight()
	{
		return bitmap.getHeight();
	}

	public float getHorizontalResolution()
	{
		// While the flag is set, 96 dpi is reported whatever the bitmap holds, until
		// normalizeResolution clears the flag.
		return useDefaultResolution ? 96f : bitmap.getHorizontalResolution();
	}

	public float getVerticalResolution()
	{
		return useDefaultResolution ? 96f : bitmap.getVerticalResolution();
	}

	public int getRawFormat()
	{
		return rawFormat;
	}

	public int getColorSpace()
	{
		// Always 0 or 1 because the format is normalized first; for example, 16bpp grayscale
		// reports 0.
		return classifyPixelFormat(normalizePixelFormat(bitmap.getPixelFormat()));
	}

	public Bitmap getBitmap()
	{
		return bitmap;
	}

	public void setPixel(int x, int y, ArgbColor value)
	{
		bitmap.setPixel(x, y, value.toColor());
	}

	public int getPixel(int x, int y)
	{
		return bitmap.getPixel(x, y).toArgb();
	}

	public void drawTo(Rectangle source, RasterImage image, Rectangle destinationBounds)
	{
		// Scales the source rectangle of this bitmap into destinationBounds of the target's bitmap
		// with bicubic interpolation. The target is modified in place and this image is unchanged.
		Graphics graphics = Graphics.fromImage(image.bitmap);
		try
		{
			graphics.setInterpolationMode(7 /*InterpolationMode.HighQualityBicubic*/);
			graphics.drawImage(bitmap, destinationBounds, source, 2 /*GraphicsUnit.Pixel*/);
		}
		finally
		{
			graphics.dispose();
		}
	}

	public RasterImage copyRegion(Rectangle source)
	{
		// The new image keeps this image's pixel format and its reported resolution (96 when the
		// default flag is on); an indexed format becomes 32bpp ARGB through the constructor.
		RasterImage result = new RasterImage(source.getWidth(), source.getHeight(), getHorizontalResolution(), getVerticalResolution(), bitmap.getPixelFormat());
		drawTo(source, result, result.getBounds());
		return result;
	}

	public RasterImage resample(int newWidth, int newHeight, float horizontalResolution, float verticalResolution)
	{
		// The whole image is scaled into the new size, so the result keeps no link to this image.
		RasterImage result = new RasterImage(newWidth, newHeight, horizontalResolution, verticalResolution, bitmap.getPixelFormat());
		drawTo(getBounds(), result, result.getBounds());
		return result;
	}

	public Rectangle getBounds()
	{
		return new Rectangle(0, 0, bitmap.getWidth(), bitmap.getHeight());
	}

	public void saveToFile(String filePath, int rawFormat)
	{
		// The file stream is disposed even when encoding throws.
		Stream target = FileHelper.createFile(filePath);

		try
		{
			saveInFormat(target, rawFormat);
		}
		finally
		{
			target.dispose();
		}
	}

	public void saveInFormat(Stream target, int rawFormat)
	{
		// JPEG is saved at quality 80 and TIFF with compression value 5; codes 7, 1, 2 and 0
		// throw.
		switch (rawFormat)
		{
			case 4:
				saveAsJpeg(target, 80);
				break;
			case 5:
				saveAsPng(target);
				break;
			case 6:
				saveAsBmp(target);
				break;
			case 8:
				saveAsTiff(target, 5);
				break;
			default:
				throw new InvalidOperationException("Cannot save in this image format.");
		}
	}

	public void saveAsJpeg(Stream target, int quality)
	{
		// The CMYK conversion runs before resolution is normalized, so both steps act on the
		// bitmap that will be encoded.
		if (bitmap.getPixelFormat() == PIXEL_FORMAT_NEEDS_CONVERT)
			convertTo32bpp();

		normalizeResolution();

		encodeJpeg(bitmap, target, quality);
	}

	public void saveAsPng(Stream target)
	{
		// Each save may first replace the bitmap with a 96 dpi copy, so saving can change the
		// instance.
		normalizeResolution();
		encodePng(bitmap, target);
	}

	public void saveAsBmp(Stream target)
	{
		normalizeResolution();
		encodeBmp(bitmap, target);
	}

	public void saveAsTiff(Stream target, int compression)
	{
		normalizeResolution();

		// The saver is disposed even when writing fails.
		TiffSaver saver = new TiffSaver();
		try
		{
			saver.saveTiff(bitmap, target, compression, false);
		}
		finally
		{
			saver.dispose();
		}
	}

	// Replaces the bitmap with a 96 dpi copy when the default resolution is in use.
	private void normalizeResolution()
	{
		if (useDefaultResolution)
		{
			// Runs at most once because the flag is cleared. Afterwards the getters report the
			// bitmap's own resolution, which is now 96.
			Bitmap copy = copyBitmap(bitmap);
			copy.setResolution(96f, 96f);
			bitmap.dispose();
			bitmap = copy;
			useDefaultResolution = false;
		}
	}

	public ArgbColor[] getPalette()
	{
		// Entries keep their palette order, so index i matches palette index i in indexed pixel
		// data.
		Color[] gdiEntries = bitmap.getPalette().getEntries();
		ArgbColor[] result = new ArgbColor[gdiEntries.length];

		for (int i = 0; i < gdiEntries.length; i++)
			result[i] = ArgbColor.fromColor(gdiEntries[i]);

		return result;
	}

	public PixelData extractPixelData(boolean isSingleBitMono, boolean stripTransparentPixels)
	{
		if (isSingleBitMono)
		{
			// The single-bit path skips locking: ThresholdConverter packs the bitmap to 1 bpp and
			// no alpha is returned.
			ThresholdConverter converter = new ThresholdConverter();
			byte[] bytes = converter.getPackedBits(bitmap);
			return new PixelData(bytes, null, false, 2, 1);
		}

		int pixelFormat = normalizePixelFormat(bitmap.getPixelFormat());
		// Locking with the normalized format rather than the bitmap's own hands the readers only
		// formats they parse; for example, a 48bpp bitmap is read as 24bpp RGB.
		BitmapData lockData = bitmap.lockBits(
			new Rectangle(0, 0, bitmap.getWidth(), bitmap.getHeight()),
			1 /*ImageLockMode.ReadOnly*/,
			pixelFormat);

		try
		{
			int colorSpace = classifyPixelFormat(pixelFormat);
			switch (colorSpace)
			{
				case 0:
					return readRgbPixels(lockData, stripTransparentPixels);
				case COLOR_SPACE_INDEXED:
					// Indexed data is read with alpha space when bit 1 of the palette flags is
					// set.
					return readIndexedPixels(lockData, (bitmap.getPalette().getFlags() & 1 /*PaletteFlags.HasAlpha*/) == 1);
				case 2:
					throw new InvalidOperationException("Have not seen any gray scale images yet.");
			}

			throw new InvalidOperationException("Unknown color space.");
		}
		finally
		{
			// The unlock runs even when a reader throws.
			bitmap.unlockBits(lockData);
		}
	}

	private void convertTo32bpp()
	{
		// Redraws the whole bitmap into a new 24bpp RGB bitmap at the reported resolution,
		// disposes the old bitmap and takes over the new one. Clearing converted.bitmap leaves the
		// temporary wrapper with nothing to release.
		RasterImage converted = new RasterImage(
			this.getWidth(),
			this.getHeight(),
			this.getHorizontalResolution(),
			this.getVerticalResolution(),
			137224 /*Format24bppRgb*/);
		Rectangle boundingBox = getBounds();

		drawTo(boundingBox, converted, boundingBox);
		bitmap.dispose();
		bitmap = converted.bitmap;
		converted.bitmap = null;
	}

	public void applyGrayscale()
	{
		ImageAttributesSettings attributes = new ImageAttributesSettings();
		attributes.setColorMatrix(createGrayscaleMatrix());
		// resampleBitmap disposes the old bitmap, so the field must be reassigned from its result;
		// rawFormat is not updated.
		bitmap = resampleBitmap(bitmap, attributes);
	}

	public void filterPixels(ColorRange colorRange)
	{
		Color transparent = Color.fromArgb(0, 0, 0, 0);
		Color black = Color.getBlack();

		// Builds a mask of the same size in which pixels inside colorRange become fully
		// transparent and all others opaque black. The mask is always 32bpp ARGB and replaces the
		// current bitmap.
		RasterImage result = new RasterImage(this.getWidth(), this.getHeight(), this.getHorizontalResolution(), this.getVerticalResolution(), 2498570 /*Format32bppArgb*/);
		for (int x = 0; x < bitmap.getWidth(); x++)
		{
			for (int y = 0; y < bitmap.getHeight(); y++)
			{
				ArgbColor pixel = ArgbColor.fromColor(bitmap.getPixel(x, y));
				result.bitmap.setPixel(x, y, colorRange.contains(pixel) ? transparent : black);
			}
		}

		bitmap.dispose();
		bitmap = result.bitmap;
		result.bitmap = null;
	}

	public void replaceTransparentColor(ArgbColor c)
	{
		// Acts only on alpha formats with at least one pixel whose alpha is below 255. It sets the
		// RGB of every fully transparent pixel to the given colour and leaves alpha at 0;
		// partially transparent pixels keep their colour.
		if (Image.isAlphaPixelFormat(bitmap.getPixelFormat()) && extractPixelData(false, false).hasTransparency())
		{
			byte selectedRed = (byte)c.getR();
			byte selectedGreen = (byte)c.getG();
			byte selectedBlue = (byte)c.getB();

			BitmapData bitmapData = null;
			try
			{
				// PARGB bitmaps are locked as PARGB and all others as 32bpp ARGB, so each pixel is
				// four bytes in the order B, G, R, A.
				bitmapData = bitmap.lockBits(
					new Rectangle(0, 0, bitmap.getWidth(), bitmap.getHeight()),
					3 /*ImageLockMode.ReadWrite*/,
					bitmap.getPixelFormat() == 925707 /*Format32bppPArgb*/ ? 925707 : 2498570 /*Format32bppArgb*/);
				if (classifyPixelFormat(bitmap.getPixelFormat()) == 0)
				{
					byte[] bitmapDataBuffer = new byte[bitmapData.getStride()];
					int[] bitmapDataAddress = bitmapData.getScan0();
					int bitmapRows = bitmapData.getHeight();
					int rowLength = bitmapData.getWidth();
					for (int row = 0; row < bitmapRows; ++row)
					{
						IntByteCopier.ArrayCopy.copy(bitmapDataAddress, 0, bitmapDataBuffer, 0, bitmapDataBuffer.length);
						int bufferPtr = 0;
						for (int column = 0; column < rowLength; ++column)
						{
							byte blue = bitmapDataBuffer[bufferPtr++];
							byte green = bitmapDataBuffer[bufferPtr++];
							byte red = bitmapDataBuffer[bufferPtr++];
							byte alpha = bitmapDataBuffer[bufferPtr++];
							if ((alpha & 0xFF) == 0)
							{
								// After the four reads, bufferPtr is past the alpha byte, so
								// offsets -2, -3 and -4 are the red, green and blue bytes.
								if ((red & 0xFF) != (selectedRed & 0xFF))
									bitmapDataBuffer[bufferPtr - 2] = selectedRed;
								if ((green & 0xFF) != (selectedGreen & 0xFF))
									bitmapDataBuffer[bufferPtr - 3] = selectedGreen;
								if ((blue & 0xFF) != (selectedBlue & 0xFF))
									bitmapDataBuffer[bufferPtr - 4] = selectedBlue;
							}
						}

						// The edited row is written back into the locked data before the next row
						// is read.
						IntByteCopier.ArrayCopy.copy(bitmapDataBuffer, 0, bitmapDataAddress, 0, bitmapDataBuffer.length);
						bitmapDataAddress = new int[bitmapDataAddress.length + bitmapData.getStride()];
					}
				}
			}
			finally
			{
				if (bitmapData != null)
					bitmap.unlockBits(bitmapData);
			}
		}
	}
}
