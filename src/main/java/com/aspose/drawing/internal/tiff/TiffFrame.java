/*
 * Holds one TIFF frame's tag set, data stream and size, and derives two things from the tags: a
 * strip reader chosen by compression code and a color map chosen by photometric interpretation,
 * bits per sample and planar configuration. Drawing through clip or render locks the stream's sync
 * root, rewinds it, wraps it in an OffsetStream and builds a fresh reader for that call before
 * reading rows into the pixel writer or renderer. Copies made by copy share the options, stream,
 * reader and color map objects. When the stream is a SharedStream, copy adds a reference to it
 * that release later gives back to the StreamCache.
 */
package com.aspose.drawing.internal.tiff;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.pagecopy.FontTableUpdater;
import com.aspose.drawing.internal.disposal.DisposableList;
import com.aspose.drawing.internal.geometry2.PaletteFactory;
import com.aspose.drawing.internal.geometry2.SharedStream;
import com.aspose.drawing.internal.geometry2.StreamCache;
import com.aspose.drawing.internal.imaging2.ColorModel;
import com.aspose.drawing.internal.imaging2.ImageCreateOptions;
import com.aspose.drawing.internal.imaging2.ImageRenderer;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.RegionRenderer;
import com.aspose.drawing.internal.imaging2.RenderContext;
import com.aspose.drawing.internal.tiff5.TiffDataReader;
import com.aspose.drawing.internal.tiff5.TiffStreamFactory;
import com.aspose.drawing.internal.tiff6.TiffTagSet;
import com.aspose.drawing.internal.tiffcodecs.BitmapPageRenderer;
import com.aspose.drawing.internal.tiffcodecs.BufferedPageRenderer;
import com.aspose.drawing.internal.tiffcodecs.IndexedPageRenderer;
import com.aspose.drawing.internal.tiffcodecs.MaskedPageRenderer;
import com.aspose.drawing.internal.tiffcodecs.PackBitsPageRenderer;
import com.aspose.drawing.internal.tiffcodecs.TiffPageRenderer;
import com.aspose.drawing.internal.tiffcodecs.ImageDecoder;
import com.aspose.drawing.internal.tiff4.Compression;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.EnumExtensions;
import com.aspose.drawing.system.io.Stream;

/**
*Tiff file format frame.
*/
public class TiffFrame implements RegionRenderer
{
	private final int width;
	private final int height;
	private final Stream dataStream;
	private final RenderContext dataInfo;
	private final TiffStripReader reader;
	/**
	 * Filled only by copy, with the SharedStream reference it adds; release disposes these
	 * entries.
	 */
	private final DisposableList disposables = new DisposableList();
	private TiffTagSet options;
	/**
	 * Holds the IFD settings despite the name. The public constructor leaves it null until
	 * setPixelFormat is called.
	 */
	private TiffFrame2 pixelFormat;
	private ImageCreateOptions colorMap;

	/**
	 * Used only by copy. It takes the existing reader and color map as they are, so the copy
	 * shares those objects instead of rebuilding them.
	 */
	private TiffFrame(TiffTagSet options, Stream dataStream, RenderContext dataInfo, TiffStripReader reader, TiffFrame2 ifd, ImageCreateOptions colorMap, int width, int height)
	{
		this.options = options;
		this.dataStream = dataStream;
		this.dataInfo = dataInfo;
		this.reader = reader;
		this.colorMap = colorMap;
		this.pixelFormat = ifd;
		this.width = width;
		this.height = height;
	}

	/** <p>Creates a class instance.</p>
	 * @param dataOptions Tiff image file format options.
	 * @param width The image width.
	 * @param height The image height.
	 * @param dataStream Tiff image data stream.
	 * @param dataInfo Tiff image data information.
	*/
	public TiffFrame(TiffTagSet dataOptions, int width, int height, Stream dataStream, RenderContext dataInfo)
	{
		if (dataOptions == null)
		{
			throw new ArgumentNullException("dataOptions");
		}

		if (dataStream == null)
		{
			throw new ArgumentNullException("dataStream");
		}

		// Options must be stored first because buildColorMap and createReader both read them.
		// Width is assigned before createReader because several codec branches read this.width.
		storeOptions(dataOptions);
		buildColorMap();
		this.dataStream = dataStream;
		this.width = width;
		this.height = height;
		this.dataInfo = dataInfo;
		this.reader = createReader(dataInfo);
	}

