package com.aspose.drawing.internal.bitmap;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.errors.ImageException;
import com.aspose.drawing.internal.geometry2.PackedSurface;
import com.aspose.drawing.internal.geometry2.PartialProcessor;
import com.aspose.drawing.internal.geometry2.PixelDataHandler;
import com.aspose.drawing.internal.geometry2.RasterImageWrapper;
import com.aspose.drawing.internal.geometry2.SizedResource;
import com.aspose.drawing.internal.geometry2.Units;
import com.aspose.drawing.internal.geometry2.ValueReplacer;
import com.aspose.drawing.internal.imaging2.ColorModel;
import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.ImageCreateOptions;
import com.aspose.drawing.internal.imaging2.ImageRenderer;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.ProcessableImage;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.RenderContext;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.tiff6.FrameOptions;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.system.io.Stream;

import java.io.InputStream;

/**
 * A BMP image whose size, bit depth, compression and resolution are all read from and written to
 * the BitmapFile header; the header is the single source of these values.
 */
public final class BmpImage extends ProcessableImage {
    private BitmapFile header;

    public BmpImage(final String filePath) {
        this(filePath, 32, 0, 0, 0);
    }

    public BmpImage(final String filePath, final int bitsPerPixel,
            final long compression,
            final double horizontalResolution,
            final double verticalResolution) {
        super();
        if (filePath == null) {
            throw new ArgumentNullException("path");
        }
        RasterImageWrapper wrapper = new RasterImageWrapper(filePath);
        // When the file is itself a BMP, its info header is passed on so the optional extended
        // fields carry over into the new header; any other source starts from default header
        // values.
        if (wrapper.getImage() instanceof BmpImage) {
            initFromSource(wrapper, bitsPerPixel, compression, horizontalResolution, verticalResolution,
                    ((BmpImage) wrapper.getImage()).header.getInfoHeader());
        } else {
            initFromSource(wrapper, bitsPerPixel, compression, horizontalResolution, verticalResolution, null);
        }
    }

    public BmpImage(final InputStream stream) {
        this(Stream.fromJava(stream));
    }

    BmpImage(final Stream stream) {
        this(stream, 32, 0, 0, 0);
    }

    public BmpImage(final InputStream stream, final int bitsPerPixel, final long compression, final double horizontalResolution,
            final double verticalResolution) {
        this(Stream.fromJava(stream), bitsPerPixel, compression, horizontalResolution, verticalResolution);
    }

    /**
     * Loads an <see cref="BmpImage" /> instance from the <see cref="Stream" /> .
     *
     * @param stream The <see cref="Stream" /> to get the image from.
     * @param bitsPerPixel
     * @param compression
     * @param horizontalResolution
     * @param verticalResolution
     */
    BmpImage(final Stream stream, final int bitsPerPixel, final long compression,
            final double horizontalResolution,
            final double verticalResolution) {
        super();
        if (stream == null) {
            throw new ArgumentNullException("stream");
        }
        // create raster image wrapper
        initFromSource(new RasterImageWrapper(stream), bitsPerPixel, compression, horizontalResolution, verticalResolution, null);
    }

    /**
     * Loads an <see cref="BmpImage" /> instance from the <see cref="RasterImage" />.
     *
     * @param image The <see cref="RasterImage" /> to get the image from.
     */
    public BmpImage(final RasterImage image) {
        this(image, 32, 0, 0, 0);
    }

    /**
     * Loads an <see cref="BmpImage" /> instance from the <see cref="RasterImage" />.
     *
     * @param image The <see cref="RasterImage" /> to get the image from.
     * @param bitsPerPixel
     * @param compression
     * @param horizontalResolution
     * @param verticalResolution
     */
    public BmpImage(final RasterImage image, final int bitsPerPixel,
            final long compression,
            final double horizontalResolution,
            final double verticalResolution) {
        super();
        if (image == null) {
            throw new ArgumentNullException("rasterImage");
        }
        // create raster image wrapper
        initFromSource(new RasterImageWrapper(image), bitsPerPixel, compression, horizontalResolution, verticalResolution, null);
    }

