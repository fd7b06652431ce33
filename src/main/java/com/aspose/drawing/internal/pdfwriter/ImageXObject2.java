/*
 * Turns one or more encoded images into a single PDF image XObject whose rows are the images
 * stacked top to bottom. The constructors first re-encode each image with the background colour
 * when that option applies, then fix the filter: the options value, replaced by the slide's
 * transition type when a slide is given, and chosen by trial encoding of the first image when it
 * is AUTO. On write, each image is decoded and optionally cropped, and its pixels or JPEG bytes go
 * into the inherited content buffer while region, colorSpace, bitsPerComponent and filterType are
 * updated. The overridden hooks then supply the filter and the dictionary, and any palette and
 * soft mask objects are written after the image.
 */
package com.aspose.drawing.internal.pdfwriter;

import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.encoding2.ByteWriter;
import com.aspose.drawing.internal.util2.RasterImage;
import com.aspose.drawing.internal.bitmapcodec.ColorRange;
import com.aspose.drawing.internal.bitmapcodec.ImageDecoder;
import com.aspose.drawing.internal.bitmapcodec.ImageRegion;
import com.aspose.drawing.internal.bitmapcodec.RelativeMargins;
import com.aspose.drawing.internal.pathmodel.Slide;
import com.aspose.drawing.internal.brushes2.ArgbColor;
import com.aspose.drawing.internal.brushes2.PixelData;
import com.aspose.drawing.system.io.MemoryStream;
import com.aspose.drawing.system.io.Stream;

class ImageXObject2 extends PostScriptFunction
{
	/**
	 * Optional colour-key range written as the /Mask array; null writes no mask.
	 */
	private final ColorRange colorRange;
	
	/**
	 * Encoded source images, one per vertical band; only data[0] is used to pick the filter.
	 */
	private byte[][] data;
	private RelativeMargins margins;
	
	/**
	 * Size and resolution of the image being written; after the write loop it holds the last
	 * image's width and the summed height.
	 */
	private ImageRegion region;
	private ColorSpace colorSpace;
	private int bitsPerComponent;
	/**
	 * Set by the encoders when pixels carry transparency outside PDF/A; written after the image
	 * and then cleared.
	 */
	private SoftMaskImage softMask;
	/**
	 * Palette of the last indexed image as packed RGB bytes; paletteSize gives the /ColorSpace
	 * high index.
	 */
	private ContentStream paletteStream;
	private int paletteSize;
	/**
	 * A CompressionType value; never AUTO after construction, and it may switch from JPEG to FLATE
	 * for a palette image.
	 */
	private int filterType;
	
	/**
	 * Wraps a single image in a one-element array so both constructors share the multi-image path.
	 */
	ImageXObject2(PdfContext context, byte[] data, RelativeMargins margins, ColorRange colorRange, Slide slide) {
		super(context);
		this.data = new byte[1][];
		this.data[0] = data;
		this.data = normalizeImages(this.data);
		this.margins = margins;
		// The option sets the filter first, a non-null slide overrides it, and only an AUTO result
		// triggers detection; margins must already be set because detection opens the image
		// through openRaster, which crops with them.
		filterType = context.getOptions().getImageCompression();
		this.colorRange = colorRange;
		if (slide != null) {
			filterType = slide.getTransitionType();
		}
		if (filterType == CompressionType.AUTO) {
			filterType = detectFilterType();
		}
	}
	
	ImageXObject2(PdfContext context, byte[][] data, RelativeMargins margins, ColorRange colorRange, Slide slide) {
		super(context);
		this.data = normalizeImages(data);
		this.margins = margins;
		filterType = context.getOptions().getImageCompression();
		this.colorRange = colorRange;
		if (slide != null) {
			filterType = slide.getTransitionType();
		}
		if (filterType == CompressionType.AUTO) {
			filterType = detectFilterType();
		}
	}
	