	/**
	 * Sets the Tiff file format options and passes them to the data reader.
	 */
	public final void setDataOptions(TiffTagSet value)
	{
		storeOptions(value);
		// Only the stored reader gets the new options; the color map built from the old options is
		// kept.
		reader.setOptions(options);
	}

	/**
	 * The value indicating whether this entry ready for processing in current color model.
	 */
	@Override
	public final boolean isReady()
	{
		// The filter is null whenever buildColorMap found no color model for the tag combination,
		// for example a photometric value it has no case for.
		return colorMap.getFilter() != null;
	}

	/**
	 * Color mapper.
	 * <code>The property value can be null if mapper does not exist.</code>
	 */
	@Override
	public final ImageCreateOptions getPaint()
	{
		return colorMap;
	}

	/**
	 * Tiff file format settings to process.
	 */
	public final TiffFrame2 getPixelFormat()
	{
		return pixelFormat;
	}

	/**
	 * Tiff file format settings to process.
	 * <code>Setting a different value updates the data reader and the color map depth.</code>
	 */
	public final void setPixelFormat(TiffFrame2 h1)
	{
		// Reference comparison, so passing the same object again skips the reader update and the
		// depth recalculation.
		if (pixelFormat != h1)
		{
			pixelFormat = h1;
			this.reader.setIfd(h1);
			// Depth is a byte count rounded up. For example, 24 bits per sample and getWidth4 of
			// 10 give (240 + 7) / 8 = 30.
			colorMap.setDepth((this.options.getTotalBitsPerSample() * pixelFormat.getWidth4() + 7) / 8);
		}
	}

	/**
	 * Tiff data reader.
	 */
	public final TiffStripReader getReader()
	{
		return reader;
	}

	/**
	 * Draws Tiff image in the selected <tt>Rectangle</tt>.
	 *
	 * @param rectangle Rectangle for drawing Tiff image.
	 * @param pixelWriter Pixel data stream.
	 */
	@Override
	public final void clip(RectangleInt rectangle, PixelWriter pixelWriter)
	{
		// Copies share one stream, so reads are serialized on its sync root. The seek to 0 is
		// needed because another frame may have left the position elsewhere.
		synchronized (SharedStream.getSyncRoot(dataStream))
		{
			dataStream.seek(0L, 0);
			OffsetStream bufferInfo = new OffsetStream(dataStream);
			try
			{
				TiffDataReader dataReader = TiffStreamFactory.createReaderOptimized(bufferInfo, options.getByteOrder(), false);
				// A new reader is built for every call instead of reusing this.reader, and the
				// stored reader is passed to FontTableUpdater.apply together with it before any
				// rows are read.
				TiffStripReader currentReader = createReader(dataInfo);
				currentReader.setIfd(pixelFormat);
				FontTableUpdater.apply(currentReader, this.reader, null, null);
				currentReader.readRows(dataReader, rectangle, pixelWriter);
			}
			finally
			{
				// The wrapper is closed even when reading throws, and this happens before the lock
				// is released.
				bufferInfo.close();
			}
		}
	}

