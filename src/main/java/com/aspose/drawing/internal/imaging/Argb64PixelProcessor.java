package com.aspose.drawing.internal.imaging;

import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.IDataLoader64;
import com.aspose.drawing.internal.arrays2.ArrayUtil;
import com.aspose.drawing.internal.buffers2.BufferSource;
import com.aspose.drawing.internal.geometry2.BlockRenderer;
import com.aspose.drawing.internal.geometry2.PartialProcessor;
import com.aspose.drawing.internal.geometry2.ProcessorConsumerAdapter;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;

/** 
 Pixel processor for Argb64 images.
*/
public final class Argb64PixelProcessor extends AbstractPixelProcessor<Long> implements IDataLoader64
{
	/** 
	 Initializes a new instance of the {@link Argb64PixelProcessor} class.
	 
	 @param source The source.
	 @param settings The settings.
	*/
	public Argb64PixelProcessor(PixelSource<Long> source, RasterImage settings)
	{
		super(source, settings);
	}

	/** 
	 Gets the source.
	 
	 @return The source.
	*/
	private com.aspose.drawing.internal.imaging.Argb64Source getSource()
	{
		return (Argb64Source) source;
	}

	/** 
	 Writes the pixels.
	 
	 @param tile The tile.
	 @param view The view.
	*/
	@Override
	public void writePixels(RectangleInt tile, BlockRenderer view)
	{
		// Each call builds a new handler over the same source. The weakly held settings image is
		// passed as the BufferSource for progress.
		var pixelBufferProcessor = new Argb64PixelHandler(true, this.getSource());
		PartialProcessor.processWithProgress(tile, new ProcessorConsumerAdapter(pixelBufferProcessor.asProcessor(), view), (BufferSource)getSettings().getReference());
	}

	/** 
	 Saves the argb64 pixels.
	 
	 @param rectangle The rectangle.
	 @param pixels The pixels.
	*/
	@Override
	public void saveArgb64Pixels(RectangleInt rectangle, long[] pixels)
	{
		// The long array is boxed before storing. The handler clips the rectangle and rejects
		// arrays shorter than the clipped area.
		new Argb64PixelHandler(true, this.getSource()).storePixels(rectangle, ArrayUtil.boxLongs(pixels));
	}

	@Override
	public void readInto(RectangleInt rectangle, int[] pixels)
	{
		// Only 64-bit pixel data is handled, so reading into an int array always throws.
		throw new NotImplementedException();
	}

	@Override
	protected PixelBufferProcessor<?> getPixelBufferProcessorInstance(boolean importTile, PixelSource<?> source)
	{
		// This cast throws ClassCastException if the source is not an Argb64Source.
		return new Argb64PixelHandler(importTile, (com.aspose.drawing.internal.imaging.Argb64Source)source);
	}
}