    /**
     * Creates a new BMP image with the specified width and height.
     *
     * @param width The image width in pixels.
     * @param height The image height in pixels. Must not be negative.
     */
    public BmpImage(final int width, final int height) {
        this(width, height, 32, null, 0, 0, 0);
    }

    /**
     * Creates a new BMP image with the specified parameters.
     *
     * @param width The image width in pixels.
     * @param height The image height in pixels. Must not be negative.
     * @param bitsPerPixel The number of bits per pixel.
     * @param palette The color palette for the image pixels. Required for 8 bits per pixel or less.
     */
    public BmpImage(final int width, final int height, final int bitsPerPixel, final ColorPalette2 palette) {
        this(width, height, bitsPerPixel, palette, 0, 0, 0);
    }

    /**
     * Initializes a new instance of the <see cref="BmpImage"/> class with the specified parameters.
     *
     * @param width The image width in pixels.
     * @param height The image height in pixels. Must not be negative.
     * @param bitsPerPixel The number of bits per pixel.
     * @param palette The color palette for the image pixels. Required for 8 bits per pixel or less.
     * @param compression The compression type.
     * @param horizontalResolution The horizontal resolution of the image.
     * @param verticalResolution The vertical resolution of the image.
     */
    public BmpImage(final int width, final int height, final int bitsPerPixel, final ColorPalette2 palette, final long compression,
            final double horizontalResolution, final double verticalResolution) {
        super();
        this.initialize(width, height, bitsPerPixel, palette, compression, horizontalResolution, verticalResolution,
                null);
    }

    /**
     * Used only by create: the header is taken as given, with none of the height or palette checks
     * in initialize, and a data loader is set only when a decoder is supplied.
     */
    private BmpImage(final BitmapFile header, final ColorPalette2 palette, final BitmapDecoder rasterImageSource) {
        super(palette);
        this.header = header;
        if (rasterImageSource != null) {
            setOwner(rasterImageSource);
        }
    }

    public static BmpImage create(final BitmapFile header, final ColorPalette2 palette, final BitmapDecoder rasterImageSource) {
        return new BmpImage(header, palette, rasterImageSource);
    }

    /**
     * Write source BitmapData to destination stream.
     *
     * @param image The image to be saved.
     * @param destinationStream The output bitmap stream.
     * @param resultData The destination bitmap data.
     * @param resultPalette The result palette.
     * @param boundaries The bounding rectangle.
     */
    public static void writeBitmap(final RasterImage image, final OffsetStream destinationStream,
            final BitmapFile resultData, final ColorPalette2 resultPalette,
            final RectangleInt boundaries) {

        // BMP layout puts the header first, then the color table, then the pixel rows, so these
        // two writes must come before any pixel data.
        resultData.writeTo(destinationStream);
        writePalette(resultData, resultPalette, destinationStream);

        PackedBitmapDecoder packedRasterImageSource = PackedDecoderFactory.create(destinationStream, resultData, resultPalette);

        ImageCreateOptions frameInfo = new ImageCreateOptions();
        frameInfo.setFilter(resultData.getPixelFormat());
        frameInfo.setPixelFormat(resultPalette);
        frameInfo.setCompression(image.getCustomConverter());
        frameInfo.setHeight(image.getBitsPerPixel2());
        frameInfo.setColorPalette(image.getColorModel());
        frameInfo.setDepth(resultData.getRowStride());

        RenderCallback callback = new RenderCallback(image, packedRasterImageSource, frameInfo, boundaries);

        PartialProcessor.processWithProgress(image.getBounds(), callback, image);

        // Uncompressed images without bit masks have a size fully known from the header, so the
        // stream is cut to that size and any bytes beyond it are dropped. The mask reads the
        // stored 32-bit size as unsigned.
        if (!resultData.isRleCompressed() && !resultData.hasBitMasks()) {
            destinationStream.setLength(resultData.getFileSize() & 0xFFFFFFFFL);
        }
    }

