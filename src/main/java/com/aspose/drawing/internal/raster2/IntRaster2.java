package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.io2.Marshal;
import com.aspose.drawing.internal.uri.ByteBuffer2;
import com.aspose.drawing.internal.uri.SystemArray;

/**
* Simple non-displayable bitmap data representation. Pixel values are packed as
* unsigned ints. Alpha component is stored in the highest byte of the pixel.
* By default the color components are premultiplied with the alpha component.
*/
public class IntRaster2 extends PaletteRaster {
	//#region Fields
	
	/*SkiaSharp.SKAlphaType*/
	private final /*sbyte*/int alphaType;
	private boolean opaque, opaqueChecked;
	
	//#endregion
	
	//#region Constructors
	
	/**
	* Creates a bitmap data representation with the specified width and height.
	*
	* @param width Width of the bitmap.
	* @param height Height of the bitmap.
	*/
	public IntRaster2 (/*int*/int width, /*int*/int height) {
		this(width, height, /*SkiaSharp.SKAlphaType.Premul*/2);
	}
	
	/**
	* Creates a bitmap data representation with the specified width and height.
	*
	* @param width Width of the bitmap.
	* @param height Height of the bitmap.
	* @param alphaType Pixel alpha type.
	*/
	public IntRaster2 (/*int*/int width, /*int*/int height, /*SkiaSharp.SKAlphaType*/int alphaType) {
		super (width, height);
		// An alpha type of 0 is rejected because every other member branches on an explicit alpha
		// type.
		if (alphaType == /*SkiaSharp.SKAlphaType.Unknown*/0) throw new ArgumentOutOfRangeException("alphaType", "Need to specify explicit alpha type.");
		// The product is taken in long so that it cannot overflow. For example, 50000 * 50000 =
		// 2500000000 exceeds int.MaxValue and is rejected here instead of wrapping around.
		if (((long)width) * height > /*int.MaxValue*/2147483647L) throw new ArgumentException(String.format("Bitmap size %d*%d is too large to create.", width, height));

		// Rows are packed with no padding: the stride equals the width, so pixel (x, y) sits at y
		// * width + x.
		super.depth = width;
		palette = new /*uint*/int /*[]*/[super.depth * height];
		this.alphaType = alphaType;
	}
	
	/**
	* Creates a bitmap data representation that uses the specified pixel values.
	*
	* @param width Width of the bitmap.
	* @param height Height of the bitmap.
	* @param pixels Pixel values of the bitmap.
	*/
	public IntRaster2 (/*int*/int width, /*int*/int height, /*Unsigned32*/int /*[]*/[] pixels) {
		this(width, height, pixels, /*SkiaSharp.SKAlphaType.Premul*/2);
	}
	
	/**
	* Creates a bitmap data representation that uses the specified pixel values.
	*
	* @param width Width of the bitmap.
	* @param height Height of the bitmap.
	* @param pixels Pixel values of the bitmap.
	* @param alphaType Pixel alpha type.
	*/
	public IntRaster2 (/*int*/int width, /*int*/int height, /*Unsigned32*/int /*[]*/[] pixels, /*SkiaSharp.SKAlphaType*/int alphaType) {
		this(width, height, width, pixels, alphaType);
	}
	
	/**
	* Creates a bitmap data representation that uses the specified pixel values.
	*
	* @param width Width of the bitmap.
	* @param height Height of the bitmap.
	* @param stride Stride size for pixel buffer.
	* @param pixels Pixel values of the bitmap.
	*/
	public IntRaster2 (/*int*/int width, /*int*/int height, /*int*/int stride, /*uint*/int /*[]*/[] pixels) {
		this(width, height, stride, pixels, /*SkiaSharp.SKAlphaType.Premul*/2);
	}
	
