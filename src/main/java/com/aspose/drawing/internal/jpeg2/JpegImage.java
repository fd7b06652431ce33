/*
 * Holds a JPEG raster image and writes JPEG files from any raster image. Constructors attach a
 * reader or renderer as the owner; initialize creates fresh JpegOptions and, when the renderer is
 * a decoder, copies the compression level, sampling factors and JPEG-LS parameters from the
 * decoded frame so writeJpeg later picks the matching scan writer. Metadata accessors read and
 * write the shared JpegOptions under syncRoot and call invokeHook. Saving runs writeData, which
 * stamps the EXIF modify time and then calls the static writeJpeg: SOI, JFIF, EXIF, XMP, comment,
 * extra APP bytes, ICC and Adobe markers, then sequential, lossless or JPEG-LS scans chosen by
 * compression level, then EOI. Thumbnails detached from replaced metadata wait in
 * pendingCloseables until onDisposed closes them.
 */
package com.aspose.drawing.internal.jpeg2;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.blend.AlphaBlend32;
import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.exif.ExifData;
import com.aspose.drawing.internal.exif.IExifImage;
import com.aspose.drawing.internal.exif.TiffDirectory;
import com.aspose.drawing.internal.geometry2.PackedSurface;
import com.aspose.drawing.internal.geometry2.PixelDataHandler;
import com.aspose.drawing.internal.geometry2.DefaultProfiles;
import com.aspose.drawing.internal.geometry2.DrawingResource;
import com.aspose.drawing.internal.geometry2.RasterImageWrapper;
import com.aspose.drawing.internal.geometry2.RenderContext;
import com.aspose.drawing.internal.geometry2.SharedStream;
import com.aspose.drawing.internal.geometry2.StreamCache;
import com.aspose.drawing.internal.geometry2.ValueReplacer;
import com.aspose.drawing.internal.icc2.IccProfile;
import com.aspose.drawing.internal.imaging2.ArgbColor;
import com.aspose.drawing.internal.imaging2.ColorModel;
import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.DisposableBase;
import com.aspose.drawing.internal.imaging2.ImageCreateOptions;
import com.aspose.drawing.internal.imaging2.ImageOptionsBase;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.ProcessableImage;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.RegionRenderer;
import com.aspose.drawing.internal.imagingexceptions.ImagingException;
import com.aspose.drawing.internal.imagingns.ImagingNamespace;
import com.aspose.drawing.internal.jpeg3.JpegEncoder;
import com.aspose.drawing.internal.jpeg3.LosslessJpegEncoder;
import com.aspose.drawing.internal.jpegquant.QuantizationResult;
import com.aspose.drawing.internal.plugin.PluginHost;
import com.aspose.drawing.internal.errors.TiffReadException;
import com.aspose.drawing.internal.sources2.StreamSource;
import com.aspose.drawing.internal.tiff.Rational64;
import com.aspose.drawing.internal.tiff5.BigEndianWriter;
import com.aspose.drawing.internal.tiff6.JpegOptions;
import com.aspose.drawing.internal.uri.DateTimeValue;
import com.aspose.drawing.internal.uri.Environment;
import com.aspose.drawing.internal.uri.NumberFormatter;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.xmp.XmpMetadata;
import com.aspose.drawing.system.EnumExtensions;
import com.aspose.drawing.system.collections.Generic.List;
import com.aspose.drawing.system.io.MemoryStream;
import com.aspose.drawing.system.io.Stream;

import java.io.InputStream;

/**
 * Image type whose comment, EXIF, XMP, JFIF header, colour profiles and encoding settings all live
 * in one JpegOptions instance; most accessors lock syncRoot and call invokeHook with the
 * no-support key before or after touching those options.
 */
public final class JpegImage extends ProcessableImage implements IExifImage, DrawingResource {

    /**
     * Largest width or height writeJpeg accepts; JPEG frame headers store each dimension in 16
     * bits, so 65535 is the ceiling.
     */
    private static final int MAX_DIMENSION = 65535;

    /**
     * Thumbnails detached from replaced or disposed EXIF and JFIF data; they are not closed when
     * replaced but collected here, closed together in onDisposed, and the list is then cleared.
     */
    private final List<DisposableBase> pendingCloseables = new List<>();
    /**
     * Pixel dimensions reported by getHeight4 and getWidth4; set by the constructors or initialize
     * and later changed only through setPixelsAt.
     */
    private int height;
    private int width;
    /**
     * Extra bytes that writeData passes to writeJpeg as its apps argument, where they are wrapped
     * in an AppSegment after the comment; null means no such segment is written.
     */
    private byte[] rawData;
    /**
     * Shared settings and metadata store; writeJpeg can change its CMYK and RGB profiles during a
     * save, so a caller that passed this object in sees those changes.
     */
    private JpegOptions options;
    private StreamSource previewSource;
    /**
     * ICC profile exposed through getAlternateSource; writeJpeg falls back to it for CMYK and YCCK
     * output when the options carry no CMYK profile.
     */
    private StreamSource alternateSource;
    /**
     * Plain flag read and written only through isDirty and setDirty.
     */
    private boolean dirty;

    /**
     * Initializes a new instance of the {@link JpegImage} class.
     *
     * @param fileName The image file.
     */
    public JpegImage(String fileName) {
        if (fileName == null) {
            throw new ArgumentNullException("path");
        }

        // The reader built from the file becomes the owner that supplies the image; this
        // constructor does not call initialize itself.
        this.setOwner(new JpegStreamReader(fileName));
    }

    /**
     * Initializes a new instance of the {@link JpegImage} class.
     *
     * @param inputStream The input stream.
     */
    public JpegImage(InputStream inputStream) {
        // Wraps the Java stream in the library Stream type and delegates to the package-private
        // constructor.
        this(Stream.fromJava(inputStream));
    }

    JpegImage(Stream stream) {
        if (stream == null) {
            throw new ArgumentNullException("stream");
        }

        this.setOwner(new JpegStreamReader(stream));
    }

    /**
     * Initializes a new instance of the {@link JpegImage} class.
     *
     * @param rasterImage The raster image.
     */
    public JpegImage(RasterImage rasterImage) {
        if (rasterImage == null) {
            throw new ArgumentNullException("rasterImage");
        }

        // Takes the source's size and hands a reader over it to initialize, which also creates
        // fresh JpegOptions and fills them from the reader when it is an ImageEncoder or a
        // RasterImageWrapper.
        this.initialize(new JpegStreamReader(rasterImage), rasterImage.getWidth(), rasterImage.getHeight());
    }

    /**
     * Initializes a new instance of the {@link JpegImage} class.
     *
     * @param width The width.
     * @param height The height.
     */
    public JpegImage(int width, int height) {
        // Delegates with a new default JpegOptions.
        this(new JpegOptions(), width, height);
    }

    /**
     * Initializes a new instance of the {@link JpegImage} class.
     *
     * @param options The options.
     * @param width The width.
     * @param height The height.
     */
    public JpegImage(JpegOptions options, int width, int height) {
        // Keeps the caller's options object itself, so later setters on this image write into it
        // and writeJpeg may set its CMYK and RGB profiles while saving.
        this.options = options;
        this.width = width;
        this.height = height;
    }