    /**
     * Writes the palette.
     *
     * @param header The BMP file header.
     * @param palette The palette.
     * @param destinationStream The output stream.
     */
    private static void writePalette(final BitmapFile header, final ColorPalette2 palette, final OffsetStream destinationStream) {
        // A palette is required only for 1, 4 and 8 bits per pixel; at other depths a palette is
        // optional and is written only if present.
        if (((header.getBitsPerPixel() == 1) || (header.getBitsPerPixel() == 4) || (header.getBitsPerPixel() == 8)) && palette == null) {
            throw new ArgumentNullException("palette", "The palette must present for 1,4 and 8 bits per pixel.");
        }
        if (palette != null) {
            // Each entry takes four bytes in blue, green, red order, with the fourth byte always
            // 0xFF. For example, ARGB 0x80336699 is written as 0x99, 0x66, 0x33, 0xFF, so the
            // source alpha is dropped.
            byte[] colorTable = new byte[4];
            int count = palette.getCount();
            for (int i = 0; i < count; i++) {
                colorTable[3] = (byte) 0xFF;
                int c = palette.getArgb(i);
                byte r = (byte) ((c >> 16) & 0xFF);
                byte g = (byte) ((c >> 8) & 0xFF);
                byte b = (byte) (c & 0xFF);
                colorTable[2] = r;
                colorTable[1] = g;
                colorTable[0] = b;
                destinationStream.writeBytes(colorTable);
            }
        }
    }

    /**
     * @return Bitmap header with information about image.
     */
    public InfoHeader getBitmapData() {
        return this.header.getInfoHeader();
    }

    @Override
    public long getDataLength() {
        return 0x02;
    }

    @Override
    public ColorModel getCapabilities() {
        return this.header.getPixelFormat();
    }

    public int getRowStride() {
        return this.header.getRowStride();
    }

    public long getDataSize() {
        return this.header.getCompression();
    }

    @Override
    public int getWidth4() {
        return this.header.getWidth();
    }

    @Override
    public int getHeight4() {
        // A BMP header may store a negative height for rows kept top-down, so the reported height
        // is always its absolute value.
        return MathUtil.abs(this.header.getHeight());
    }

    @Override
    public int getStride() {
        // The mask reads the 16-bit field as unsigned.
        return this.header.getBitsPerPixel() & 0xFFFF;
    }

    @Override
    public float getHorizontalResolution() {
        return (float) Units.inchesToMeters(this.header.getXPixelsPerMeter());
    }

    @Override
    public void setHorizontalResolution(final double value) {
        // Both resolutions are rewritten; the one not being set keeps its current value as read
        // back through its getter.
        setResolution(value, this.getVerticalResolution());
    }

    @Override
    public float getVerticalResolution() {
        return (float) Units.inchesToMeters(this.header.getYPixelsPerMeter());
    }

    @Override
    public void setVerticalResolution(final double value) {
        setResolution(this.getHorizontalResolution(), value);
    }

    @Override
    public void setResolution(final double horizontalResolution, final double verticalResolution) {
        this.header.setXPixelsPerMeter(TypeHelper.roundToInt(Units.metersToInches(horizontalResolution)));
        this.header.setYPixelsPerMeter(TypeHelper.roundToInt(Units.metersToInches(verticalResolution)));
    }

    /**
     * Write source data to destination stream.
     *
     * @param destinationStream The output stream.
     */
    @Override
    protected void writeData(final Stream destinationStream) {
        ColorPalette2 palette = this.getPalette();
        if (palette != null) {
            // A palette smaller than the depth allows records its actual entry count as the colours
            // used; otherwise the full table size for the depth, e.g. 1 << 8 = 256 at 8 bits.
            if (palette.getCount() < (1L << this.getStride())) {
                this.header.setColorsUsed(palette.getCount() & 0xFFFFFFFFL);
            } else {
                this.header.setColorsUsed((1L << this.getStride()) & 0xFFFFFFFFL);
            }
            // update offset based on palette size
            this.header.setDataOffset(
                    ((this.header.getDataOffset() & 0xFFFFFFFFL) + (((this.header.getColorsUsed() & 0xFFFFFFFFL) * 4) & 0xFFFFFFFFL)) & 0xFFFFFFFFL
            );
        }
        OffsetStream outputStream = new OffsetStream(destinationStream);
        // The offset stream is closed even when writing fails.
        try {
            writeBitmap(this, outputStream, this.header, palette, this.getBounds());
        } finally {
            outputStream.close();
        }
    }

