package com.aspose.drawing.internal.bitmaptiles;

import com.aspose.drawing.internal.tiff2.ByteDecodeWindow;
import com.aspose.drawing.internal.tiff2.StripReader;
import com.aspose.drawing.internal.tiff5.TiffDataReader;
import com.aspose.drawing.internal.tiff.TiffColorDecoder;
import com.aspose.drawing.internal.tiffcodecs.BitmapPageRenderer;
import com.aspose.drawing.internal.tileprocessors.RasterTileProcessor;
import com.aspose.drawing.internal.fax.CcittDecoderBase;
import com.aspose.drawing.internal.fax.DecoderFactory;
import com.aspose.drawing.internal.imaging2.ImageCreateOptions;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.ImageRenderer;

/**
 Tile decoder with support for postprocessing (filtering).
*/
public class FilteredTileProcessor extends RasterTileProcessor
{
    /**
     The decoder.
     *
     */
    protected final CcittDecoderBase renderer;

    /**
     Initializes a new instance of the FilteredTileProcessor class.
     *
     * @param imageInfo The configuration source.
     * @param stripBytes Access to encoded data.
     * @param cm The target color format.
     * @param sink The target color buffer.
     * @param destRect The destination region.
     */
    public FilteredTileProcessor(BitmapPageRenderer imageInfo, TiffDataReader stripBytes, ImageCreateOptions cm, ImageRenderer sink, RectangleInt destRect)
    {
        super(stripBytes, cm, sink, imageInfo);
        int sampleCount = imageInfo.getRowsPerStrip();
        StripReader stripReader = new StripReader(stripBytes, imageInfo.getTags(), imageInfo.getHeight(), imageInfo.getStripOffsets(), imageInfo.getStripByteCounts(), sampleCount);
        int startRow = stripReader.seekTo(destRect.getTop());
        ByteDecodeWindow window = new ByteDecodeWindow(destRect, imageInfo.getWidth(), startRow, imageInfo.getTags().getPhotometricInterpretation() != 1);
        renderer = DecoderFactory.create(imageInfo, stripReader, destRect, window);
    }

    /**
     Gets the number of bytes used per pixel.
     *
     * <return>The bytes per pixel.</return>
     */
    @Override
    public long getBytesPerPixel()
    {
        return 8L;
    }

    /**
     Prepares the source data.
     *
     * @param operationArea The required source offset and length.
     * <return>The prepared data.</return>
     */
    @Override
    protected byte[] readTile(RectangleInt operationArea)
    {
        byte[] data = this.renderer.decodeBytes(operationArea);
        TiffColorDecoder.applyInverseLookup(data, 0, data.length);
        return data;
    }
}