    /**
     * Initializes a new instance of the {@link JpegImage} class by using custom renderer.
     *
     * @param width          The image width in pixels.
     * @param height         The image height in pixels.
     * @param colorType      The pixel format.
     * @param renderer       Custom region renderer.
     */
    private JpegImage(int width, int height, int colorType, RegionRenderer renderer) {
        // initialize must run first because it creates the options object that the switch below
        // writes the mode into.
        this.initialize(renderer, width, height);

        // Maps the pixel format to the mode numbers resolveFormat reads: 0 gives grayscale (0), 3
        // YCbCr (1), 4 CMYK (2), 5 YCCK (3) and 1 RGB (4); any other value throws after initialize
        // has already run.
        switch (colorType) {
            case 3:
                this.options.setMode(1);
                break;

            case 5:
                this.options.setMode(3);
                break;

            case 4:
                this.options.setMode(2);
                break;

            case 1:
                this.options.setMode(4);
                break;

            case 0:
                this.options.setMode(0);
                break;

            default:
                throw new ArgumentOutOfRangeException("pixelFormat");
        }
    }

    /**
     * Creates JpegImage from custom renderer
     *
     * @param width the image width in pixels.
     * @param height the image height in pixels.
     * @param colorType the pixel format.
     * @return the jpeg image instance.
     */
    public static JpegImage create(int width, int height, int colorType, RegionRenderer renderer) {
        // Factory for the private renderer constructor; the renderer becomes the owner and
        // colorType picks the output colour mode.
        return new JpegImage(width, height, colorType, renderer);
    }

    /**
     * Builds a valid exif segment APP1 by given JpegExifData object.
     *
     * @param data The JPEG EXIF data.
     * @return The app1 marker.
     */
    public static byte[] buildExifSegment(ExifData data) {
        // The EXIF data is serialized first so the size check can reject it before any output
        // buffer is built.
        byte[] bytes = data.toByteArray();

        // The segment length field is 16 bits and also counts 8 header bytes, so the payload is
        // limited to 65528 bytes.
        if (bytes.length > 65528) {
            throw new ImagingException("Exif segment is excessively big to be stored in jpeg file. Consider JpegExifData.serializeExifData() method for result data size estimation.");
        }

        // The buffer is disposed in finally even if a write throws; the result is the bytes read
        // back from it, starting with the FF E1 APP1 marker.
        OffsetStream buffer = new OffsetStream(new MemoryStream(), true);
        try {
            BigEndianWriter writer = new BigEndianWriter(buffer);
            writer.writeByte((byte) 255);
            writer.writeByte((byte) 225);
            // The length counts its own 2 bytes plus the 6 identifier bytes but not the marker; a
            // 100-byte payload gives 108, and the whole segment is then 110 bytes.
            final int totalSegmentLength = bytes.length + 8;
            writer.writeUInt16(totalSegmentLength & 0xFFFF);
            // The APP1 identifier "Exif\0\0", the 6 bytes that the segment length counts.
            writer.writeBytes(new byte[]{'E', 'x', 'i', 'f', 0, 0});
            writer.writeBytes(bytes);

            return buffer.readAllBytes();
        } finally {
            buffer.dispose();
        }
    }

    /**
     * Builds a valid XMP segment APP1 by given XmpMetadata object.
     *
     * @param xmp The XMP metadata object.
     * @return The app1 marker.
     */
    public static byte[] buildXmpSegment(XmpMetadata xmp) {
        if (xmp == null) {
            throw new ArgumentNullException("");
        }

        // The packet is serialized and encoded with the default ByteEncoder before its size is
        // checked, so the limit applies to encoded bytes, not characters.
        String value = xmp.serialize();
        byte[] bytes = ByteEncoder.getDefault().encode(value);
        int signatureLength = "".length() + 1;
        // The stored length counts the 2 length bytes, the signature and the payload; the allowed
        // size shrinks by the signature length, so a longer signature leaves less room for the
        // packet.
        int totalSegmentLength = bytes.length + 2 + signatureLength;
        final int allowedXmpSegmentSize = 65533 - signatureLength;
        if (totalSegmentLength > allowedXmpSegmentSize) {
            throw new ImagingException(StringFormatter.format("XMP could not be grater than {0} bytes",
                    new Object[]{Integer.valueOf(allowedXmpSegmentSize)}));
        }

        totalSegmentLength = totalSegmentLength & 0xFFFF;
        String signature = StringFormatter.concat(new Object[]{"", Character.valueOf(' ')});
        byte[] signatureBytes = ByteEncoder.getDefault().encode(signature);

        // As in buildExifSegment, the in-memory buffer is disposed in finally and its contents are
        // returned as one array.
        OffsetStream buffer = new OffsetStream(new MemoryStream(), true);
        try {
            BigEndianWriter writer = new BigEndianWriter(buffer);
            writer.writeBytes(new byte[]{});
            writer.writeUInt16(totalSegmentLength & 0xFFFF);
            writer.writeBytes(signatureBytes);
            writer.writeBytes(bytes);
            return buffer.readAllBytes();
        } finally {
            buffer.dispose();
        }
    }

