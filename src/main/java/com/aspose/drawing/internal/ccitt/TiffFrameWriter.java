/*
 * Encodes a frame's pixels with a JpegImage encoder configured from TIFF tags and passes each
 * encoded chunk to a DataSink. When the frame is taller than one strip, or larger than one tile, a
 * TiledRaster collects incoming regions and each tile it reports as filled is encoded separately.
 * Otherwise pixels go straight into the encoder, and the frame is written once pendingPixels drops
 * to zero. writeFrame saves the encoder into one reused MemoryStream, hands it to the sink, then
 * calls skip with the encoder height; disposal releases the encoder, raster and stream.
 */
package com.aspose.drawing.internal.ccitt;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.colorspace.PhotometricMapper;
import com.aspose.drawing.internal.contracts2.StreamExporter;
import com.aspose.drawing.internal.jpegoptions3.TiffArrayOptions;
import com.aspose.drawing.internal.imaging2.DisposableBase;
import com.aspose.drawing.internal.imaging2.DataSink;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.Size2;
import com.aspose.drawing.internal.jpeg2.ComponentInfo;
import com.aspose.drawing.internal.jpeg2.JpegImage;
import com.aspose.drawing.internal.plugin.RequestState;
import com.aspose.drawing.internal.tiff6.TiffTagSet;
import com.aspose.drawing.internal.tiles.TiledRaster;
import com.aspose.drawing.system.io.MemoryStream;

class TiffFrameWriter extends DisposableBase {
    private final DataSink sink;
    private final JpegImage encoder;
    private final boolean tiled;
    private int pendingPixels;
    private TiledRaster planarDecoder;
    private int[] rowBuffer;
    private MemoryStream cachedStream;

    public TiffFrameWriter(int frameWidth, int frameHeight, DataSink sink, TiffTagSet tags, MemoryScope memory, RequestState state) {
        // A planar configuration of 2 is rejected here, before any field is set, so only
        // interleaved samples reach the encoder.
        if (tags.getPlanarConfiguration() == 2) {
            throw new NotSupportedException("Tiff with Jpeg compression currently supports only Contiguous planar mode.");
        }

        this.sink = sink;
        // Counts the pixels still expected on the direct path; a 100 x 50 frame starts at 5000.
        this.pendingPixels = frameWidth * frameHeight;
        this.tiled = tags.isTiled();
        // Tag values are masked to read them as unsigned 32-bit numbers. Example: 300 x 200 with
        // 256 x 256 tiles is wider than a tile, and a 200-row strip image with RowsPerStrip 64 is
        // taller than a strip; both take the buffered path.
        boolean hasTiling = tags.isTiled() ? frameHeight > (tags.getTileLength() & 0xFFFFFFFFL) || frameWidth > (tags.getTileWidth() & 0xFFFFFFFFL) :
                frameHeight > (tags.getRowsPerStrip() & 0xFFFFFFFFL);
        if (hasTiling) {
            this.planarDecoder = new TiledRaster(tags, memory);
            // The encoder is sized to one raster tile, and rowBuffer holds exactly one tile of
            // pixels for the copy loop in writePlanarRegion.
            frameWidth = this.planarDecoder.getTileWidth();
            frameHeight = this.planarDecoder.getTileHeight();
            this.rowBuffer = new int[frameWidth * frameHeight];
        } else if (tags.isTiled()) {
            // A tiled frame smaller than one tile is still encoded at full tile size; 100 x 80
            // with 256 x 256 tiles gives a 256 x 256 encoder.
            frameWidth = (int)Math.max(frameWidth, tags.getTileWidth() & 0xFFFFFFFFL);
            frameHeight = (int)Math.max(frameHeight, tags.getTileLength() & 0xFFFFFFFFL);
        }

        TiffArrayOptions jpegOptions = new TiffArrayOptions();
        jpegOptions.setMode(PhotometricMapper.map(tags.getPhotometricInterpretation()));
        jpegOptions.setQuality(tags.getQuality());
        // Only photometric value 6 passes subsampling factors from the tags; every other value
        // passes null.
        jpegOptions.setValues(tags.getPhotometricInterpretation() == 6 ? ComponentInfo.fromYCbCrSubsampling(tags.getYCbCrSubsampling()) : null);
        // Only the first sample's bit depth is used for all components.
        jpegOptions.setBitsPerComponent((byte)tags.getBitsPerSample()[0]);
        // An 8-bit depth selects predictor 0, and any other depth selects predictor 2.
        jpegOptions.setPredictor((byte) ((jpegOptions.getBitsPerComponent() & 0xff) == 8 ? 0 : 2));

        this.encoder = new JpegImage(jpegOptions, frameWidth, frameHeight);
        this.encoder.setDisplaySettings(memory, false);
        this.encoder.setLicense(state);
    }