	/**
	* Creates a bitmap data representation that uses the specified pixel values.
	*
	* @param width Width of the bitmap.
	* @param height Height of the bitmap.
	* @param stride Stride size for pixel buffer.
	* @param pixels Pixel values of the bitmap.
	* @param alphaType Pixel alpha type.
	*/
	public IntRaster2 (/*int*/int width, /*int*/int height, /*int*/int stride, /*uint*/int /*[]*/[] pixels, /*SkiaSharp.SKAlphaType*/int alphaType) {
		super (width, height);
		if (stride < width) throw new ArgumentException("stride in pixels is less than width.");
		if (pixels.length < stride * height) throw new ArgumentException("pixels array length is too small.");
		if (alphaType == /*SkiaSharp.SKAlphaType.Unknown*/0) throw new ArgumentOutOfRangeException("alphaType", "Need to specify explicit alpha type");

		// The raster keeps the caller's array as its storage, because forceOpaque returns the same
		// array. Later writes through either reference are visible to both.
		super.depth = stride;
		// For opaque data the caller's array is changed in place before it is stored.
		palette = forceOpaque(pixels, alphaType);
		this.alphaType = alphaType;
	}
	
	//#endregion
	
	/**
	* Forces the pixels to have alpha channel of 0xFF if alphaType is set to Opaque.
	*
	* @return Modified pixel values.
	*/
	private static /*Unsigned32*/int /*[]*/[] forceOpaque (/*Unsigned32*/int /*[]*/[] pixels, /*SkiaSharp.SKAlphaType*/int alphaType) {
		if (alphaType == /*SkiaSharp.SKAlphaType.Opaque*/1) {
			for (/*int*/int i = 0; i < pixels.length; i++) {
				// OR-ing sets the alpha byte and leaves the color bytes as they are. For example,
				// 0x00102030 becomes 0xFF102030.
				pixels[i] = (/*uint*/int)((pixels[i] | 0xFF000000) & 0xFFFFFFFF);
			}
		}
		return pixels;
	}
	
	/**
	* A boolean flag indicating whether all pixels in the data are opaque.
	*
	* @return True if all pixels are opaque, otherwise false.
	*/
	public final boolean isOpaque () {
		// The result is computed on the first call and cached. Pixel writes made through this
		// class do not clear opaqueChecked.
		if (!opaqueChecked) {
			opaque = computeOpaque ();
			opaqueChecked = true;
		}
		return opaque;
	}
	
	/**
	* Gets the alpha type of the data. If not set during the creation,
	* Premultiplied is returned.
	*
	* @return Alpha type of the bitmap.
	*/
	public final /*SkiaSharp.SKAlphaType*/int getAlphaType () {
		return alphaType;
	}
	
	/**
	* Creates a new raster of this type over the given pixel array.
	*
	* @param width Width of the bitmap.
	* @param height Height of the bitmap.
	* @param stride Stride size for pixel buffer.
	* @param palette Pixel values of the new raster.
	*
	* @return New raster.
	*/
	@Override
	public PaletteRaster withPalette (/*int*/int width, /*int*/int height, /*int*/int stride, /*uint*/int /*[]*/[] palette) {
		// The new raster is built with the premultiplied alpha type, not with this raster's
		// alphaType.
		return new IntRaster2 (width, height, stride, palette);
	}
	
	//#region Row Operations
	
	/**
	* Fills every pixel of the bitmap with the given color. For opaque data
	* the alpha is forced to 255, for premultiplied data the color is
	* premultiplied first.
	*
	* @param alpha Alpha channel of the color.
	* @param red Red channel of the color.
	* @param green Green channel of the color.
	* @param blue Blue channel of the color.
	*/
	@Override
	public void writePixel (/*byte*/byte alpha, /*byte*/byte red, /*byte*/byte green, /*byte*/byte blue) {
		// Premultiplication happens after alpha is forced, so opaque data is never scaled.
		if (alphaType == /*SkiaSharp.SKAlphaType.Opaque*/1) alpha = (byte)0xFF;
		/*int*/int argb = ColorMath.packArgb (alpha, red, green, blue);
		if (alphaType == /*SkiaSharp.SKAlphaType.Premul*/2) {
			argb = ColorMath.premultiply (argb);
		}
		// The loop covers depth * height entries, so any stride padding past the width is filled
		// as well.
		for (/*int*/int i = 0; i < this.depth * getHeight (); ++i) {
			palette[i] = argb;
		}
	}
	