    /**
     * Writes the jpeg image to given stream.
     *
     * @param image The raster image.
     * @param stream The output stream.
     * @param jfifHeader The JFIF header.
     * @param apps APP15 marker data.
     * @param options JPEG options.
     * @param imageBounds Image bounds for output.
     */
    public static void writeJpeg(RasterImage image, Stream stream,
            JfifHeader jfifHeader, byte[] apps,
            JpegOptions options, RectangleInt imageBounds) {
        // Dimensions are checked before any byte is written, so an oversized image leaves the
        // output stream untouched; a 70000 x 100 image throws here.
        if (image.getWidth() > MAX_DIMENSION || image.getHeight() > MAX_DIMENSION) {
            throw new NotSupportedException(
                    StringFormatter.format(
                            "JPEG supports maximum size dimension of {0}. Saved image is {1} x {2}",
                            new Object[]{Integer.valueOf(MAX_DIMENSION), Integer.valueOf(image.getWidth()),
                                    Integer.valueOf(image.getHeight())}));
        }

        // The JpegOutputStream wraps the caller's stream and is closed when writing ends or fails;
        // the markers follow a fixed order, SOI first and EOI last.
        try (JpegOutputStream jpegStream = new JpegOutputStream(stream)) {
            writeStartOfImage(jpegStream);

            // The render context supplies the metadata from which the EXIF and XMP segments below
            // are built.
            RenderContext renderContext = RenderContext.create(image, options);

            // merge options xmp and exif with image xmp and exif
            ExifData exif = ExifData.from(renderContext.getMetadata3());
            // update exif data
            if (options.getResolution() != null) {
                // An explicit resolution in the options overrides the image's EXIF resolution;
                // EXIF data is created when the image has none, so setting a resolution always
                // produces an EXIF segment.
                if (exif == null) {
                    exif = new ExifData();
                }

                // Horizontal and vertical DPI are stored as whole-number rationals with
                // denominator 1.
                exif.setXResolution2(new Rational64(TypeHelper.toLong(options.getResolution().getHorizontalDpi()), 1L));
                exif.setYResolution2(new Rational64(TypeHelper.toLong(options.getResolution().getVerticalDpi()), 1L));
                // Options units 0, 1 and 2 become EXIF ResolutionUnit 1, 2 and 3, which the EXIF
                // standard reads as no unit, inch and centimetre; any other unit throws after SOI
                // has already been written.
                switch (options.getResolutionUnit()) {
                    case 0:
                        exif.setResolutionUnit(1);
                        break;

                    case 1:
                        exif.setResolutionUnit(2);
                        break;

                    case 2:
                        exif.setResolutionUnit(3);
                        break;

                    default:
                        throw new NotSupportedException(StringFormatter.concat(new String[]{"Unsupported resolution unit ",
                                EnumExtensions.toString(DensityUnits.class, options.getResolutionUnit())}));
                }
            }

            // The JFIF header goes right after SOI, before every other segment; a null header
            // writes no JFIF segment.
            if (jfifHeader != null) {
                JfifHeader.write(jfifHeader, jpegStream);
            }

            XmpMetadata imageXmp = renderContext.getMetadata();
            // A one-element array serves as an out parameter so updateXmpMetadata can replace a
            // null packet with a new one.
            XmpMetadata[] xmpHolder = {imageXmp};
            updateXmpMetadata(xmpHolder, options);
            // After updateXmpMetadata this is never null, so every save that gets this far writes
            // an XMP segment holding the quality value.
            XmpMetadata xmp = xmpHolder[0];

            // write exif data
            writeExifSegment(jpegStream, exif);

            // write XMP meta data
            writeXmpSegment(jpegStream, xmp);

            // write comment
            if (!StringFormatter.isNullOrEmpty(options.getComment())) {
                // A null or empty comment writes no COM segment.
                writeCommentSegment(jpegStream, options.getComment());
            }

            if (apps != null) {
                // Raw APP data, such as the image's rawData passed in by writeData, is wrapped in
                // an AppSegment and written after the comment.
                AppSegment appSegment = new AppSegment();
                appSegment.setData(apps);
                appSegment.writeTo(stream);
            }

            int colorMode = options.getMode();
            // Modes 2 (CMYK) and 3 (YCCK) get an embedded ICC profile and an Adobe marker; mode 4
            // (RGB) gets only an Adobe marker with transform 0; gray and YCbCr get neither.
            if (colorMode != 3 && colorMode != 2) {
                if (colorMode == 4) {
                    // Write Adobe marker
                    AdobeMarker marker = new AdobeMarker();
                    marker.setVersion(100);
                    marker.setFlags0(0);
                    marker.setFlags1(0);
                    marker.setTransform((byte) 0);
                    AdobeMarker.write(stream, marker);
                }
            } else {
                // The built-in destination profile is the fallback whenever no CMYK profile is
                // found or the one found is not CMYK.
                StreamSource defaultCmykIccProfile = new StreamSource(DefaultProfiles.getDestinationProfile().getData());
                // Resolve an initial ICC profile
                StreamSource requestedProfile = options.getCmykColorProfile();
                // Profile order: the options' CMYK profile, then the source image's alternate
                // source when the source is a JpegImage, then the default.
                if (requestedProfile == null) {
                    requestedProfile = image instanceof JpegImage ? ((JpegImage) image).getAlternateSource() : null;
                }

                StreamSource initialProfile = requestedProfile;
                StreamSource iccProfile = initialProfile != null ? initialProfile : defaultCmykIccProfile;
                Stream iccStream = iccProfile.getStream();

                // The profile stream comes from a shared cache and its snapshot is locked while
                // the stream is read and written; store in finally hands it back to the cache even
                // when writing fails.
                SharedStream iccShared = StreamCache.getInstance().load(iccStream);
                try {
                    synchronized (iccShared.getSnapshot()) {
                        // a supplied profile that is not CMYK is replaced by the default one
                        if (initialProfile != null && !new IccProfile(iccStream).isCmyk()) {
                            iccProfile = defaultCmykIccProfile;
                        }

                        // The profile bytes are written before the Adobe marker.
                        IccProfileWriter.write(iccProfile.getStream(), stream);

                        // Write Adobe marker
                        AdobeMarker marker = new AdobeMarker();
                        marker.setVersion(100);
                        marker.setFlags0(0);
                        marker.setFlags1(0);
                        // Adobe transform 2 marks the components as YCCK; CMYK data is written
                        // with transform 0, meaning no colour transform.
                        if (colorMode == 3) {
                            marker.setTransform((byte) 2);
                        } else {
                            marker.setTransform((byte) 0);
                        }

                        AdobeMarker.write(stream, marker);

                        // The chosen profile is stored back into the options, so after a save they
                        // name the profile that was embedded, even when it was the default.
                        options.setCmykColorProfile(new StreamSource(iccProfile.getStream()));

                        // An RGB profile is filled in only when the options have none; an existing
                        // one is kept.
                        if (options.getRgbColorProfile() == null) {
                            options.setRgbColorProfile(new StreamSource(DefaultProfiles.getSourceProfile().getData()));
                        }
                    }
                } finally {
                    StreamCache.getInstance().store(iccShared);
                }
            }

            // Compression level picks the scan writer: 0 and 1 (baseline and progressive, as
            // initialize maps them from the SOF marker) share the sequential writer, 2 is lossless
            // and 3 is JPEG-LS; any other value throws before EOI is written.
            switch (options.getCompressionLevel()) {
                case 0:
                case 1:
                    writeSequentialScans(image, options, jpegStream, imageBounds);
                    break;
                case 2:
                    writeLosslessScans(image, options, jpegStream, imageBounds);
                    break;
                case 3:
                    writeJpegLsScans(image, options, jpegStream, imageBounds);
                    break;
                default:
                    throw new ArgumentException();
            }

            // EOI closes the file only after the chosen scan writer has returned.
            writeEndOfImage(jpegStream);
        }
    }

    /**
     * Returns the DPI for one axis from a JFIF header: index 1 reads XDensity and any other index
     * YDensity. Density units 1 (dots per inch) return the value as is, and other non-zero units
     * multiply by 2.54, so a density of 100 with units 2 gives 254.
     */
    public static float resolveDpi(JfifHeader jfifHeader, short index) {
        // Without a density unit the resolution falls back to a platform default.
        if (jfifHeader == null || jfifHeader.getDensityUnits() == 0) {
            // Platforms whose value is at most 3 fall back to 96 DPI, all others to 72.
            return Environment.getPlatform() <= 3 ? 96.0F : 72.0F;
        }

        short pixelRatioValue = index == 1 ? jfifHeader.getXDensity() : jfifHeader.getYDensity();
        return jfifHeader.getDensityUnits() == 1 ? pixelRatioValue : pixelRatioValue * 2.54f;
    }

    /**
     * Ensures the first array element holds an XMP packet containing the imaging namespace
     * package, reusing an existing package rather than adding a second, then feeds the quality
     * setting into it.
     */
    private static void updateXmpMetadata(XmpMetadata[] xmp, JpegOptions options) {
        if (xmp[0] == null) {
            xmp[0] = new XmpMetadata();
        }

        // The cast yields null both when the package is missing and when it has another type; in
        // either case a new package is added.
        ImagingNamespace xmpImgPacket = TypeHelper.castTo(xmp[0].getPackage("https://products.aspose.com/imaging/"), ImagingNamespace.class);
        if (xmpImgPacket == null) {
            xmpImgPacket = new ImagingNamespace();
            xmp[0].addPackage(xmpImgPacket);
        }

        // The quality number is formatted as text and parsed into the package as an XML fragment.
        xmpImgPacket.parseXmlFragment(NumberFormatter.formatInt(options.getQuality()));
    }

