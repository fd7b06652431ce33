/*
 * Holds encoder settings for a JPEG-family image over the image options base, and exposes its EXIF
 * data through IExifImage. Quality is the only setting with derived state: setQuality checks the
 * range 1 to 100 and also stores the scale from qualityToScale. Several public accessors read and
 * write fields whose names differ from the accessor, so a field name does not tell which property
 * it backs. getSaveSettings maps the mode to a color model, and the copy constructor used by
 * cloneInternal assigns each field directly, so arrays and objects are shared with the source.
 */
package com.aspose.drawing.internal.tiff6;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.exif.ExifData;
import com.aspose.drawing.internal.exif.IExifImage;
import com.aspose.drawing.internal.exif.TiffDirectory;
import com.aspose.drawing.internal.geometry2.DrawingResource;
import com.aspose.drawing.internal.geometry2.PaletteFactory;
import com.aspose.drawing.internal.imaging2.ColorModel;
import com.aspose.drawing.internal.imaging2.ImageCreateOptions;
import com.aspose.drawing.internal.imaging2.ImageOptionsBase;
import com.aspose.drawing.internal.jpeg2.FrameHeader;
import com.aspose.drawing.internal.sources2.StreamSource;
import com.aspose.drawing.internal.xmpcolor.SwatchType;

public class JpegOptions extends ImageOptionsBase implements IExifImage, DrawingResource {
    /**
     * Set to 75 by the default constructor; setQuality accepts only 1 to 100.
     */
    private int quality;
    /**
     * Derived from quality by qualityToScale and written only together with it, since it has no
     * setter of its own; quality 75 gives 200 - 150 = 50.
     */
    private int qualityScale;
    private int compressionLevel = 0;
    private StreamSource transform;
    private StreamSource clipPath;
    /**
     * Mode 1 selects the YCbCr model in getSaveSettings; there, modes 0 to 4 are handled and any
     * other value throws.
     */
    private int mode = 1;
    /**
     * Backs getComment and setComment.
     */
    private String password;
    private ExifData exifData;
    private com.aspose.drawing.internal.jpeg2.JfifHeader jfifHeader;
    private byte bitsPerComponent = 8;
    /**
     * 104857600 is 100 × 1024 × 1024; setMemoryLimit ignores values that are not positive.
     */
    private int memoryLimit = 104857600;
    /**
     * Backs the JPEG-LS allowed lossy error accessors.
     */
    private int tileWidth;
    /**
     * Backs the JPEG-LS interleave mode accessors.
     */
    private int tileHeight;
    /**
     * Backs the JPEG-LS preset accessors.
     */
    private FrameHeader stamp;
    /**
     * Backs the horizontal sampling accessors.
     */
    private byte[] imageData;
    /**
     * Backs the vertical sampling accessors.
     */
    private byte[] thumbnail;
    /**
     * Backs the resolution unit accessors.
     */
    private int offset = 0;
    private boolean progressive = true;
    private byte predictor = 1;
    /**
     * How samples narrower than a byte are taken from 8-bit data: 0 keeps the high bits, 1 the low bits.
     */
    private int fillOrder;
    private DrawingSettings2 progressHandler;

    public JpegOptions() {
        // Goes through setQuality so that qualityScale is filled too: 75 is at least 50, giving
        // 200 - 75 * 2 = 50.
        setQuality(75);
    }

    public JpegOptions(JpegOptions obj) {
        super(obj);
        bitsPerComponent = obj.bitsPerComponent;
        clipPath = obj.clipPath;
        mode = obj.mode;
        password = obj.password;
        compressionLevel = obj.compressionLevel;
        memoryLimit = obj.memoryLimit;
        imageData = obj.imageData;
        jfifHeader = obj.jfifHeader;
        tileWidth = obj.tileWidth;
        tileHeight = obj.tileHeight;
        stamp = obj.stamp;
        progressive = obj.progressive;
        qualityScale = obj.qualityScale;
        transform = obj.transform;
        offset = obj.offset;
        quality = obj.quality;
        thumbnail = obj.thumbnail;
        predictor = obj.predictor;
        fillOrder = obj.fillOrder;
        progressHandler = obj.progressHandler;
        // The source stream goes through its setter, while metadata is written straight into the
        // inherited handler field.
        setSourceStream(obj.getSourceStream());
        exifData = obj.exifData;
        handler = obj.getMetadata();
    }

    /**
     * Clamps quality to 1..100, then uses 5000 / quality with integer division below 50 and 200 -
     * 2 * quality from 50 up. For example, 0 becomes 1 and gives 5000, 10 gives 500, 30 gives 166,
     * 50 gives 100 and 100 gives 0.
     */
    public static int qualityToScale(int quality) {
        if (quality <= 0) {
            quality = 1;
        }
        if (quality > 100) {
            quality = 100;
        }
        return quality < 50 ? 5000 / quality : 200 - quality * 2;
    }

