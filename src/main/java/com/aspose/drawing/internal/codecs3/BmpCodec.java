/*
 * Writes one raster page as a BMP file. exportRaster reads the bit depth, compression and palette
 * from FrameOptions and fills a BitmapFile header from them. It then passes the page, the header,
 * the palette and the frame to BmpImage.writeBitmap through an OffsetStream, which it closes
 * afterwards. Direct export is not supported, and the exporter reports itself as single-page under
 * the format name Bmp.
 */
package com.aspose.drawing.internal.codecs3;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.bitmap.BitmapFile;
import com.aspose.drawing.internal.bitmap.BmpImage;
import com.aspose.drawing.internal.geometry2.Units;
import com.aspose.drawing.internal.imaging2.Image3;
import com.aspose.drawing.internal.imaging2.ImageOptionsBase;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.ResolutionSetting;
import com.aspose.drawing.internal.tiff6.FrameOptions;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.system.io.Stream;

public class BmpCodec extends PageBasedExporter {
	@Override
	protected String getFormatName() {
		return "Bmp";
	}

	@Override
	protected boolean canExportDirectly(Image3 image, ImageOptionsBase options) {
		// Returning false means this exporter claims no direct export for any image or options;
		// exportDirect below only throws NotImplementedException.
		return false;
	}

	@Override
	protected boolean isSinglePageFormat() {
		// Reports BMP as holding one page per file.
		return true;
	}

	@Override
	protected void exportDirect(Image3 image, Stream stream, ImageOptionsBase options, RectangleInt frame) {
		throw new NotImplementedException();
	}

	@Override
	protected void exportRaster(PageContext ctx, RasterImage page, Stream stream, ImageOptionsBase options,
			RectangleInt frame) {
		FrameOptions saveOptions = TypeHelper.asType(options, FrameOptions.class);
		// Depths of 8 bits or fewer index a palette, so FrameOptions.getSource() must supply one;
		// this check runs before any byte is written.
		if (saveOptions.getBufferBits() <= 8 && saveOptions.getSource() == null)
			throw new ArgumentException("You should specify palette for images with 8 bits per pixel or less.",
					"optionsBase");
		// The OffsetStream wrapper is closed in the finally block even when header setup or
		// writing throws.
		OffsetStream ws = new OffsetStream(stream);
		try {
			BitmapFile fileInfo = new BitmapFile(saveOptions.getFrameDuration(), saveOptions.getBufferBits());
			fileInfo.initDefaults();
			fileInfo.setHeight(frame.getHeight());
			fileInfo.setWidth(frame.getWidth());
			// Compression comes from getFrameDuration(), the same value given to the BitmapFile
			// constructor; zero passes the next check without further tests.
			fileInfo.setCompression(saveOptions.getFrameDuration());
			fileInfo.setBitsPerPixel(saveOptions.getBufferBits() & 0xFFFF);

			// A nonzero compression is accepted only when the header reports RLE compression or
			// bit masks; otherwise NotImplementedException is thrown.
			if (saveOptions.getFrameDuration() != 0L
					&& !(fileInfo.isRleCompressed() || fileInfo.hasBitMasks()))
				throw new NotImplementedException(
						"Compression other than RGB && RLE4 and DXT and 8 for 4 and 8 bit images are not supported.");

			ResolutionSetting resolution = saveOptions.getResolution();
			// Pixels-per-meter fields are set only when a resolution is given; each axis is
			// converted with Units.metersToInches, rounded and narrowed to int.
			if (resolution != null) {
				fileInfo.setXPixelsPerMeter(TypeHelper.toInt(MathUtil.round(Units.metersToInches(resolution.getHorizontalResolution()))));
				fileInfo.setYPixelsPerMeter(TypeHelper.toInt(MathUtil.round(Units.metersToInches(resolution.getVerticalResolution()))));
			}

			// The bit depth decides how the header is finished: 16, 24 and 32 carry no palette, so
			// image size and colors used are set to 0, and any depth other than these and 1, 4 or
			// 8 throws ArgumentOutOfRangeException.
			switch (saveOptions.getBufferBits()) {
			case 24:
			case 32:
			case 16:
				fileInfo.setImageSize(0L);
				fileInfo.setColorsUsed(0L);
				break;

			case 1:
			case 4:
			case 8:
				// palette entries (4 bytes each) + file header (14) + info header (40)
				fileInfo.setDataOffset(
						saveOptions.getSource().getCount() * 4L + 14L + 40L & 0xffffffffL);
				break;

			default:
				throw new ArgumentOutOfRangeException("optionsBase", "You have specified wrong bits per pixel value.");
			}

			// The page is written through ws with the prepared header, the palette and the frame;
			// the flush then runs while holding the lock of ws.getSnapshot().
			BmpImage.writeBitmap(page, ws, fileInfo, saveOptions.getSource(), frame);
			synchronized (ws.getSnapshot()) {
				ws.flush();
			}
		} finally {
			ws.close();
		}
	}
}
