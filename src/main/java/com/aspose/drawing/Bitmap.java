package com.aspose.drawing;

import com.aspose.drawing.drawing2d.GraphicsPath;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.imaging.BitmapData;
import com.aspose.drawing.imaging.ColorPalette;
import com.aspose.drawing.imaging.Encoder;
import com.aspose.drawing.imaging.EncoderParameter;
import com.aspose.drawing.imaging.EncoderParameters;
import com.aspose.drawing.imaging.FrameDimension;
import com.aspose.drawing.imaging.ImageFormat;
import com.aspose.drawing.imaging.Metafile;
import com.aspose.drawing.imaging.PixelFormat;
import com.aspose.drawing.imaging.PropertyItem;
import com.aspose.drawing.internal.Exceptions.ApplicationException;
import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.Exceptions.OutOfMemoryException;
import com.aspose.drawing.internal.Exceptions.Runtime.InteropServices.ExternalException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.async.AsyncHelper;
import com.aspose.drawing.internal.async.AsyncOperation;
import com.aspose.drawing.internal.cache2.CacheKey;
import com.aspose.drawing.internal.filesystem.FileHelper;
import com.aspose.drawing.internal.geometry2.GraphicsSurface;
import com.aspose.drawing.internal.geometry2.LicenseProvider;
import com.aspose.drawing.internal.geometry2.MultiFrameState;
import com.aspose.drawing.internal.geometry2.PaletteConverter;
import com.aspose.drawing.internal.geometry2.PixelFormatConverter;
import com.aspose.drawing.internal.geometry2.PixelFormatFlags;
import com.aspose.drawing.internal.geometry2.PropertyItemConverter;
import com.aspose.drawing.internal.geometry2.SaveState;
import com.aspose.drawing.internal.geometry2.StreamSource2;
import com.aspose.drawing.internal.geometry2.UsageLogger;
import com.aspose.drawing.internal.imageformats.FormatEntry;
import com.aspose.drawing.internal.imageformats.FormatEntryCollection;
import com.aspose.drawing.internal.imageformats.FormatGuids;
import com.aspose.drawing.internal.imageformats.ImageFormats;
import com.aspose.drawing.internal.imageformats.ImageLoadContext;
import com.aspose.drawing.internal.imageformats.ImageSaveOptions;
import com.aspose.drawing.internal.imageformats.ImageSettings;
import com.aspose.drawing.internal.imageformats.IntValueHolder;
import com.aspose.drawing.internal.imageformats.WrappedImage;
import com.aspose.drawing.internal.io2.Marshal;
import com.aspose.drawing.internal.licensing.LicenseType;
import com.aspose.drawing.internal.geometry.AngleConverter;
import com.aspose.drawing.internal.raster2.Color32;
import com.aspose.drawing.internal.raster2.IndexedBitmap;
import com.aspose.drawing.internal.raster2.IntRaster;
import com.aspose.drawing.internal.raster2.IntRaster2;
import com.aspose.drawing.internal.raster2.OpaqueIntBitmap;
import com.aspose.drawing.internal.raster2.PaletteDefaults;
import com.aspose.drawing.internal.raster2.PathBuilder;
import com.aspose.drawing.internal.raster2.PixelOps;
import com.aspose.drawing.internal.raster2.Raster;
import com.aspose.drawing.internal.raster2.RasterBuffer;
import com.aspose.drawing.internal.raster2.SegmentBuffer;
import com.aspose.drawing.internal.uri.ByteBuffer2;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.GuidFormatter;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.Predicate;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.uri.ValueWrapper;
import com.aspose.drawing.system.AsyncCallback;
import com.aspose.drawing.system.EnumExtensions;
import com.aspose.drawing.system.Event;
import com.aspose.drawing.system.IAsyncResult;
import com.aspose.drawing.system.MulticastDelegate;
import com.aspose.drawing.system.collections.Generic.Dictionary;
import com.aspose.drawing.system.collections.Generic.List;
import com.aspose.drawing.system.io.Stream;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Iterator;
import java.util.UUID;

/**
*
* {@code Bitmap} is a wrapper for bitmapped images.
*/
public class Bitmap extends Image
{
	/**
	 * The light gray color
	 */
	private final static Color lightGrayColor = Color.getLightGray();

	/**
	 * The default frame dimensions and their frame counts
	 */
	private final static Dictionary<FrameDimension, Integer> defaultFrameCounts;

	/**
	 * The helper field for watermark
	 */
	private static GraphicsPath watermarkPath;

	/**
	 * The locked rect
	 */
	private final Rectangle lockedRect = new Rectangle();
	/**
	 * The raw format
	 */
	private ImageFormat rawFormat;
	/**
	 * The pixel format
	 */
	private int pixelFormat;
	/**
	 * The frame dimensions list
	 */
	private GuidFormatter[] frameDimensions;
	/**
	 * The frame dimensions and their frame counts
	 */
	private Dictionary<FrameDimension, Integer> frameCounts;
	/**
	 * The underlying image
	 */
	private WrappedImage imageData;
	/**
	 * The locked scan0
	 */
	private int[] lockedScan0;
	/**
	 * The lock flags
	 */
	private int lockFlags;
	/**
	 * The save state
	 */
	private SaveState saveState;
	/**
	 * The source used to reload frames
	 */
	private MultiFrameState multiFrameState;
	/**
	 * The locked row count
	 */
	private int lockedRowCount;

	/**
	 * Initializes additional members of the Bitmap class
	 *
	 */
	static
	{
		defaultFrameCounts = new Dictionary<FrameDimension, Integer>();
		defaultFrameCounts.addItem(FrameDimension.getPage(), 1);
		defaultFrameCounts.addItem(FrameDimension.getTime(), 1);
		defaultFrameCounts.addItem(FrameDimension.getResolution(), 1);
	}

	/**
	 *
	 * {@code Bitmap} class constructor.
	 *
	 * @param width int value
	 * @param height int value
	 */
	public Bitmap(int width, int height)
	{
		initialize(width,height);
	}

	/**
	 *
	 * {@code Bitmap} class constructor.
	 *
	 * @param filename Name of the filename.
	 */
	public Bitmap(String filename)
	{
		this(filename, false);
	}

	/**
	 *
	 * {@code Bitmap} class constructor.
	 *
	 * @param filename Name of the filename.
	 * @param useIcm {@code true} if the ICM should be used; otherwise, {@code false}
	 */
	public Bitmap(String filename, boolean useIcm)
	{
		if (!ImageFormats.hasProvider())
		{
			throw new ApplicationException("Image codecs provider is not initialized.");
		}
		if (useIcm)
		{
			if (DrawingSettings.getStrictMode())
			{
				throw new NotImplementedException(UsageLogger.format("Bitmap(string filename, bool useIcm)"));
			}
			UsageLogger.logUsage("Bitmap(string filename, bool useIcm)", "Ignored useIcm.");
		}
		try
		{
			// Loading goes through the codec provider first. On any RuntimeException a metafile is
			// tried. If that also fails, the original codec exception is rethrown and the metafile
			// error is dropped.
			initializeFromSource(ImageFormats.load(filename, null), new StreamSource2(filename));
			return;
		}
		catch (RuntimeException e)
		{
			try
			{
				copyFrom(new Metafile(filename));
				return;
			}
			catch (RuntimeException metafileError)
			{
				throw e;
			}
		}
	}

	/**
	 *
	 * {@code Bitmap} class constructor.
	 *
	 * @param stream System.IO.InputStream object
	 */
	public Bitmap(InputStream stream)
	{
		this(Stream.fromJava(stream));
	}

	/**
	 * {@code Bitmap}
	 *
	 * @param stream {@code Stream}
	 */
	Bitmap(Stream stream)
	{
		this(stream, false);
	}

	/**
	 *
	 * {@code Bitmap} class constructor.
	 *
	 * @param stream System.IO.Stream object
	 * @param useIcm {@code true} if use ICM; otherwise, {@code false}
	 */
	public Bitmap(InputStream stream, boolean useIcm)
	{
		this(Stream.fromJava(stream), useIcm);
	}

	/**
	 *
	 * {@code Bitmap} class constructor.
	 *
	 * @param stream {@code Stream} object
	 * @param useIcm {@code true} if use ICM; otherwise, {@code false}
	 */
	Bitmap(Stream stream, boolean useIcm)
	{
		if (stream == null)
		{
			throw new ArgumentNullException("stream", "Stream should not be null.");
		}
		// Unlike the filename constructor, a missing provider here is reported through
		// UsageLogger.notImplemented, not with an ApplicationException.
		if (!ImageFormats.hasProvider())
		{
			UsageLogger.notImplemented("Bitmap(Stream stream, bool useIcm)");
		}
		if (useIcm)
		{
			if (DrawingSettings.getStrictMode())
			{
				throw new NotImplementedException(UsageLogger.format("Bitmap(Stream stream, bool useIcm)"));
			}
			UsageLogger.logUsage("Bitmap(Stream stream, bool useIcm)", "Ignored useIcm.");
		}
		// The stream is read once for the codec, possibly again for the metafile fallback, and
		// kept for frame reloads. A non-seekable stream is therefore copied into memory first.
		if (!stream.canSeek())
		{
			stream = Raster.copyToMemoryStream(stream);
		}
		try
		{
			initializeFromSource(ImageFormats.load(stream.toInputStream(), null), new StreamSource2(stream));
			return;
		}
		catch (RuntimeException e)
		{
			try
			{
				stream.seek(0L, 0);
				copyFrom(new Metafile(stream.toInputStream()));
				return;
			}
			catch (RuntimeException metafileError)
			{
				throw e;
			}
		}
	}

	/**
	 *
	 * {@code Bitmap} class constructor.
	 *
	 * @param width The width of the new {@code Bitmap} object
	 * @param height The height of the new {@code Bitmap} object
	 * @param format The pixel format of the new {@code Bitmap} object
	 */
	public Bitmap(int width, int height, int format)
	{
		initialize(width,height,format);
	}

