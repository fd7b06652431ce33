/*
 * Decodes a rectangle of a BMP-style bitmap from its data stream. It delivers the result either as
 * converted bytes to an ImageRenderer (render) or as one int per pixel to a PixelWriter (clip).
 * Both paths wrap the decoder in a loader. PartialProcessor.processWithProgress then receives that
 * loader as a SizedResource, with release and size estimates, together with the shared
 * RenderContext. Both loaders inherit decodePixels from RleDecoder, which picks RLE8, RLE4,
 * block-coded or plain row reading from the header's compression and bit masks. Subclasses supply
 * per-format unpacking through fillPixels, and setOwner must run before render or clip.
 */
package com.aspose.drawing.internal.bitmap;

import com.aspose.drawing.internal.Exceptions.IndexOutOfRangeException;
import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.allocation.DefaultContextHolder;
import com.aspose.drawing.internal.allocation.MemorySizes;
import com.aspose.drawing.internal.pixelreaders.Rgb16Reader;
import com.aspose.drawing.internal.blockcodec.BlockCodec;
import com.aspose.drawing.internal.geometry2.ImageBufferAllocator;
import com.aspose.drawing.internal.geometry2.PartialProcessor;
import com.aspose.drawing.internal.geometry2.SizedResource;
import com.aspose.drawing.internal.imaging2.ColorModel;
import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.ColorPalette3;
import com.aspose.drawing.internal.imaging2.Compression;
import com.aspose.drawing.internal.imaging2.ImageCreateOptions;
import com.aspose.drawing.internal.imaging2.ImageRenderer;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.RegionRenderer;
import com.aspose.drawing.internal.imaging2.RenderContext;
import com.aspose.drawing.internal.stream.WindowedStream;
import com.aspose.drawing.internal.uri.NumberFormatter;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.io.Stream;

import java.lang.ref.WeakReference;
import java.util.Objects;

/**
 * 
 * All bitmap decoders inherits from this structure
 */
public abstract class BitmapDecoder extends BitmapCodec implements RegionRenderer {
    
    /**
     * Shared context handed to PartialProcessor on every render and clip call. It may be null, in
     * which case createStreamReader passes no state tag to the converter.
     */
    private final RenderContext bufferPool;
    /**
     * Held weakly so the decoder does not keep its RasterImage alive. render and clip read it for
     * the full width and the display settings.
     */
    private WeakReference<RasterImage> owner;

    protected BitmapDecoder(BitmapFile rawDib, OffsetStream stream, ColorPalette2 palette, RenderContext bufferPool) {
        super(rawDib, stream, palette);
        this.bufferPool = bufferPool;
    }
    
    public RasterImage getOwner() {
        return owner.get();
    }
    
    /**
     * Must be called before render, clip or getOwner, since all of them dereference this
     * reference.
     */
    public void setOwner(RasterImage value) {
        this.owner = new WeakReference<RasterImage>(value);
    }

    /**
     * Turns the source bytes for region into one int per pixel in dest. rowBytes is the decoded
     * length divided by the region height. IntPixelLoader calls it only for data without bit
     * masks.
     */
    public abstract void fillPixels(int[] dest, byte[] src, RectangleInt region, int rowBytes);

    /**
     * Hook that receives each rect's decoded source bytes during render, before conversion. It
     * does nothing here.
     */
    public void setRawData(byte[] rawData) {
    }

    @Override
    public ImageCreateOptions getPaint() {
        ImageCreateOptions options = new ImageCreateOptions();
        BitmapFile header = getHeader();
        options.setPixelFormat(getPalette());
        options.setDepth(header.getRowStride());
        // The bit count is read as an unsigned 16-bit value.
        int bpp = header.getBitsPerPixel() & 0xffff;
        switch (bpp) {
            case 32:
                options.setFilter(ColorModel.getRgb32());
                break;
            case 24:
                options.setFilter(ColorModel.getRgb24());
                break;
            case 16: {
                // The 16-bit case works only when this decoder is an Rgb16Reader, whose flag
                // chooses between 565 and 555 layouts.
                Rgb16Reader reader = com.aspose.drawing.internal.arrays4.TypeHelper.castAs(this, Rgb16Reader.class);
                options.setFilter(reader.getRgb565() ? ColorModel.getRgb16_565() : ColorModel.getRgb16_555());
                break;
            }
            case 8:
                options.setFilter(ColorModel.getIndexed8());
                break;
            case 4:
                options.setFilter(ColorModel.getIndexed4());
                break;
            case 2:
                options.setFilter(ColorModel.getIndexed2());
                break;
            case 1:
                options.setFilter(ColorModel.getIndexed1());
                break;
            // Any other bit count throws NotSupportedException naming the count.
            default:
                throw new NotSupportedException(StringFormatter.concat(new String[]{"The ", NumberFormatter.format(bpp), " bits count is not supported."}));
        }
        return options;
    }
    
