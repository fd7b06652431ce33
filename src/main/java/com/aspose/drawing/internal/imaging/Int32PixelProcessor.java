package com.aspose.drawing.internal.imaging;

import com.aspose.drawing.internal.arrays2.ArrayUtil;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;

/** 
 Int32 pixel processor.
*/
public class Int32PixelProcessor extends AbstractPixelProcessor<Integer>
{
	/** 
	 Gets the source.
	 
	 @return The source.
	*/
	private com.aspose.drawing.internal.imaging.IntPixelSource getSource()
	{
		return (IntPixelSource) source;
	}

	/** 
	 Initializes a new instance of the {@link Int32PixelProcessor} class.
	 
	 @param source The source.
	 @param settings The settings.
	*/
	public Int32PixelProcessor(IntPixelSource source, RasterImage settings)
	{
		super(source, settings);
	}

	/** 
	 Stores the pixels of the specified tile.
	 
	 @param tile The tile.
	 @param pixels The pixels.
	*/
	@Override
	public void readInto(RectangleInt tile, int[] pixels)
	{
		// The int array is boxed and given to a new IntPixelProcessor, which writes it into the
		// source for the tile.
		new IntPixelProcessor(true, this.getSource()).storePixels(tile, ArrayUtil.boxInts(pixels));
	}

	@Override
	protected PixelBufferProcessor getPixelBufferProcessorInstance(boolean importTile, PixelSource source)
	{
		// This cast throws ClassCastException if the source is not an IntPixelSource.
		return new IntPixelProcessor(importTile, (IntPixelSource)source);
	}
}