	/**
	 *
	 * {@code Bitmap} class constructor.
	 *
	 * @param width int value
	 * @param height int value
	 * @param stride int value
	 * @param format The pixel format to be used.
	 * @param data The data.
	 */
	public Bitmap(int width, int height, int stride, int format, int[] data)
	{
		// Rows are held as ints, so stride must be a multiple of four bytes. stride / 4 is the
		// number of ints per row: for example a 40-byte stride gives 10 ints.
		if (data == null)
		{
			throw new ArgumentNullException("data");
		}
		else if (stride % 4 != 0)
		{
			throw new ArgumentException("stride must be a multiple of four.");
		}
		else
		if (format != 925707
			&& format != 2498570
			&& format != 139273
			&& format != 137224
			&& format != 8207)
		{
			if (DrawingSettings.getStrictMode())
			{
				UsageLogger.notImplemented("Bitmap(int width, int height, int stride, PixelFormat format, int[] data)");
			}
			else
			{
				UsageLogger.logUsage("Bitmap(int width, int height, int stride, PixelFormat format, int[] data)", StringFormatter.format("Created Format32bppPArgb bitmap instead of {0}.", new Object[] { EnumExtensions.toString(PixelFormat.class, format) }));
				format = 925707;
			}
		}
		if (format == 137224)
		{
			imageData = WrappedImage.wrap(new OpaqueIntBitmap(width, height, stride / 4, data));
			pixelFormat = 137224;
		}
		else
		if (format == 8207)
		{
			imageData = WrappedImage.wrap(new IntRaster(width, height, stride / 4, data));
			pixelFormat = 8207;
		}
		else
		{
			imageData = WrappedImage.wrap(new IntRaster2(width, height, stride / 4, data, pixelFormatToAlphaType(format)));
			pixelFormat = format;
			setFlags_internalized(2);
		}
		rawFormat = ImageFormat.getMemoryBmp();
		frameDimensions = new GuidFormatter[]
		{
			FrameDimension.getPage().getGuidData()
		};
		frameCounts = defaultFrameCounts;
		// The size reported to listeners is the length of the data array times the byte size of
		// type 9.
		notifyImageInitialized((long)data.length * TypeHelper.getByteSize(9));
	}

	/**
	 *
	 * {@code Bitmap} class constructor.
	 *
	 * @param original Image object.
	 */
	public Bitmap(Image original)
	{
		copyFrom(original);
	}

	/**
	 *
	 * {@code Bitmap} class constructor.
	 *
	 * @param original {@code Image} object
	 * @param newSize size value
	 */
	public Bitmap(Image original, Size newSize)
	{
		// A null size is treated as 0 x 0.
		this(original, newSize != null ? newSize.getWidth() : 0, newSize != null ? newSize.getHeight() : 0);
	}

	/**
	 *
	 * {@code Bitmap} class constructor.
	 *
	 * @param original {@code Image} object
	 * @param width int value
	 * @param height int value
	 */
	public Bitmap(Image original, int width, int height)
	{
		copyFrom(original, width, height);
	}

	/**
	 * Gets width
	 *
	 * @return int value
	 */
	@Override
	public int getWidth()
	{
		return imageData.getWidth();
	}


	/**
	 *
	 * Gets height The height of the image in pixels.
	 *
	 * @return int value
	 */
	@Override
	public int getHeight()
	{
		return imageData.getHeight();
	}

	/**
	 *
	 * Gets Format of the image.
	 *
	 * @return ImageFormat value
	 */
	@Override
	public ImageFormat getRawFormat()
	{
		return rawFormat;
	}


	/**
	 *
	 * Gets Pixel format of the image.
	 *
	 * @return PixelFormat value
	 */
	@Override
	public int getPixelFormat()
	{
		return pixelFormat;
	}

	/**
	 *
	 * Gets the color palette if a specific pixel format is set.
	 *
	 * @return ColorPalette value
	 */
	@Override
	public ColorPalette getPalette()
	{
		// Non-indexed bitmaps, and indexed ones whose palette converts to null, get an empty
		// palette. Null is never returned.
		Raster raster = imageData.getInner();
		if (TypeHelper.isInstance(raster, IndexedBitmap.class))
		{

			ColorPalette palette = PaletteConverter.toColorPalette(((IndexedBitmap)raster).getPalette());
			if (palette == null)
			{
				palette = new ColorPalette(0);
			}
			return palette;
		}
		return new ColorPalette(0);
	}

	/**
	 *
	 * Sets the color palette if a specific pixel format is set.
	 *
	 * @param value ColorPalette value
	 */
	@Override
	public void setPalette(ColorPalette value)
	{
		// Only indexed rasters accept a palette. A null conversion result is stored as an empty
		// segment list.
		if (TypeHelper.isInstance(imageData.getInner(), IndexedBitmap.class))
		{
			IndexedBitmap indexed = (IndexedBitmap)imageData.getInner();

			SegmentBuffer segments = PaletteConverter.toSegmentBuffer(value);
			if (segments == null)
			{
				segments = new SegmentBuffer();
				segments.setSegments(new Color32[0]);
			}
			indexed.setPalette(segments);
		}
		else
		{
			throw new ArgumentException("Palette");
		}
	}

	/**
	 * Gets frame dimensions list
	 *
	 * @return Object value
	 */
	@Override
	public UUID[] getFrameDimensionsList()
	{
		return toUuids(getFrameDimensionsRaw());
	}

	/**
	 *
	 * To uuids
	 *
	 * @param guids guid value
	 * @return value
	 */
	private UUID[] toUuids(GuidFormatter[] guids)
	{
		UUID[] uuids = new UUID[guids.length];
		for (int i = 0; i < guids.length; i++)
		{
			uuids[i] = GuidFormatter.toUuid(guids[i]);
		}
		return uuids;
	}

	/**
	 *
	 * Gets frame dimensions raw
	 *
	 * @return GuidFormatter[] value
	 */
	@Override
	public GuidFormatter[] getFrameDimensionsRaw()
	{
		return frameDimensions;
	}

	/**
	 * Gets property id list
	 *
	 * @return value
	 */
	@Override
	public int[] getPropertyIdList()
	{
		// The value returned by a stored item's getWidth() serves as its property id here, as it
		// does in getPropertyItem, removePropertyItem and setPropertyItem.
		List list = imageData.getItems();
		if (list.size() == 0)
		{
			return new int[0];
		}
		int[] ids =  new int[list.size()];
		for (int i = 0; i < list.size(); i++)
		{
			ids[i] = ((RasterBuffer)list.get_Item(i)).getWidth();
		}
		return ids;
	}

	/**
	 * Gets property items.
	 *
	 * @return value
	 */
	@Override
	public PropertyItem[] getPropertyItems()
	{
		List list = imageData.getItems();
		if (list.size() == 0)
		{
			return new PropertyItem[0];
		}
		PropertyItem[] items = new PropertyItem[list.size()];
		for (int i = 0; i < list.size(); i++)
		{
			items[i] = PropertyItemConverter.toPropertyItem((RasterBuffer)list.get_Item(i));
		}
		return items;
	}

	/**
	 *
	 * Gets the underlying raster
	 *
	 * @return value
	 */
	public final Raster initLibrary()
	{
		return imageData.getInner();
	}

	/**
	 * Gets the pixel format used for locking, with all 32bpp formats mapped to one
	 *
	 * @return pixel format
	 */
	private int getEffectivePixelFormat()
	{
		// The three formats 925707, 2498570 and 139273 share one locking format: for them
		// lockBits, unlockBits and the pixel accessors work against 925707. Every other format is
		// returned as is.
		return (pixelFormat == 925707
				|| pixelFormat == 2498570
				|| pixelFormat == 139273) ? 925707 : getPixelFormat();
	}

	/**
	 * Creates a Bitmap by reading pixels from the current Bitmap
	 *
	 * @param rect pixels area
	 * @param format The format of the new Bitmap
	 * @return cloned Bitmap
	 */
	public final Bitmap deepClone(Rectangle rect, int format)
	{
		// A zero-sized rectangle is rejected first. A rectangle reaching outside the bitmap then
		// throws OutOfMemoryException, not ArgumentException.
		if (rect.getWidth() == 0 || rect.getHeight() == 0)
		{
			throw new ArgumentException("The height and width of rect must not be 0.");
		}
		if (!new Rectangle(0, 0, getWidth(), getHeight()).contains(rect))
		{
			throw new OutOfMemoryException();
		}
		else
		{
			Bitmap bitmap = new Bitmap(rect.getWidth(), rect.getHeight(), format);

			bitmap.setFlags_internalized(getFlags());
			bitmap.setResolution(getHorizontalResolution(), getVerticalResolution());
			// The palette is copied only when both formats are indexed (flag 65536), and before the
			// pixels, so indexed values keep their colors.
			if ((getEffectivePixelFormat() & bitmap.getEffectivePixelFormat() & 65536) != 0)
			{
				bitmap.setPalette(getPalette());
			}
			// The source is locked for reading and the target for writing in the same format, so
			// the pixels move as a raw array copy. Each lock is released in its own finally block,
			// the target before the source.
			BitmapData data = lockBits(rect, 1, format);
			try
			{
				BitmapData targetData = bitmap.lockBits(new Rectangle(0, 0, bitmap.getWidth(), bitmap.getHeight()), 2, format);
				try
				{
					// Both buffers use the same width, height and format, so the source buffer
					// length also fits the target.
					System.arraycopy(data.getScan0(), 0, targetData.getScan0(), 0, data.getScan0().length);
				}
				finally
				{
					bitmap.unlockBits(targetData);
				}
			}
			finally
			{
				unlockBits(data);
			}
			return bitmap;
		}
	}

	/**
	 * Creates a Bitmap by reading pixels from the current Bitmap
	 *
	 * @param rect Cropping rectangle
	 * @param format The format of the new Bitmap
	 * @return cloned Bitmap
	 */
	public final Bitmap deepClone(RectangleF rect, int format)
	{
		// Truncation drops the fractions: (1.7, 2.9, 10.5, 4.2) becomes (1, 2, 10, 4).
		Rectangle recti = Rectangle.truncate(rect);
		return deepClone(recti, format);
	}

	/**
	 * Sets resolution
	 *
	 * @param xDpi x resolution value.
	 * @param yDpi y resolution value.
	 */
	public final void setResolution(float xDpi, float yDpi)
	{	
		setResolution2(xDpi, yDpi);
	}

