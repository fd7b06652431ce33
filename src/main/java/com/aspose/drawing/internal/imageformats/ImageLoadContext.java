/*
 * Carries the outcome of loading an image in one of two forms. The Raster constructors hold a
 * finished image with metadata and an empty frame list. The long constructors hold the parts
 * needed to build an image later: a palette or a PaletteGetter to compute it, metadata, frames,
 * position, size, color space and scale. ensurePalette fills the palette on demand before a
 * factory reads the context, as WrappedImage does when it creates its inner raster.
 */
package com.aspose.drawing.internal.imageformats;

import com.aspose.drawing.internal.async.AsyncHelper;
import com.aspose.drawing.internal.async.AsyncOperation;
import com.aspose.drawing.internal.raster2.RasterBuffer;
import com.aspose.drawing.internal.raster2.SegmentBuffer;
import com.aspose.drawing.system.AsyncCallback;
import com.aspose.drawing.system.IAsyncResult;
import com.aspose.drawing.system.MulticastDelegate;
import com.aspose.drawing.system.collections.Generic.List;

public class ImageLoadContext {
    private com.aspose.drawing.internal.raster2.Raster image;
    private FormatEntryCollection metadata;
    private List<RasterBuffer> frames;
    private int[] palette;
    private PaletteGetter paletteSource;
    private int left;
    private int top;
    private int width;
    private int height;
    private SegmentBuffer colorSpace;
    private double scaleX;
    private double scaleY;

    /**
     * Calls the source only while palette is null, so the work normally happens once; if produce
     * returns null, the next call runs it again. A context with neither a palette nor a
     * paletteSource cannot use this.
     */
    public final void ensurePalette() {
        if (getPalette() == null) {
            setPalette(paletteSource.produce());
        }
    }

    public final com.aspose.drawing.internal.raster2.Raster getImage() {
        return image;
    }

    public final FormatEntryCollection getMetadata() {
        return metadata;
    }

    public final java.util.List<RasterBuffer> getFrames() {
        return List.<RasterBuffer>toJava(getFrameList());
    }

    public final List<RasterBuffer> getFrameList() {
        return frames;
    }

    public final int[] getPalette() {
        return palette;
    }

    /**
     * Private, so after construction only ensurePalette can fill the palette.
     */
    private void setPalette(int[] value) {
        palette = value;
    }

    public final int getLeft() {
        return left;
    }

    public final int getTop() {
        return top;
    }

    public final double getScaleX() {
        return scaleX;
    }

    public final double getScaleY() {
        return scaleY;
    }

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }

    public final SegmentBuffer getColorSpace() {
        return colorSpace;
    }

    public ImageLoadContext(com.aspose.drawing.internal.raster2.Raster image) {
        this(image, new FormatEntryCollection());
    }

    /**
     * Frames start as a new empty list, while palette and paletteSource stay null in this form.
     */
    public ImageLoadContext(com.aspose.drawing.internal.raster2.Raster image, FormatEntryCollection metadata) {
        super();
        this.image = image;
        this.metadata = metadata;
        this.frames = new List<RasterBuffer>();
    }

    /**
     * Converts the java.util.List with List.fromJava; image is never set in this form, so getImage
     * returns null.
     */
    public ImageLoadContext(int[] palette, PaletteGetter paletteSource, FormatEntryCollection metadata, java.util.List<RasterBuffer> frames, int left, int top, int width, int height, SegmentBuffer colorSpace, double scaleX, double scaleY) {
        this(palette, paletteSource, metadata, List.fromJava(frames), left, top, width, height, colorSpace, scaleX, scaleY);
    }

    /**
     * The frames list is stored as given, so later changes made through the caller's reference
     * show up here.
     */
    ImageLoadContext(int[] palette, PaletteGetter paletteSource, FormatEntryCollection metadata, List<RasterBuffer> frames, int left, int top, int width, int height, SegmentBuffer colorSpace, double scaleX, double scaleY) {
        super();
        this.metadata = metadata;
        this.frames = frames;
        this.palette = palette;
        this.paletteSource = paletteSource;
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
        this.colorSpace = colorSpace;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    /**
     * Delegate whose produce supplies the palette, either directly or through beginProduce and
     * endProduce.
     */
    public static abstract class PaletteGetter extends MulticastDelegate {
        public abstract int[] produce();

        public final IAsyncResult beginProduce(AsyncCallback callback, Object object) {
            return AsyncHelper.beginInvoke(new AsyncOperation(this, callback, object) {
            	@Override
                public void invoke() {
                    PaletteGetter.this.pushResult(PaletteGetter.this.produce());
                }
            });
        }

        /**
         * Reads the value that beginProduce's operation pushed, cast to int[], only after
         * AsyncHelper.endInvoke returns.
         */
        public final int[] endProduce(IAsyncResult asyncResult) {
            AsyncHelper.endInvoke(this, asyncResult);
            return (int[]) peekResult();
        }
    }

}