    @Override
    public boolean isReady() {
        return !getHeader().hasBitMasks();
    }

    @Override
    public void render(RectangleInt rect, ImageCreateOptions options, ImageRenderer renderer) {
        RasterImage segment = this.owner.get();
        PixelLoader loader = new PixelLoader(this, options, renderer, segment.getWidth4());
        loader.setContext(segment.getDisplaySettings());
        PartialProcessor.processWithProgress(rect, loader, this.bufferPool);
    }

    @Override
    public void clip(RectangleInt rect, PixelWriter consumer) {
        IntPixelLoader loader = new IntPixelLoader(this, consumer);
        loader.setContext(Objects.requireNonNull(this.owner.get()).getDisplaySettings());
        PartialProcessor.processWithProgress(rect, loader, this.bufferPool);
    }
    
    /**
     * Loader used by render. For each rect it decodes the source bytes, converts them to the
     * target ColorModel with a PixelConverter, and draws the result on the ImageRenderer. Its
     * fields copy the create options once, at construction.
     */
    private static class PixelLoader extends RleDecoder implements SizedResource {
        
        private final ImageRenderer sink;

        private final int width;

        private final ColorModel format;

        private final ColorPalette2 palette;

        private final int pitch;

        private final ColorPalette3 channels;

        private final Compression options;

        private final int flags;

        private final int byteCount;

        public PixelLoader(BitmapDecoder decoder, ImageCreateOptions createOptions, ImageRenderer sink, int width) {
            super(decoder);
            this.sink = sink;
            this.width = width;
            this.format = createOptions.getFilter();
            this.palette = createOptions.getPixelFormat();
            // pitch and flags hold the options' width and height values as they are. Both are
            // passed on unchanged to ConverterRegistry.convert.
            this.pitch = createOptions.getWidth();
            this.channels = createOptions.getColorPalette();
            this.options = createOptions.getCompression();
            this.flags = createOptions.getHeight();
            // When the options come from getPaint, this is the header's row stride. It is used as
            // the row length for regions that span the full width.
            this.byteCount = createOptions.getDepth();
        }

        /**
         * Releases the specified rectangle.
         *
         * @param rect The rect.
         */
        @Override
        public final void release(RectangleInt rect) {
            // Decoding happens first so the raw bytes can reach setRawData before conversion.
            byte[] pixels = this.decodePixels(rect);
            this.owner.setRawData(pixels);
            BitmapFile header = this.owner.getHeader();
            BitmapFile patchedHeader = new BitmapFile();
            patchedHeader.initDefaults();
            patchedHeader.setWidth(header.getWidth());
            patchedHeader.setBitsPerPixel(this.format.getBitsPerPixel() & 0xffff);
            // Destination rows use computeRowBytes, sized for the target format over the rect's
            // columns, so the buffer holds stride * height bytes.
            int stride = this.computeRowBytes(rect);
            byte[] destination = new byte[stride * rect.getHeight()];
            this.createStreamReader(header, rect).convert(rect, pixels, 0, destination, 0);
            // The sink gets the rect plus its top-left and bottom-right corners as points.
            this.sink.drawImage(rect, destination, rect.getLocation(), new IntPoint(rect.getRight(), rect.getBottom()));
        }
        
        /**
         * Gets length of a data for the specified rect.
         *
         * @param rect The rect.
         * @return The length of data for the specified rect.
         */
        @Override
        public long getLength(RectangleInt rect) {
            // Memory estimate for one release call: decoded source rows at the bitmapRect width,
            // plus destination rows. The destination term uses the row stride of a header with the
            // full image width and the target depth, so it does not shrink for narrow rects.
            long total = MemorySizes.totalSize(byte.class, this.owner.getBitmapRect(rect).width * rect.getHeight());
            BitmapFile info = new BitmapFile();
            info.initDefaults();
            info.setWidth(this.owner.getHeader().getWidth());
            info.setBitsPerPixel(this.format.getBitsPerPixel() & 0xffff);
            return total + MemorySizes.totalSize(byte.class, info.getRowStride() * rect.getHeight());
        }
        