	/**
	 *
	 * Locks a portion of this bitmap
	 *
	 * @param rect A {@code Rectangle} to lock
	 * @param flags flags value
	 * @param format The pixel format for the locked portion
	 * @return the locked bitmap data
	 */
	public final BitmapData lockBits(Rectangle rect, int flags, int format)
	{
		// The rectangle must lie wholly inside the bitmap. Mode 4 is rejected, and only one lock
		// may be held at a time.
		if (rect.getLeft() < 0 || rect.getRight() > getWidth() || rect.getTop() < 0 || rect.getBottom() > getHeight())
		{
			throw new ArgumentException("rect");
		}
		else if (flags == 4)
		{
			throw new ArgumentException("Invalid ImageLockMode.");
		}
		else if (lockedScan0 != null)
		{
			throw new InvalidOperationException("Unable to lock the bitmap, because it's already locked.");
		}
		else
		{
			// Conversion support is checked separately for each direction. Read access (bit 1)
			// must convert from the stored format to the requested one. Write access (bit 2) must
			// convert back the other way. A read-write lock needs both.
			if (getEffectivePixelFormat() != format)
			{
				// read access
				if ((flags & 1) == 1 && !PixelFormatConverter.isSupported(getEffectivePixelFormat(), format))
				{
					throw new NotImplementedException(UsageLogger.format(StringFormatter.format("Bitmap.LockBits (from {0} to {1})", new Object[] { EnumExtensions.toString(PixelFormat.class, getEffectivePixelFormat()), EnumExtensions.toString(PixelFormat.class, format) })));
				}
				// write access
				if ((flags & 2) == 2 && !PixelFormatConverter.isSupported(format, getEffectivePixelFormat()))
				{
					throw new NotImplementedException(UsageLogger.format(StringFormatter.format("Bitmap.LockBits (from {0} to {1})", new Object[] { EnumExtensions.toString(PixelFormat.class, getEffectivePixelFormat()), EnumExtensions.toString(PixelFormat.class, format) })));
				}
			}
			BitmapData data = createBitmapData(rect, format);
			// Without the read bit the caller gets a zeroed buffer rather than the current pixels.
			// Only what the caller writes is copied back on unlock.
			if (((flags & 1) == 1 ? 1 : 0) == 0)
			{
				clearScanData(data);
			}
			else
			{
				try
				{
					if (getEffectivePixelFormat() == format)
					{
						copyDataIntoImage(data, rect, format);
					}
					else
					{
						convertDataIntoImage(data, rect, format);
					}
				}
				catch (IllegalArgumentException e)
				{
					throw new ArgumentException(e.getMessage());
				}
			}
			// Keeping the locked buffer both blocks a second lockBits call and lets unlockBits
			// check its argument. The rectangle is copied into lockedRect so the write-back uses
			// the bounds as they were at lock time, even if the caller later changes rect.
			lockedScan0 = data.getScan0();
			lockFlags = flags;
			rect.CloneTo(lockedRect);
			return data;
		}
	}

	/**
	 *
	 * Unlocks this
	 *
	 * @param bitmapData the data returned by lockBits
	 */
	public final void unlockBits(BitmapData bitmapData)
	{
		if (lockedScan0 == null)
		{
			throw new InvalidOperationException("The bitmap was not locked.");
		}
		// Arrays.equals compares the two int arrays element by element. It does not check that
		// they are the same array.
		if (!Arrays.equals(lockedScan0, bitmapData.getScan0()))
		{
			throw new ArgumentException("Invalid bitmapdata.");
		}
		if ((lockFlags & 2) == 2 && !PixelFormatConverter.isSupported(bitmapData.getPixelFormat(), getEffectivePixelFormat()))
		{
			throw new NotImplementedException(UsageLogger.format(StringFormatter.format("Bitmap.UnlockBits from ({0})", new Object[] { EnumExtensions.toString(PixelFormat.class, bitmapData.getPixelFormat()) })));
		}
		// The locked pixels are written back only when the lock was taken with write access. A
		// read-only unlock just releases the lock.
		if ((lockFlags & 2) == 2)
		{
			if (getEffectivePixelFormat() == bitmapData.getPixelFormat())
			{
				copyLockedBackTo(bitmapData);
			}
			else
			{
				convertLockedBackTo(bitmapData);
			}
		}
		// The lock is released only after any write-back has finished. If a conversion throws
		// first, the bitmap stays locked.
		lockedScan0 = null;
	}

	/**
	 * Gets pixel
	 *
	 * @param x x value.
	 * @param y y value.
	 * @return Pixel color.
	 */
	public final Color getPixel(int x, int y)
	{
		if (x < 0 || x >= getWidth())
		{
			throw new ArgumentOutOfRangeException("x", "Parameter must be positive and < Width");
		}
		if (y < 0 || y >= getHeight())
		{
			throw new ArgumentOutOfRangeException("y", "Parameter must be positive and < Height");
		}

		Color32 pixel = new Color32();
		imageData.writeRow(x, y, pixel);

		// The 925707 family is stored premultiplied, so the value is unpremultiplied before the
		// Color is built. For 139273 it is first made opaque.
		return Color.fromArgb(getEffectivePixelFormat() == 925707
			? com.aspose.drawing.internal.palette.PixelFormatConverter.unpremultiply(getPixelFormat() == 139273 ? com.aspose.drawing.internal.palette.PixelFormatConverter.makeOpaque(pixel.toArgb()) : pixel.toArgb()) : pixel.toArgb());
	}

	/**
	 *
	 * Sets pixel
	 *
	 * @param x x value.
	 * @param y y value.
	 * @param color Color of pixel.
	 */
	public final void setPixel(int x, int y, Color color)
	{
		// Formats with bit 0x10000 set are rejected before the coordinates are checked.
		if ((getPixelFormat() & 0x10000) != 0)
		{
			throw new InvalidOperationException("Can't set pixel for Indexed pixel format");
		}
		if (x < 0 || x >= getWidth())
		{
			throw new ArgumentOutOfRangeException("x", "Parameter must be positive and < Width");
		}
		if (y < 0 || y >= getHeight())
		{
			throw new ArgumentOutOfRangeException("y", "Parameter must be positive and < Height");
		}

		Color32 pixel = new Color32((byte)color.getA(),(byte)color.getR(),(byte)color.getG(),(byte)color.getB());
		// Colors are premultiplied before storing for 925707 and 2498570. 139273 stores the color
		// as given.
		if (getEffectivePixelFormat() == 925707
			&& getPixelFormat() != 139273)
		{
			pixel.setArgb(com.aspose.drawing.internal.palette.PixelFormatConverter.premultiply(pixel.toArgb()));
			pixel.setDefined(true);
		}
		imageData.readRow(x, y, pixel);
	}

	/**
	 *
	 * Get ARGB color array
	 *
	 * @param pixels ARGB color array
	 */
	public final void readArgb32Pixels(int[] pixels)
	{
		imageData.getPixels(pixels);
	}

	/**
	 * set ARGB color array
	 *
	 * @param pixels ARGB value
	 */
	public final void writeArgb32Pixels(int[] pixels)
	{
		imageData.setPixels(pixels);
	}

	/**
	 * Makes the color of the bottom-left pixel transparent, unless that pixel is already not fully opaque.
	 */
	public final void makeTransparent()
	{
		// Light gray is the fallback for an empty bitmap. Otherwise the bottom-left pixel decides.
		Color color = lightGrayColor.Clone();
		if (getHeight() > 0 && getWidth() > 0)
		{
			getPixel(0, getSize().getHeight() - 1).CloneTo(color);
		}
		// A bottom-left pixel that is already not fully opaque leaves the bitmap as it is.
		if ((color.getA() & 0xFF) < 255)
		{
			return;
		}
		makeTransparent(color);
	}

	/**
	 *
	 * Makes every pixel of the given color transparent.
	 *
	 * @param transparentColor The Color to be transparent.
	 */
	public final void makeTransparent(Color transparentColor)
	{
		// Matching pixels become transparent black; the others are kept, premultiplied as the
		// 32-bit alpha formats store them. A format without alpha becomes Format32bppArgb.
		int[] pixels = new int[getWidth() * getHeight()];
		for (int i = 0; i < pixels.length; i++)
		{
			int argb = getPixel(i % getWidth(), i / getWidth()).toArgb();
			pixels[i] = argb == transparentColor.toArgb() ? 0 : com.aspose.drawing.internal.palette.PixelFormatConverter.premultiply(argb);
		}
		if (pixelFormat != 925707 && pixelFormat != 2498570)
		{
			imageData = WrappedImage.wrap(new IntRaster2(getWidth(), getHeight(), pixelFormatToAlphaType(2498570)));
			pixelFormat = 2498570;
			setFlags_internalized(2);
		}
		writeArgb32Pixels(pixels);
	}

	/**
	 * Rotate Image by rotateFlipType function.
	 *
	 * @param rotateFlipType .
	 */
	@Override
	public void rotateFlip(int rotateFlipType)
	{
		// Type 0 returns before anything is touched, including the property items.
		if (rotateFlipType == 0)
		{
			return;
		}
		// Items are read from imageData before it is replaced below. swapPropertyIdsForRotation
		// then writes them into the new imageData.
		PropertyItem[] propertyItems = getPropertyItems();
		switch (rotateFlipType)
		{
			case 1 :
				imageData = (WrappedImage)imageData.sliceRows(0);
				break;
			case 2 :
				imageData = (WrappedImage)imageData.sliceRows(1);
				break;
			case 3 :
				imageData = (WrappedImage)imageData.sliceRows(2);
				break;
			case 4 :
				imageData = (WrappedImage)imageData.sliceColumns(0);
				break;
			case 5 :
				imageData = (WrappedImage)imageData.sliceRows(0).sliceColumns(0);
				break;
			case 6 :
				imageData = (WrappedImage)imageData.sliceRows(1).sliceColumns(0);
				break;
			case 7 :
				imageData = (WrappedImage)imageData.sliceRows(2).sliceColumns(0);
				break;
		}
		// Types 1, 3, 5 and 7 swap width and height, so the two resolutions swap with them.
		swapResolutionForRotation(rotateFlipType);
		swapPropertyIdsForRotation(rotateFlipType, propertyItems);
	}

