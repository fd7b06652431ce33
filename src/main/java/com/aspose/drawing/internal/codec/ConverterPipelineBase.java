/*
 * Base for pipelines that take samples from a decoder and turn them into PixelSource objects in
 * the target color model for an ImageRenderer. The constructor fixes the target options and
 * whether conversion is needed. createPixelSource then picks a PixelConverter by source color
 * type, attaches ICC profiles where the style settings call for them, and wraps the converter with
 * the shared byte cache. release hands each region to the subclass's writeSamples.
 */
package com.aspose.drawing.internal.codec;

import com.aspose.drawing.internal.bits.BitStream;
import com.aspose.drawing.internal.arraycache.ArrayCache;
import com.aspose.drawing.internal.arraycache.ArrayCacheBase;
import com.aspose.drawing.internal.geometry2.DefaultProfiles;
import com.aspose.drawing.internal.geometry2.ResourceReleaser;
import com.aspose.drawing.internal.geometry2.StyleHolder;
import com.aspose.drawing.internal.pixelconvert.CmykFloatConverter;
import com.aspose.drawing.internal.pixelconvert.ConverterRegistry;
import com.aspose.drawing.internal.pixelconvert.DirectCopyConverter;
import com.aspose.drawing.internal.pixelconvert.IccColorConverter;
import com.aspose.drawing.internal.pixelconvert.PackedIndexEncoder;
import com.aspose.drawing.internal.pixelconvert.PixelConverter;
import com.aspose.drawing.internal.pixelconvert.CmykInvertConverter;
import com.aspose.drawing.internal.icc2.IccProfile;
import com.aspose.drawing.internal.imaging2.ColorModel;
import com.aspose.drawing.internal.imaging2.ImageCreateOptions;
import com.aspose.drawing.internal.imaging2.ImageRenderer;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.RenderContext;
import com.aspose.drawing.internal.jpeg3.DecoderBase;
import com.aspose.drawing.internal.jpeg2.PixelSource;
import com.aspose.drawing.system.io.Stream;

public abstract class ConverterPipelineBase<T extends DecoderBase> implements ResourceReleaser
{
    protected final T decoder;

    protected final ImageRenderer renderer;
    /**
     Whether the source and target formats differ, so the rows have to be converted.
     */
    protected boolean converting;
    protected ImageCreateOptions options;
    protected final StyleHolder styles;
    /**
     Array cache for the converters row caches.
     */
    protected final ArrayCache<Byte> byteCache;
    /**
     * Copied from the RenderContext in the constructor and passed unchanged to every converter's
     * initialize call; null and 0 when no context is given.
     */
    protected Object state;
    protected int depth;
    /**
     * Passed only to setProfiles, so they matter only when an IccColorConverter receives both
     * profiles.
     */
    protected boolean sourceFlag = true;
    protected boolean targetFlag = true;

    public ConverterPipelineBase(T decoder, ImageRenderer renderer, ImageCreateOptions options,
            StyleHolder styles, RenderContext context)
    {
        this.decoder = decoder;
        this.renderer = renderer;
        this.styles = styles;

        // Without options the target is the decoder's own source, so rows go through
        // DirectCopyConverter.
        if (options == null)
        {
            this.options = decoder.getSource();
            converting = false;
        }
        else
        {
            this.options = options;

            ColorModel colorModel = decoder.getSource().getFilter();
            // Only color type and bits per channel are compared; formats equal in both skip
            // conversion.
            converting = colorModel.getColorType() != options.getFilter().getColorType() ||
                    colorModel.getBitsPerChannel() != options.getFilter().getBitsPerChannel();
        }

        if (context != null)
        {
            applyContext(context);
        }

        // One cache is shared by every PixelSource this pipeline creates.
        byteCache = ArrayCacheBase.createCache(byte.class, 1);
    }

    @Override
    public void release(RectangleInt rect)
    {
        writeSamples(rect);
    }

    /**
     * Decodes the samples of the region and hands them to the renderer.
     */
    public abstract void writeSamples(RectangleInt rect);

    /**
     * The id is not used; the pipeline's fixed source and target color models serve every region.
     */
    protected PixelSource createPixelSource(RectangleInt source, RectangleInt target, int id) {
        return createPixelSource(decoder.getSource().getFilter(), options.getFilter(), source.copy(), target.copy());
    }

