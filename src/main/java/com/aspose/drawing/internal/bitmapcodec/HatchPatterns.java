/*
 * Builds small raster images for hatch brushes and caches their bytes by style and colors. A mask
 * table loaded once from a resource holds 8 bytes per style, one per row with one bit per pixel;
 * buildPattern paints set bits in the foreground color and clear bits in the background color,
 * then encodes the image to bytes.
 */
package com.aspose.drawing.internal.bitmapcodec;

import com.aspose.drawing.internal.brushes2.ArgbColor;
import com.aspose.drawing.internal.brushes2.HatchBrush2;
import com.aspose.drawing.internal.util2.RasterImage;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.io.MemoryStream;
import com.aspose.drawing.system.io.Stream;

public final class HatchPatterns
{
	public static final int SIZE = 8;
	
	private static final byte[] masks;
	private static final com.aspose.drawing.internal.enums2.Hashtable2 cache = new com.aspose.drawing.internal.enums2.Hashtable2();
	private static final Object cacheLock = new Object();
	
	static
	{
		Stream stream = com.aspose.drawing.internal.util2.EnvironmentUtil.loadResource("Aspose.Resources.HatchMasks.dat");
		try
		{
			masks = new byte[(int)stream.getLength()];
			stream.read(masks, 0, masks.length);
		}
		finally
		{
			stream.dispose();
		}
	}
	
	private HatchPatterns()
	{
	}
	
	public static byte[] getPattern(HatchBrush2 brush)
	{
		String k = cacheKey(brush); byte[] image;
		// The lookup is repeated inside the second lock, so when two threads both miss, the second
		// finds the first one's pattern instead of storing another; building happens while the
		// lock is held.
		synchronized (cacheLock) { image = com.aspose.drawing.internal.arrays4.TypeHelper.castOrNull(cache.get(k), byte[].class); }
		if (image == null)
		{
			synchronized (cacheLock)
			{
				image = com.aspose.drawing.internal.arrays4.TypeHelper.castOrNull(cache.get(k), byte[].class);
				if (image == null)
                    cache.set(k, image = buildPattern(brush));
			}
		}
		
		return image;
	}
	
	private static byte[] buildPattern(HatchBrush2 brush)
	{
		final int size = SIZE * SIZE / 8;
		
		byte[] mask = new byte[size];
		// Each style's rows start at style*8, so style 3 uses mask bytes 24 to 31.
		System.arraycopy( masks, brush.getHatchStyle() * size, mask, 0, size);
		RasterImage image = new RasterImage(SIZE, SIZE);
		
		try
		{
			ArgbColor fore = brush.getForegroundColor();
			ArgbColor back = brush.getBackgroundColor();
	
			for(int y = 0; y < SIZE; ++y)
				for(int x = 0; x < SIZE; ++x)
					image.setPixel(x, SIZE - 1 - y, (mask[y] & 255 & (mask[y] & 0x80 >> x)) > 0 ? fore : back);
			
			MemoryStream stream = new MemoryStream();
			image.saveInFormat(stream, 5);
			return stream.toArray();
		}
		finally
		{
			image.dispose();
		}
	}

	private static String cacheKey(HatchBrush2 brush)
	{
		// The key is the style in decimal followed by the background and foreground ARGB values in
		// hex.
		return StringFormatter.format("{0}{1:X}{2:X}", new Object[] { Integer.valueOf(brush.getHatchStyle()), Integer.valueOf(brush.getBackgroundColor().toArgb()), Integer.valueOf(brush.getForegroundColor().toArgb()) });
	}
}
