/*
 * Decodes JPEG-compressed TIFF tiles on demand. release passes the requested region to a lazily
 * created IntTileRegionReader, sized from the page width and tile size, which calls back
 * fetchIntTile for each tile it needs. fetchIntTile builds a JPEG stream over the file and
 * attaches a marker writer that carries the tile's offset and byte count and the page's
 * quantization, DC and AC table data. It then sets up a scan decoder and an image encoder at the
 * tile's pixel origin and passes them to writeStrip. Subclasses implement writeStrip to deliver
 * the pixels.
 */
package com.aspose.drawing.internal.strip;

import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.imaging2.ColorModel;
import com.aspose.drawing.internal.imaging2.ImageCreateOptions;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.jpeg2.DecodingContext;
import com.aspose.drawing.internal.jpeg2.ImageEncoder;
import com.aspose.drawing.internal.jpeg2.JpegBitReader;
import com.aspose.drawing.internal.jpeg2.JpegOutputStream;
import com.aspose.drawing.internal.jpeg3.ScanDecoder;
import com.aspose.drawing.internal.jpegmarkers.JpegMarkerWriter;
import com.aspose.drawing.internal.colorspace.PhotometricMapper;
import com.aspose.drawing.internal.tiff5.TiffDataReader;
import com.aspose.drawing.internal.tiffcodecs.TiffPageRenderer;
import com.aspose.drawing.internal.tiling.IntTileRegionReader;
import com.aspose.drawing.internal.tiling.IntTileSource;

/**
 * Base strip decoder reading JPEG compressed TIFF:tm: data tile by tile.
 */
public abstract class PixelStripDecoder extends StripDecoder implements IntTileSource {
    private IntTileRegionReader converter;

    protected PixelStripDecoder(TiffDataReader source, long offset, TiffPageRenderer info) {
        super(source, offset, info);
    }

    @Override
    public void release(RectangleInt region) {
        // The tile reader is created on the first call and reused, so its width and tile size come
        // from the page as it was at that moment.
        if (converter == null) {
            converter = new IntTileRegionReader(this.info.getWidth(), this.info.getTileWidth(),
                    this.info.getTileHeight(), null);
        }
        converter.readTiles(region.copy(), this);
    }

    @Override
    public long getBytesPerPixel() {
        return 4L;
    }

    @Override
    public final int[] fetchIntTile(int targetIndex, int startX, int startY, RectangleInt region) {
        // Tile column and row indices times the tile size give the pixel origin; for example, tile
        // (2, 1) with 256x256 tiles starts at (512, 256).
        int left = startX * info.getTileWidth();
        int top = startY * info.getTileHeight();
        // The strip offset and byte count arrays are indexed by the tile's target index and
        // narrowed to int.
        int offset = (int) info.getStripOffsets()[targetIndex];
        int count = (int) info.getStripByteCounts()[targetIndex];
        int index = PhotometricMapper.toIndex(info.getTags().getPhotometricInterpretation());
        // creating JPEG stream
        OffsetStream scanData = new JpegOutputStream(this.source.openStreamAt(0).getStream());
        // The scan stream is disposed in finally, even when decoding or writeStrip throws.
        try {
            JpegBitReader source = new JpegBitReader(scanData);
            DecodingContext context = new DecodingContext(source);
            context.setReader(new JpegMarkerWriter(scanData, info.getTags(), info.getTileWidth(),
                    info.getTileHeight(), offset, count,
                    new long[][] { info.getQuantTables(), info.getDcTables(), info.getAcTables() }));
            ImageCreateOptions options = new ImageCreateOptions();
            // The colour model is chosen from the photometric interpretation through
            // PhotometricMapper's index.
            options.setFilter(pixelFormat(index));
            ScanDecoder scan = new ScanDecoder();
            scan.setContext(context);
            scan.setSource(options);
            ImageEncoder processor = new ImageEncoder(scan, info.getDataInfo(),
                    info.getTags().getPhotometricInterpretation() == 0);
            processor.setContext(MemoryScope.rootScope);
            processor.setColorProfile(info);
            processor.setRegion(new IntPoint(left, top));
            writeStrip(processor, region.copy());
        } finally {
            scanData.dispose();
        }
        // The pixels reach their destination through writeStrip, so no tile array is returned.
        return null;
    }

    protected abstract void writeStrip(ImageEncoder decoder, RectangleInt region);

    /**
     * Maps indices 0 to 3 to RGB, BGR, CMYK and gray; any other index falls back to indexed.
     */
    private static ColorModel pixelFormat(int index) {
        switch (index) {
            case 0:
                return ColorModel.rgb();
            case 1:
                return ColorModel.bgr();
            case 2:
                return ColorModel.cmyk();
            case 3:
                return ColorModel.gray();
            default:
                return ColorModel.indexed();
        }
    }
}