    /**
     * On the direct path each region is copied into the encoder and its area is subtracted; the
     * frame is written only when the count hits exactly zero. Example: two 100 x 25 regions of a
     * 100 x 50 frame leave 5000 - 2500 - 2500 = 0 after the second call.
     */
    public final void writeRegion(int[] pixels, RectangleInt requestedRect) {
        if (this.planarDecoder == null) {
            this.encoder.readInto(requestedRect, pixels);
            this.pendingPixels -= requestedRect.getWidth() * requestedRect.getHeight();
            if (this.pendingPixels == 0) {
                this.writeFrame(this.encoder);
            }
        } else {
            this.writePlanarRegion(pixels, requestedRect);
        }
    }

    /**
     * A region with the encoder's width and height, or matching the pending region, is encoded
     * directly. Otherwise it is buffered until whole tiles are complete.
     */
    private void writePlanarRegion(int[] pixels, RectangleInt requestedRect) {
        // writeRegion only calls this when the raster exists; the check guards other callers.
        if (this.planarDecoder == null) {
            return;
        }

        JpegImage jpegImage = this.encoder;
        TiledRaster tiledDecoder = this.planarDecoder;
        // Width and height are both compared. Example: 32 x 128 does not match a 64 x 64 encoder.
        boolean isEqualSquares = requestedRect.getWidth() == jpegImage.getWidth() && requestedRect.getHeight() == jpegImage.getHeight();
        // True when the region is exactly the raster's next expected tile rectangle.
        boolean needsDecoding = RectangleInt.isEqual(this.planarDecoder.getNextTileRect(), requestedRect);
        if (isEqualSquares || needsDecoding) {
            if (needsDecoding) {
                tiledDecoder.getFirstTileRect();
                if (requestedRect.getRight() == tiledDecoder.getWidth()) {
                    // A region ending at the raster's right edge moves the raster's pixel
                    // rectangle down by the region height.
                    tiledDecoder.getPixelsRect().offset(0, requestedRect.getHeight());
                }
            }

            // The region is made encoder-relative; this changes the caller's rectangle object.
            requestedRect.setTop(0);
            requestedRect.setLeft(0);
            jpegImage.readInto(requestedRect, pixels);
            this.writeFrame(jpegImage);
        } else {
            // Any other region is stored in the raster first, and each tile that fillNextTile then
            // reports is copied through rowBuffer into the whole encoder area and written.
            tiledDecoder.writeIntsInRect(pixels, requestedRect);
            RectangleInt[] rect = new RectangleInt[1];
            RectangleInt region = jpegImage.getBounds();
            while (tiledDecoder.fillNextTile(rect)) {
                tiledDecoder.getTile(rect[0]).readAll(this.rowBuffer);
                jpegImage.readInto(region, this.rowBuffer);
                // A last strip that is shorter than the encoder frame is moved to row zero and the
                // encoder is cropped to it.
                if (!this.tiled && rect[0].getBottom() == tiledDecoder.getHeight() &&
                        rect[0].getHeight() < jpegImage.getHeight()) {
                    rect[0].setTop(0);
                    jpegImage.crop(rect[0]);
                }

                this.writeFrame(jpegImage);
            }
        }
    }

    /**
     * The encoder is skipped if already disposed; the raster and stream exist only on some paths,
     * so they are null-checked.
     */
    @Override
    protected void onDisposed() {
        JpegImage encoder = this.encoder;
        if (encoder != null && !encoder.isDisposed()) {
            encoder.dispose();
        }

        if (this.planarDecoder != null) {
            this.planarDecoder.dispose();
        }

        if (this.cachedStream != null) {
            this.cachedStream.dispose();
        }

        super.onDisposed();
    }

    /**
     * A StreamExporter receives the stream itself; any other sink receives the backing array
     * together with the stream length, because the array can be longer than the data written.
     */
    private void writeFrame(JpegImage ccittImage) {
        MemoryStream ccittStream = this.acquireStream(ccittImage.getDimensions());
        ccittImage.saveToStream(ccittStream);
        if (this.sink instanceof StreamExporter) {
            StreamExporter exporter = (StreamExporter)this.sink;
            exporter.export(ccittStream);
        } else {
            byte[] contigousBuffer = ccittStream.getBuffer();
            this.sink.write(contigousBuffer, (int)ccittStream.getLength());
        }

        this.sink.skip(ccittImage.getHeight());
    }

    /**
     * Only the first call allocates, with capacity width * height / 6 (256 x 256 gives 10922
     * bytes). Later calls reset the length to zero and ignore actualSize, so each frame overwrites
     * the previous one.
     */
    private MemoryStream acquireStream(Size2 actualSize) {
        if (this.cachedStream != null) {
            this.cachedStream.setLength(0);
            return this.cachedStream;
        }

        MemoryStream mem = new MemoryStream(actualSize.getWidth() * actualSize.getHeight() /6);
        return this.cachedStream = mem;
    }
}