	/**
	 * Get property item
	 *
	 * @param propid propid value.
	 * @return new PropertyItem
	 */
	@Override
	public PropertyItem getPropertyItem(int propid)
	{
		// The iterator is disposed if it supports it, whether or not a match is found.
		Iterator iterator = imageData.getItems().iterator();
		try
		{
			while (iterator.hasNext())
			{
				RasterBuffer propertyItem = (RasterBuffer)iterator.next();
				if (propertyItem.getWidth() == propid)
				{
					return PropertyItemConverter.toPropertyItem(propertyItem);
				}
			}
		}
		finally
		{
			if (TypeHelper.isAssignable(iterator, Disposable.class))
			{
				((Disposable)iterator).dispose();
			}
		}
		throw new ArgumentException(StringFormatter.format("Property not found ({0})", new Object[] { propid }));
	}

	/**
	 * RemovePropertyItem
	 *
	 * @param propid propid value.
	 */
	@Override
	public void removePropertyItem(int propid)
	{
		// Only the first item with a matching id is removed. If there is none, ArgumentException
		// is thrown.
		List list = imageData.getItems();
		int index = -1;
		for (int k = 0; k < list.size(); k++)
		{
			if (((RasterBuffer)list.get_Item(k)).getWidth() == propid)
			{
				index = k;
				break;
			}
		}
		if (index != -1)
		{
			list.removeAt(index);
		}
		else
		{
			throw new ArgumentException(StringFormatter.format("Property not found ({0})", new Object[] { propid }));
		}
	}

	/**
	 * Replace the property item
	 *
	 * @param propitem The new PropertyItem
	 */
	@Override
	public void setPropertyItem(PropertyItem propitem)
	{
		// The first item with the same id is replaced, otherwise the item is appended, so ids stay
		// unique if they were unique before.
		List list = imageData.getItems();
		int index = -1;
		for (int k = 0; k < list.size(); k++)
		{
			if (((RasterBuffer)list.get_Item(k)).getWidth() == propitem.getId())
			{
				index = k;
				break;
			}
		}
		if (index != -1)
		{
			list.set_Item(index, PropertyItemConverter.toInternalItem(propitem));
		}
		else
		{
			list.addItem(PropertyItemConverter.toInternalItem(propitem));
		}

	}

	/**
	 * Creates the Graphics object for this image
	 *
	 * @return graphics
	 */
	public final Graphics createGraphics()
	{
		PathBuilder pathBuilder = new PathBuilder(initLibrary());
		return new Graphics(new GraphicsSurface(this, pathBuilder));
	}

	/**
	 * Saves this Image to specified File
	 *
	 * @param streamSource {@code StreamSource2} object
	 * @param frameIndex int value
	 * @param parameters EncoderParameters Object
	 */
	@Override
	public void saveInternal(StreamSource2 streamSource, int frameIndex, EncoderParameters parameters)
	{
		// A direct GIF copy skips encoding and leaves saveState untouched. The saved notification
		// below is still raised.
		if (!trySaveDirectGif(streamSource, frameIndex, parameters))
		{
			// SAVE_FLAG 19 marks the last frame of a multi-frame save.
			boolean isLastFrame = hasEncoderParameter(parameters, Encoder.SAVE_FLAG, 19L);

			int encoderPixelType = toEncoderPixelType(pixelFormat);
			ImageSaveOptions options = ImageSaveOptions.create(frameIndex, (parameters != null ? parameters.toNativeCollection() : null), getHorizontalResolution(), getVerticalResolution(), isLastFrame, applyWatermark(this), 0, encoderPixelType);

			// When a source has both a name and a stream, the image is written to both.
			if (streamSource.getName() != null)
			{
				ImageFormats.save(initLibrary(), streamSource.getName(), options);
			}
			if (streamSource.getStream() != null)
			{
				ImageFormats.save(initLibrary(), streamSource.getStream(), options);
			}
			// multi-frame save: keep the state for later saveAdd calls
			if (hasEncoderParameter(parameters, Encoder.SAVE_FLAG, 18L))
			{
				saveState = new SaveState(streamSource, frameIndex);
				saveState.setTag(options.getTag());
			}
			else
			{
				saveState = null;
			}
		}
		notifyImageSaved((long)imageData.getWidth() * imageData.getHeight() * TypeHelper.getByteSize(9));
	}

	/**
	 * Saves this Image to specified File
	 *
	 * @param image .
	 * @param parameters EncoderParameters Object.
	 */
	@Override
	public void saveAddInternal(Image image, EncoderParameters parameters)
	{
		// saveAdd only works after a save that kept its state, and only with another Bitmap.
		if (saveState == null)
		{
			throw new ExternalException("Save() was not called before");
		}
		else if (!TypeHelper.isInstance(image, Bitmap.class))
		{
			throw new ArgumentException();
		}
		// flush: finish the multi-frame save
		if (hasEncoderParameter(parameters, Encoder.SAVE_FLAG, 20L))
		{
			saveState = null;
			return;
		}
		// An added frame must name the page (23) or time (21) dimension.
		boolean pageDimension = hasEncoderParameter(parameters, Encoder.SAVE_FLAG, 23L);
		boolean timeDimension = hasEncoderParameter(parameters, Encoder.SAVE_FLAG, 21L);
		if (!pageDimension && !timeDimension)
		{
			throw new ArgumentException();
		}
		boolean isLastFrame = hasEncoderParameter(parameters, Encoder.SAVE_FLAG, 19L);
		int frameIndex = saveState.getFrameIndex();
		// The encoder pixel type comes from this bitmap, while the pixels and resolution come from
		// the added image.
		int encoderPixelType = toEncoderPixelType(pixelFormat);
		Bitmap source = TypeHelper.castTo(image, Bitmap.class);
		ImageSaveOptions options = ImageSaveOptions.create(frameIndex, parameters != null ? parameters.toNativeCollection() : null, source.getHorizontalResolution(), source.getVerticalResolution(), isLastFrame, applyWatermark(source), 1, encoderPixelType);
		// The tag is handed to the codec and read back afterwards, chaining the frames of one
		// file.
		options.setTag(saveState.getTag());
		// Unlike saveInternal, the stream is preferred and only one target is written.
		if (saveState.getSource().getStream() != null)
		{
			ImageFormats.save(source.initLibrary(), saveState.getSource().getStream(), options);
		}
		else if (saveState.getSource().getName() != null)
		{
			ImageFormats.save(source.initLibrary(), saveState.getSource().getName(), options);
		}
		else
		{
			throw new ExternalException("Logic error in SaveAdd implementation");
		}
		saveState.setTag(options.getTag());
		if (isLastFrame)
		{
			saveState = null;
		}
	}

	/**
	 * Gets the number of frames that exist for the specified FrameDimension.
	 *
	 * @param dimension .
	 * @return frame counts
	 */
	@Override
	public int getFrameCountInternal(FrameDimension dimension)
	{
		// A dimension not present in frameCounts throws instead of returning 0.
		Integer[] integers = {0};
		boolean tryGetValue = frameCounts.tryGetValue(dimension, integers);
		int intValue = integers[0];
		if (tryGetValue)
		{
			return intValue;
		}
		throw new ArgumentException(StringFormatter.format("Frame dimension {0} is not present in this bitmap.", new Object[] { dimension }));
	}

	/**
	 * Selects the frame specified by the index from the specified FrameDimension
	 *
	 * @param dimension .
	 * @param frameIndex .
	 * @return always 0
	 */
	@Override
	public int selectActiveFrameInternal(FrameDimension dimension, int frameIndex)
	{
		// Only bitmaps loaded from a file or stream can switch frames. Switching reloads the whole
		// image through initializeFromSource, which resets the format, flags, items and frame
		// counts.
		if (multiFrameState != null)
		{
			try
			{
				if (getFrameCount(dimension) > 0)
				{
					IntValueHolder holder = new IntValueHolder();
					holder.setValue(new ValueWrapper<Integer>(frameIndex));
					if (multiFrameState.getSource().getName() != null)
					{
						initializeFromSource(ImageFormats.load(multiFrameState.getSource().getName(), holder), multiFrameState.getSource());
					}
					else if (multiFrameState.getSource().getStream() != null)
					{
						// The first load read the stream on, and the image starts at its beginning.
						multiFrameState.getSource().getStream().seek(0, 0);
						initializeFromSource(ImageFormats.load(multiFrameState.getSource().getStream(), holder), multiFrameState.getSource());
					}
				}
			}
			catch (ArgumentException e)
			{
				throw e;
			}
		}
		return 0;
	}

	/**
	 * Returns the thumbnail for an image
	 *
	 * @param width thumbnail width value.
	 * @param height thumbnail height value.
	 * @param callback Callback function.
	 * @param callbackData The callback data.
	 * @return image for thumbnail item
	 */
	@Override
	public Image getThumbnailImageInternal(int width, int height, Image.GetThumbnailImageAbort callback, ByteBuffer2 callbackData)
	{
		// Width and height both 0 give the 120 x 120 default. The callback and its data are never
		// used, and the result is always 925707.
		if (width == 0 && height == 0)
		{
			width = 120;
			height = 120;
		}
		Bitmap bitmap = new Bitmap(width, height, 925707);
		Graphics graphics = Graphics.fromImage(bitmap);
		try
		{
			graphics.drawImage(this, 0, 0, width, height);
		}
		finally
		{
			graphics.dispose();
		}
		return bitmap;
	}

	/**
	 *
	 * Copies from image
	 *
	 * @param image .
	 */
	private void copyFrom(Image image)
	{
		copyFrom(image, image.getWidth(), image.getHeight());
	}

	/**
	 *
	 * Copies from image
	 *
	 * @param image .
	 * @param width .
	 * @param height .
	 */
	private void copyFrom(Image image, int width, int height)
	{
		// The target is first initialized as an empty 925707 bitmap. The source is then drawn,
		// scaled to the requested size, over a transparent background.
		initialize(width, height);
		Graphics graphics = null;
		try
		{
			graphics = Graphics.fromImage(this);
			graphics.clear(Color.getTransparent());
			graphics.drawImage(image, 0, 0, width, height);
			// Flags, raw format and frame dimensions are taken from the source after drawing.
			// frameCounts keeps the defaults set by initialize.
			setFlags_internalized(image.getFlags());
			rawFormat = image.getRawFormat();
			frameDimensions = image.getFrameDimensionsRaw();
			notifyImageInitialized((long)(width * height * TypeHelper.getByteSize(9)));
		}
		finally
		{
			if (graphics != null)
			{
				graphics.dispose();
			}
		}
	}