    @Override
    protected void setPixelsAt(final int width, final int height) {
        this.header.setWidth(width);
        this.header.setHeight(height);
    }

    @Override
    protected void onOwnerChanged(final ColorPalette2 oldPalette, final ColorPalette2 newPalette) {
        int bitsPerPixel = this.getStride();
        // Indexed depths cannot work without colors, so a null or empty palette is rejected before
        // the base class applies the change; other depths accept any palette, including null.
        switch (bitsPerPixel) {
            case 1:
            case 4:
            case 8:
                if (newPalette == null) {
                    throw new ArgumentNullException("newPalette", "The palette must present for 1,4 and 8 bits per pixel.");
                }
                if (newPalette.getCount() == 0) {
                    throw new ArgumentOutOfRangeException("newPalette",
                            "The palette entries count should be more than 0 for 1,4 and 8 bits per pixel.");
                }
                break;
            default:
                break;
        }
        super.onOwnerChanged(oldPalette, newPalette);
    }

    private void initFromSource(final RasterImageWrapper source, final int bitsPerPixel,
            final long compression,
            final double horizontalResolution,
            final double verticalResolution, final InfoHeader header) {
        // The wrapper is disposed only if setup throws; on success it stays owned by this image
        // through setSourceWrapper.
        boolean disposeImage = true;
        try {
            setOwner(source);
            initialize(source.getImage().getWidth4(), source.getImage().getHeight4(), bitsPerPixel, source.getImage().getPalette(),
                    compression, horizontalResolution, verticalResolution, header);
            disposeImage = false;
        } finally {
            if (disposeImage) {
                source.dispose();
            }
        }
    }

    private void initialize(final int width, final int height, final int bitsPerPixel, final ColorPalette2 palette,
            final long compression,
            final double horizontalResolution,
            final double verticalResolution, final InfoHeader header) {
        // A height of zero is accepted; the width is not checked here.
        if (height < 0) {
            throw new ImageException("The height should be positive.");
        }
        // This check covers every depth up to 8, including depths such as 2 that writePalette does
        // not check.
        if (bitsPerPixel <= 8) {
            if (palette == null) {
                throw new ArgumentException("Palette should be specified for images with 8 bits per pixel or less.",
                        "palette");
            }
        }

        // The header starts from the given info header and defaults, then the explicit size, depth
        // and compression override them.
        BitmapFile resultImageHeader = new BitmapFile(header);
        resultImageHeader.initDefaults();

        resultImageHeader.setHeight(height);
        resultImageHeader.setWidth(width);

        resultImageHeader.setBitsPerPixel(bitsPerPixel);
        resultImageHeader.setCompression(compression);

        if (header != null) {
            // save optional infoheader values
            if (header instanceof BitmapV4Info) {
                BitmapV4Info.copyFields((BitmapV4Info) header,
                        (BitmapV4Info) resultImageHeader.getInfoHeader());
            }
            if (header instanceof BitmapV5Header) {
                BitmapV5Header.copyFields((BitmapV5Header) header, (BitmapV5Header) resultImageHeader.getInfoHeader());
            }
        }
        // set resolutions
        resultImageHeader.setXPixelsPerMeter(TypeHelper.roundToInt(Units.metersToInches(horizontalResolution)));
        resultImageHeader.setYPixelsPerMeter(TypeHelper.roundToInt(Units.metersToInches(verticalResolution)));

        // The header must be assigned before setPalette, because onPaletteChanging reads the bit
        // depth from it.
        this.header = resultImageHeader;
        this.setOwner(palette);
    }

    private static class RenderCallback implements SizedResource {

        private final RasterImage source;
        private final PackedBitmapDecoder codec;
        private final ImageCreateOptions frameInfo;
        /**
         * The callback keeps its own copy of the bounds, so later changes to the caller's
         * rectangle do not affect the pages being processed.
         */
        private final RectangleInt bounds = new RectangleInt();

        public RenderCallback(RasterImage source, PackedBitmapDecoder codec, ImageCreateOptions frameInfo, RectangleInt bounds) {
            this.source = source;
            this.codec = codec;
            this.frameInfo = frameInfo;

            bounds.copyTo(this.bounds);
        }

