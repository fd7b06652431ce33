/*
 * Converts raster images to encoded streams. encode renders the requested bounds of a RasterImage
 * through the shared RenderCache into a new 32bpp ARGB Bitmap, using the nested PixelWriter to
 * copy each rendered block in. It then saves the bitmap into a fresh MemoryStream, in the given
 * format or in one picked by chooseFormat. reencodeAsBmp instead decodes an image from a stream,
 * draws it onto a 24bpp bitmap and saves that as BMP.
 */
package com.aspose.drawing.internal.encode;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.Image;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.imaging.BitmapData;
import com.aspose.drawing.imaging.ImageFormat;
import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.geometry2.RenderCache;
import com.aspose.drawing.system.io.MemoryStream;
import com.aspose.drawing.system.io.Stream;

public final class ImageStreams {

	private ImageStreams() {
	}

	public static MemoryStream encode(RasterImage image) {
		// Encodes the image's full bounds and leaves the format choice to chooseFormat.
		return encode(image, image.getBounds(), null);
	}

	public static MemoryStream encode(RasterImage image, RectangleInt bounds, ImageFormat format) {
		MemoryStream result = new MemoryStream();
		// 2498570 is Format32bppArgb
		Bitmap bitmap = new Bitmap(bounds.getWidth(), bounds.getHeight(), 2498570);
		try {
			double dpiX = image.getHorizontalResolution();
			double dpiY = image.getVerticalResolution();
			// Resolution is copied only when both axes exceed 1 dpi; otherwise the bitmap keeps
			// its default.
			if (dpiX > 1.0 && dpiY > 1.0) {
				bitmap.setResolution((float) dpiX, (float) dpiY);
			}
			// The writer gets the bounds' top-left so blocks rendered in image coordinates land
			// relative to bitmap position 0,0.
			BitmapPixelWriter writer = new BitmapPixelWriter(bitmap, bounds.getLocation());

			RenderCache renderer = RenderCache.getInstance();
			renderer.addReference(image, renderer.hashCode() ^ image.hashCode());
			renderer.renderTracked(image, bounds, writer);

			ImageFormat resolved = format;
			if (resolved == null) {
				resolved = chooseFormat(image);
			}

			// Capacity only presizes the buffer: BMP gets 4 bytes per pixel plus 250, so 100x100
			// gives 40250, and other formats get 2 bytes per pixel.
			if (resolved == ImageFormat.getBmp()) {
				result.setCapacity(bounds.getWidth() * bounds.getHeight() * 4 + 250);
			} else {
				result.setCapacity(bounds.getWidth() * bounds.getHeight() * 2);
			}

			bitmap.save(result.toOutputStream(), resolved.getTypeCode());
		} finally {
			bitmap.dispose();
		}
		return result;
	}

	public static void reencodeAsBmp(Stream input, Stream output, int bitsPerPixel) {
		Image image = Image.fromStream(input.toInputStream());
		try {
			// 137224 is Format24bppRgb
			Bitmap bitmap = new Bitmap(image.getWidth(), image.getHeight(), 137224);
			Graphics graphics = Graphics.fromImage(bitmap);
			try {
				// Drawing at the source's own size copies it 1:1 into the 24bpp bitmap, which has
				// no alpha channel.
				graphics.drawImage(image, new Rectangle(0, 0, image.getWidth(), image.getHeight()));
			} finally {
				graphics.dispose();
			}
			bitmap.save(output.toOutputStream(), ImageFormat.getBmp().getTypeCode());
		} finally {
			image.dispose();
		}
	}

	private static ImageFormat chooseFormat(RasterImage image) {
		// The value compared is the image's stride: 32 picks TIFF, 16 PNG, 8 JPEG, and any other
		// value BMP.
		long bitsPerPixel = image.getStride();
		if (bitsPerPixel == 32L) {
			return ImageFormat.getTiff();
		}
		if (bitsPerPixel == 16L) {
			return ImageFormat.getPng();
		}
		if (bitsPerPixel == 8L) {
			return ImageFormat.getJpeg();
		}
		return ImageFormat.getBmp();
	}

	private static class BitmapPixelWriter implements PixelWriter {

		private final Bitmap bitmap;
		private final IntPoint origin;

		public BitmapPixelWriter(Bitmap bitmap, IntPoint origin) {
			this.bitmap = bitmap;
			this.origin = origin;
		}

		/**
		 * Only the two 32bpp ARGB formats are accepted, because each pixel is written as one int.
		 * Source rows are packed at the selection width, destination rows start y * stride bytes,
		 * one int a pixel, into the locked selection, so copying begins at its top-left.
		 */
		private static void copyPixels(Bitmap target, int[] pixels, RectangleInt selection) {
			final int width = selection.getWidth();
			// 2498570 is Format32bppArgb, 925707 is Format32bppPArgb
			if (target.getPixelFormat() != 2498570
					&& target.getPixelFormat() != 925707) {
				throw new ArgumentException("Support only Format32bppArgb and Format32bppPArgb bitmap formats.", "bitmap");
			}

			// lock mode 2 is write-only
			BitmapData locked = target.lockBits(selection.toRectangle(), 2, target.getPixelFormat());
			try {
				int height = selection.getHeight();
				int stride = locked.getStride();
				for (int y = 0; y < height; y++) {
					int srcOffset = y * width;
					// The stride counts bytes while scan0 holds one int per pixel, so it is
					// divided by 4; a 400-byte stride puts rows 100 ints apart.
					int dstOffset = y * (stride / 4);
					int srcIndex = srcOffset;
					for (int x = 0; x < width; x++) {
						final int pixel = pixels[srcIndex++];
						locked.getScan0()[x + dstOffset] = pixel;
					}
				}
			} finally {
				target.unlockBits(locked);
			}
		}

		/**
		 * Every block goes through copyPixels, moved from image coordinates to the bitmap, whose
		 * top-left is the rendered bounds' origin.
		 */
		@Override
		public void write(RectangleInt rectangle, int[] pixels, IntPoint pixelCenter, IntPoint zerosShiftOffset) {
			fillPixels(rectangle, pixels, pixelCenter, zerosShiftOffset);
		}

		public void fillPixels(RectangleInt rectangle, int[] pixels, IntPoint pixelCenter, IntPoint zerosShiftOffset) {
			RectangleInt block = rectangle.copy();
			// Example: with origin (100,50), a block at (110,60) is copied to bitmap position
			// (10,10).
			block.offset(-origin.getX(), -origin.getY());
			copyPixels(this.bitmap, pixels, block);
		}
	}

}