    /**
     * Writes the sequential scans.
     *
     * @param image The raster image.
     * @param options The JPEG options.
     * @param jpegStream The JPEG output stream.
     * @param imageBounds The bounds of an image.
     */
    private static void writeSequentialScans(RasterImage image, JpegOptions options, JpegOutputStream jpegStream, RectangleInt imageBounds) {

        // Each pass builds a new encoder and scan writer and pushes the image through again; mode
        // holds the pass state, starts at 2, and the loop ends only once the writer reports mode
        // 1.
        ImageCreateOptions create = new ImageCreateOptions();
        // Passing true enforces the DCT limit of 8 or 12 bits per component before any scan
        // starts.
        ColorModel format = resolveFormat(options.getMode(), options.getBitsPerComponent() & 0xFF, true);
        // The encoding area starts at the origin with the requested bounds' size, even when the
        // image covers only part of those bounds.
        RectangleInt area = new RectangleInt(0, 0, imageBounds.getWidth(), imageBounds.getHeight());
        // tables and quantTables carry results from earlier passes into later encoders and
        // writers; both are null on the first pass.
        List tables = null;
        QuantizationResult quantTables = null;
        int mode = 2;
        boolean repeat = true;
        while (repeat) {
            try (JpegEncoder encoder = new JpegEncoder(area, options,
                    jpegStream, format, mode, tables, image.getDisplaySettings())) {
                ProgressiveScanWriter writer = new ProgressiveScanWriter(jpegStream, options, area, format, encoder, mode, quantTables);
                create.setFilter(format);
                // Only the overlap of image and requested bounds is read; if it is empty no pixels
                // are pushed, but writeBlocks still runs for the pass.
                RectangleInt processingScope = RectangleInt.intersect(image.getBounds(), imageBounds);
                if (processingScope.getWidth() > 0 && processingScope.getHeight() > 0) {
                    // Fast path: when the image is ready, its paint filter has the same colour
                    // type as the target format and the mode is not YCCK, packed pixels go
                    // straight to the writer in the image's own layout without an ARGB round trip.
                    if (image.isReady() && create.getFilter().getColorType() == image.getPaint().getFilter().getColorType() && options.getMode() != 3) {
                        create.setPixelFormat(null);
                        create.setCompression(image.getCustomConverter());
                        create.setColorPalette(image.getColorModel());
                        create.setFilter(image.getPaint().getFilter());
                        // Depth is the packed row length in samples: bounds 640 pixels wide with a
                        // 3-component filter give 1920.
                        create.setDepth(imageBounds.getWidth() * create.getFilter().getComponentCount());
                        try (PackedSurface reader = new PackedSurface(image, create, imageBounds, writer)) {
                            image.processArea(processingScope, processingScope, create, reader);
                        }
                    } else {
                        // Otherwise pixels travel as ARGB through PixelDataHandler into an
                        // ImageCodec that feeds the writer; each adapter added below wraps the
                        // previous one.
                        ImageCodec compressor = ImageCodec.create(writer, options);
                        try (PixelDataHandler bufferedWriter = new PixelDataHandler(image, imageBounds, compressor, options)) {
                            PixelWriter adapter = bufferedWriter;
                            // For indexed images, ValueReplacer swaps the image's default colour
                            // for its background colour before the data reaches the codec.
                            if (image.isIndexed()) {
                                adapter = new ValueReplacer(image.createDefaultColor().toArgb(),
                                        image.getBackgroundColor().toArgb(), adapter);
                            }

                            // AlphaBlend32 becomes the outermost adapter, so it sees the pixels
                            // first, before any ValueReplacer.
                            if (image.isCompressed() && options.getProgressive()) {
                                adapter = new AlphaBlend32(0xFFFFFFFF, adapter); // blended over opaque white
                            }
                            image.processWith(processingScope, adapter);
                        }
                    }
                }

                // Flushes the buffered blocks of this pass; true is passed on every pass.
                writer.writeBlocks(true);

                // Each pass decides which pass, if any, comes next.
                mode = writer.getMode();
                // After a mode 2 pass the quantisation tables are kept and the next pass is mode 0
                // when requiresExtendedDct says so, else mode 1; after mode 0 the encoder's tables
                // are kept and mode 1 follows, so the pass chain is 2, 0, 1 with extended DCT and
                // 2, 1 without.
                if (mode == 2) {
                    quantTables = writer.getQuantTables();
                    mode = JpegEncoder.requiresExtendedDct(options) ? 0 : 1;
                } else if (mode == 0) {
                    tables = encoder.getTables();
                    mode = 1;
                } else if (mode == 1) {
                    repeat = false;
                }
            }
        }
    }

    /**
     * Writes the lossless scans.
     *
     * @param image The raster image.
     * @param options The JPEG options.
     * @param jpegStream The JPEG output stream.
     * @param imageBounds The bounds of an image.
     */
    private static void writeLosslessScans(RasterImage image, JpegOptions options, JpegOutputStream jpegStream, RectangleInt imageBounds) {
        // A single pass is made here, and the encoder's area is sized to the overlap of image and
        // bounds rather than to the bounds.
        ImageCreateOptions create = new ImageCreateOptions();
        // Lossless output accepts 2 to 8 bits per component; resolveLosslessFormat rejects
        // anything else before the encoder is created.
        ColorModel format = resolveLosslessFormat(options.getMode(), options.getBitsPerComponent());
        RectangleInt processingScope = RectangleInt.intersect(image.getBounds(), imageBounds);
        try (LosslessJpegEncoder encoder = new LosslessJpegEncoder(new RectangleInt(IntPoint.empty(), processingScope.getSize()),
                options, jpegStream, image.getDisplaySettings())) {
            // InterlaceRowWriter sits between the pixel sources below and the lossless encoder.
            InterlaceRowWriter rowWriter = new InterlaceRowWriter(jpegStream, format, encoder);
            create.setFilter(format);
            if (processingScope.getWidth() > 0 && processingScope.getHeight() > 0) {
                // Same fast path as the sequential writer: a ready image, a matching colour type
                // and a non-YCCK mode send packed rows without ARGB conversion.
                if (image.isReady()
                        && create.getFilter().getColorType() == image.getPaint().getFilter().getColorType()
                        && options.getMode() != 3) {

                    create.setPixelFormat(null);
                    create.setCompression(image.getCustomConverter());
                    create.setColorPalette(image.getColorModel());
                    create.setFilter(image.getPaint().getFilter());
                    create.setDepth(imageBounds.getWidth() * create.getFilter().getComponentCount());
                    try (PackedSurface reader = new PackedSurface(image, create, imageBounds, rowWriter)) {
                        image.processArea(processingScope, processingScope, create, reader);
                    }
                } else {
                    ImageCodec compressor = ImageCodec.create(rowWriter, options);
                    try (PixelDataHandler area = new PixelDataHandler(image, imageBounds, compressor, options)) {
                        PixelWriter adapter = area;
                        // Here the replacer is added only for indexed images whose isDirtyFlag is
                        // set, while the sequential writer checks isIndexed alone.
                        if (image.isIndexed() && image.isDirtyFlag()) {
                            adapter = new ValueReplacer(image.createDefaultColor().toArgb(),
                                    image.getBackgroundColor().toArgb(), adapter);
                        }

                        if (image.isCompressed() && options.getProgressive()) {
                            adapter = new AlphaBlend32(0xFFFFFFFF, adapter); // blended over opaque white
                        }
                        image.processWith(processingScope, adapter);
                    }
                }
            }
        }
    }