        /**
         * Gets the capacity in a buffer to release the specified rectangle.
         *
         * @param rect The rect.
         * @return The capacity.
         */
        @Override
        public long getCapacity(RectangleInt rect) {
            // Same two terms as getLength, but for a single row.
            long total = MemorySizes.totalSize(byte.class, this.owner.getBitmapRect(rect).width);
            BitmapFile info = new BitmapFile();
            info.initDefaults();
            info.setWidth(this.owner.getHeader().getWidth());
            info.setBitsPerPixel(this.format.getBitsPerPixel() & 0xffff);
            return total + MemorySizes.totalSize(byte.class, info.getRowStride());
        }
        
        /**
         * Gets the fixed size that does not depend on the rectangle.
         *
         * @return The size.
         */
        @Override
        public long getBytesPerPixel() {
            // A fixed per-pixel figure that does not vary with the rect.
            return 32 + 24 + 2;
        }
    
        /**
         * Builds a converter between two formats. The source side is the owner's palette, the
         * header pixel format and the bitmapRect width; the target side is the stored palette,
         * ColorModel and remaining options. The pool's state is passed only when a RenderContext
         * exists, and stride is passed as 0.
         */
        private com.aspose.drawing.internal.pixelconvert.PixelConverter createStreamReader(BitmapFile bmpHeader, RectangleInt rect) {
            Object tag = null;
            if (this.owner.bufferPool != null) {
                tag = this.owner.bufferPool.getState();
            }
            int stride = 0;
            BitmapRect bmpRect = this.owner.getBitmapRect(rect);
            int rowBytes = computeRowBytes(rect);
            return com.aspose.drawing.internal.pixelconvert.ConverterRegistry.convert(rect.getWidth(), rect.getHeight(), bmpRect.width, this.owner.getPalette(), bmpHeader.getPixelFormat(), rect, this.palette, this.format, rowBytes, this.pitch, this.channels, this.options, this.flags, tag, stride);
        }
        
        /**
         * Full-width regions use byteCount. Narrower ones span from the byte holding the first
         * pixel to the byte holding the last. At 4 bits, left 3 and right 10 give start 12 / 8 = 1
         * and end (40 + 7) / 8 = 5, so 4 bytes.
         */
        private int computeRowBytes(RectangleInt rect) {
            int left = rect.getLeftEdge();
            int right = rect.getRight();
            int rowBytes = this.byteCount;
            if (left != 0 || right != this.width) {
                int bitSpace = this.format.getBitsPerPixel();
                int startByte = bitSpace * left / 8;
                int endByte = (bitSpace * right + 7) / 8;
                rowBytes = endByte - startByte;
            }
            return rowBytes;
        }
    }
        
    /**
     * Source side shared by both loaders: reads the owner's data stream for a rect, decoding RLE
     * where the header's compression asks for it.
     */
    private static class RleDecoder extends DefaultContextHolder {
    
        protected final BitmapDecoder owner;

        protected RleDecoder(BitmapDecoder decoder) {
            this.owner = decoder;
        }