	/**
	 * Acts only when alpha preservation is on and a background colour exists: it decodes the
	 * image, replaces the transparent colour with the background and re-saves it, keeping raw
	 * format 4 and using format 5 for anything else; otherwise the input array is returned
	 * unchanged.
	 */
	private byte[] normalizeImage(byte[] data) {
		final PdfOptions options = context.getOptions();
		final PdfOptions options2 = context.getOptions();
		if (options.isPreserveAlpha() && options2.getBackgroundColor() != null) {
			final RasterImage rasterImage = new RasterImage(data);
			try {
				rasterImage.replaceTransparentColor(options2.getBackgroundColor());
				MemoryStream outputStream = new MemoryStream();
				try {
					if (rasterImage.getRawFormat() == 4) {
						rasterImage.saveInFormat(outputStream, 4);
					}
					else {
						rasterImage.saveInFormat(outputStream, 5);
					}
					data = outputStream.toArray();
				}
				finally {
					outputStream.dispose();
				}
			}
			finally {
				rasterImage.dispose();
			}
		}
		return data;
	}
	
	private byte[][] normalizeImages(byte[][] data) {
		byte[][] result = new byte[data.length][];
		for (int i = 0; i < data.length; ++i) {
			result[i] = normalizeImage(data[i]);
		}
		return result;
	}
	
	// Picks the filter that gives the smallest encoded size for the first image.
	private int detectFilterType() {
		byte[] imageData = data[0];
		// Under PDF/A no trial runs: input whose detected format is 4 gets JPEG (6), and anything
		// else gets FLATE (3).
		if (context.isPdfA()) {
			return ImageDecoder.detectFormat(imageData) == 4 ? 6 : 3;
		}
		RasterImage rasterImage = openRaster(imageData);
		try {
			// createCompressionFilter reads region, colorSpace and bitsPerComponent for LZW, so they are set
			// from this image for the trial and put back afterwards.
			ImageRegion originalRegion = region;
			ColorSpace originalColorSpace = colorSpace;
			int originalBits = bitsPerComponent;
			region = ImageRegion.atPosition(rasterImage.getWidth(), rasterImage.getHeight(), rasterImage.getHorizontalResolution(), rasterImage.getVerticalResolution());
			PixelData pixelData = rasterImage.extractPixelData(false, false);
			colorSpace = ColorSpace.fromIndex(pixelData.getColorModel());
			bitsPerComponent = pixelData.getBitsPerComponent();
			// JPEG is the starting best, and its size is the saved JPEG bytes passed through the
			// DCT filter. A later candidate wins only when strictly smaller, so ties keep the
			// earlier one. With JPEG at 5000, Flate at 3000 and LZW at 3200 bytes, Flate becomes
			// best, and LZW loses when compared with 3000.
			int bestFilter = 6;
			long bestSize;
			MemoryStream outputStream = new MemoryStream();
			try {
				rasterImage.saveAsJpeg(outputStream, context.getOptions().getJpegQuality());
				bestSize = measureEncodedLength(outputStream.toArray(), bestFilter);
			}
			finally {
				outputStream.dispose();
			}
			long flateSize = measureEncodedLength(pixelData.getPixels(), 3);
			if (flateSize < bestSize) {
				bestSize = flateSize;
				bestFilter = 3;
			}
			// LZW is tried with the baseline predictor only.
			long lzwSize = measureEncodedLength(pixelData.getPixels(), 4);
			if (lzwSize < bestSize) {
				bestFilter = 4;
			}
			region = originalRegion;
			colorSpace = originalColorSpace;
			bitsPerComponent = originalBits;
			return bestFilter;
		}
		finally {
			rasterImage.dispose();
		}
	}
	
	// Encodes the data with the given filter type and returns the encoded length.
	private long measureEncodedLength(byte[] data, int candidateFilterType) {
		// createCompressionFilter reads the filterType field, so the candidate is swapped in and the previous
		// value restored even if encoding throws.
		int saved = filterType;
		filterType = candidateFilterType;
		// Called only with FLATE, JPEG and LZW candidates, for which the filter is never null.
		StreamFilter filter = createCompressionFilter();
		try {
			MemoryStream outputStream = new MemoryStream();
			try {
				Stream encoded = filter.applyFilter(outputStream);
				try {
					encoded.write(data, 0, data.length);
					// The result is the length reported by the filter's output stream after the
					// whole input has been written.
					return encoded.getLength();
				}
				finally {
					encoded.dispose();
				}
			}
			finally {
				outputStream.dispose();
			}
		}
		finally {
			filterType = saved;
		}
	}
	
