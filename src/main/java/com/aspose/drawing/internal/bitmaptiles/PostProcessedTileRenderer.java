package com.aspose.drawing.internal.bitmaptiles;

import com.aspose.drawing.internal.tiff2.ByteDecodeWindow;
import com.aspose.drawing.internal.tiff5.TiffDataReader;
import com.aspose.drawing.internal.tiff.TiffColorDecoder;
import com.aspose.drawing.internal.tiffcodecs.BitmapPageRenderer;
import com.aspose.drawing.internal.tiling.ByteTileSource;
import com.aspose.drawing.internal.tiling.ByteTileRegionReader;
import com.aspose.drawing.internal.tiling.TileCopier;
import com.aspose.drawing.internal.imaging2.ImageCreateOptions;
import com.aspose.drawing.internal.imaging2.ImageRenderer;
import com.aspose.drawing.internal.imaging2.RectangleInt;

/**
 Implements the logic of converting data extracted from TIFF.
*/
public class PostProcessedTileRenderer extends FilteredTileProcessor implements ByteTileSource
{
    /**
     The reader.
     *
     */
    private final BitmapPageRenderer decoder;

    /**
     Initializes a new instance of the PostProcessedTileRenderer class.
     *
     * @param imageInfo The configuration source.
     * @param stripBytes Access to encoded data.
     * @param mapInfo The target color format.
     * @param mapDest The target color buffer.
     * @param destRect The destination region.
     */
    public PostProcessedTileRenderer(BitmapPageRenderer imageInfo, TiffDataReader stripBytes, ImageCreateOptions mapInfo, ImageRenderer mapDest, RectangleInt destRect)
    {
        super(imageInfo, stripBytes, mapInfo, mapDest, destRect);
        this.decoder = imageInfo;
    }

    /**
     Reads the tiles covering the destination region and writes them.
     *
     * @param destRect The destination region.
     */
    @Override
    public void release(RectangleInt destRect)
    {
        final ByteTileRegionReader regionReader = new ByteTileRegionReader(decoder.getWidth(), decoder.getTileWidth(), decoder.getTileHeight(), tileSink, targetFormat != null ? targetFormat : sourceFormat, tileBuffer);
        regionReader.readTiles(destRect, this);
    }

    /**
     Decodes and converts the data of one tile.
     <return>The tile data.</return>
     */
    @Override
    public final byte[] fetchByteTile(int planeIndex, int sizePerPlane, int rowsPerStrip, RectangleInt tile)
    {
        int photometricInterpretation;
        photometricInterpretation = decoder.getTags().getPhotometricInterpretation();
        ByteDecodeWindow window = new ByteDecodeWindow(tile, decoder.getTileWidth(), 0, photometricInterpretation == 0);
        renderer.setRefLine(window);
        renderer.setReaderIndex(planeIndex);
        byte[] data = renderer.decodeBytes(tile);
        TiffColorDecoder.applyInverseLookup(data, 0, data.length);
        TileCopier.shiftRowsInPlace(data, tile, sourceFormat, decoder);
        return convertTile(data, tile);
    }
}
