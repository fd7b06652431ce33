package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.exif.IExifHolder;
import com.aspose.drawing.internal.exif.TiffDirectory;
import com.aspose.drawing.internal.imaging2.Image3;
import com.aspose.drawing.internal.imaging2.ImageOptionsBase;
import com.aspose.drawing.internal.xmp.XmpMetadata;
import com.aspose.drawing.internal.xmp.XmpMetadataHolder;

/**
 * Contains metadata (EXIF tags, XMP metadata) for pixel block data used in blocks rendering.
 */
public class RenderContext implements DrawingResource {
    private TiffDirectory exifData;
    private XmpMetadata xmpData;

    /**
     * <p>Initializes a new instance of the {@link RenderContext} class without any metadata information.</p>
     */
    public RenderContext() {
        this(null, null);
    }

    /**
     * <p>Initializes a new instance of the {@link RenderContext} class from given image.</p>
     *
     * @param sourceImage The source image.
     */
    public RenderContext(Image3 sourceImage) {
        this(sourceImage, null);
    }

    /**
     * <p>Initializes a new instance of the {@link RenderContext} class from given image and load options.</p>
     *
     * @param sourceImage  The source image.
     * @param loadSettings Load options with different metadata instructions.
     */
    public RenderContext(Image3 sourceImage, ImageOptionsBase loadSettings) {
        IExifHolder imageExifHolder;
        IExifHolder settingsExifHolder;

        imageExifHolder = TypeHelper.<IExifHolder>tryCast(sourceImage, IExifHolder.class);
        settingsExifHolder = TypeHelper.<IExifHolder>tryCast(loadSettings, IExifHolder.class);
        boolean keepMetadata;

        // Without load settings keepMetadata stays false, so the image's own metadata is never
        // used.
        keepMetadata = ((loadSettings != null) && loadSettings.isKeepMetadata()) ? true : false;
        // An EXIF-holding settings object always wins, even when its EXIF data is null. The
        // image's EXIF is read only when the settings hold none and keepMetadata is set.
        this.exifData = (settingsExifHolder != null) ? ((IExifHolder) settingsExifHolder).getMetadata3()
                : ((keepMetadata && imageExifHolder != null) ? ((IExifHolder) imageExifHolder).getMetadata3() : null);

        // XMP follows a different rule: resolveProfile falls back to the image when the settings
        // give no profile.
        this.xmpData = resolveProfileFromSettings(sourceImage, loadSettings);
    }

    /**
     * <p>Creates the new instance of the {@link RenderContext} from given image and metadata options.</p>
     *
     * @param sourceImage  The source image.
     * @param loadSettings Load options with different metadata instructions.
     * @return Initialized {@link RenderContext} instance.
     */
    public static RenderContext create(Image3 sourceImage, ImageOptionsBase loadSettings) {
        return new RenderContext(sourceImage, loadSettings);
    }

    /**
     * The image is passed on only when keepMetadata is set; otherwise only the settings' XMP
     * profile can be returned.
     */
    public static XmpMetadata resolveProfileFromSettings(Image3 sourceImage, ImageOptionsBase loadSettings) {
        boolean keepMetadata;

        keepMetadata = ((loadSettings != null) && loadSettings.isKeepMetadata()) ? true : false;
        return resolveProfile(keepMetadata ? sourceImage : null, (XmpMetadataHolder) TypeHelper
                .<XmpMetadataHolder>tryCast(loadSettings, XmpMetadataHolder.class));
    }

    /**
     * The holder's profile comes first. The image's profile is used only when the holder is null
     * or yields null, and the result is null when neither has one.
     */
    public static XmpMetadata resolveProfile(Image3 sourceImage, XmpMetadataHolder xmpHolder) {
        XmpMetadataHolder imageXmpHolder;

        imageXmpHolder = TypeHelper.<XmpMetadataHolder>tryCast(sourceImage, XmpMetadataHolder.class);

        XmpMetadata metadata = null;
        if (xmpHolder != null) {
            metadata = ((XmpMetadataHolder) xmpHolder).getMetadata();
        }
        if (metadata == null) {
            metadata = (imageXmpHolder != null) ? ((XmpMetadataHolder) imageXmpHolder).getMetadata() : null;
        }

        return metadata;
    }

    /**
     * <p>Gets metadata information for pixel block data.</p>
     *
     * @return TIFF directory or null.
     */
    @Override
    public TiffDirectory getMetadata3()
    {
        return getExifData();
    }

    public final TiffDirectory getExifData() {
        return this.exifData;
    }

    /**
     * <p>Sets metadata information for pixel block data.</p>
     *
     * @param value TIFF directory or null.
     */
    @Override
    public void setMetadata(TiffDirectory value)
    {
        setExifData(value);
    }

    public final void setExifData(TiffDirectory value) {
        this.exifData = value;
    }

    /**
     * <p>Gets XMP Metadata information for pixel block data.</p>
     *
     * @return XMP profile or null.
     */
    @Override
    public final XmpMetadata getMetadata() {
        return this.xmpData;
    }

    /**
     * <p>Sets XMP Metadata information for pixel block data.</p>
     *
     * @param value XMP profile or null.
     */
    @Override
    public final void setMetadata(XmpMetadata value) {
        this.xmpData = value;
    }
}
