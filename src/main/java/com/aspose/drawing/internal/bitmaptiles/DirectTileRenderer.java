package com.aspose.drawing.internal.bitmaptiles;

import com.aspose.drawing.internal.tiff2.IntDecodeWindow;
import com.aspose.drawing.internal.tiff5.TiffDataReader;
import com.aspose.drawing.internal.tiffcodecs.BitmapPageRenderer;
import com.aspose.drawing.internal.tiling.IntTileSource;
import com.aspose.drawing.internal.tiling.IntTileRegionReader;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RectangleInt;

/**
 Implements the logic of converting data extracted from TIFF.
*/
public class DirectTileRenderer extends ImageTileRenderer implements IntTileSource
{
    /**
     The reader.
     *
     */
    private final BitmapPageRenderer decoder;

    /**
     Initializes a new instance of the DirectTileRenderer class.
     *
     * @param decoder The configuration source.
     * @param stripBytes Access to encoded data.
     * @param dest The target color buffer.
     * @param destRect The destination region.
     */
    public DirectTileRenderer(BitmapPageRenderer decoder, TiffDataReader stripBytes, PixelWriter dest, RectangleInt destRect)
    {
        super(decoder, stripBytes, dest, destRect);
        this.decoder = decoder;
    }

    /**
     Streaming version of pixel data update.
     *
     * @param destRect The destination region.
     */
    @Override
    public void release(RectangleInt destRect)
    {
        int pixelCount = destRect.getWidth() * destRect.getHeight();
        // Refuse regions above the configured pixel limit.
        if (BitmapPageRenderer.getCurrentPage() > 0 && pixelCount > BitmapPageRenderer.getCurrentPage())
        {
            throw new OutOfMemoryError();
        }
        final IntTileRegionReader regionReader = new IntTileRegionReader(decoder.getWidth(), decoder.getTileWidth(), decoder.getTileHeight(), target);
        regionReader.readTiles(destRect, this);
    }

    /**
     Decodes the pixels of one tile.
     <return>The tile pixels.</return>
     */
    @Override
    public final int[] fetchIntTile(int planeIndex, int sizePerPlane, int rowsPerStrip, RectangleInt tile)
    {
        int photometricInterpretation;
        photometricInterpretation = decoder.getTags().getPhotometricInterpretation();
        IntDecodeWindow window = new IntDecodeWindow(tile, decoder.getTileWidth(), 0, photometricInterpretation == 0);
        tileRenderer.setRefLine(window);
        tileRenderer.setReaderIndex(planeIndex);
        return this.tileRenderer.decodeInts(tile);
    }
}