    /**
     * Writes the JPEG-LS scans.
     *
     * @param image The raster image.
     * @param options The JPEG options.
     * @param jpegStream The JPEG output stream.
     * @param imageBounds The bounds of an image.
     */
    private static void writeJpegLsScans(RasterImage image, JpegOptions options, JpegOutputStream jpegStream, RectangleInt imageBounds) {

        // Validate specified jpeg color mode and bits per component via specified color type.
        ColorModel format = resolveJpegLsFormat(options.getMode(), options.getBitsPerComponent());
        // The parameters describe only the overlap of image and bounds, so width and height are 0
        // when the two do not meet.
        RectangleInt processingScope = RectangleInt.intersect(image.getBounds(), imageBounds);

        EncodingParams params = new EncodingParams();
        params.setWidth(processingScope.getWidth());
        params.setHeight(processingScope.getHeight());
        // Allowed lossy error, interleave mode and preset come from the options; for a decoded
        // JPEG-LS file initialize fills them from the scan header and the decoder's table data.
        params.setQuality(options.getJpegLsAllowedLossyError());
        params.setMode(options.getJpegLsInterleaveMode());
        params.setHeader(options.getJpegLsPreset());

        // The row bit depth uses the unsigned bits-per-component byte, already limited to 2 to 8
        // by resolveJpegLsFormat.
        params.setRowBits(options.getBitsPerComponent() & 0xFF);
        params.setComponentCount(format.getComponentCount());

        byte[] horizontalSampling = options.getHorizontalSampling();
        byte[] verticalSampling = options.getVerticalSampling();
        byte[] h = new byte[params.getComponentCount()];
        byte[] v = new byte[params.getComponentCount()];
        // A missing sampling array means factor 1 for every component; a given array is read by
        // component index, so it needs at least as many entries as the format has components.
        for (int i = 0; i < params.getComponentCount(); i++) {
            h[i] = horizontalSampling == null ? 1 : horizontalSampling[i];
            v[i] = verticalSampling == null ? 1 : verticalSampling[i];
        }

        params.setHorizontalFactors(h);
        params.setVerticalFactors(v);
        // Component sizes depend on the factors, so this runs after both are set and before the
        // encoder reads params.
        params.computeComponentSizes();

        // The TileEncoder itself is the sink for pixel rows, with no intermediate row writer.
        try (TileEncoder encoder = new TileEncoder(jpegStream, params,
                new RectangleInt(IntPoint.empty(), processingScope.getSize()),
                image.getDisplaySettings())) {
            ImageCreateOptions create = new ImageCreateOptions();
            create.setFilter(format);
            if (processingScope.getWidth() > 0 && processingScope.getHeight() > 0) {
                if (image.isReady()
                        && create.getFilter().getColorType() == image.getPaint().getFilter().getColorType()
                        && options.getMode() != 3) {
                    create.setPixelFormat(null);
                    create.setCompression(image.getCustomConverter());
                    create.setColorPalette(image.getColorModel());
                    create.setFilter(image.getPaint().getFilter());
                    create.setDepth(imageBounds.getWidth() * create.getFilter().getComponentCount());

                    try (PackedSurface reader = new PackedSurface(image, create, imageBounds, encoder)) {
                        image.processArea(processingScope, processingScope, create, reader);
                    }
                } else {
                    ImageCodec compressor = ImageCodec.create(encoder, options);
                    try (PixelDataHandler area = new PixelDataHandler(image, imageBounds, compressor, options)) {
                        PixelWriter adapter = area;
                        // As in the lossless writer, the replacer applies only to indexed images
                        // with isDirtyFlag set.
                        if (image.isIndexed() && image.isDirtyFlag()) {
                            adapter = new ValueReplacer(image.createDefaultColor().toArgb(),
                                    image.getBackgroundColor().toArgb(), adapter);
                        }

                        if (image.isCompressed() && options.getProgressive()) {
                            adapter = new AlphaBlend32(0xFFFFFFFF, adapter); // blended over opaque white
                        }
                        image.processWith(processingScope, adapter);
                    }
                }
            }
        }
    }

    /**
     * Resolves the color type.
     *
     * @param jpegColorMode The JPEG color mode.
     * @param bitsPerComponent The bits per component.
     * @param dctEncoding Indicates whether the bits per component are validated for DCT encoding.
     * @return Color type of the current JPEG image.
     */
    private static ColorModel resolveFormat(int jpegColorMode, int bitsPerComponent, boolean dctEncoding) {
        // Only the DCT path checks bit depth; getCapabilities passes false, so it can report, for
        // example, a 16-bit gray format that the sequential writer would refuse.
        if (dctEncoding && bitsPerComponent != 8 && bitsPerComponent != 12) {
            throw new NotSupportedException("Jpeg DCT supports only 8 or 12 bits per channel.");
        }

        ColorModel format;
        // Mode numbers shared by all three resolvers: 0 gray, 1 YCbCr, 2 CMYK, 3 YCCK, 4 RGB; any
        // other mode throws.
        switch (jpegColorMode) {
            case 0:
                format = ColorModel.gray(bitsPerComponent);
                break;

            case 1:
                format = ColorModel.yCbCr(bitsPerComponent);
                break;

            case 2:
                format = ColorModel.cmyk(bitsPerComponent);
                break;

            case 3:
                format = ColorModel.ycck(bitsPerComponent);
                break;

            case 4:
                format = ColorModel.rgb(bitsPerComponent);
                break;

            default:
                throw new ArgumentOutOfRangeException("colorType");
        }

        return format;
    }

    /**
     * Resolves the lossless color type.
     *
     * @param jpegColorMode The JPEG color mode.
     * @param bitsPerComponent The bits per component.
     * @return Color type of the current JPEG image.
     */
    private static ColorModel resolveLosslessFormat(int jpegColorMode, byte bitsPerComponent) {
        // The byte is masked to 0..255, so a stored (byte) 200 reads as 200 and fails the range
        // check instead of turning negative.
        if ((bitsPerComponent & 0xFF) < 2 || (bitsPerComponent & 0xFF) > 16) {
            throw new NotSupportedException("Lossless JPEG supports only 2 - 16 bits per channel");
        }

        // Together with the first check this leaves 2 to 8 usable; values 9 to 16 pass the first
        // test but fail here with a different message.
        if ((bitsPerComponent & 0xFF) > 8) {
            throw new NotSupportedException("More than 8 bits per channel is not supported yet.");
        }

        ColorModel format;
        switch (jpegColorMode) {
            case 0:
                format = ColorModel.gray(bitsPerComponent & 0xFF);
                break;

            case 1:
                format = ColorModel.yCbCr(bitsPerComponent & 0xFF);
                break;

            case 2:
                format = ColorModel.cmyk(bitsPerComponent & 0xFF);
                break;

            case 3:
                format = ColorModel.ycck(bitsPerComponent & 0xFF);
                break;
            case 4:
                format = ColorModel.rgb(bitsPerComponent & 0xFF);
                break;
            default:
                throw new ArgumentOutOfRangeException("colorType");
        }

        return format;
    }

    /**
     * Resolves the JPEG-LS color type.
     *
     * @param jpegColorMode The JPEG color mode.
     * @param bitsPerComponent The bits per component.
     * @return Color type of the current JPEG image.
     */
    private static ColorModel resolveJpegLsFormat(int jpegColorMode, byte bitsPerComponent) {
        if ((bitsPerComponent & 0xFF) < 2 || (bitsPerComponent & 0xFF) > 16) {
            throw new NotSupportedException("JPEG-LS supports only 2-16 bits per channel");
        }

        // As for lossless output, 9 to 16 bits pass the range check but are refused here.
        if ((bitsPerComponent & 0xFF) > 8) {
            throw new NotSupportedException("Only 2-8 bits per channel is supported in JPEG-LS at the moment.");
        }

        ColorModel format;
        switch (jpegColorMode) {
            case 0:
                format = ColorModel.gray(bitsPerComponent & 0xFF);
                break;

            case 1:
                format = ColorModel.yCbCr(bitsPerComponent & 0xFF);
                break;

            case 2:
                format = ColorModel.cmyk(bitsPerComponent & 0xFF);
                break;

            case 3:
                format = ColorModel.ycck(bitsPerComponent & 0xFF);
                break;

            case 4:
                format = ColorModel.rgb(bitsPerComponent & 0xFF);
                break;

            default:
                throw new ArgumentOutOfRangeException("colorType");
        }

        return format;
    }