        @Override
        public final MemoryScope getContext() {
            return this.source.getDisplaySettings();
        }

        @Override
        public final void setContext(MemoryScope scope) {
            // The memory scope always follows the source image and cannot be replaced.
            throw new NotSupportedException();
        }

        @Override
        public void release(final RectangleInt pageBounds) {
            // Each page is clipped to the target bounds; a page with no overlap writes nothing.
            RectangleInt region = RectangleInt.intersect(pageBounds, this.bounds);
            if ((region.getWidth() <= 0) || (region.getHeight() <= 0)) {
                return;
            }

            ScanlineSource scanlineSource = new ScanlineSource(this.codec);
            // Raw bytes are copied directly only when the output is uncompressed, the source's raw
            // data has the output's pixel format and the codec handles raw rows; every other case
            // goes through per-pixel ARGB conversion.
            if (!this.codec.getHeader().isRleCompressed()
                    && this.source.isReady()
                    && ColorModel.areEqual(this.source.getPaint().getFilter(), this.frameInfo.getFilter())
                    && this.codec.needsPadding()) {

                PackedSurface packedSurface = new PackedSurface(this.source, this.frameInfo, this.bounds, scanlineSource);
                try {
                    this.source.processArea(region, this.bounds, this.frameInfo, packedSurface);
                } finally {
                    // The surface is closed even if loading fails.
                    packedSurface.close();
                }
            } else {
                FrameOptions renderingOptions = new FrameOptions();
                renderingOptions.setBufferBits(this.frameInfo.getFilter().getBitsPerPixel());
                renderingOptions.setSource(this.frameInfo.getPixelFormat());

                PixelDataHandler pixelDataHandler = new PixelDataHandler(this.source, this.bounds,
                        scanlineSource, renderingOptions);
                try {
                    // Pixels that match the transparent color are written as the background color
                    // instead.
                    if (this.source.isIndexed()) {
                        ValueReplacer pixelReplacer = new ValueReplacer(this.source.createDefaultColor().toArgb(),
                                this.source.getBackgroundColor().toArgb(), pixelDataHandler);
                        this.source.processWith(region, pixelReplacer);
                    } else {
                        this.source.processWith(region, pixelDataHandler);
                    }
                } finally {
                    pixelDataHandler.close();
                }
            }
        }

        @Override
        public long getLength(final RectangleInt pageBounds) {
            // The buffer size is the row stride times the page height. For example, a 4000-byte
            // stride over 64 rows needs 256000 bytes. The cast to long keeps the product from
            // overflowing int.
            return (long) this.codec.getBitmapRect(pageBounds).stride * pageBounds.getHeight();
        }

        @Override
        public long getCapacity(final RectangleInt pageBounds) {
            return this.codec.getBitmapRect(pageBounds).stride;
        }

        @Override
        public long getBytesPerPixel() {
            return 32 + 24;
        }

        /**
         * Feeds pixel data through the shared codec. The context-based raw write is not supported
         * and throws.
         */
        private static class ScanlineSource implements PixelWriter, ImageRenderer {

            private final PackedBitmapDecoder codec;

            public ScanlineSource(PackedBitmapDecoder codec) {
                this.codec = codec;
            }

            @Override
            public void write(RectangleInt rectangle, int[] target32bpp, IntPoint point, IntPoint srcSize)
            {
                writeArgbPixels(rectangle, target32bpp, point, srcSize);
            }

            public void writeArgbPixels(RectangleInt rectangle, int[] target32bpp, IntPoint point, IntPoint srcSize) {
                this.codec.readInto(rectangle, target32bpp);
            }

            @Override
            public void drawImage(RectangleInt rectangle, byte[] target32bpp, IntPoint point, IntPoint srcSize) {
                this.codec.readIntoBytes(rectangle, target32bpp, 0);
            }

            @Override
            public void drawImageWithOptions(RectangleInt rectangle, byte[] target, IntPoint point, IntPoint srcSize, RenderContext renderData) {
                throw new NotImplementedException();
            }
        }
    }
}