    protected final PixelSource createPixelSource(ColorModel srcFmt, ColorModel dstFmt,
            RectangleInt bounds, RectangleInt targetRect)
    {
        Stream profile = null;
        Stream cmykProfile = null;

        StyleHolder color = styles;
        int srcBytesPerPixel = srcFmt.getBytesPerPixel();
        int bytesPerPixel = dstFmt.getBytesPerPixel();
        // Row size in the target format. Below 8 bits per channel it comes from
        // BitStream.bytesForBits of the width times the bits per channel.
        int rowBytes = bounds.getWidth() * bytesPerPixel;
        if (dstFmt.getBitsPerChannel() < 8) {
            rowBytes = BitStream.bytesForBits(bounds.getWidth() * dstFmt.getBitsPerChannel());
        }
        PixelConverter converter;
        if (converting)
        {
            // Color type 5 always gets a CmykInvertConverter (YCCK). Profiles are attached only when a custom
            // profile applies.
            if (srcFmt.getColorType() == 5)
            {
                converter = new CmykInvertConverter();

                Stream backProfile =
                        color.getBackColor() != null ? color.getBackColor()
                                .getStream() : null;

                // With color management not enabled, a back-color profile that is not CMYK is
                // replaced by the default source profile.
                if (backProfile != null && !color.isEnabled() && !new IccProfile(backProfile).isCmyk())
                {
                    backProfile = DefaultProfiles.getSourceProfile().openStream();
                }

                boolean enabled = color.isEnabled();
                Stream colorProfile = color.getColor() != null ? color.getColor().getStream()
                        : null;

                // Profiles are set only when color management is not enabled and at least one
                // custom profile exists; the missing side falls back to the default source or
                // destination profile.
                if ((backProfile != null && !enabled) || (colorProfile != null && !enabled))
                {
                    profile = backProfile != null && !enabled ? backProfile
                            : DefaultProfiles.getSourceProfile().openStream();
                    cmykProfile = colorProfile != null && !enabled ? colorProfile
                            : DefaultProfiles.getDestinationProfile().openStream();
                }
            }
            else if (srcFmt.getColorType() == 4)
            {
                // Color type 4 always receives both profiles: custom ones when present and not
                // enabled, otherwise the defaults.
                profile =
                        color.getBackColor() != null && !color.isEnabled() ? color
                                .getBackColor().getStream() : DefaultProfiles
                                .getSourceProfile().openStream();

                cmykProfile =
                        color.getColor() != null && !color.isEnabled() ? color
                                .getColor()
                                .getStream() : DefaultProfiles.getDestinationProfile().openStream();

                converter = new CmykFloatConverter();
            }
            else
            {
                // Default-model sources going to an indexed target use PackedIndexEncoder; every
                // other case is resolved by ConverterRegistry.
                if (ColorModel.areEqual(srcFmt,
                        ColorModel.getDefault()) && dstFmt.isIndexed())
                {
                    converter = new PackedIndexEncoder();
                }
                else
                {
                    converter = ConverterRegistry.convert(
                            targetRect.getWidth(), targetRect
                                    .getHeight(), targetRect.getWidth() * srcBytesPerPixel,
                            null, srcFmt, bounds.copy(), options.getPixelFormat(), dstFmt, rowBytes, 0, null,
                            null, 0, state, depth);
                }
            }
        }
        else
        {
            converter = new DirectCopyConverter();
        }

        // initialize runs for every converter, including one that the registry already received
        // the same arguments for.
        converter.initialize(targetRect.getWidth(), targetRect.getHeight(),
                targetRect.getWidth() * srcBytesPerPixel, null, srcFmt,
                bounds.copy(), options.getPixelFormat(), dstFmt, rowBytes, 0, null,
                null, 0, state, depth);

        // Profiles are attached only when both are set and the converter is an IccColorConverter.
        if (profile != null && cmykProfile != null && converter instanceof IccColorConverter)
        {
            ((IccColorConverter) converter).setProfiles(profile, cmykProfile,
                    sourceFlag, targetFlag);
        }

        return new PixelSource(converter, bytesPerPixel, byteCache);
    }

    private void applyContext(RenderContext context)
    {
        state = context.getState();
        depth = context.getDepth();
    }
}