        /**
         * Decodes RLE8 byte pairs into output, one byte per pixel, keeping only pixels inside
         * rect. x and y track the image position. y starts at the first stored row and moves by
         * step at each end of line.
         */
        private static void decodeRle8(Stream stream, byte[] output, RectangleInt rect, int width, int y, int step) {
            int x = 0;
            boolean endOfData = false;
            while (!endOfData) {
                // Stops once y leaves the rect in the direction of travel: above the top edge when
                // walking up a bottom-up image, or past the bottom when walking down.
                if (step < 0 && y < rect.getTopEdge() || step > 0 && y > rect.getBottom()) { // ends
                    break;
                }

                int b1 = stream.readByte();
                int b2 = stream.readByte();
                // A negative read value is taken as end of data and ends decoding quietly. The
                // rest of output stays zero.
                if (b1 < 0 || b2 < 0) {
                    break;
                }

                // A zero first byte is an escape. The second byte then selects end of line (0),
                // end of bitmap (1), delta (2), or, for 3 and above, a literal run of that many
                // pixels.
                if ((b1 & 0xff) == 0) {
                    if ((b2 & 0xff) == 0) {
                        // end of line
                        x = 0;
                        y += step;
                    }
                    else if ((b2 & 0xff) == 1) {
                        // end of bitmap
                        endOfData = true;
                    }
                    else if ((b2 & 0xff) == 2) {
                        // delta
                        int pixelsHorizontal = stream.readByte();
                        int pixelsVertical = stream.readByte();

                        // The delta moves x right and moves y that many rows in the walking
                        // direction. If y leaves the rect, the loop check catches it on the next
                        // pass.
                        x += (pixelsHorizontal & 0xff);
                        y += step * (pixelsVertical & 0xff);

                        // Only x is bounds-checked here; a delta landing at or past the image
                        // width raises IndexOutOfRangeException.
                        if (x >= width) {
                            throw new IndexOutOfRangeException("X coordinate is out of bounds");
                        }
                    }
                    else {
                        // absolute run of data
                        int recordLen = (b2 & 0xff);
                        // Literal runs are padded to a 2-byte boundary, so the byte count is
                        // recordLen rounded up to even. For recordLen 3 this gives (24 + 15) / 16
                        // * 2 = 4 bytes, the fourth being padding.
                        byte[] bitset = new byte[((((recordLen * 8) + 15) / (2 * 8)) * 2)];

                        stream.read(bitset, 0, bitset.length);

                        // Pixels are stored only inside the rect. Reaching the image width ends
                        // the loop, and the run's remaining bytes have already been read from the
                        // stream.
                        for (int i = 0; i < recordLen && x != width; i++, x++) {
                            if (rect.contains(x, y)) {
                                // Output rows are rect width bytes, relative to the rect's
                                // top-left. For a rect at (2, 10) of width 4, pixel (3, 11) lands
                                // at 1 * 4 + 1 = 5.
                                int index = (y - rect.getTopEdge()) * rect.getWidth() + (x - rect.getLeftEdge());
                                if (index >= 0 && index < output.length) {
                                    output[index] = bitset[i];
                                }
                            }
                        }
                    }
                }
                else {
                    // regular RLE data
                    for (int i = 0; i < (b1 & 0xff) && x != width; i++, x++) {
                        if (rect.contains(x, y)) {
                            int index = (y - rect.getTopEdge()) * rect.getWidth() + (x - rect.getLeftEdge());
                            if (index >= 0 && index < output.length) {
                                output[index] = (byte) b2;
                            }
                        }
                    }
                }
            }
        }

        /**
         * Follows the same walk as decodeRle8 but packs two 4-bit pixels per output byte. Literal
         * and encoded runs go to helpers, which receive x and bitCounter as one-element arrays so
         * their updates come back here.
         */
        private static void decodeRle4(Stream stream, byte[] output, RectangleInt rect, int width, int y, int step) {
            int x = 0;
            // Bits consumed on the current line, at 4 per pixel. A multiple of 8 means the next
            // pixel goes into a high nibble. It resets with x at end of line and advances with x
            // on a delta.
            int bitCounter = 0;
            boolean endOfData = false;

            while (!endOfData) {
                if (step < 0 && y < rect.getTopEdge() || step > 0 && y > rect.getBottom()) { // ends
                    break;
                }

                int b1 = stream.readByte();
                int b2 = stream.readByte();
                if (b1 < 0 || b2 < 0) {
                    break;
                }

                if ((b1 & 0xff) == 0) {
                    if ((b2 & 0xff) == 0) {
                        // end of line
                        bitCounter = 0;
                        x = 0;
                        y += step;
                    }
                    else if ((b2 & 0xff) == 1) {
                        // end of bitmap
                        endOfData = true;
                    }
                    else if ((b2 & 0xff) == 2) {
                        // delta
                        int pixelsHorizontal = stream.readByte();
                        int pixelsVertical = stream.readByte();

                        x += (pixelsHorizontal & 0xff);
                        y += step * (pixelsVertical & 0xff);
                        bitCounter += 4 * (pixelsHorizontal & 0xff);

                        if (x >= width) {
                            throw new IndexOutOfRangeException("X coordinate is out of bounds");
                        }
                    }
                    else {
                        // absolute run of data
                        int[] xRef = new int[] { x };
                        int[] bitCounterRef = new int[] { bitCounter };
                        decodeRle4Run(stream, output, rect, width, b2, xRef, y, bitCounterRef);
                        x = xRef[0];
                        bitCounter = bitCounterRef[0];
                    }
                }
                else {
                    // regular RLE data
                    int[] xRef = new int[] { x };
                    int[] bitCounterRef = new int[] { bitCounter };
                    decodeRle4Nibbles(output, rect, width, b1, b2, xRef, y, bitCounterRef);
                    x = xRef[0];
                    bitCounter = bitCounterRef[0];
                }
            }
        }

