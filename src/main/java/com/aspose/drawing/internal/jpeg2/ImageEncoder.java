/*
 * Renders a region of a decoded image along a path chosen from the runtime type of its decoder.
 * Regions from a JpegImageDecoder go through RegionCodec and those from a PngFrameEncoder go
 * through TileRenderer, both driven by PartialProcessor with the render context. A ScanDecoder is
 * written by TileDecoder under the memory scope held as this object's context. clip is the entry
 * point that converts output to 24-bit RGB through PixelConverter and marks the source not done
 * while rendering. The color profile and memory scope set from outside are read at render time.
 */
package com.aspose.drawing.internal.jpeg2;

import com.aspose.drawing.internal.allocation.ContextHolder;
import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.geometry2.PartialProcessor;
import com.aspose.drawing.internal.geometry2.StyleHolder;
import com.aspose.drawing.internal.imaging2.ColorModel;
import com.aspose.drawing.internal.imaging2.ImageCreateOptions;
import com.aspose.drawing.internal.imaging2.ImageRenderer;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.RegionRenderer;
import com.aspose.drawing.internal.imaging2.RenderContext;
import com.aspose.drawing.internal.jpeg3.DecoderBase;
import com.aspose.drawing.internal.jpeg3.JpegImageDecoder;
import com.aspose.drawing.internal.jpeg3.PngFrameEncoder;
import com.aspose.drawing.internal.jpeg3.ScanDecoder;

public class ImageEncoder implements RegionRenderer, ContextHolder {
    private RenderContext options;
    private DecoderBase source;
    private int sourceType;
    private IntPoint region = new IntPoint();
    private StyleHolder colorProfile;
    private MemoryScope progress;
    /**
     * Only the two JPEG constructors set this; the PNG constructor leaves it false. clip hands it
     * to PixelConverter.
     */
    private boolean reverseOrder;

    public ImageEncoder(ScanDecoder decoder, RenderContext context, boolean reverseOrder) {
        this.configure(decoder, context);
        this.reverseOrder = reverseOrder;
    }

    public ImageEncoder(JpegImageDecoder decoder, RenderContext context, boolean reverseOrder) {
        this.configure(decoder, context);
        this.reverseOrder = reverseOrder;
    }

    public ImageEncoder(PngFrameEncoder decoder, RenderContext context) {
        this.configure(decoder, context);
    }

    public IntPoint getRegion() {
        return this.region.copy();
    }

    public void setRegion(IntPoint region) {
        this.region = region.copy();
    }

    public StyleHolder getColorProfile() {
        return this.colorProfile;
    }

    public void setColorProfile(StyleHolder colorProfile) {
        this.colorProfile = colorProfile;
    }

    @Override
    public boolean isReady() {
        return this.source.getMode() != 5;
    }

    @Override
    public ImageCreateOptions getPaint() {
        return this.source.getSource();
    }

    public int getSourceType() {
        return sourceType;
    }

    /**
     * The TIFF planar configuration of the decoded data: 2 (separate planes) when the frame has
     * several components and its scan holds one of them, else 1 (interleaved).
     */
    public int getPlanarConfiguration() {
        DecodingContext context = getContext2();
        // Any missing link among the context, frame, scan or component counts yields 1 instead of
        // failing.
        if (context == null || context.getFrame() == null || context.getOutput() == null
                || context.getOutput().getComponentCounts() == null) {
            return 1;
        }
        // For example, a three-component frame whose scan lists one component gives 2, and a scan
        // listing all three gives 1.
        return context.getFrame().getComponents().length > 1 && context.getOutput().getComponentCounts().length == 1 ? 2 : 1;
    }

    public DecodingContext getContext2() {
        return this.source.getContext2();
    }

    @Override
    public final MemoryScope getContext() {
        return this.progress;
    }

    @Override
    public final void setContext(MemoryScope context) {
        this.progress = context;
    }

    @Override
    public void clip(RectangleInt area, PixelWriter writer) {
        final PixelConverter converter = new PixelConverter(writer, reverseOrder);
        ImageCreateOptions createOptions = new ImageCreateOptions();
        createOptions.setFilter(ColorModel.rgb24());
        // The row depth is three bytes per pixel for RGB24, so an area 100 pixels wide gives 300.
        createOptions.setDepth(area.getWidth() * 3);
        // Locking on this serializes clip calls on one encoder, since each call toggles the shared
        // source's done flag around its render.
        synchronized (this) {
            source.setDone(false);
            render(area, createOptions, converter);
            source.setDone(true);
        }
    }

    @Override
    public void render(RectangleInt area, ImageCreateOptions createOptions, ImageRenderer renderer) {
        // The profile is read once, so every path in this render receives the same one.
        StyleHolder profile = this.colorProfile;

        // sourceType was fixed by configure. The JPEG and PNG paths run through PartialProcessor
        // with progress reporting from the render context, while the remaining path writes the
        // whole area in one call.
        if (sourceType == 2) {
            PartialProcessor.processWithProgress(area, new RegionCodec((JpegImageDecoder) source, renderer, createOptions, profile, options), options);
        } else if (sourceType == 3) {
            PartialProcessor.processWithProgress(area, new TileRenderer((PngFrameEncoder) source, renderer, createOptions, profile, options), options);
        } else {
            TileDecoder tileDecoder = new TileDecoder((ScanDecoder) source, renderer, createOptions, profile, options);
            // Only this path receives the memory scope set through setContext.
            tileDecoder.setMemoryLimit(progress);
            tileDecoder.writeSamples(area);
        }
    }

    private void configure(DecoderBase decoder, RenderContext context) {
        this.source = decoder;
        options = context;

        // JpegImageDecoder is tested first; a decoder matching neither type, such as
        // ScanDecoder, takes the tile decoder path.
        if (TypeHelper.isInstanceOf(decoder, JpegImageDecoder.class)) {
            sourceType = 2;
        } else if (TypeHelper.isInstanceOf(decoder, PngFrameEncoder.class)) {
            sourceType = 3;
        } else {
            // Type 0 routes render to TileDecoder, which casts the source to ScanDecoder.
            sourceType = 0;
        }
    }
}