    @Override
    public ImageCreateOptions getSaveSettings() {
        ImageCreateOptions result = new ImageCreateOptions();
        // Each supported mode picks a color model. Only mode 0 also sets a pixel format, taken
        // from PaletteFactory.createGrayscale(false).
        switch (getMode()) {
            case 0:
                result.setFilter(ColorModel.grayscale());
                result.setPixelFormat(PaletteFactory.createGrayscale(false));
                break;
            case 1:
                result.setFilter(ColorModel.ycbcr());
                break;
            case 2:
                result.setFilter(ColorModel.cmyk());
                break;
            case 3:
                result.setFilter(ColorModel.ycck());
                break;
            case 4:
                result.setFilter(ColorModel.rgb());
                break;
            default:
                // Any other mode throws, with the message taken from SwatchType's name lookup for
                // that value.
                throw new ArgumentOutOfRangeException(SwatchType.getName(SwatchType.class, getMode()));
        }
        return result;
    }

    @Deprecated
    public int getMemoryLimit() {
        return memoryLimit;
    }

    @Deprecated
    public void setMemoryLimit(int value) {
        // Zero or negative values are ignored without an exception, so the current limit stays.
        memoryLimit = value > 0 ? value : memoryLimit;
    }

    /**
     * Returns the same field as getJfifHeader.
     */
    public com.aspose.drawing.internal.jpeg2.JfifHeader getPageSelection() {
        return jfifHeader;
    }

    public com.aspose.drawing.internal.jpeg2.JfifHeader getJfifHeader() {
        return jfifHeader;
    }

    public void setJfifHeader(com.aspose.drawing.internal.jpeg2.JfifHeader value) {
        jfifHeader = value;
    }

    public String getComment() {
        return password;
    }

    public void setComment(String value) {
        password = value;
    }

    public ExifData getColorSpace2() {
        return exifData;
    }

    @Override
    public final void setMetadata(TiffDirectory value) {
        // Converts the directory with ExifData.from and then stores it through setExifData, which
        // applies ExifData.from a second time.
        setExifData(ExifData.from(value));
    }

    @Override
    public final ExifData getExifData() {
        return exifData;
    }

    @Override
    public void setExifData(ExifData value) {
        // Stores the result of ExifData.from instead of the argument, and getExifData returns that
        // stored result.
        exifData = ExifData.from(value);
    }

    public int getCompressionLevel() {
        return compressionLevel;
    }

    public void setCompressionLevel(int value) {
        compressionLevel = value;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int value) {
        mode = value;
    }

    public byte getBitsPerComponent() {
        return bitsPerComponent;
    }

    public void setBitsPerComponent(byte value) {
        bitsPerComponent = value;
    }

    public int getQuality() {
        return quality;
    }

    public void setQuality(int value) {
        // The range is checked before either field is written, so a failed call leaves both
        // quality and qualityScale unchanged.
        if (value > 100 || value < 1) {
            throw new ArgumentOutOfRangeException("Quality must be between 1 and 100.");
        }
        quality = value;
        qualityScale = qualityToScale(value);
    }

    public int getQualityScale() {
        return qualityScale;
    }

    public DrawingSettings2 getProgressHandler() {
        return progressHandler;
    }

    public void setProgressHandler(DrawingSettings2 value) {
        progressHandler = value;
    }

    public StreamSource getTransform() {
        return transform;
    }

    public void setTransform(StreamSource value) {
        transform = value;
    }

    public StreamSource getClipPath() {
        return clipPath;
    }

    public void setClipPath(StreamSource value) {
        clipPath = value;
    }

    /**
     * The RGB profile of the colour conversion is the transform stream.
     */
    public StreamSource getRgbColorProfile() {
        return transform;
    }

    public void setRgbColorProfile(StreamSource value) {
        transform = value;
    }

    /**
     * The CMYK profile of the colour conversion is the clip path stream.
     */
    public StreamSource getCmykColorProfile() {
        return clipPath;
    }

    public void setCmykColorProfile(StreamSource value) {
        clipPath = value;
    }

    public int getJpegLsAllowedLossyError() {
        return tileWidth;
    }

    public void setJpegLsAllowedLossyError(int value) {
        tileWidth = value;
    }

    public int getJpegLsInterleaveMode() {
        return tileHeight;
    }

    public void setJpegLsInterleaveMode(int value) {
        tileHeight = value;
    }

    public FrameHeader getJpegLsPreset() {
        return stamp;
    }

    public void setJpegLsPreset(FrameHeader value) {
        stamp = value;
    }

    public byte[] getHorizontalSampling() {
        return imageData;
    }

    public void setHorizontalSampling(byte[] value) {
        imageData = value;
    }

    public byte[] getVerticalSampling() {
        return thumbnail;
    }

    public void setVerticalSampling(byte[] value) {
        thumbnail = value;
    }

    public int getResolutionUnit() {
        return offset;
    }

    public void setResolutionUnit(int value) {
        offset = value;
    }

    public boolean getProgressive() {
        return progressive;
    }

    public void setProgressive(boolean value) {
        progressive = value;
    }

    @Override
    protected Object cloneInternal() {
        return new JpegOptions(this);
    }

    public int getFillOrder() {
        return fillOrder;
    }

    public void setFillOrder(int value) {
        fillOrder = value;
    }

    public final byte getPredictor() {
        return predictor;
    }

    public final void setPredictor(byte value) {
        predictor = value;
    }

    @Override
    public TiffDirectory getMetadata3() {
        // Returns the exifData field through getColorSpace2, the same value that getExifData
        // returns, typed as a TiffDirectory.
        return getColorSpace2();
    }
}