        /**
         * Reads one literal run of recordLen 4-bit pixels, high nibble first in each byte. Each
         * pixel is ORed into the output nibble chosen by bitCounter.
         */
        private static void decodeRle4Run(Stream stream, byte[] output, RectangleInt rect, int width, int b2, int[] x, int y, int[] bitCounter) {
            int recordLen = (b2 & 0xff);
            // Nibble runs are also padded to 2 bytes. For recordLen 5, the 20 bits give (20 + 15)
            // / 16 * 2 = 4 bytes read, though only three hold pixels.
            byte[] bitset = new byte[((((recordLen * 4) + 15) / (2 * 8)) * 2)];

            stream.read(bitset, 0, bitset.length);

            // count ends the loop after recordLen pixels, even when the last byte's low nibble is
            // padding. Reaching the image width also ends it.
            for (int i = 0, count = 0; i < bitset.length && x[0] != width; i++) {
                // first pixel of the byte (high nibble)
                byte sup = (byte) ((bitset[i] & 0xff) >> 4);
                if (rect.contains(x[0], y)) {
                    // Output rows hold rect width / 2 bytes, rounded up. A bitCounter that is a
                    // multiple of 8 selects the high nibble.
                    int j = (y - rect.getTopEdge()) * ((rect.getWidth() + 1) / 2) + (x[0] - rect.getLeftEdge()) / 2;
                    if (j >= 0 && j < output.length) {
                        // Writes use OR, so they depend on output starting zeroed, as decodePixels
                        // allocates it.
                        if (bitCounter[0] % 8 == 0) {
                            // high part
                            output[j] = (byte) (((sup & 0xff) << 4) | (output[j] & 0xff));
                        }
                        else {
                            // low part
                            output[j] = (byte) ((output[j] & 0xff) | (sup & 0xff));
                        }
                    }
                }
                bitCounter[0] += 4;
                x[0]++; // one pixel processed
                if (++count >= recordLen) {
                    break; // we have already processed all pixels
                }

                // second pixel of the byte (low nibble)
                byte slo = (byte) ((bitset[i] & 0xff) & 0x0f);
                if (rect.contains(x[0], y)) {
                    int k = (y - rect.getTopEdge()) * ((rect.getWidth() + 1) / 2) + (x[0] - rect.getLeftEdge()) / 2;

                    if (k >= 0 && k < output.length) {
                        if (bitCounter[0] % 8 == 0) {
                            // high part
                            output[k] = (byte) (((slo & 0xff) << 4) | (output[k] & 0xff));
                        }
                        else {
                            // low part
                            output[k] = (byte) ((output[k] & 0xff) | (slo & 0xff));
                        }
                    } 
                }
                bitCounter[0] += 4;
                x[0]++; // one pixel processed
                if (++count >= recordLen) {
                    break; // we have already processed all pixels
                }
            }
        }

        /**
         * Expands an encoded RLE4 run: b1 pixels alternating between the high and low nibble of
         * b2, starting with the high one. For b1 = 3 and b2 = 0x5A the pixels are 5, A, 5.
         */
        private static void decodeRle4Nibbles(byte[] output, RectangleInt rect, int width, int b1, int b2, int[] x, int y, int[] bitCounter) {
            int recordLen = (b1 & 0xff);
            byte color1 = (byte) (b2 >> 4);
            byte color2 = (byte) (b2 & 0x0f);

            for (int i = 0; i < recordLen && x[0] != width; i++) {
                if (rect.contains(x[0], y)) {
                    int j = (y - rect.getTopEdge()) * ((rect.getWidth() + 1) / 2) + (x[0] - rect.getLeftEdge()) / 2;
                    byte color = (i % 2 == 0) ? color1 : color2;

                    if (j >= 0 && j < output.length) {
                        // The target nibble follows bitCounter, not i. A run starting at an odd
                        // pixel position therefore puts color1 into a low nibble.
                        if (bitCounter[0] % 8 == 0) {
                            // write high part
                            output[j] = (byte) (((color & 0xff) << 4) | (output[j] & 0xff));
                        }
                        else {
                            // write low part
                            output[j] = (byte) ((output[j] & 0xff) | (color & 0xff));
                        }
                    }
                }

                bitCounter[0] += 4;
                x[0]++; // one pixel processed
            }
        }

