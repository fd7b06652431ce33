/*
 * Wraps a painter node so that its drawing passes through clip setup and, when needed, a per-pixel
 * raster-operation blend. drawRecord captures the surface transform and, while recording, forces
 * fixed quality modes. processRecord puts that transform back, so it must run after drawRecord.
 * finishRecord applies the clip and then either skips drawing, draws directly through the handler,
 * or calls renderRop2Bitmap. That method redraws the record onto a temporary bitmap of equal size
 * by swapping the context surface, then merges each temporary pixel with the matching target pixel
 * through combineRop.
 */
package com.aspose.drawing.internal.polyline;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.Region;
import com.aspose.drawing.drawing2d.GraphicsState;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.palette.GraphicsHelper;
import com.aspose.drawing.internal.operators2.BaseDrawingRecordPlayer;
import com.aspose.drawing.internal.operators2.NodePainter;

/**
 * ROP2-aware renderer - applies the clip and, when a raster operation is needed,
 * renders the record to a temporary bitmap and blends it into the target bitmap.
 */
public class RasterOpRenderer extends BaseDrawingRecordPlayer
{
    private static final long invertedFallbackColor = 4294112499L;
    private GraphicsState savedState = null;
    /**
     * ORed into most computed colors in combineRop so blended pixels come out with full alpha.
     */
    private final static long opaqueMask = 0xff000000L;
    /**
     * Captured by drawRecord and put back on the surface by processRecord; shared by every record
     * that goes through this instance.
     */
    private Matrix savedTransform;

    /**
     * Constructor.
     * @param handler The handler node to process records with.
     */
    public RasterOpRenderer(NodePainter handler)
    {
        super(handler);
    }

    /**
     * Combines a rendered pixel with the destination pixel using a ROP2 mode.
     *
     * @param pixelColorIn  The rendered pixel color.
     * @param pixelColorOut The destination pixel color.
     * @param ropMode       The ROP2 mode value.
     * @param penColor      The pen color, used when the destination pixel is 0.
     * @return The blended pixel color.
     */
    public static int combineRop(int pixelColorIn, int pixelColorOut, int ropMode, int penColor)
    {
        // Pixels whose rendered value is 0 and every pixel under mode 0xB pass the destination
        // through, so only non-zero rendered pixels are blended.
        if (pixelColorIn == 0 || ropMode == 0xB)
        {
            return pixelColorOut;
        }

        // Prefer the destination pixel, then the pen color, then a fallback color.
        penColor = 0 != pixelColorOut ? pixelColorOut : (penColor != 0 ? penColor : 0xD0B0C);

        // Starting from the rendered pixel as an unsigned 32-bit value means an unlisted mode
        // falls through the default branch and returns it unchanged.
        long resultColor = pixelColorIn & 0xffffffffL;

        // Each case works on 32-bit ARGB words: int operands widen to long when combined with
        // opaqueMask, and the final & 0xffffffffL keeps only the low 32 bits. For example, mode 7
        // with destination 0xFF00FF00 and rendered 0xFFFF0000 XORs to 0x00FFFF00, which becomes
        // 0xFFFFFF00 with the mask.
        switch (ropMode)
        {
            case 1:
                resultColor = 0xff000000L;
                break;
            case 2:
                resultColor = (~(penColor | pixelColorIn) | opaqueMask) & 0xffffffffL;
                break;
            case 3:
                resultColor = (penColor & ~pixelColorIn | opaqueMask) & 0xffffffffL;
                break;
            case 4:
                resultColor = (~pixelColorIn | opaqueMask) & 0xffffffffL;
                break;
            case 5:
                resultColor = (~penColor & pixelColorIn | opaqueMask) & 0xffffffffL;
                break;
            case 6:
                resultColor = (~penColor | opaqueMask) & 0xffffffffL;
                break;
            case 7:
                resultColor = (penColor ^ pixelColorIn | opaqueMask) & 0xffffffffL;
                break;
            case 8:
                resultColor = (~(penColor & pixelColorIn) | opaqueMask) & 0xffffffffL;
                break;
            case 9:
                resultColor = (penColor & pixelColorIn | opaqueMask) & 0xffffffffL;
                break;
            case 10:
                resultColor = (~(penColor ^ pixelColorIn) | opaqueMask) & 0xffffffffL;
                break;
            case 0xB:
                resultColor = penColor & 0xffffffffL;
                break;
            case 0xC:
                resultColor = (penColor | ~pixelColorIn | opaqueMask) & 0xffffffffL;
                break;
            case 0xD:
                resultColor = pixelColorIn & 0xffffffffL;
                break;
            case 0xE:
                resultColor = (~penColor | pixelColorIn | opaqueMask) & 0xffffffffL;
                break;
            case 0xF:
                resultColor = (penColor | pixelColorIn | opaqueMask) & 0xffffffffL;
                break;
            case 0x10:
                resultColor = 0xffffffffL;
                break;
            default:
                break;
        }

        // The cast keeps the low 32 bits, so 0xFFFFFFFFL comes back as -1.
        return (int) resultColor;
    }