    /**
     * Writes nothing when no EXIF data exists; otherwise the full APP1 segment from
     * buildExifSegment, so its size limit applies here too.
     */
    private static void writeExifSegment(OffsetStream jpegStream, ExifData exifData) {
        if (exifData == null) {
            return;
        }

        byte[] bytes = buildExifSegment(exifData);
        jpegStream.write(bytes, 0, bytes.length);
    }

    /**
     * Writes the APP1 XMP segment built by buildXmpSegment, whose size check can throw mid-save
     * after earlier segments are already written.
     */
    private static void writeXmpSegment(OffsetStream jpegStream, XmpMetadata xmp) {
        if (xmp == null) {
            return;
        }

        byte[] bytes = buildXmpSegment(xmp);
        jpegStream.write(bytes, 0, bytes.length);
    }

    /**
     * SOI marker FF D8; the signed values -1 and -40 are those two bytes.
     */
    private static void writeStartOfImage(OffsetStream jpegStream) {
        jpegStream.writeByte(-1);
        jpegStream.writeByte(-40);
    }

    /**
     * EOI marker FF D9, written as the signed bytes -1 and -39.
     */
    private static void writeEndOfImage(JpegOutputStream jpegStream) {
        jpegStream.writeByte(-1);
        jpegStream.writeByte(-39);
    }

    /**
     * The whole COM segment is built in memory before being written, so nothing reaches jpegStream
     * if encoding throws.
     */
    private static void writeCommentSegment(OffsetStream jpegStream, String comment) {
        if (StringFormatter.isNullOrEmpty(comment)) {
            return;
        }

        byte[] bytes = ByteEncoder.getDefault().encode(comment);

        byte[] chunk;
        OffsetStream buffer = new OffsetStream(new MemoryStream(), true);
        try {
            BigEndianWriter writer = new BigEndianWriter(buffer);
            writer.writeByte((byte) 255);
            writer.writeByte((byte) 254);
            // The length counts the 2 length bytes plus the text: a comment that encodes to 10
            // bytes gives 12, and the chunk with its FF FE marker is 14 bytes.
            writer.writeUInt16(bytes.length + 2 & 0xFFFF);
            writer.writeBytes(bytes);
            chunk = buffer.readAllBytes();
        } finally {
            buffer.dispose();
        }

        jpegStream.write(chunk, 0, chunk.length);
    }

    /**
     * Gets the native size of the image.
     *
     * @return The native size of the image.
     */
    @Override
    public long getDataLength() {
        return 8L;
    }

    /**
     * Gets the options.
     *
     * @return The JPEG options.
     */
    public JpegOptions getOptions() {
        // Returns the live options object that every accessor here reads and writes; createOptions
        // is the one that clones.
        invokeHook(PluginHost.getNoSupportKey());
        return options;
    }

    /**
     * Gets the bits per pixel.
     *
     * @return The bits per pixel.
     */
    @Override
    public int getStride() {
        invokeHook(PluginHost.getNoSupportKey());
        // Counts 8 bits per component whatever the bits-per-component setting: RGB gives 24 and
        // CMYK 32.
        return 8 * this.getCapabilities().getComponentCount();
    }

    /**
     * Gets the comment of the image.
     *
     * @return The comment.
     */
    public String getComment() {
        // Reads under syncRoot so they do not interleave with the setters, which take the same
        // lock.
        synchronized (this.syncRoot) {
            invokeHook(PluginHost.getNoSupportKey());
            return options.getComment();
        }
    }

    /**
     * Sets the comment of the image.
     *
     * @param value The comment.
     */
    public void setComment(String value) {
        synchronized (this.syncRoot) {
            options.setComment(value);
            invokeHook(PluginHost.getNoSupportKey());
        }
    }

    /**
     * Gets the exif data.
     *
     * @return The exif data.
     */
    @Override
    public ExifData getExifData() {
        synchronized (this.syncRoot) {
            invokeHook(PluginHost.getNoSupportKey());
            return options.getExifData();
        }
    }

    @Override
    public void setExifData(ExifData exifData) {
        synchronized (this.syncRoot) {
            JpegOptions currentOptions = this.options;
            // The current EXIF thumbnail is queued in pendingCloseables to be closed in
            // onDisposed, not closed here.
            if (currentOptions != null && currentOptions.getExifData() != null && currentOptions.getExifData().getThumbnail() != null) {
                pendingCloseables.addItem(currentOptions.getExifData().getThumbnail());
            }

            // With null options the new data is not stored and only the hook runs.
            if (currentOptions != null) {
                currentOptions.setExifData(exifData);
            }
            invokeHook(PluginHost.getNoSupportKey());
        }
    }

    @Override
    public XmpMetadata getMetadata() {
        synchronized (this.syncRoot) {
            invokeHook(PluginHost.getNoSupportKey());
            return options.getMetadata();
        }
    }

    @Override
    public void setMetadata(XmpMetadata value) {
        synchronized (this.syncRoot) {
            options.setMetadata(value);
            invokeHook(PluginHost.getNoSupportKey());
        }
    }

    public ExifData getJpegExifData() {
        return getExifData();
    }

    @Override
    public void setMetadata(TiffDirectory value) {
        // Converts the TIFF directory with ExifData.from and routes it through setExifData, so the
        // old thumbnail is queued as usual.
        this.setExifData(ExifData.from(value));
    }

    /**
     * Gets the height.
     *
     * @return The height.
     */
    @Override
    public int getHeight4() {
        return height;
    }

    @Override
    public float getHorizontalResolution() {
        synchronized (this.syncRoot) {
            invokeHook(PluginHost.getNoSupportKey());
            ExifData exifData = this.getExifData();
            // EXIF resolution wins only when both X and Y rationals exist; otherwise resolveDpi
            // with index 1 reads the JFIF header, or the platform default when it is missing or
            // has no unit.
            if (exifData != null
                    && exifData.getXResolution2() != null
                    && exifData.getYResolution2() != null) {
                return exifData.getXResolution2().toFloatValue();
            }

            this.getResolutionData();
            return resolveDpi(this.getResolutionData(), (short) 1);
        }
    }

    @Override
    public void setHorizontalResolution(double value) {
        synchronized (this.syncRoot) {
            invokeHook(PluginHost.getNoSupportKey());
            ExifData exifData = this.getExifData();
            // Writes the value to both EXIF (unit 2, inches) and the JFIF header (density units 1,
            // dots per inch), creating each when absent.
            if (exifData == null) {
                exifData = new ExifData();
                this.setMetadata((TiffDirectory) exifData);
            }

            exifData.setResolutionUnit(2);
            exifData.setXResolution2(new Rational64(TypeHelper.toLong(value)));

            JfifHeader resolutionData = this.getResolutionData();
            if (resolutionData == null) {
                resolutionData = new JfifHeader();
                this.setResolutionData(resolutionData);
            }

            resolutionData.setDensityUnits((byte) 1);
            resolutionData.setXDensity(TypeHelper.toShort(value));
        }
    }

    public JfifHeader getResolutionData() {
        synchronized (this.syncRoot) {
            invokeHook(PluginHost.getNoSupportKey());
            // The JFIF header kept in the options; writeData passes it to writeJpeg, which writes
            // it right after SOI.
            return options.getJfifHeader();
        }
    }