	/**
	* Loads the pixel at the given location into the color instance.
	*
	* @param x X coordinate of the pixel.
	* @param y Y coordinate of the pixel.
	* @param color color instance to load the color data on.
	*/
	@Override
	public void writeRow (/*int*/int x, /*int*/int y, Color32 color) {
		/*int*/int index =  getPixelIndex (x, y);
		// The stored value is read into color; this method does not write the raster.
		color.setArgb (palette[index]);
	}
	
	/**
	* Stores the color into the pixel at the given location. For opaque
	* data the alpha is forced to 255.
	*
	* @param x X coordinate of the pixel.
	* @param y Y coordinate of the pixel.
	* @param color color instance to load the color data from.
	*/
	@Override
	public void readRow (/*int*/int x, /*int*/int y, Color32 color) {
		/*int*/int index =  getPixelIndex (x, y);
		/*uint*/int argb = alphaType == /*SkiaSharp.SKAlphaType.Opaque*/1 ? (/*uint*/int)((color.toArgb () | 0xFF000000) & 0xFFFFFFFF) : color.toArgb ();
		// This stores the value as given. Only opaque data has its alpha forced, and no
		// premultiplication is applied.
		palette[index] = argb;
	}
	
	//#endregion
	
	//#region Slice Operations
	
	/**
	* Creates a new bitmapdata with column and row values inversed.
	*
	* @param rect Argument passed to the transform.
	*
	* @return Transformed bitmapdata.
	*/
	@Override
	public Raster sliceRows (/*int*/int rect) {
		return ImageTransform.rotate (this, rect);
	}
	
	/**
	* Creates a new bitmapdata with row values filled into columns.
	*
	* @param rect Argument passed to the transform.
	*
	* @return Flipped bitmapdata reference.
	*/
	@Override
	public Raster sliceColumns (/*int*/int rect) {
		return ImageTransform.flip (this, rect);
	}
	
	//#endregion
	
	//#region Memory Operations
	
	/**
	* Copies all 32bit colors, row by row, into the given array.
	*
	* @param pixels Destination array.
	*/
	@Override
	public void getPixels (/*uint*/int /*[]*/[] pixels) {
		/*int*/int width = getWidth ();
		/*int*/int height = getHeight ();
		
		// Only width * height entries are required. Rows are copied one at a time so that stride
		// padding in the raster is skipped.
		if (pixels.length < width * height) {
			throw new ArgumentException ("pixels");
		}
		
		for (/*int*/int y = 0; y < height; ++y) {
			/*int*/int index = getPixelIndex (0, y);
			SystemArray.copy (palette, index, pixels, y * width, width);
		}
	}
	
	/**
	* Copies 32bit colors from the given array into the bitmap. For opaque
	* data the alpha of the given values is forced to 255.
	*
	* @param pixels Pixels array.
	*/
	@Override
	public void setPixels (/*uint*/int /*[]*/[] pixels) {
		/*int*/int width = getWidth ();
		/*int*/int height = getHeight ();
		
		if (pixels.length < width * height) {
			throw new ArgumentException ("pixels");
		}
		
		// Like the constructor, this forces opaque alpha on the caller's array in place before
		// copying.
		forceOpaque (pixels, alphaType);
		for (/*int*/int y = 0; y < height; ++y) {
			/*int*/int index = getPixelIndex (0, y);
			SystemArray.copy (pixels, y * width, palette, index, width);
		}
	}
	