	/**
	 *
	 * Initializes an empty bitmap
	 *
	 * @param width int value
	 * @param height int value
	 */
	private void initialize(int width, int height)
	{
		initialize(width, height, 925707);
	}

	/**
	 *
	 * Initializes an empty bitmap
	 *
	 * @param width int value
	 * @param height int value
	 * @param format pixel format
	 */
	private void initialize(int width, int height, int format)
	{
		switch (format)
		{
			case 8207 :
			case 137224 :
			case 139273 :
			case 196865 :
			case 197634 :
			case 198659 :
			case 925707 :
			case 2498570 :
				break;
			default:
				// Outside strict mode, an unsupported format becomes 925707.
				if (DrawingSettings.getStrictMode())
				{
					UsageLogger.notImplemented("Bitmap(int width, int height, PixelFormat format)");
					break;
				}
				UsageLogger.logUsage("Bitmap(int width, int height, PixelFormat format)", String.format("Created Format32bppPArgb bitmap instead of %s.", PixelFormat.getName(PixelFormat.class, format)));
				format = 925707;
				break;
		}
		long byteCount;
		if (format == 925707 || format == 2498570 || format == 139273)
		{
			this.pixelFormat = format;
			this.imageData = WrappedImage.wrap(new IntRaster2(width, height, pixelFormatToAlphaType(format)));
			setFlags_internalized(2);
			// The reported size for the 32-bit formats is width * height * the byte size of type
			// 9. 137224 and the indexed formats use their row stride times the height.
			byteCount = width * height * TypeHelper.getByteSize(9);
		}
		else
		if (format == 137224)
		{
			this.pixelFormat = format;
			this.imageData = WrappedImage.wrap(new OpaqueIntBitmap(width, height));
			byteCount = PaletteDefaults.strideOf(24, width) * height;
		}
		else
		if (format == 8207)
		{
			this.pixelFormat = format;
			this.imageData = WrappedImage.wrap(new IntRaster(width, height));
			byteCount = width * height * TypeHelper.getByteSize(9);
		}
		else
		{
			int bitsPerPixel;
			switch (format)
			{
				case 196865 :
					bitsPerPixel = 1;
					break;
				case 197634 :
					bitsPerPixel = 4;
					break;
				default:
					bitsPerPixel = 8;
					break;
			}
			WrappedImage indexed = WrappedImage.wrap(new IndexedBitmap(width, height, bitsPerPixel));
			this.pixelFormat = format;
			this.imageData = indexed;
			setFlags_internalized(2);
			byteCount = ((IndexedBitmap)indexed.getInner()).getStride() * indexed.getHeight();
		}
		// Memory bitmaps always list just the Page dimension.
		rawFormat = ImageFormat.getMemoryBmp();
		frameDimensions = new GuidFormatter[]
		{
			FrameDimension.getPage().getGuidData()
		};
		frameCounts = defaultFrameCounts;
		notifyImageInitialized(byteCount);
	}