	@Override
	public void write(PdfWriter2 writer) {
		try {
			// A second failure while writing the placeholder is not caught and propagates.
			writeImageData(writer);
		} catch (RuntimeException ex) {
			// Falls back to a placeholder image when the real one cannot be written.
			data = new byte[][] { ByteWriter.getNoImageBytes() };
			// Margins are dropped so the placeholder is not cropped.
			margins = null;
			writeImageData(writer);
		}
	}
	
	private void writeImageData(PdfWriter2 writer) {
		int totalHeight = 0;
		// Each image's height adds to totalHeight. Widths are not compared, so the images are
		// expected to share the width of the last one.
		for (byte[] imgData : data) {
			RasterImage rasterImage = openRaster(imgData);
			try {
				totalHeight += rasterImage.getHeight();
				region = ImageRegion.atPosition(rasterImage.getWidth(), rasterImage.getHeight(), rasterImage.getHorizontalResolution(), rasterImage.getVerticalResolution());
				// Colour space 1 marks a palette image. JPEG is switched to FLATE here because
				// encodeJpegPixels throws for any colour space other than 0 and 2, and the switch
				// stays in force for later images.
				if (rasterImage.getColorSpace() == 1) {
					writePalette(rasterImage.getPalette());
					if (filterType == CompressionType.JPEG) {
						filterType = CompressionType.FLATE;
					}
				}
				encodeImage(rasterImage);
			}
			finally {
				rasterImage.dispose();
			}
		}
		// Rebuilds the region for the whole stack: images of 100x40 and 100x60 give 100x100 at the
		// last image's resolution.
		region = ImageRegion.atPosition(region.getWidth(), totalHeight, region.getDpiX(), region.getDpiY());
		super.write(writer);
		// The dictionary already written refers to these objects by ids fixed at construction, so
		// they can follow it. Clearing them means a further write emits only the objects that pass
		// recreates.
		if (paletteStream != null) {
			paletteStream.write(writer);
			paletteStream = null;
		}
		if (softMask != null) {
			softMask.write(writer);
			softMask = null;
		}
	}
	
	private RasterImage openRaster(byte[] data) {
		RasterImage rasterImage;
		// Crops only when margins exist and hasPositive is true; otherwise the whole image is
		// decoded.
		if (margins != null && margins.hasPositive()) {
			rasterImage = margins.cropImage(data);
		}
		else {
			rasterImage = new RasterImage(data);
		}
		return rasterImage;
	}
	
	private void encodeImage(RasterImage rasterImage) {
		switch (filterType)
		{
			case CompressionType.JPEG:
				encodeJpegPixels(rasterImage);
				break;
			case CompressionType.CCITT3:
			case CompressionType.CCITT4:
				// CCITT filters get pixels extracted in monochrome mode.
				encodePixels(rasterImage, true);
				break;
			default:
				encodePixels(rasterImage, false);
				break;
		}
	}
	
	private void encodeJpegPixels(RasterImage rasterImage) {
		// The JPEG bytes become the stream content; pixel data is extracted only to find
		// transparency.
		rasterImage.saveAsJpeg(getContentBuffer(), context.getOptions().getJpegQuality());
		boolean withAlpha = !context.isPdfA();
		// The second flag is true under PDF/A, and a soft mask is made only outside PDF/A when the
		// pixels have transparency.
		PixelData pixelData = rasterImage.extractPixelData(false, withAlpha == false);
		if (pixelData.hasTransparency() && withAlpha) {
			softMask = new SoftMaskImage(context, pixelData.getAlpha(), region.getWidth(), region.getHeight());
		}
		switch (rasterImage.getColorSpace())
		{
			case 0: // Rgb
				colorSpace = ColorSpace.getDeviceRgb();
				bitsPerComponent = 8;
				break;
			case 2: // Gray
				colorSpace = ColorSpace.getDeviceGray();
				bitsPerComponent = 8;
				break;
			default:
				throw new InvalidOperationException("Unexpected color model.");
		}
	}
	