        /**
         * Returns the raw source bytes for rect. RLE8 gives one byte per pixel, and RLE4 gives two
         * pixels per byte with rows of (width + 1) / 2 bytes. Bit-mask headers give block-encoded
         * data, and anything else copies the stored rows covered by getBitmapRect.
         */
        protected byte[] decodePixels(RectangleInt rect) {
            BitmapFile dib = this.owner.getHeader();
            // Compression 1 and 2 are the BMP RLE8 and RLE4 codes. Each requires the matching bit
            // depth and otherwise throws NotSupportedException.
            if (dib.getCompression() == 1) {
                if ((dib.getBitsPerPixel() & 0xffff) != 8) {
                    throw new NotSupportedException(StringFormatter.format("BMP RLE 8-bit compression implies 8 bits per pixel. The actual number of bits {0} is not valid. Perhaps the file header is broken.", new Object[]{dib.getBitsPerPixel()}));
                }

                int size = rect.getWidth() * rect.getHeight();
                byte[] pixels = new byte[size];
                // The window is positioned at the inner stream's current position, so decoding
                // starts wherever the owner's data stream stands. It is disposed even when
                // decoding throws.
                WindowedStream stream = new WindowedStream(this.owner.getDataStream().getStream());
                try {
                    stream.setPosition(stream.getInnerStream().getPosition());
                    int step;
                    int y;
                    // A negative header height marks a top-down image, decoded from row 0
                    // downward. Otherwise rows are stored bottom-up: with height 100, y starts at
                    // 99 and step is -1.
                    if (dib.getHeight() < 0) {
                        y = 0;
                        step = 1;
                    }
                    else {
                        y = dib.getHeight() - 1;
                        step = -1;
                    }

                    decodeRle8(stream, pixels, rect, dib.getWidth(), y, step);
                } finally {
                    stream.dispose();
                }

                return pixels;
            }
            else if (dib.getCompression() == 2) {
                if ((dib.getBitsPerPixel() & 0xffff) != 4) {
                    throw new NotSupportedException(StringFormatter.format("BMP RLE 4-bit compression implies 4 bits per pixel. The actual number of bits {0} is not valid. Perhaps the file header is broken.", new Object[]{dib.getBitsPerPixel()}));
                }

                // A rect 5 wide and 3 high gives (5 + 1) / 2 * 3 = 9 bytes, with the last nibble
                // of each row unused.
                int size = (rect.getWidth() + 1) / 2 * rect.getHeight();
                byte[] pixels = new byte[size];
                WindowedStream stream = new WindowedStream(this.owner.getDataStream().getStream());
                try {
                    stream.setPosition(stream.getInnerStream().getPosition());
                    int step;
                    int y;
                    if (dib.getHeight() < 0) {
                        y = 0;
                        step = 1;
                    }
                    else {
                        y = dib.getHeight() - 1;
                        step = -1;
                    }

                    decodeRle4(stream, pixels, rect, dib.getWidth(), y, step);
                } finally {
                    stream.dispose();
                }

                return pixels;
            }
            else {
                // Bit-mask headers are read as block-coded data, which IntPixelLoader later
                // decodes with BlockCodec.
                if (dib.hasBitMasks()) {
                    return this.readBlockData(rect);
                }
                else {
                    // For uncompressed data, each row of the rect reads bitmapRect.width bytes.
                    // The first row starts at offset bitmapRect.left, and each later row moves on
                    // by bitmapRect.top.
                    BitmapRect bitmapRect = this.owner.getBitmapRect(rect);
                    int size = bitmapRect.width * rect.getHeight();
                    byte[] pixels = new byte[size];
                    this.copyRows(pixels, bitmapRect.width, bitmapRect.left, bitmapRect.top, rect.getHeight());
                    return pixels;
                }
            }
        }

