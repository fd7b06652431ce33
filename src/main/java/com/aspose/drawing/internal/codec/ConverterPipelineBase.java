package com.aspose.drawing.internal.codec;

import com.aspose.drawing.internal.bits.BitStream;
import com.aspose.drawing.internal.arraycache.ArrayCache;
import com.aspose.drawing.internal.arraycache.ArrayCacheBase;
import com.aspose.drawing.internal.color.ColorSettings;
import com.aspose.drawing.internal.color.ConverterPipeline;
import com.aspose.drawing.internal.color.DefaultProfiles;
import com.aspose.drawing.internal.conversion.CmykConverter;
import com.aspose.drawing.internal.conversion.ConverterFactory;
import com.aspose.drawing.internal.conversion.IndexedConverter;
import com.aspose.drawing.internal.conversion.PassThroughConverter;
import com.aspose.drawing.internal.pixelconvert.PixelConverter;
import com.aspose.drawing.internal.conversion.ProfileConverter;
import com.aspose.drawing.internal.conversion.YcckConverter;
import com.aspose.drawing.internal.icc2.IccProfile;
import com.aspose.drawing.internal.imaging.ConversionContext;
import com.aspose.drawing.internal.imaging.ImageDescriptor;
import com.aspose.drawing.internal.imaging2.ImageRenderer;
import com.aspose.drawing.internal.imaging.IntRect;
import com.aspose.drawing.internal.imaging.PixelFormatInfo;
import com.aspose.drawing.internal.jpeg2.ConverterSource;
import com.aspose.drawing.system.io.Stream;

/**
 * Base for pipelines that turn decoder rows into the target pixel format by building one
 * ConverterSource per region. The decoder type is fixed by T.
 */
public abstract class ConverterPipelineBase<T extends DecoderBase> implements ConverterPipeline
{
    protected final T decoder;

    protected final ImageRenderer renderer;
    /**
     Whether the source and target formats differ, so the rows have to be converted.
     */
    protected boolean converting;
    protected ImageDescriptor options;
    protected final ColorSettings styles;
    /**
     Array cache for the converters row caches.
     */
    protected final ArrayCache<Byte> byteCache;
    protected Object state;
    protected int depth;
    protected boolean sourceFlag = true;
    protected boolean targetFlag = true;

    public ConverterPipelineBase(T decoder, ImageRenderer renderer, ImageDescriptor options,
            ColorSettings styles, ConversionContext context)
    {
        this.decoder = decoder;
        this.renderer = renderer;
        this.styles = styles;

        // With no target options, the source descriptor becomes the target and rows pass through
        // unchanged.
        if (options == null)
        {
            this.options = decoder.getSource();
            converting = false;
        }
        else
        {
            this.options = options;

            PixelFormatInfo colorModel = decoder.getSource().getFilter();
            // Only a change of color type or bits per sample requires conversion. Any other
            // difference in the descriptors still leaves converting false.
            converting = colorModel.getColorType() != options.getFilter().getColorType() ||
                    colorModel.getBitsPerSample() != options.getFilter().getBitsPerSample();
        }

        if (context != null)
        {
            applyContext(context);
        }

        // One byte cache is shared by every ConverterSource this pipeline creates.
        byteCache = ArrayCacheBase.createCache(byte.class, 1);
    }

    @Override
    public abstract void release(IntRect rect);

    /**
     * The id is not used here. Both rectangles are passed through copy() before use.
     */
    protected ConverterSource createSource(IntRect source, IntRect target, int id) {
        return createSource(decoder.getSource().getFilter(), options.getFilter(), source.copy(), target.copy());
    }