    public void setResolutionData(JfifHeader value) {
        synchronized (this.syncRoot) {
            // Queues the old JFIF thumbnail as setExifData does; with null options nothing is
            // stored and the hook does not run.
            if (options != null
                    && options.getJfifHeader() != null
                    && options.getJfifHeader().getThumbnail() != null) {
                pendingCloseables.addItem(options.getJfifHeader().getThumbnail());
            }

            if (options != null) {
                options.setJfifHeader(value);
                invokeHook(PluginHost.getNoSupportKey());
            }
        }
    }

    /**
     * Gets the color format.
     *
     * @return The color format.
     */
    @Override
    public ColorModel getCapabilities() {
        synchronized (this.syncRoot) {
            invokeHook(PluginHost.getNoSupportKey());
            // Passing false skips the DCT bit-depth check, so any stored depth is reported with
            // the mode's colour model.
            return resolveFormat(options.getMode(), options.getBitsPerComponent() & 0xFF, false);
        }
    }

    @Override
    public float getVerticalResolution() {
        synchronized (this.syncRoot) {
            invokeHook(PluginHost.getNoSupportKey());
            // Mirrors getHorizontalResolution but returns YResolution2, or the JFIF YDensity
            // through resolveDpi with index 2.
            if (this.getExifData() != null
                    && this.getExifData().getXResolution2() != null
                    && this.getExifData().getYResolution2() != null) {
                return this.getExifData().getYResolution2().toFloatValue();
            }

            return resolveDpi(this.getResolutionData(), (short) 2);
        }
    }

    /**
     * Sets the vertical resolution DPI.
     *
     * @param value The resolution.
     */
    @Override
    public void setVerticalResolution(double value) {
        synchronized (this.syncRoot) {
            // Unlike setHorizontalResolution, this stores new EXIF data through setExifData and
            // calls the hook only at the end.
            ExifData exifData = this.getExifData();
            if (exifData == null) {
                exifData = new ExifData();
                this.setExifData(exifData);
            }

            exifData.setResolutionUnit(2);
            exifData.setYResolution2(new Rational64(TypeHelper.toLong(value)));

            JfifHeader resolutionData = this.getResolutionData();
            if (resolutionData == null) {
                resolutionData = new JfifHeader();
                this.setResolutionData(resolutionData);
            }

            resolutionData.setDensityUnits((byte) 1);
            resolutionData.setYDensity(TypeHelper.toShort(value));
            invokeHook(PluginHost.getNoSupportKey());
        }
    }

    /**
     * Gets the width.
     *
     * @return The width.
     */
    @Override
    public int getWidth4() {
        return width;
    }

    /**
     * Gets the preview source.
     *
     * @return The preview source.
     */
    public StreamSource getPreviewSource() {
        synchronized (this.syncRoot) {
            invokeHook(PluginHost.getNoSupportKey());
            return this.previewSource;
        }
    }

    /**
     * Sets the preview source.
     *
     * @param source The preview source.
     */
    public void setPreviewSource(StreamSource source) {
        synchronized (this.syncRoot) {
            this.previewSource = source;
            invokeHook(PluginHost.getNoSupportKey());
        }
    }

    /**
     * Gets the alternate source (ICC profile).
     *
     * @return The alternate source (ICC profile).
     */
    public StreamSource getAlternateSource() {
        synchronized (this.syncRoot) {
            invokeHook(PluginHost.getNoSupportKey());
            return alternateSource;
        }
    }

    /**
     * Sets the alternate source (ICC profile).
     *
     * @param value The alternate source (ICC profile).
     */
    public void setAlternateSource(StreamSource value) {
        synchronized (this.syncRoot) {
            // When the options hold no CMYK profile, writeJpeg embeds this one for CMYK or YCCK
            // saves of this image.
            alternateSource = value;
            invokeHook(PluginHost.getNoSupportKey());
        }
    }

    /**
     * Gets the RGB color profile.
     *
     * @return The RGB color profile.
     */
    public StreamSource getRgbColorProfile() {
        synchronized (this.syncRoot) {
            invokeHook(PluginHost.getNoSupportKey());
            return options.getRgbColorProfile();
        }
    }

    /**
     * Sets the RGB color profile.
     *
     * @param value The RGB color profile.
     */
    public void setRgbColorProfile(StreamSource value) {
        synchronized (this.syncRoot) {
            // Stored in the shared options; writeJpeg sets a default here only when this is null.
            options.setRgbColorProfile(value);
            invokeHook(PluginHost.getNoSupportKey());
        }
    }

    /**
     * Gets the CMYK color profile.
     *
     * @return The CMYK color profile.
     */
    public StreamSource getCmykColorProfile() {
        synchronized (this.syncRoot) {
            invokeHook(PluginHost.getNoSupportKey());
            return options.getCmykColorProfile();
        }
    }

    /**
     * Sets the CMYK color profile.
     *
     * @param value The CMYK color profile.
     */
    public void setCmykColorProfile(StreamSource value) {
        synchronized (this.syncRoot) {
            // writeJpeg prefers this over the alternate source and embeds the default instead when
            // it is not a CMYK profile.
            options.setCmykColorProfile(value);
            invokeHook(PluginHost.getNoSupportKey());
        }
    }

    public boolean isDirty() {
        invokeHook(PluginHost.getNoSupportKey());
        return dirty;
    }

    public void setDirty(boolean value) {
        dirty = value;
        invokeHook(PluginHost.getNoSupportKey());
    }

    public byte[] getRawData() {
        return rawData;
    }

    public void setRawData(byte[] value) {
        // Bytes set here are written as an APP segment on the next save; null suppresses that
        // segment.
        rawData = value;
    }

    @Override
    public ImageOptionsBase createOptions() {
        // Goes through getOptions, so the hook runs before the clone is made.
        return this.getOptions().clone();
    }

    @Override
    public void dispose() {
        // Clearing EXIF first routes the current thumbnail into pendingCloseables through
        // setExifData before base disposal runs.
        this.setExifData((ExifData) null);
        super.dispose();
    }

    @Override
    public DateTimeValue getModifyDateValue(boolean rawValue) {
        ExifData exifData = this.getExifData();
        // Parses DateTime2 as a date and a time separated by one space, each split on colons into
        // three numbers; any other shape throws TiffReadException, while rawValue true or an empty
        // date defers to the base class.
        if (!rawValue && exifData != null && !StringFormatter.isNullOrEmpty(exifData.getDateTime2())) {
            String[] dateTime = StringFormatter.split(exifData.getDateTime2(), ' ');
            if (dateTime.length != 2) {
                throw new TiffReadException(StringFormatter.format("Can't parse Exif date {0}", new Object[]{exifData.getDateTime2()}));
            }

            String[] date = StringFormatter.split(dateTime[0], ':');
            if (date.length != 3) {
                throw new TiffReadException(StringFormatter.format("Can't parse Exif date {0}", new Object[]{exifData.getDateTime2()}));
            }

            String[] time = StringFormatter.split(dateTime[1], ':');
            if (time.length != 3) {
                throw new TiffReadException(StringFormatter.format("Can't parse Exif date {0}", new Object[]{exifData.getDateTime2()}));
            }

            invokeHook(PluginHost.getNoSupportKey());
            // Fields go in order year, month, day, hour, minute, second, parsed from the split
            // parts.
            return new DateTimeValue(
                    NumberFormatter.parseInt(date[0]), NumberFormatter.parseInt(date[1]),
                    NumberFormatter.parseInt(date[2]), NumberFormatter.parseInt(time[0]),
                    NumberFormatter.parseInt(time[1]), NumberFormatter.parseInt(time[2]));
        }

        return super.getModifyDateValue(rawValue);
    }