    /**
     * Gets the saved graphics state.
     */
    public final GraphicsState getSavedState()
    {
        return savedState;
    }

    /**
     * Sets the saved graphics state.
     */
    public final void setSavedState(GraphicsState value)
    {
        savedState = value;
    }

    @Override
    public void drawRecord(MetaRecord record, MetafileContext context)
    {
        Graphics g = (Graphics) context.getSurface();

        // Taken first so that processRecord can later put this same transform back on the surface.
        savedTransform = g.getTransform();

        // Only while recording: for each quality setting present in the meta state, the surface
        // gets a fixed mode value rather than the stored one.
        if (context.isRecording)
        {
            if (context.getMetaState().getSmoothingMode().hasValue())
            {
                g.setSmoothingMode(3);
            }

            if (context.getMetaState().getCompositingQuality().hasValue())
            {
                g.setCompositingQuality(0);
            }

            if (context.getMetaState().getInterpolationMode().hasValue())
            {
                g.setInterpolationMode(3);
            }

            if (context.getMetaState().getPixelOffsetMode().hasValue())
            {
                g.setPixelOffsetMode(0);
            }
        }
    }

    @Override
    public void processRecord(MetaRecord record, MetafileContext context)
    {
        Graphics g = (Graphics) context.getSurface();
        // Relies on drawRecord having run first on this instance; otherwise the field still holds
        // the transform from an earlier record, or null before the first.
        g.setTransform(savedTransform);
    }

    @Override
    public void finishRecord(MetaRecord recordNode, MetafileContext context)
    {
        Graphics g = (Graphics) context.getSurface();

        // Applies the meta region as the clip through the combined transform; the returned flag
        // later becomes the new dirty state.
        boolean modified = GraphicsHelper.applyClipWithMatrix(
            g,
            context.getMetaRegion(),
            context.getCombinedTransform(),
            context.dirty);

        // When dirty, a deep clone of the visible region is mapped through the inverted combined
        // transform and intersected into the clip, leaving the context's own region untransformed.
        if (context.dirty)
        {
            Region clippedPolygons = context.getVisibleRegion().
                deepClone();

            Matrix clippedTransform = context.getCombinedTransform();
            clippedTransform.invert();

            clippedPolygons.transform(clippedTransform);

            GraphicsHelper.intersectClipSafe(g, clippedPolygons);

            // Dirty is cleared or kept according to what applyClipWithMatrix reported.
            context.dirty = modified;
        }

        // This value is the one passed to combineRop as the mode: there 0xB keeps every
        // destination pixel, so nothing is drawn here, and 0xD takes every rendered pixel, so that
        // mode draws directly.
        if (context.getMapMode() != 0xB)
        {
            // The blend path also needs a pen or brush and shouldApplyRop2 returning true;
            // otherwise the record is drawn straight onto the surface.
            if (context.getMapMode() != 0xD
                && (context.getPen() != null || context.getBrush() != null)
                && shouldApplyRop2Handler.shouldApplyRop2(recordNode, context))
            {
                // Blending reads and writes the context bitmap, so without one the record fails
                // with NotSupportedException.
                if (context.getBitmap() == null)
                {
                    throw new NotSupportedException("Unable to apply ROP2. RasterImage is null");
                }

                renderRop2Bitmap(recordNode, g, context);
            }
            else
            {
                drawRecordHandler.drawRecord(recordNode, context);
            }
        }
    }