    protected final ConverterSource createSource(PixelFormatInfo srcFmt, PixelFormatInfo dstFmt,
            IntRect bounds, IntRect targetRect)
    {
        Stream profile = null;
        Stream cmykProfile = null;

        ColorSettings color = styles;
        int bytesPerPixel2 = srcFmt.getBytesPerPixel();
        int bytesPerPixel = dstFmt.getBytesPerPixel();
        // Row size in target bytes. Below 8 bits per sample it is computed from the row's bit
        // count (width × bits per sample) instead of from whole bytes per pixel.
        int rowBytes = bounds.getWidth() * bytesPerPixel;
        if (dstFmt.getBitsPerSample() < 8) {
            rowBytes = BitStream.bytesForBits(bounds.getWidth() * dstFmt.getBitsPerSample());
        }
        PixelConverter converter;
        if (converting)
        {
            // Color type 5 always gets a YcckConverter. Profiles are attached only when a custom
            // profile applies.
            if (srcFmt.getColorType() == 5)
            {
                converter = new YcckConverter();
                Stream defaultProfile = DefaultProfiles.first().getStream();
                Stream defaultCmykProfile = DefaultProfiles.second().getStream();

                Stream backProfile =
                        color.getBackColor() != null ? color.getBackColor()
                                .getStream() : null;

                // A back profile that is not CMYK is replaced by the first default profile.
                if (backProfile != null && !new IccProfile(backProfile).isCmyk())
                {
                    backProfile = defaultProfile;
                }

                boolean enabled = color.isEnabled();
                Stream colorProfile = color.getColor() != null ? color.getColor().getStream()
                        : null;

                // Profiles are chosen only when isEnabled() is false and at least one custom
                // profile exists. A missing one falls back to its default. Otherwise both stay
                // null, and setProfiles is skipped below.
                if ((backProfile != null && !enabled) || (colorProfile != null && !enabled))
                {
                    profile = backProfile != null && !enabled ? backProfile : defaultProfile;
                    cmykProfile = colorProfile != null && !enabled ? colorProfile : defaultCmykProfile;
                }
            }
            else if (srcFmt.getColorType() == 4)
            {
                // For color type 4 both profiles are always set. Each uses its default when the
                // custom one is absent or isEnabled() is true.
                profile =
                        color.getBackColor() != null && !color.isEnabled() ? color
                                .getBackColor().getStream() : DefaultProfiles
                                .first().getStream();

                cmykProfile =
                        color.getColor() != null && !color.isEnabled() ? color
                                .getColor()
                                .getStream() : DefaultProfiles.second().getStream();

                converter = new CmykConverter();
            }
            else
            {
                // A source in the default format going to an indexed target uses IndexedConverter.
                // Every other pair goes to ConverterFactory.
                if (PixelFormatInfo.matches(srcFmt,
                        PixelFormatInfo.getDefault()) && dstFmt.isIndexed())
                {
                    converter = new IndexedConverter();
                }
                else
                {
                    converter = ConverterFactory.convert(
                            targetRect.getWidth(), targetRect
                                    .getHeight(), targetRect.getWidth() * bytesPerPixel2,
                            null, srcFmt, bounds.copy(), options.getPixelFormat(), dstFmt, rowBytes, 0, null,
                            null, 0, state, depth);
                }
            }
        }
        else
        {
            converter = new PassThroughConverter();
        }

        // initialize runs on every converter, the factory's included. The source stride is the
        // target width times the source bytes per pixel.
        converter.initialize(targetRect.getWidth(), targetRect.getHeight(),
                targetRect.getWidth() * bytesPerPixel2, null, srcFmt,
                bounds.copy(), options.getPixelFormat(), dstFmt, rowBytes, 0, null,
                null, 0, state, depth);

        // Profiles are applied only when both are set and the converter accepts them.
        if (profile != null && cmykProfile != null && converter instanceof ProfileConverter)
        {
            ((ProfileConverter) converter).setProfiles(profile, cmykProfile,
                    sourceFlag, targetFlag);
        }

        // The source is sized by target bytes per pixel, not source.
        return new ConverterSource(converter, bytesPerPixel, byteCache);
    }

    private void applyContext(ConversionContext context)
    {
        state = context.getState();
        depth = context.getDepth();
    }
}
