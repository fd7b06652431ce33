/*
 * Decodes one requested region of a JPEG with a JpegImageDecoder and draws the result through the
 * pipeline's renderer. writeSamples checks the global allocation limit, resets the reader and
 * decodes. A primitive output buffer is drawn in one call, while any other output is walked chunk
 * by chunk, each chunk converted by a PixelSource built on an 8-bit form of the source color model
 * and drawn as its own tile.
 */
package com.aspose.drawing.internal.jpeg2;

import com.aspose.drawing.internal.Exceptions.OutOfMemoryException;
import com.aspose.drawing.internal.arrays2.BufferUtils;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.buffers.BufferChunk;
import com.aspose.drawing.internal.buffers.ByteBuffer2;
import com.aspose.drawing.internal.geometry2.StyleHolder;
import com.aspose.drawing.internal.imaging2.ColorModel;
import com.aspose.drawing.internal.imaging2.ImageCreateOptions;
import com.aspose.drawing.internal.imaging2.ImageRenderer;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.RenderContext;
import com.aspose.drawing.internal.jpeg3.JpegImageDecoder;
import com.aspose.drawing.internal.uri.Disposable;

import java.util.Arrays;
import java.util.Iterator;

/**
 * Selectively decodes JPEG image.
 */
public class RegionCodec extends com.aspose.drawing.internal.codec.ConverterPipelineBase<JpegImageDecoder> {
    /**
     * Initializes a new instance of the {@link RegionCodec}.
     *
     * @param source   The source decoder.
     * @param delegate The delegate.
     * @param options  The options.
     * @param profile  The style profile.
     * @param context  The render context.
     */
    public RegionCodec(JpegImageDecoder source, ImageRenderer delegate, ImageCreateOptions options, StyleHolder profile, RenderContext context) {
        super(source, delegate, options, profile, context);
    }

    /**
     * Writes the samples to the specified region.
     *
     * @param region The region.
     */
    @Override
    public void writeSamples(RectangleInt region) {
        // The guard runs only when a positive limit is set, and it multiplies in long so the
        // product cannot overflow int; a 1000 by 1000 region needs 4,000,000 bytes at four bytes
        // per pixel.
        if (BufferUtils.getMaxAllocation() > 0 && (long) region.getWidth() * region.getHeight() * 4 > BufferUtils.getMaxAllocation())
            throw new OutOfMemoryException();

        // The reader in the decoder's context is reset before decoding, since the same decoder
        // serves every region call.
        decoder.getContext2().getReader().reset();
        decoder.decode(region);

        if (decoder.getOutput().isPrimitive()) {
            // The position is offset by the region's origin, and dividing the width by the
            // component count gives pixel columns; for example, 300 with three components gives
            // 100.
            RectangleInt outputRegion = new RectangleInt(
                    region.getLeftEdge() + decoder.getOutput().getPolicy().getLeftEdge(),
                    region.getTopEdge() + decoder.getOutput().getPolicy().getTopEdge(),
                    decoder.getOutput().getPolicy().getWidth() / decoder.getComponentCount(),
                    decoder.getOutput().getPolicy().getHeight());

            renderer.drawImage(
                    outputRegion,
                    (byte[]) decoder.getOutput().getArray(),
                    outputRegion.getLocation(),
                    new IntPoint(outputRegion.getRight(), outputRegion.getBottom()));
        } else {
            writeTiles(decoder.getOutput(), decoder.getComponentCount(), region, region);
        }

        // The decoder is closed only after drawing, since the buffers drawn above come from its
        // output.
        decoder.close();
    }

    private void writeTiles(ByteBuffer2 output, int componentCount, RectangleInt region, RectangleInt sourceRegion) {
        PixelSource pixelSource = createPixelSource(region, sourceRegion);
        Iterator iterator = output.getChunks(true).iterator();

        try {
            while (iterator.hasNext()) {
                BufferChunk chunk = (BufferChunk) iterator.next();
                // Each chunk's owner rectangle is shifted by the region's origin and its width is
                // divided by the component count, as in the primitive path.
                RectangleInt tileRegion = new RectangleInt(
                        region.getLeftEdge() + chunk.owner.getLeftEdge(),
                        region.getTopEdge() + chunk.owner.getTopEdge(),
                        chunk.owner.getWidth() / componentCount,
                        chunk.owner.getHeight());

                // readPlane converts the chunk into the target color model in a buffer sized for
                // the whole image bounds, and that buffer is then drawn over just this tile.
                var decodedPlane = pixelSource.readPlane(chunk.getByteArray(), tileRegion);
                renderer.drawImage(
                        tileRegion,
                        decodedPlane,
                        tileRegion.getLocation(),
                        new IntPoint(tileRegion.getRight(), tileRegion.getBottom()));
            }
        } finally {
            // The iterator is disposed in finally, so it is released even when drawing a tile
            // throws.
            if (TypeHelper.implementsType(iterator, Disposable.class))
                ((Disposable) iterator).dispose();
        }
    }

    private PixelSource createPixelSource(RectangleInt region, RectangleInt sourceRegion) {
        ColorModel sourceModel = decoder.getSource().getFilter();
        ColorModel targetModel = this.options.getFilter();

        // Every source channel is described as 8 bits, keeping the source color type,
        // whatever depth the source model states.
        int[] bitsPerSample = new int[sourceModel.getChannelCount()];
        Arrays.fill(bitsPerSample, 8);

        return this.createPixelSource(ColorModel.create(bitsPerSample, sourceModel.getColorType()), targetModel, region, sourceRegion);
    }
}