    /**
     * Sets the resolution DPI.
     *
     * @param horizontalResolution The horizontal resolution.
     * @param verticalResolution The vertical resolution.
     */
    @Override
    public void setResolution(double horizontalResolution, double verticalResolution) {
        setHorizontalResolution(horizontalResolution);
        setVerticalResolution(verticalResolution);
        invokeHook(PluginHost.getNoSupportKey());
    }

    /**
     * Rotates and flips the image according to the EXIF orientation and resets the orientation.
     */
    public void autoRotate() {
        ExifData exifData = this.getExifData();
        if (exifData != null) {
            // EXIF orientation 1 needs nothing and 2 to 8 each map to one rotateFlip code; values
            // outside 1 to 8 throw before the orientation is reset.
            switch (exifData.getOrientation()) {
                case 1:
                    break;
                case 2:
                    rotateFlip(4);
                    break;
                case 3:
                    rotateFlip(2);
                    break;
                case 4:
                    rotateFlip(6);
                    break;
                case 5:
                    rotateFlip(5);
                    break;
                case 6:
                    rotateFlip(1);
                    break;
                case 7:
                    rotateFlip(7);
                    break;
                case 8:
                    rotateFlip(3);
                    break;
                default:
                    throw new ArgumentOutOfRangeException("The 'Orientation' value of 'JpegExifData' is out of allowed range [1...8], so auto-rotation can not be performed.");
            }

            // Resetting to 1 makes a second call a no-op, since the pixels now match the stored
            // orientation.
            exifData.setOrientation(1);
        }
    }

    /**
     * Indicate whether the image is in pass-through mode.
     *
     * @param attributes The compatible file format attributes.
     * @return <code>true</code> if the image is in pass-through mode; otherwise, <code>false</code>.
     */
    @Override
    protected boolean isFlagSet(int attributes) {
        // Attribute values 2 and 3 are reported as set here; other values are left to the base
        // class.
        return attributes == 3 || attributes == 2 || super.isFlagSet(attributes);
    }

    @Override
    protected void onDisposed() {
        // Thumbnails still attached to the EXIF and JFIF data are detached and queued, then every
        // non-null queued item is closed and the list emptied before base cleanup.
        ExifData exifData = this.getExifData();
        if (exifData != null && exifData.getThumbnail() != null) {
            pendingCloseables.addItem(exifData.getThumbnail());
            exifData.setThumbnail((RasterImage) null);
        }

        JfifHeader jfifHeader = this.getResolutionData();
        if (jfifHeader != null && jfifHeader.getThumbnail() != null) {
            pendingCloseables.addItem(jfifHeader.getThumbnail());
            jfifHeader.setThumbnail((RasterImage) null);
        }

        for (DisposableBase image : pendingCloseables) {
            if (image != null) {
                image.close();
            }
        }

        pendingCloseables.clear();
        super.onDisposed();
    }

    /**
     * Update metadata.
     */
    @Override
    protected void updateMetadata() {
        // With metadata enabled, stamps the current time into EXIF DateTime2, creating EXIF data
        // if needed, and stores it back through setExifData.
        if (this.getMetadataEnabled()) {
            try {
                ExifData exifData = this.getExifData();
                if (exifData == null) {
                    exifData = new ExifData();
                }

                DateTimeValue dateTime = DateTimeValue.now();
                exifData.setDateTime2(StringFormatter.format("",
                        new Object[]{dateTime.getYear(), dateTime.getMonth(), dateTime.getDay(),
                                dateTime.getHour(), dateTime.getMinute(), dateTime.getSecond()
                        }));
                this.setExifData(exifData);
            } catch (RuntimeException ex) {
                // A runtime failure while stamping is logged and ignored, so the base update still
                // runs and saving can continue.
                Debug.writeLine(StringFormatter.concat(new String[]{"Exception on WaveletMap.Duplicate: ", ex.toString()}));
            }
        }

        super.updateMetadata();
    }

    @Override
    protected void writeData(Stream stream) {
        // Metadata is stamped before writing so the saved EXIF carries the new modify time; the
        // JFIF header, rawData and this image's bounds become writeJpeg's arguments.
        updateMetadata();
        writeJpeg(this, stream, this.getResolutionData(), this.rawData, options, this.getBounds());
    }

    /**
     * Sets the dimensions.
     *
     * @param newWidth The new width.
     * @param newHeight The new height.
     */
    @Override
    protected void setPixelsAt(int newWidth, int newHeight) {
        // Only the stored dimensions change here; pixel data and options are not touched.
        width = newWidth;
        height = newHeight;
    }

    private void initFromImage(RasterImageWrapper wrapper) {
        // Sizes the image from the wrapped image and initializes with the wrapper as renderer.
        initialize(wrapper, wrapper.getImage().getWidth(), wrapper.getImage().getHeight());
    }

    private void initialize(RegionRenderer renderer, int imageWidth, int imageHeight) {
        this.setOwner(renderer);
        width = imageWidth;
        height = imageHeight;
        // Fresh options replace any earlier ones, so everything that sets mode or metadata on them
        // must run after this.
        options = new JpegOptions();

        // When the renderer is a decoder, its decoded frame supplies the compression level and
        // sampling factors.
        ImageEncoder decoder = TypeHelper.castTo(renderer, ImageEncoder.class);
        if (decoder != null) {
            DecodingContext state = decoder.getContext2();
            // The SOF marker gives the process: 0xC0/0xC1 baseline, 0xC2 progressive,
            // 0xC3 lossless, 0xF7 JPEG-LS.
            int compressionType;
            switch (state.getFrame().getFrameType()) {
                case (byte) 0xC2:
                    compressionType = 1;
                    break;
                case (byte) 0xC3:
                    compressionType = 2;
                    break;
                case (byte) 0xF7:
                    compressionType = 3;
                    break;
                default:
                    // Any other marker, baseline included, counts as sequential level 0.
                    compressionType = 0;
                    break;
            }

            // JPEG-LS specific parameters: the scan's Ss byte is NEAR, its Se byte the interleave mode
            if (compressionType == 3) {
                ScanHeader scan = state.getOutput();
                options.setJpegLsAllowedLossyError(scan.spectralStart & 0xff);
                options.setJpegLsInterleaveMode(scan.spectralEnd & 0xff);
                options.setJpegLsPreset(state.getHuffmanTables());
            }

            // Sampling factors are copied per frame component in frame order; writeJpegLsScans
            // reads them back by the same index.
            ComponentInfo[] components = state.getFrame().getComponents();
            byte[] horizontalFactors = new byte[components.length];
            byte[] verticalFactors = new byte[components.length];
            for (int i = 0; i < components.length; i++) {
                horizontalFactors[i] = components[i].getHorizontalSampling();
                verticalFactors[i] = components[i].getVerticalSampling();
            }

            options.setHorizontalSampling(horizontalFactors);
            options.setVerticalSampling(verticalFactors);
            options.setCompressionLevel(compressionType);
        }

        // A wrapper around another JpegImage passes that image's EXIF data, comment, JFIF header
        // and XMP into the new options.
        if (renderer instanceof RasterImageWrapper) {
            RasterImageWrapper slot = (RasterImageWrapper) renderer;
            if (slot.getImage() != null) {
                JpegImage imageBase = TypeHelper.castTo(slot.getImage(), JpegImage.class);
                if (imageBase != null) {
                    options.setExifData(imageBase.getExifData());
                    options.setComment(imageBase.getComment());
                    options.setJfifHeader(imageBase.getResolutionData());
                    options.setMetadata(imageBase.getMetadata());
                }
            }
        }
    }

    @Override
    public TiffDirectory getMetadata3() {
        // Exposes the EXIF data as the TIFF directory metadata view.
        return getJpegExifData();
    }
}