	/**
	* Writes pixel values of a row, starting at the given location, to the pointer.
	*
	* @param x X coordinate of the first pixel.
	* @param y Y coordinate of the row.
	* @param count Number of pixels to write.
	* @param ptr Pointer of the region to write.
	* @param start Byte offset added to the pointer.
	*/
	@Override
	public void copyStrideToUnmanaged (/*int*/int x, /*int*/int y, /*int*/int count, ByteBuffer2 ptr, /*int*/int start) {
		// The row must lie inside the bitmap and x + count must not pass the width, so a copy
		// never runs into the next row.
		if (x >= getWidth () || x < 0) throw new ArgumentException ("x");
		if (y >= getHeight () || y < 0) throw new ArgumentException ("y");
		if (x + count > getWidth ()) throw new ArgumentException ("width");
		
		/*int*/int index = getPixelIndex (x, y);
		// start is a byte offset, while index and count are counted in pixels.
		Marshal.copyToPointer (palette, index, new ByteBuffer2 (ptr.getAddress () + start), count);
	}
	
	/**
	* Reads pixel values of a row, starting at the given location, from the pointer.
	*
	* @param x X coordinate of the first pixel.
	* @param y Y coordinate of the row.
	* @param count Number of pixels to read.
	* @param ptr Pointer of the data to read.
	* @param start Byte offset added to the pointer.
	*/
	@Override
	public void copyStrideFromUnmanaged (/*int*/int x, /*int*/int y, /*int*/int count, ByteBuffer2 ptr, /*int*/int start) {
		if (x >= getWidth () || x < 0) throw new ArgumentException ("x");
		if (y >= getHeight () || y < 0) throw new ArgumentException ("y");
		if (x + count > getWidth ()) throw new ArgumentException ("width");
		
		/*int*/int index = getPixelIndex (x, y);
		// Opaque data is copied from start and then each pixel is visited so that its alpha can
		// be forced to 0xFF.
		if (alphaType == /*SkiaSharp.SKAlphaType.Opaque*/1) {
			Marshal.copyFromPointer (new ByteBuffer2 (ptr.getAddress () + start), palette, index, count);
			for (/*int*/int p = 0; p < count; p++) {
				/*uint*/int l = (/*uint*/int)(palette[index + p] | 0xFF000000) & 0xFFFFFFFF;
				palette[index + p] = (/*uint*/int)(l & 0xFFFFFFFF);
			}
		} else {
			Marshal.copyFromPointer (new ByteBuffer2 (ptr.getAddress () + start), palette, index, count);
		}
	}
	
	//#endregion
	
	//#region Utility Methods
	
	/**
	* Calculates the internal palette index of given pixel location.
	*
	* @param x X coordinate of the pixel.
	* @param y Y coordinate of the pixel.
	*
	* @return Internal storage index of the pixel.
	*/
	@Override
	public /*int*/int getPixelIndex (/*int*/int x, /*int*/int y) {
		// The index uses depth, not width, so stride padding is skipped. With depth 100, pixel (3,
		// 2) maps to 203. No bounds check is made.
		return (y * this.depth + x);
	}
	
	/**
	* Computes whether all pixels in the data are opaque.
	*
	* @return True if all pixels are opaque, otherwise false.
	*/
	private boolean computeOpaque () {
		// Opaque data always reports true without scanning.
		if (alphaType == /*SkiaSharp.SKAlphaType.Opaque*/1) return true;
		
		/*int*/int width = getWidth ();
		/*int*/int height = getHeight ();
		
		/*uint*/int combine = 0xFFFFFFFF;
		
		// combine ANDs together every pixel seen so far. Its top byte stays 0xFF only while every
		// one of those pixels has alpha 0xFF. The check runs once per row, so the scan stops after
		// the first row that holds a non-opaque pixel. A bitmap with zero width or height reports
		// true.
		for (/*int*/int y = 0; y < height; y++) {
			
			/*int*/int index = getPixelIndex (0, y);
			
			for (/*int*/int x = 0; x < width; x++) {
				combine &= palette[index + x];
			}
			
			if (255L != ((combine & 0xFFFFFFFFL) >> 24 & 0xFFFFFFFFL)) return false;
		}
		
		return true;
	}
	
	//#endregion
}