    /**
     * Renders the current record to a temporary bitmap and blends it with the
     * destination bitmap using the ROP2 blending function.
     */
    private void renderRop2Bitmap(MetaRecord recordNode, Graphics g, MetafileContext context)
    {
        // The temporary bitmap matches the target size so that pixel offsets line up one to one.
        int width = context.getBitmap().getWidth();
        int height = context.getBitmap().getHeight();

        // The surface state is saved up front and restored in the outer finally, whatever happens
        // in between.
        GraphicsState tmpState = g.save();

        try
        {
            Bitmap tmpBitmap = new Bitmap(width, height);
            try
            {
                Graphics tmpGraphics = Graphics.fromImage(tmpBitmap);
                try
                {
                    // The temporary surface gets a copy of the meta region as its clip and the
                    // target surface's current transform, so the record lands on the same pixels
                    // it would hit on the target.
                    tmpGraphics.setClip(context.getMetaRegion().deepClone());
                    tmpGraphics.setTransform(g.getTransform());

                    Graphics saved = (Graphics) context.getSurface();
                    // Swapping the context surface makes the handler draw onto the temporary
                    // bitmap; the original surface is put back right after.
                    context.setSurface(tmpGraphics);

                    drawRecordHandler.drawRecord(recordNode, context);

                    context.setSurface(saved);
                }
                finally
                {
                    if (tmpGraphics != null)
                    {
                        tmpGraphics.dispose();
                    }
                }

                // Both bitmaps are locked over their full area with the same format argument; the
                // loop below treats each scan array as width*height ints, one per pixel, with no
                // row padding.
                com.aspose.drawing.imaging.BitmapData outputBuffer = tmpBitmap.lockBits(
                    new Rectangle(0, 0, width, height), 1, 2498570);

                com.aspose.drawing.imaging.BitmapData colorBuffer = context.getBitmap().lockBits(
                    new Rectangle(0, 0, width, height), 3, 2498570);

                // Going by the code, colorBufferPtr holds the rendered temporary pixels and
                // outputBufferPtr holds the target's pixels.
                int[] colorBufferPtr = outputBuffer.getScan0();
                int[] outputBufferPtr = colorBuffer.getScan0();

                int bufferSize = width * height;
                int[] pixels = new int[bufferSize];
                int[] colors = new int[bufferSize];
                System.arraycopy(colorBufferPtr, 0, pixels, 0, bufferSize);
                System.arraycopy(outputBufferPtr, 0, colors, 0, bufferSize);

                // The background color fills combineRop's third color argument, which is used only
                // where a destination pixel is 0.
                int pixelColorOut = context.getMetaState().getBackground().toArgb();

                for (int j = 0; j < height; ++j)
                {
                    for (int i = 0; i < width; ++i)
                    {
                        // Row-major offset: with width 100, pixel (5, 2) is at 2*100+5 = 205.
                        int offset = j * width + i;
                        int pixelColorIn = pixels[offset];
                        int pixelColorIn2 = colors[offset];
                        // Each rendered pixel is merged with the destination pixel, using the
                        // context's map-mode value as the raster-operation mode.
                        colors[offset] = combineRop(pixelColorIn, pixelColorIn2, context.getMapMode(), pixelColorOut);
                    }
                }
                // The blended pixels are copied into the array taken from the target's lock before
                // both bitmaps are unlocked.
                System.arraycopy(colors, 0, outputBufferPtr, 0, bufferSize);

                tmpBitmap.unlockBits(outputBuffer);
                context.getBitmap().unlockBits(colorBuffer);
            }
            finally
            {
                if (tmpBitmap != null)
                {
                    tmpBitmap.dispose();
                }
            }
        }
        finally
        {
            g.restore(tmpState);
        }
    }
}