	private void encodePixels(RasterImage rasterImage, boolean monochrome) {
		boolean withAlpha = !context.isPdfA();
		PixelData pixelData = rasterImage.extractPixelData(monochrome, withAlpha == false);
		// Raw pixel bytes become the content, and colour space and bit depth come from the same
		// extracted data, so the dictionary matches what was written.
		writeBytes(pixelData.getPixels(), 0, pixelData.getPixels().length);
		colorSpace = ColorSpace.fromIndex(pixelData.getColorModel());
		bitsPerComponent = pixelData.getBitsPerComponent();
		if (pixelData.hasTransparency() && withAlpha) {
			softMask = new SoftMaskImage(context, pixelData.getAlpha(), region.getWidth(), region.getHeight());
		}
	}
	
	private void writePalette(ArgbColor[] palette) {
		// Three bytes per entry in R, G, B order with alpha dropped: a 256-colour palette yields
		// 768 bytes and a high index of 255.
		paletteStream = new ContentStream(context);
		paletteSize = palette.length;
		for (int i = 0; i < paletteSize; ++i) {
			paletteStream.writeByte((byte) palette[i].getR());
			paletteStream.writeByte((byte) palette[i].getG());
			paletteStream.writeByte((byte) palette[i].getB());
		}
	}
	
	@Override
	StreamFilter createCompressionFilter() {
		switch (filterType)
		{
			case CompressionType.NONE:
				// Null means the content is stored without a filter.
				return null;
			case CompressionType.RLE:
				return new RunLengthFilter();
			case CompressionType.FLATE:
				return new FlateFilter();
			case CompressionType.LZW_BASELINE_PREDICTOR:
			case CompressionType.LZW_OPTIMIZED_PREDICTOR:
			{
				LzwFilter filter = new LzwFilter();
				filter.setBitsPerComponent(bitsPerComponent);
				filter.setColumns(region.getWidth());
				filter.setColors(colorSpace.getComponentCount());
				// Early change is set for the baseline variant and cleared for the optimized one;
				// columns, colours and bits must describe the current region and pixels.
				filter.setEarlyChange(filterType == CompressionType.LZW_BASELINE_PREDICTOR);
				return filter;
			}
			case CompressionType.JPEG:
				return new DctFilter();
			case CompressionType.CCITT3:
			case CompressionType.CCITT4:
				return new CcittFaxFilter(filterType, region);
			// AUTO also lands here, which is why the constructors replace it.
			default:
				throw new InvalidOperationException("Unknown image compression filter type.");
		}
	}
	
	@Override
	void writeExtraEntries(PdfWriter2 writer) {
		writer.writeNameEntry("/Type", "/XObject");
		writer.writeNameEntry("/Subtype", "/Image");
		writer.writeIntEntry("/Width", region.getWidth());
		writer.writeIntEntry("/Height", region.getHeight());
		if (colorRange != null) {
			// The ranges are listed as R low, R high, G low, G high, B low, B high.
			writer.writeIntArrayEntry("/Mask", new int[]
			{
				colorRange.getLow().getR(), colorRange.getHigh().getR(),
				colorRange.getLow().getG(), colorRange.getHigh().getG(),
				colorRange.getLow().getB(), colorRange.getHigh().getB()
			});
		}
		if (colorSpace == ColorSpace.getIndexed()) {
			// The indexed form names the base RGB space, the high index and the palette object, so
			// 16 entries in object 12 give [/<name>/DeviceRGB 15 12 0 R].
			writer.writeNameEntry("/ColorSpace", StringFormatter.format("[/{0}/DeviceRGB {1} {2}]", new Object[]{colorSpace.getName(), paletteSize - 1, paletteStream.getReference()}));
		}
		else {
			writer.writeNameEntry("/ColorSpace", StringFormatter.format("/{0}", new Object[]{colorSpace.getName()}));
		}
		writer.writeIntEntry("/BitsPerComponent", bitsPerComponent);
		if (softMask != null) {
			writer.writeNameEntry("/SMask", softMask.getReference());
		}
	}
}