	/**
	 * Applies watermark.
	 *
	 * @param bitmap .
	 * @return value
	 */
	private static int[] applyWatermark(Bitmap bitmap)
	{
		// The returned array always holds a copy of this bitmap's pixels, watermarked or not.
		// Nothing is drawn on this bitmap itself.
		int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
		bitmap.readArgb32Pixels(pixels);
		// 139273 ignores the stored alpha, as getPixel does: the codecs get the pixels opaque.
		for (int i = 0; bitmap.getPixelFormat() == 139273 && i < pixels.length; i++)
		{
			pixels[i] = com.aspose.drawing.internal.palette.PixelFormatConverter.makeOpaque(pixels[i]);
		}
		// The mark is drawn only on images at least 32 x 32 and only when the license type is not
		// Licensed.
		if (bitmap.getWidth() >= 32 && bitmap.getHeight() >= 32 && LicenseProvider.getCurrentLicense() != LicenseType.Licensed)
		{
			// Drawing goes to a temporary 925707 bitmap built over the pixels array, with a stride
			// of width * 4 bytes.
			Graphics graphics = Graphics.fromImage(new Bitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getWidth() * 4, 925707, pixels));
			boolean hasPalette = bitmap.getPalette() != null && bitmap.getPalette().getEntries().length > 0;
			// Paletted images are marked in their least used palette color. Others use
			// semi-transparent gray (alpha 180).
			SolidBrush brush = new SolidBrush(hasPalette ? findLeastUsedColor(pixels, bitmap.getPalette()) : Color.fromArgb(180, 128, 128, 128));
			graphics.setSmoothingMode(hasPalette ? 3 : 2);
			if (bitmap.getWidth() >= 200 && bitmap.getHeight() >= 200)
			{
				// The text runs along the diagonal: for 400 x 300 the angle is atan2(300, 400),
				// about 36.87 degrees.
				graphics.rotateTransform((float)AngleConverter.toDegrees(MathUtil.atan2((double)bitmap.getHeight(), (double)bitmap.getWidth())));
				graphics.translateTransform((int)(bitmap.getWidth() / 2), (int)(bitmap.getHeight() / 2), 1);
				StringFormat format1 = new StringFormat();
				format1.setAlignment(1);
				format1.setLineAlignment(1);
				GraphicsPath path = new GraphicsPath();
				path.addString("Evaluation only\r\nAspose.Drawing 2010-2025", new FontFamily("Open Sans"), 0, 18F, new PointF(), format1);
				graphics.fillPath(brush, path);
			}
			else
			{
				// The shape is scaled to the diagonal over 67. For 32 x 32 that is 45.25 / 67,
				// about 0.675.
				float scale = MathUtil.hypot(bitmap.getWidth(), bitmap.getHeight()) / 67F;
				graphics.scaleTransform(scale, scale);
				graphics.translateTransform((int)(bitmap.getWidth() / 2), (int)(bitmap.getHeight() / 2), 1);
				graphics.drawPath(new Pen(brush), createWatermarkPath());
			}
		}
		return pixels;
	}

	/**
	 * Find least used color.
	 *
	 * @param pixels the pixels data.
	 * @param palette the color palette.
	 * @return value
	 */
	private static Color findLeastUsedColor(int[] pixels, ColorPalette palette)
	{
		// Colors are counted by exact ARGB match. The first unused entry returns at once, and
		// among used entries ties keep the earliest. The caller guarantees at least one entry.
		int leastUsedIndex = 0;
		int minCount = Integer.MAX_VALUE;
		for (int i = 0; i < palette.getEntries().length; i++)
		{
			int count = 0;
			int argb = palette.getEntries()[i].toArgb();
			for (int j = 0; j < pixels.length; j++)
			{
				if (pixels[j] == argb)
				{
					count++;
				}
			}
			if (count == 0)
			{
				return palette.getEntries()[i];
			}
			if (count < minCount)
			{
				minCount = count;
				leastUsedIndex = i;
			}
		}
		return palette.getEntries()[leastUsedIndex];
	}

	/**
	 * Creates watermark path.
	 *
	 * @return value
	 */
	private static GraphicsPath createWatermarkPath()
	{
		// The path is built once and kept in a static field for all later calls.
		if (watermarkPath != null)
		{
			return watermarkPath;
		}
		List points = new List();
		float x0 = 44F;
		float y0 = 18F;
		points.addItem(new PointF(x0,y0));
		points.addItem(new PointF(x0-2,y0));
		points.addItem(new PointF(x0-21,y0-2));
		points.addItem(new PointF(x0-29,y0+15));
		float x1 = x0+-29;
		float y1 = y0+15;
		points.addItem(new PointF(x1-4,y1+7));
		points.addItem(new PointF(x1-4,y1+17));
		points.addItem(new PointF(x1+1,y1+23));
		float x2 = x1+1;
		float y2 = y1+23;
		points.addItem(new PointF(x2+10,y2+10));
		points.addItem(new PointF(x2+21,y2+2));
		points.addItem(new PointF(x2+22,y2-2));
		float x3 = x2+22;
		float y3 = y2+-2;
		points.addItem(new PointF(x3-20,y3+5));
		points.addItem(new PointF(x3-24,y3-29));
		points.addItem(new PointF(x3+6,y3-36));
		GraphicsPath path = new GraphicsPath();
		GraphicsPath figure = new GraphicsPath();
		figure.addBezier((PointF)points.get_Item(0), (PointF)points.get_Item(1), (PointF)points.get_Item(2), (PointF)points.get_Item(3));
		// This control point mirrors point 2 through point 3, scaled by 0.45. Point 2 (23, 16) and
		// point 3 (15, 33) give (11.4, 40.65), so the two curves join smoothly.
		PointF controlPoint = new PointF(((PointF)points.get_Item(3)).getX() - ((((PointF)points.get_Item(2)).getX() - ((PointF)points.get_Item(3)).getX()) * 0.45F), ((PointF)points.get_Item(3)).getY() - ((((PointF)points.get_Item(2)).getY() - ((PointF)points.get_Item(3)).getY()) * 0.45F));
		figure.addBezier((PointF)points.get_Item(3), controlPoint, (PointF)points.get_Item(5), (PointF)points.get_Item(6));
		figure.addBezier((PointF)points.get_Item(6), (PointF)points.get_Item(7), (PointF)points.get_Item(8), (PointF)points.get_Item(9));
		figure.addBezier((PointF)points.get_Item(9), (PointF)points.get_Item(10), (PointF)points.get_Item(11), (PointF)points.get_Item(0));
		Matrix matrix = new Matrix();
		// The translation centers the figure on the origin, so the three rotated copies below form
		// a shape with four-fold symmetry.
		matrix.translate(-35.5F, -49.5F);
		figure.transform(matrix);
		path.addPath(figure, false);
		GraphicsPath rotated1 = (GraphicsPath)figure.deepClone();
		Matrix matrix90 = new Matrix();
		matrix90.rotate(90);
		rotated1.transform(matrix90);
		path.addPath(rotated1, false);
		GraphicsPath rotated2 = (GraphicsPath)figure.deepClone();
		Matrix matrix180 = new Matrix();
		matrix180.rotate(180);
		rotated2.transform(matrix180);
		path.addPath(rotated2, false);
		GraphicsPath rotated3 = (GraphicsPath)figure.deepClone();
		Matrix matrix270 = new Matrix();
		matrix270.rotate(270);
		rotated3.transform(matrix270);
		path.addPath(rotated3, false);
		watermarkPath = path;
		return watermarkPath;
	}

	/**
	 *
	 * Indexed pixel format
	 *
	 * @param bitsPerPixel int value
	 * @return value
	 */
	private static int indexedPixelFormat(int bitsPerPixel)
	{
		// Any depth other than 1 or 4 maps to 198659.
		switch (bitsPerPixel)
		{
			case 1 :
				return 196865;
			case 4 :
				return 197634;
			default:
				return 198659;
		}
	}

	/**
	 * Alpha type to pixel format
	 *
	 * @param alphaType alpha type
	 * @return pixel format
	 */
	private static int alphaTypeToPixelFormat(int alphaType)
	{
		// This mapping is not the inverse of pixelFormatToAlphaType. 139273 maps to 2, but 2 maps
		// back to 925707. Types outside 1 to 3 throw.
		switch (alphaType)
		{
			case 1 :
				return 139273;
			case 2 :
				return 925707;
			case 3 :
				return 2498570;
			default:
				throw new ArgumentOutOfRangeException("alphaType");
		}
	}

	/**
	 * Pixel format to alpha type
	 *
	 * @param pixelFormat pixel format
	 * @return alpha type
	 */
	private static int pixelFormatToAlphaType(int pixelFormat)
	{
		// Only the three 32-bit alpha formats are accepted. Any other format throws.
		switch (pixelFormat)
		{
			case 139273 :
			case 925707 :
				return 2;
			case 2498570 :
				return 3;
			default:
				throw new ArgumentOutOfRangeException("pixelFormat");
		}
	}

	/**
	 *
	 * Gets pixel format of
	 *
	 * @param raster The raster.
	 * @return value
	 */
	private static int getPixelFormatOf(Raster raster)
	{
		// Raster types are tested in this order, and the first match wins.
		if (TypeHelper.isInstance(raster, OpaqueIntBitmap.class))
		{
			return 137224;
		}
		else
		{
			if (TypeHelper.isInstance(raster, IntRaster2.class))
			{
				return alphaTypeToPixelFormat(((IntRaster2)raster).getAlphaType());
			}
			if (TypeHelper.isInstance(raster, IndexedBitmap.class))
			{
				return indexedPixelFormat(((IndexedBitmap)raster).getBitsPerPixel());
			}
			if (TypeHelper.isInstance(raster, IntRaster.class))
			{
				return 8207;
			}
			else
			{
				throw new ArgumentException("Unknown bitmap format.");
			}
		}
	}

	/**
	 *
	 * Creates bitmap data
	 *
	 * @param rectangle rectangle value.
	 * @param pixelFormat Pixel format.
	 * @return bitmap data
	 */
	private static BitmapData createBitmapData(Rectangle rectangle, int pixelFormat)
	{
		BitmapData data = new BitmapData();
		data.setWidth(rectangle.getWidth());
		data.setHeight(rectangle.getHeight());
		// Stride is computed for the requested format, not the bitmap's own format.
		data.setStride(PaletteDefaults.strideOf(PixelFormatFlags.getSubFormat(pixelFormat), rectangle.getWidth()));
		data.setPixelFormat(pixelFormat);
		data.setScan0(new int[data.getStride() * data.getHeight()]);
		return data;
	}

	/**
	 *
	 * Clear scan data
	 *
	 * @param data bitmap data
	 */
	private static void clearScanData(BitmapData data)
	{
		int[] scan0 = data.getScan0();
		if (scan0 != null)
		{
			Arrays.fill(scan0, 0);
		}
	}

	/**
	 * Calculates the byte size of an image
	 *
	 * @param pixelFormat .
	 * @param width .
	 * @param height .
	 * @return value
	 */
	private static int byteCount(int pixelFormat, int width, int height)
	{
		int bytesPerRow;
		switch (pixelFormat)
		{
			case 8207 :
			case 139273 :
			case 925707 :
			case 2498570 :
			{
				// 32-bit formats use 4 bytes per pixel: a width of 10 gives 40 bytes per row. The
				// other formats use their padded stride.
				bytesPerRow = width * 4;
				break;
			}

			case 137224 :
			{
				bytesPerRow = PaletteDefaults.strideOf(24, width);
				break;
			}

			case 196865 :
			{
				bytesPerRow = PaletteDefaults.strideOf(1, width);
				break;
			}

			case 197634 :
			{
				bytesPerRow = PaletteDefaults.strideOf(4, width);
				break;
			}

			case 198659 :
			{
				bytesPerRow = PaletteDefaults.strideOf(8, width);
				break;
			}
			default:
			{
				throw new ArgumentException("Unknown bitmap format.");
			}
		}
		return bytesPerRow * height;
	}

	/**
	 *
	 * Image format
	 *
	 * @param entries the entries.
	 * @return value
	 */
	private static ImageFormat load(FormatEntryCollection entries)
	{
		// The entry is looked up under bmpFormatGuid. A missing entry, or a value outside 1 to 5,
		// leaves MemoryBmp.
		ImageFormat memoryBmp = ImageFormat.getMemoryBmp();
		FormatEntry formatEntry = entries != null ? entries.getEntryList().find(new Predicate<FormatEntry>()
		{
			@Override
			public boolean invoke(FormatEntry e)
			{
				return GuidFormatter.equalsGuid(e.getGuid(), FormatGuids.bmpFormatGuid);
			}
		}) : null;

		if (formatEntry != null)
		{
			switch ((Integer)formatEntry.getValue())
			{
				case 1 :
					memoryBmp = ImageFormat.getBmp();
					break;
				case 2 :
					memoryBmp = ImageFormat.getJpeg();
					break;
				case 3 :
					memoryBmp = ImageFormat.getPng();
					break;
				case 4 :
					memoryBmp = ImageFormat.getGif();
					break;
				case 5 :
					memoryBmp = ImageFormat.getTiff();
					break;
			}
		}
		return memoryBmp;
	}

	/**
	 *
	 * Frame dimension
	 *
	 * @param entries the entries.
	 * @return value
	 */
	private static GuidFormatter resolveFrameDimension(FormatEntryCollection entries)
	{
		FormatEntry formatEntry = entries != null ? entries.getEntryList().find(new Predicate<FormatEntry>()
		{
			@Override
			public boolean invoke(FormatEntry e)
			{
				return GuidFormatter.equalsGuid(e.getGuid(), FormatGuids.bmpFormatGuid);
			}
		}) : null;

		// Value 4, the one load maps to GIF, gives the time dimension. Everything else gives page.
		if (formatEntry != null && (Integer)formatEntry.getValue() == 4)
		{
			return FrameDimension.getTime().getGuidData();
		}
		return FrameDimension.getPage().getGuidData();
	}

	/**
	 *
	 * Frame count
	 *
	 * @param entries the entries.
	 * @return value
	 */
	private static int resolveFrameCount(FormatEntryCollection entries)
	{
		FormatEntry formatEntry = entries != null ? entries.getEntries().stream().filter(e -> e.getGuid().equals(FormatGuids.jpegFormatGuid)).findFirst().orElse(null) : null;

		if (formatEntry != null)
		{
			return TypeHelper.unboxTo(formatEntry.getValue(), int.class).intValue();
		}
		// Without a frame count entry, one frame is assumed.
		return 1;
	}

	/**
	 * Determines whether has encoder parameter
	 *
	 * @param parameters Encoder Parameters.
	 * @param encoder The encoder object.
	 * @param value The value to compare.
	 * @return {@code true} if encoder has parameter; otherwise, {@code false}
	 */
	private static boolean hasEncoderParameter(EncoderParameters parameters, Encoder encoder, long value)
	{
		if (parameters != null && parameters.getParam() != null)
		{
			for (EncoderParameter parameter : parameters.getParam())
			{
				// A parameter counts only if it belongs to this encoder, holds exactly one value
				// and that value equals the one asked for.
				if (parameter != null
						&& GuidFormatter.equalsGuid(parameter.getEncoder().getGuidStruct(), encoder.getGuidStruct())
						&& parameter.getNumberOfValues() == 1 && parameter.getValue() == value)
				{
					return true;
				}
			}
		}
		return false;
	}

	/**
	 *
	 * Creates internal image
	 *
	 * @param context {@code ImageLoadContext}
	 * @return {@code Raster}
	 */
	private static Raster createInternalImage(ImageLoadContext context)
	{
		Raster result;
		// Here getWidth() is used as the bit depth and getLeft()/getTop() as the raster size, as
		// they stand. Depths up to 8 with a color space become indexed.
		if (context.getColorSpace() != null && context.getWidth() <= 8)
		{
			int bitDepth = context.getWidth();
			IndexedBitmap indexed = new IndexedBitmap(context.getLeft(), context.getTop(), bitDepth);
			indexed.setPalette(context.getColorSpace());
			FormatEntry formatEntry = context.getMetadata() != null ? context.getMetadata().getEntryList().find(new Predicate<FormatEntry>()
			{
				@Override
				public boolean invoke(FormatEntry e)
				{
					return GuidFormatter.equalsGuid(e.getGuid(), FormatGuids.tiffFormatGuid);
				}
			}) : null;

			if (formatEntry != null)
			{
				Color32 backColor = new Color32();
				backColor.setArgb(TypeHelper.unboxTo(formatEntry.getValue(), int.class).intValue());
				indexed.setBackColor(backColor);
			}
			int indexedFormat = indexedPixelFormat(bitDepth);
			ByteBuffer2 source = CacheKey.forObject(context.getPalette()).toWrapper();
			PixelFormatConverter converter = new PixelFormatConverter(925707, indexedFormat, indexed.getPalette(), indexed.getWidth());
			ByteBuffer2 buffer = Marshal.allocate(PaletteDefaults.strideOf(bitDepth, indexed.getWidth()));
			for (int i = 0; i < indexed.getHeight(); i++)
			{
				// Source rows are 4 bytes per pixel: row 3 of a 100-pixel-wide image starts 1200
				// bytes in. One native row buffer is reused for every row and released after the
				// loop.
				converter.convert(new ByteBuffer2(source.getAddress() + (long)i * indexed.getWidth() * 4L), buffer);
				indexed.copyStrideFromUnmanaged(0, i, indexed.getWidth(), buffer, 0);
			}

			Marshal.release(buffer);
			result = indexed;
		}
		else if (context.getWidth() == 24)
		{
			result = new OpaqueIntBitmap(context.getLeft(), context.getTop(), context.getPalette());
		}
		else
		{
			ImageSettings settings = findCodecInfo(context);
			if (settings == null)
			{
				// Without codec settings, 32-bit JPEG data is kept without alpha.
				if (context.getWidth() == 32 && load(context.getMetadata()) == ImageFormat.getJpeg())
				{
					result = new IntRaster(context.getLeft(), context.getTop());
					result.setPixels(context.getPalette());
				}
				else
				{
					result = createFallbackImage(context);
				}
			}
			else
			{
				result = createImageFromCodec(context, settings);
			}
		}
		return result;
	}

	/**
	 *
	 * Creates internal fallback image
	 *
	 * @param context {@code ImageLoadContext}
	 * @return {@code Raster}
	 */
	private static Raster createFallbackImage(ImageLoadContext context)
	{
		// Only context height 2 gets gamma applied. The same value is then passed as the alpha
		// type.
		if (context.getHeight() == 2)
		{
			PixelOps.applyGamma(context.getPalette(), context.getLeft(), context.getTop());
		}
		return new IntRaster2(context.getLeft(), context.getTop(), context.getPalette(), context.getHeight());
	}
	
	/**
	 *
	 * Creates internal instance from codec
	 *
	 * @param context {@code ImageLoadContext}
	 * @param settings {@code ImageSettings}
	 * @return {@code Raster}
	 */
	private static Raster createImageFromCodec(ImageLoadContext context, ImageSettings settings)
	{
		Raster result = null;
		switch (settings.getLeft())
		{
			case 0 :
			case 1 :
			case 3 :
				if (settings.getTop() == 1 || settings.getTop() == 4 || settings.getTop() == 8)
				{
					result = new IndexedBitmap(context.getLeft(), context.getTop(), settings.getTop());
					result.setPixels(context.getPalette());
				}
				break;
			case 2 :
				if (settings.getTop() == 8)
				{
					if (settings.getRight() <= 3)
					{
						result = new OpaqueIntBitmap(context.getLeft(), context.getTop(), context.getPalette());
					}
					else
					{
						result = new IntRaster2(context.getLeft(), context.getTop(), context.getPalette(), settings.getLocked() ? 2 : 3);
					}
				}
				else
				{
					result = new OpaqueIntBitmap(context.getLeft(), context.getTop(), context.getPalette());
				}
				break;
			case 5 :
				if (settings.getEnabled())
				{
					result = new IntRaster(context.getLeft(), context.getTop());
					result.setPixels(context.getPalette());
				}
				else
				{
					result = new IntRaster2(context.getLeft(), context.getTop(), context.getPalette(), 3);
				}
				break;
		}
		// Settings this switch does not handle fall back to createFallbackImage.
		return result != null ? result : createFallbackImage(context);
	}

	/**
	 *
	 * Converts to encoder pixel type
	 *
	 * @param pixelFormat pixel format
	 * @return value
	 */
	private static int toEncoderPixelType(int pixelFormat)
	{
		switch (pixelFormat)
		{
			case 8207 :
				return 2;
			case 137224 :
				return 1;
			case 196865 :
				return 3;
			case 198659 :
				return 4;
			// 197634 and the 32-bit alpha formats all map to 0.
			default:
				return 0;
		}
	}

	/**
	 *
	 * Finds codec info
	 *
	 * @param context {@code ImageLoadContext}
	 * @return codec info
	 */
	private static ImageSettings findCodecInfo(ImageLoadContext context)
	{
		FormatEntry formatEntry = context.getMetadata() != null ? context.getMetadata().getEntries().stream().filter(e -> e.getUuid().equals(FormatGuids.gifFormatId)).findFirst().orElse(null) : null;

		ImageSettings settings = null;
		// Only an ImageSettings value counts. Anything else gives null.
		if (formatEntry != null && formatEntry.getValue() != null && formatEntry.getValue() instanceof ImageSettings)
		{
			settings = (ImageSettings)formatEntry.getValue();
		}
		return settings;
	}

	/**
	 * Detect pixel format
	 *
	 * @param context context
	 * @return pixel format
	 */
	private int detectSourcePixelFormat(ImageLoadContext context)
	{
		if (context.getColorSpace() != null && context.getWidth() <= 8)
		{
			return indexedPixelFormat(context.getWidth());
		}
		else
		{
			if (context.getWidth() == 24)
			{
				return 137224;
			}
			else
			{
				ImageSettings settings = findCodecInfo(context);
				if (settings != null)
				{
					switch (settings.getLeft())
					{
						case 0 :
						case 1 :
						case 3 :
							if (settings.getTop() == 1 || settings.getTop() == 4 || settings.getTop() == 8)
							{
								return indexedPixelFormat(settings.getTop());
							}
							break;
						case 2 :
							if (settings.getTop() == 8)
							{
								if (settings.getRight() <= 3)
								{
									return 137224;
								}
								return alphaTypeToPixelFormat(settings.getLocked() ? 2 : 3);
							}
							else
							{
								return 137224;
							}
						case 5 :
							if (settings.getEnabled())
							{
								return 8207;
							}
							return alphaTypeToPixelFormat(3);
					}
				}
				if (context.getWidth() == 32 && load(context.getMetadata()) == ImageFormat.getJpeg())
				{
					return 8207;
				}
			}
		}
		// Getting here means no earlier branch matched. The context height is read as an alpha
		// type, so values outside 1 to 3 throw.
		return alphaTypeToPixelFormat(context.getHeight());
	}

	/**
	 * Initializes this bitmap from loaded image data.
	 *
	 * @param context ImageLoadContext.
	 * @param streamSource Source data.
	 */
	private void initializeFromSource(ImageLoadContext context, StreamSource2 streamSource)
	{
		if (context.getImage() == null)
		{
			// Without a decoded image, frames are built on demand from the load context through
			// createInternalImage.
			imageData = WrappedImage.fromContext(context, new WrappedImage.CreateDelegate()
			{
				@Override
				public Raster create(ImageLoadContext frameContext)
				{
					return createInternalImage(frameContext);
				}
			});

			// detectSourcePixelFormat follows the same branches as createInternalImage. The two
			// must be changed together, or the reported format will not match the raster that is
			// actually built.
			pixelFormat = detectSourcePixelFormat(context);
		}
		else
		{
			imageData = WrappedImage.wrap(context.getImage());
			pixelFormat = getPixelFormatOf(imageData.getInner());
		}
		// Property items from the decoder are appended to the new imageData's item list, which is
		// where getPropertyItem and the related methods look.
		imageData.getItems().addRange(context.getFrameList());
		rawFormat = load(context.getMetadata());
		frameDimensions = new GuidFormatter[]
		{
			resolveFrameDimension(context.getMetadata())
		};
		// A PNG or BMP whose pixels were detected as 925707 is reported as 2498570. Pixel storage
		// is not changed, only the reported format.
		if (rawFormat == ImageFormat.getPng() && pixelFormat == 925707)
		{
			pixelFormat = 2498570;
		}
		if (rawFormat == ImageFormat.getBmp() && pixelFormat == 925707)
		{
			pixelFormat = 2498570;
		}
		boolean hasResolution = context.getScaleX() > 0.0 && context.getScaleY() > 0.0;
		// Flags are reset to 73744 on every load, including a frame reload. Bit 0x1000 is added,
		// and the resolution set, only when the decoder reported both scales above zero.
		setFlags_internalized(73744);
		if (hasResolution)
		{
			setFlags_internalized(getFlags() | 0x1000);
			setResolution((float)context.getScaleX(), (float)context.getScaleY());
		}
		Dictionary dictionary = new Dictionary();
		// A loaded bitmap has exactly one frame dimension, so getFrameCountInternal rejects any
		// other. Bitmaps created in memory keep defaultFrameCounts instead, where Page, Time and
		// Resolution each report 1.
		dictionary.addItem(new FrameDimension(GuidFormatter.toUuid(frameDimensions[0])), resolveFrameCount(context.getMetadata()));
		frameCounts = dictionary;
		// Remembering the source is what lets selectActiveFrameInternal reload another frame and
		// lets trySaveDirectGif copy the original bytes.
		multiFrameState = new MultiFrameState(streamSource);
		notifyImageInitialized((long)byteCount(pixelFormat, imageData.getWidth(), imageData.getHeight()));
	}

	/**
	 * Copies pixels of the image into the locked data
	 *
	 * @param data .
	 * @param rectangle .
	 * @param format .
	 */
	private void copyDataIntoImage(BitmapData data, Rectangle rectangle, int format)
	{
		// A direct row converter is used when one exists. Otherwise rows are copied raw. Row
		// offsets are stride * row: with a 40-byte stride, row 2 starts at 80.
		if (com.aspose.drawing.internal.palette.PixelFormatConverter.canConvertDirectly(imageData.getInner(), getPixelFormat(), format))
		{
			com.aspose.drawing.internal.palette.PixelFormatConverter converter = new com.aspose.drawing.internal.palette.PixelFormatConverter(imageData.getInner(), getPixelFormat(), format, getPalette());
			for (int row = 0; row < rectangle.getHeight(); row++)
			{
				int rowOffset = data.getStride() * row;
				converter.convertFromManaged(rectangle.getLeft(), rectangle.getTop() + row, rectangle.getWidth(), CacheKey.forObjectAt(data.getScan0(), rowOffset).toWrapper());
			}
		}
		else
		{
			for (int row = 0; row < rectangle.getHeight(); row++)
			{
				int rowOffset = data.getStride() * row;
				imageData.copyStrideToUnmanaged(rectangle.getLeft(), rectangle.getTop() + row, rectangle.getWidth(), CacheKey.forObject(data.getScan0()).toWrapper(), rowOffset);
			}
		}
	}

	/**
	 *
	 * Converts pixels of the image into the locked data
	 *
	 * @param data bitmap data
	 * @param rectangle rectangle value.
	 * @param format .
	 */
	private void convertDataIntoImage(BitmapData data, Rectangle rectangle, int format)
	{
		if (com.aspose.drawing.internal.palette.PixelFormatConverter.canConvertDirectly(imageData.getInner(), getPixelFormat(), format))
		{
			com.aspose.drawing.internal.palette.PixelFormatConverter converter = new com.aspose.drawing.internal.palette.PixelFormatConverter(imageData.getInner(), getPixelFormat(), format, getPalette());
			for (int row = 0; row < rectangle.getHeight(); row++)
			{
				int rowOffset = row * data.getStride();
				lockedRowCount++;
				converter.convertFromManaged(rectangle.getLeft(), rectangle.getTop() + row, rectangle.getWidth(), CacheKey.forObjectAt(data.getScan0(), rowOffset).toWrapper());
			}
		}
		else
		{
			// The fallback converts through a one-row native buffer in the bitmap's effective
			// format, reused for every row.
			PixelFormatConverter converter = new PixelFormatConverter(getEffectivePixelFormat(), format, getPalette(), rectangle.getWidth());
			ByteBuffer2 buffer = Marshal.allocate(PaletteDefaults.strideOf(PixelFormatFlags.getSubFormat(getEffectivePixelFormat()), rectangle.getWidth()));
			for (int row = 0; row < rectangle.getHeight(); row++)
			{
				imageData.copyStrideToUnmanaged(rectangle.getLeft(), rectangle.getTop() + row, rectangle.getWidth(), buffer, 0);
				int rowOffset = row * data.getStride();
				converter.convert(buffer, CacheKey.forObjectAt(data.getScan0(), rowOffset).toWrapper());
			}
			Marshal.release(buffer);
		}
	}

	/**
	 * Copies the locked data back into the image
	 *
	 * @param data .
	 */
	private void copyLockedBackTo(BitmapData data)
	{
		// Write-back covers lockedRect, the bounds saved at lock time.
		if (com.aspose.drawing.internal.palette.PixelFormatConverter.canConvertDirectly(imageData.getInner(), getPixelFormat(), data.getPixelFormat()))
		{
			com.aspose.drawing.internal.palette.PixelFormatConverter converter = new com.aspose.drawing.internal.palette.PixelFormatConverter(imageData.getInner(), getPixelFormat(), data.getPixelFormat(), getPalette());
			for (int row = 0; row < lockedRect.getHeight(); row++)
			{
				int rowOffset = data.getStride() * row;
				converter.convertToManaged(lockedRect.getLeft(), lockedRect.getTop() + row, lockedRect.getWidth(), CacheKey.forObjectAt(data.getScan0(), rowOffset).toWrapper());
			}
		}
		else
		{
			for (int row = 0; row < lockedRect.getHeight(); row++)
			{
				int rowOffset = data.getStride() * row;
				imageData.copyStrideFromUnmanaged(lockedRect.getLeft(), lockedRect.getTop() + row, lockedRect.getWidth(), CacheKey.forObject(data.getScan0()).toWrapper(), rowOffset);
			}
		}
	}

	/**
	 * Converts the locked data back into the image
	 *
	 * @param data bitmap data
	 */
	private void convertLockedBackTo(BitmapData data)
	{
		if (com.aspose.drawing.internal.palette.PixelFormatConverter.canConvertDirectly(imageData.getInner(), getPixelFormat(), data.getPixelFormat()))
		{
			com.aspose.drawing.internal.palette.PixelFormatConverter converter = new com.aspose.drawing.internal.palette.PixelFormatConverter(imageData.getInner(), getPixelFormat(), data.getPixelFormat(), getPalette());
			for (int row = 0; row < lockedRect.getHeight(); row++)
			{
				int rowOffset = data.getStride() * row;
				converter.convertToManaged(lockedRect.getLeft(), lockedRect.getTop() + row, lockedRect.getWidth(), CacheKey.forObjectAt(data.getScan0(), rowOffset).toWrapper());
			}
		}
		else
		{
			// This is the reverse of convertDataIntoImage: each locked row is converted into the
			// row buffer, then copied into the raster.
			PixelFormatConverter converter = new PixelFormatConverter(data.getPixelFormat(), getEffectivePixelFormat(), getPalette(), lockedRect.getWidth());
			ByteBuffer2 buffer = Marshal.allocate(PaletteDefaults.strideOf(PixelFormatFlags.getSubFormat(getEffectivePixelFormat()), lockedRect.getWidth()));
			for (int row = 0; row < lockedRect.getHeight(); row++)
			{
				int rowOffset = data.getStride() * row;
				converter.convert(CacheKey.forObjectAt(data.getScan0(), rowOffset).toWrapper(), buffer);
				imageData.copyStrideFromUnmanaged(lockedRect.getLeft(), lockedRect.getTop() + row, lockedRect.getWidth(), buffer, 0);
			}
			Marshal.release(buffer);
		}
	}

	/**
	 * Try save direct gif
	 *
	 * @param streamSource {@code StreamSource2} object
	 * @param frameIndex int value
	 * @param parameters EncoderParameters Object
	 * @return result
	 */
	private boolean trySaveDirectGif(StreamSource2 streamSource, int frameIndex, EncoderParameters parameters)
	{
		StreamSource2 source = multiFrameState != null ? multiFrameState.getSource() : null;
		// The original bytes are copied verbatim only for a GIF with a known source and no encoder
		// parameters, and only when frameIndex equals the GIF type code.
		if (rawFormat == ImageFormat.getGif() && frameIndex == ImageFormat.getGif().getTypeCode() && source != null && parameters == null)
		{
			byte[] bytes;
			if (source.getStream() != null)
			{
				// The source stream is rewound first because earlier loads have already read from
				// it.
				source.getStream().seek(0L, 0);
				bytes = new byte[(int)source.getStream().getLength()];
				source.getStream().read(bytes, 0, bytes.length);
			}
			else
			{
				bytes = FileHelper.readAllBytes(source.getName());
			}
			if (streamSource.getStream() != null)
			{
				streamSource.getStream().write(bytes, 0, bytes.length);
			}
			else
			{
				FileHelper.writeAllBytes(streamSource.getName(), bytes);
			}
			return true;
		}
		return false;
	}

	/**
	 * Swap resolution for rotation
	 *
	 * @param rotateFlipType rotate flip type
	 */
	private void swapResolutionForRotation(int rotateFlipType)
	{
		if (rotateFlipType == 1 || rotateFlipType == 3 || rotateFlipType == 5 || rotateFlipType == 7)
		{
			setResolution(getVerticalResolution(), getHorizontalResolution());
		}
	}

	/**
	 * Swap property ids for rotation
	 *
	 * @param rotateFlipType .
	 * @param items PropertyItem
	 */
	private void swapPropertyIdsForRotation(int rotateFlipType, PropertyItem[] items)
	{
		// For the same odd types each paired property id is exchanged with its partner: 0x0100
		// with 0x0101, and so on.
		if (rotateFlipType == 1 || rotateFlipType == 3 || rotateFlipType == 5 || rotateFlipType == 7)
		{
			for (PropertyItem item : items)
			{
				switch (item.getId())
				{
					case 0x0100 :
						item.setId(0x0101);
						break;
					case 0x0101 :
						item.setId(0x0100);
						break;
					case 0x011A :
						item.setId(0x011B);
						break;
					case 0x011B :
						item.setId(0x011A);
						break;
					case 0x5001 :
						item.setId(0x5002);
						break;
					case 0x5002 :
						item.setId(0x5001);
						break;
					case 0x5003 :
						item.setId(0x5004);
						break;
					case 0x5004 :
						item.setId(0x5003);
						break;
					case 0xA002 :
						item.setId(0xA003);
						break;
					case 0xA003 :
						item.setId(0xA002);
						break;
				}
			}
		}
		// Items are written back for every type passed in, not only for the odd ones.
		PropertyItem[] itemsCopy = items;
		for (PropertyItem item : itemsCopy)
		{
			setPropertyItem(item);
		}
	}

	/**
	 * The function handles an image being initialized.
	 *
	 * @param byteSize size of the image in bytes.
	 */
	private void notifyImageInitialized(long byteSize)
	{
		// With no handler set this does nothing.
		if (Bitmap.onImageInitializedHandler != null)
		{
			Bitmap.onImageInitializedHandler.invoke(byteSize);
		}
	}

	/**
	 * The function notifies that an image is saved.
	 *
	 * @param byteSize The size of the image in bytes.
	 */
	private void notifyImageSaved(long byteSize)
	{
		if (Bitmap.onImageSavedHandler != null)
		{
			Bitmap.onImageSavedHandler.invoke(byteSize);
		}
	}

	/**
	 * The event raised when a Bitmap image is initialized
	 */
	static ImageInitializedHandler onImageInitializedHandler;
	/**
	 * Creating the event stores a relay in the static handler field, so the notifications below
	 * reach its subscribers.
	 */
	final static Event<ImageInitializedHandler> onImageInitialized = new ImageInitializedEvent()
	{{
		Bitmap.onImageInitializedHandler = new BitmapEventRelay(this);
	}};
	/**
	 * The image saved event handler.
	 */
	static ImageSavedHandler onImageSavedHandler;
	final static Event<ImageSavedHandler> onImageSaved = new ImageSavedEvent()
	{{
		Bitmap.onImageSavedHandler = new BitmapCallbackRelay(this);
	}};
	/**
	 * Represents the method that will handle the image initialized event as result of the new image is constructed.
	 */
	abstract static class ImageInitializedHandler extends MulticastDelegate
	{
		public abstract void invoke(long byteSize);

		/**
		 * The handler runs asynchronously through AsyncHelper. endInvoke completes the call.
		 */
		public final IAsyncResult beginInvoke(long byteSize, AsyncCallback callback, Object state)
		{
            return AsyncHelper.begin(new AsyncOperation(this, callback, state)
			{
            	@Override
                public void execute()
                {
					ImageInitializedHandler.this.invoke(byteSize);
                }
            });
		}

		public final void endInvoke(IAsyncResult result)
		{
			AsyncHelper.end(this, result);
		}
	}

	/**
	 * Represents the method that will handle the image saved event as result of the image saved.
	 */
	abstract static class ImageSavedHandler extends MulticastDelegate
	{
		public abstract void invoke(long byteSize);

		public final IAsyncResult beginInvoke(long byteSize, AsyncCallback callback, Object state)
		{
            return AsyncHelper.begin(new AsyncOperation(this, callback, state)
			{
            	@Override
                public void execute()
                {
					ImageSavedHandler.this.invoke(byteSize);
                }
            });
		}

		public final void endInvoke(IAsyncResult result)
		{
			AsyncHelper.end(this, result);
		}
	}
}