        /**
         * Reads BlockCodec.getEncodedSize bytes for rect in one read, starting at the inner
         * stream's current position.
         */
        private byte[] readBlockData(RectangleInt rect) {
            int size = BlockCodec.getEncodedSize(rect.getWidth(), rect.getHeight());
            byte[] pixels = new byte[size];
            WindowedStream stream = new WindowedStream(this.owner.getDataStream().getStream());
            try {
                stream.setPosition(stream.getInnerStream().getPosition());
                stream.read(pixels, 0, pixels.length);
            }
            finally {
                stream.close();
            }
            return pixels;
        }

        /**
         * Reads rowCount rows of rowSize bytes into consecutive slots of pixels. It seeks to
         * offset before each row and then advances offset by step, so rows may lie apart in the
         * stream yet land packed in pixels.
         */
        private void copyRows(byte[] pixels, int rowSize, long offset, long step, int rowCount) {
            WindowedStream stream = new WindowedStream(this.owner.getDataStream().getStream());
            try {
                for (int y = 0; y < rowCount; y++) {
                    stream.setPosition(offset);
                    stream.read(pixels, rowSize * y, rowSize);
                    offset += step;
                }
            }
            finally {
                stream.close();
            }
        }
    }

    /**
     * Loader used by clip. It decodes the source bytes for each rect and expands them to one int
     * per pixel for the PixelWriter.
     */
    private static class IntPixelLoader extends RleDecoder implements SizedResource {
        
        private final PixelWriter consumer;

        public IntPixelLoader(BitmapDecoder decoder, PixelWriter consumer) {
            super(decoder);
            this.consumer = consumer;
        }

        /**
         * Releases the specified rectangle.
         *
         * @param rect The rect.
         */
        @Override
        public final void release(RectangleInt rect) {
            int destSize = rect.getWidth() * rect.getHeight();
            int maxPixels = ImageBufferAllocator.getMaxPixels();
            // A positive limit from ImageBufferAllocator caps the pixel count, and larger rects
            // fail with OutOfMemoryError before anything is allocated or read. A limit of zero or
            // less disables the check.
            if ((maxPixels > 0) && (destSize > maxPixels)) {
                throw new OutOfMemoryError();
            }

            int[] destination = new int[destSize];
            byte[] pixels = this.decodePixels(rect);
            // The row length is derived from the decoded size. An RLE4 rect 5 wide and 3 high
            // gives 9 / 3 = 3 bytes per row. Block data ignores this value in fillIntPixels.
            int rowBytes = pixels.length / rect.getHeight();

            this.fillIntPixels(destination, pixels, rect, rowBytes);

            this.consumer.write(rect, destination, rect.getLocation(), new IntPoint(rect.getRight(), rect.getBottom()));
        }
    
        /**
         * Gets length of a data for the specified rect.
         *
         * @param rect The rect.
         * @return The length of data for the specified rect.
         */
        @Override
        public long getLength(RectangleInt rect) {
            // Estimate: the int destination for the whole rect, plus the source bytes at the
            // bitmapRect width.
            long total = MemorySizes.totalSize(int.class, rect.getWidth() * rect.getHeight());
            BitmapRect bitmapRect = this.owner.getBitmapRect(rect);
            return total + MemorySizes.totalSize(byte.class, bitmapRect.width * rect.getHeight());
        }
        
        /**
         * Gets the capacity in a buffer to release the specified rectangle.
         *
         * @param rect The rect.
         * @return The capacity.
         */
        @Override
        public long getCapacity(RectangleInt rect) {
            // Same two terms as getLength, for a single row.
            long total = MemorySizes.totalSize(int.class, rect.getWidth());
            BitmapRect bitmapRect = this.owner.getBitmapRect(rect);
            return total + MemorySizes.totalSize(byte.class, bitmapRect.width);
        }
        
        /**
         * Gets the fixed size that does not depend on the rectangle.
         *
         * @return The size.
         */
        @Override
        public long getBytesPerPixel() {
            return MemorySizes.totalSize(int.class, 1) + MemorySizes.totalSize(byte.class, 1);
        }
        
        /**
         * Bit-mask data is block-decoded with the header's compression code; all other data goes
         * to the subclass's fillPixels.
         */
        private void fillIntPixels(int[] destination, byte[] pixels, RectangleInt rect, int rowBytes) {
            BitmapFile dib = this.owner.getHeader();
            if (dib.hasBitMasks()) {
                BlockCodec.decode(dib.getCompression(), destination, pixels, rect);
            }
            else {
                this.owner.fillPixels(destination, pixels, rect, rowBytes);
            }
        }
    }
}
