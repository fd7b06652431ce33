/*
 * Draws a decoded GIF frame by turning the palette indices in bytes into ARGB pixels for a
 * PixelWriter. drawImage takes the loader's palette and clears the entry at the frame's
 * transparent index. It wraps indices, palette and sink in a PalettedRowDecoder and hands that to
 * PartialProcessor with the target area and the loader's buffer source. Pixels reach the sink only
 * from the decoder's release method.
 */
package com.aspose.drawing.internal.gif2;

import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.arrays2.ArrayUtil;
import com.aspose.drawing.internal.arrays4.NumberConverter;
import com.aspose.drawing.internal.geometry2.PartialProcessor;
import com.aspose.drawing.internal.gifformat.LzwFrameLoader;
import com.aspose.drawing.internal.imaging2.ImageRenderer;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.RenderContext;
import com.aspose.drawing.internal.uri.SystemArray;

public class IndexedFrameWriter implements ImageRenderer
{
    private final RectangleInt target;
    private final LzwFrameLoader frameSource;
    private final PixelWriter sink;
    private RenderContext state;
    
    public IndexedFrameWriter(RectangleInt target, LzwFrameLoader frameSource,PixelWriter sink)
    {
        this.target = target;
        this.frameSource = frameSource;
        this.sink = sink;
    }

    @Override
    public final void drawImage(RectangleInt region, byte[] bytes, IntPoint offset, IntPoint size)
    {
        LzwFrameLoader source = this.frameSource;
        var frame = source.getFrame();
        var pixels = (source.getPalette()).getArgbEntries();
        // Palette handling applies only when the frame carries an Integer transparent index.
        if (TypeHelper.isInstanceOf(frame.getTransparentIndex(),Integer.class))
        {
            if (frame.getTransparentIndex() >= 0 && frame.getTransparentIndex() < pixels.length)
            {
                // ARGB value 0 has alpha 0, so every pixel with this index comes out fully
                // transparent.
                pixels[frame.getTransparentIndex()] = 0;
            }
            else
            {
                // the transparent index lies outside the palette, so the palette is extended to reach it
                var tempArray = ArrayUtil.boxInts(pixels);
                Integer[][] tempArray2d={tempArray};
                SystemArray.setElementAt(tempArray2d,NumberConverter.toInt32(frame.getTransparentIndex() + 1));

                pixels = ArrayUtil.unboxInts(tempArray2d[0]);
            }
        }

        // The frame's display settings become the decoder's memory scope, returned by its
        // getContext.
        var decoder = new PalettedRowDecoder(bytes, region, pixels, sink, (source.getFrame()).getDisplaySettings());
        
        PartialProcessor.processWithProgress(target, decoder, source.getBufferSource());
    }

    @Override
    public final void drawImageWithOptions(RectangleInt region, byte[] bytes, IntPoint offset, IntPoint size, RenderContext context)
    {        
        // The overload taking a RenderContext is not supported and always throws.
        throw new NotImplementedException();
    }
}