	/**
	 * Draws Tiff image in the selected <tt>Rectangle</tt>.
	 *
	 * @param rectangle Rectangle for drawing Tiff image.
	 * @param colorMap Mapper options.
	 * @param renderer Pixel renderer.
	 */
	@Override
	public final void render(RectangleInt rectangle, ImageCreateOptions colorMap, ImageRenderer renderer)
	{
		synchronized (SharedStream.getSyncRoot(dataStream))
		{
			dataStream.seek(0L, 0);
			com.aspose.drawing.internal.imaging2.OffsetStream bufferInfo = new com.aspose.drawing.internal.imaging2.OffsetStream(dataStream);
			try
			{
				TiffDataReader dataReader = TiffStreamFactory.createReaderOptimized(bufferInfo, options.getByteOrder(), false);
				TiffStripReader currentReader = createReader(dataInfo);
				currentReader.setIfd(pixelFormat);
				// The reader is given the frame's own color map field, while the colorMap
				// parameter, which shadows that field, goes to readRowsWithColorMap.
				currentReader.setColorMap(this.colorMap);
				FontTableUpdater.apply(currentReader, this.reader, null, null);
				currentReader.readRowsWithColorMap(dataReader, rectangle, colorMap, renderer);
			}
			finally
			{
				bufferInfo.close();
			}
		}
	}

	/**
	 * Copies this Tiff frame object.
	 */
	public final TiffFrame copy()
	{
		TiffFrame frame;
		synchronized (SharedStream.getSyncRoot(dataStream))
		{
			// Only the stream gets reference counting; options, reader and color map are the same
			// instances in both frames.
			frame = new TiffFrame(options, dataStream, dataInfo, reader, pixelFormat, colorMap, width, height);
			SharedStream shared = getStream();
			// For a plain stream no reference is added, so calling release on the copy does
			// nothing.
			if (shared != null)
			{
				shared.addRef();
				frame.disposables.add(shared);
			}
		}

		return frame;
	}

	/**
	 * Releases the shared data stream.
	 */
	public final void release()
	{
		SharedStream shared = getStream();
		if (shared != null)
		{
			// For a frame built by the public constructor the disposables list is empty, so only
			// the cache store has an effect there.
			StreamCache.getInstance().store(shared);
			disposables.disposeAll();
		}
	}

	private TiffStripReader createReader(RenderContext dataInfo)
	{
		TiffStripReader reader;
		// An unlisted compression code reaches the default branch and throws. Codes 2 to 4 share
		// one reader, and so do 8 and 32946.
		switch (options.getCompression())
		{
			case 1:
				reader = new ImageDecoder(options, width, height, dataInfo);
				break;
			case 2:
			case 3:
			case 4:
				reader = new BitmapPageRenderer(options, width, height, dataInfo);
				break;
			case 5:
			{
				IndexedPageRenderer tiffIndexer = new IndexedPageRenderer(options, width, height, dataInfo);
				tiffIndexer.setWidth(options.getPredictor());
				// The & 0xffFF masks treat the tag values as unsigned 16-bit.
				tiffIndexer.setStride(options.getSamplesPerPixel() & 0xffFF);
				tiffIndexer.setBufferOffset(options.getBitsPerSample()[0] & 0xffFF);
				// Row length in samples. For example, a width of 100 with 3 samples per pixel
				// gives 300.
				tiffIndexer.setHeight(this.width * (options.getSamplesPerPixel() & 0xffFF));
				// Of the three configured readers, only this indexed branch sets an index.
				tiffIndexer.setIndex(8);
				reader = tiffIndexer;
				break;
			}
			case 6:
				reader = new TiffPageRenderer(options, width, height, dataInfo);
				break;
			case 7:
				reader = new BufferedPageRenderer(options, width, height, dataInfo);
				break;
			case 8:
			case 32946:
			{
				boolean doPredict = true;
				MaskedPageRenderer zip = new MaskedPageRenderer(options, width, height, dataInfo, doPredict);
				zip.setWidth(options.getPredictor());
				zip.setStride(options.getSamplesPerPixel() & 0xffFF);
				zip.setBufferOffset(options.getBitsPerSample()[0] & 0xffFF);
				zip.setHeight(this.width * (options.getSamplesPerPixel() & 0xffFF));
				reader = zip;
				break;
			}
			case 32773:
			{
				PackBitsPageRenderer tiffPlainReader = new PackBitsPageRenderer(options, width, height, dataInfo);
				tiffPlainReader.setWidth(options.getPredictor());
				tiffPlainReader.setStride(options.getSamplesPerPixel() & 0xffFF);
				tiffPlainReader.setBufferOffset(options.getBitsPerSample()[0] & 0xffFF);
				tiffPlainReader.setHeight(this.width * (options.getSamplesPerPixel() & 0xffFF));
				reader = tiffPlainReader;
				break;
			}
			default:
				// The message includes the compression value rendered through the Compression
				// enum.
				throw new ArgumentOutOfRangeException(StringFormatter.concat(new String[] { "codec not supported - Codec #", EnumExtensions.toString(Compression.class, options.getCompression()) }));
		}

		return reader;
	}

	private void storeOptions(TiffTagSet g)
	{
		this.options = g;
	}

	private void buildColorMap()
	{
		// The source palette is set first, so the indexed case below can test whether one exists.
		ImageCreateOptions e = new ImageCreateOptions();
		e.setPixelFormat(options.getSource());

		int j = options.getPhotometricInterpretation();
		int[] k = options.getBitsPerSample();
		int l = options.getPlanarConfiguration();

		switch (j)
		{
			case 0:
			case 1:
				// Two depths are read as gray plus alpha. A single depth of 1 switches to the
				// 1-bit indexed model and replaces the palette with a monochrome one, and any
				// other single depth is plain gray. Other lengths leave the filter null.
				if (k.length == 2)
				{
					e.setFilter(ColorModel.grayAlpha(k[0] & 0xffFF, k[1] & 0xffFF));
				}
				else if (k.length == 1)
				{
					if ((k[0] & 0xffFF) == 1)
					{
						e.setFilter(ColorModel.getIndexed1());
						e.setPixelFormat(PaletteFactory.createMonochrome());
					}
					else
					{
						e.setFilter(ColorModel.gray(k[0] & 0xffFF));
					}
				}

				break;
			case 2:
				if (k.length >= 4)
				{
					e.setFilter(ColorModel.rgba(k[0] & 0xffFF, k[1] & 0xffFF, k[2] & 0xffFF, k[3] & 0xffFF));
				}
				else if (k.length == 3)
				{
					e.setFilter(ColorModel.rgb(k[0] & 0xffFF, k[1] & 0xffFF, k[2] & 0xffFF));
				}

				break;
			case 3:
				// Palette color is only mapped when exactly one depth exists and the options
				// supplied a palette.
				if (k.length == 1 && e.getPixelFormat() != null)
				{
					e.setFilter(ColorModel.indexed(k[0] & 0xffFF));
				}

				break;
			case 5:
				// CMYK is only mapped when no ink names are present; with five or more depths the
				// fifth one is used as alpha.
				if (options.getInkNames() == null)
				{
					if (k.length >= 5)
					{
						e.setFilter(ColorModel.cmykAlpha(k[0] & 0xffFF, k[1] & 0xffFF, k[2] & 0xffFF, k[3] & 0xffFF, k[4] & 0xffFF));
					}
					else if (k.length == 4)
					{
						e.setFilter(ColorModel.cmyk(k[0] & 0xffFF, k[1] & 0xffFF, k[2] & 0xffFF, k[3] & 0xffFF));
					}
				}

				break;
			case 6:
				// YCbCr, and CIE Lab below, need at least three depths and planar configuration 0;
				// other configurations leave the filter null.
				if (k.length >= 3 && l == 0)
				{
					e.setFilter(ColorModel.yCbCr(k[0] & 0xffFF, k[1] & 0xffFF, k[2] & 0xffFF));
				}

				break;
			case 8:
				if (k.length >= 3 && l == 0)
				{
					e.setFilter(ColorModel.cieLab(k[0] & 0xffFF, k[1] & 0xffFF, k[2] & 0xffFF));
				}

				break;
		}

		// The width is 1 whenever a palette is present, including the monochrome palette set for
		// 1-bit gray, and 0 otherwise.
		e.setWidth(e.getPixelFormat() != null ? 1 : 0);
		colorMap = e;
	}

	private SharedStream getStream()
	{
		// The result is null when the data stream is not a SharedStream, and copy and release both
		// check for that.
		return TypeHelper.tryCast(dataStream, SharedStream.class);
	}
}
