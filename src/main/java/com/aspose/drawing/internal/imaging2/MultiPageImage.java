/*
 * Provides a base for images made of several pages, which it reads through getPages and
 * getPageCount. Size and stream queries answer from the first page, falling back to false or 0
 * when there are no pages. Crops, resizes, rotations, palette, user-data and license changes are
 * forwarded to each page. Crop, the int-argument resize and both rotations then reset the
 * container's own width and height. Saving writes the pages one after another. Disposal clears the
 * page listener, disposes each non-null page and only then runs the base disposal.
 */
package com.aspose.drawing.internal.imaging2;

import com.aspose.drawing.internal.Exceptions.IndexOutOfRangeException;
import com.aspose.drawing.internal.plugin.RequestState;
import com.aspose.drawing.internal.pathmodel.PageSize;
import com.aspose.drawing.internal.pathmodel.SlideObject;
import com.aspose.drawing.internal.pathmodel.TaggedElement;
import com.aspose.drawing.internal.customdraw.NodeFile;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.system.io.MemoryStream;
import com.aspose.drawing.system.io.Stream;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class MultiPageImage extends VectorImage implements MultiFrameImage {
    /**
     * Each of these four queries reads page 0 and returns false or 0 when getPages is null or
     * empty.
     */
    @Override
    public boolean isSeekable() {
        Image3[] imgs = getPages();
        return imgs != null && imgs.length > 0 ? imgs[0].isSeekable() : false;
    }

    @Override
    public int getStride() {
        Image3[] imgs = getPages();
        return imgs != null && imgs.length > 0 ? imgs[0].getStride() : 0;
    }

    @Override
    public int getWidth4() {
        Image3[] imgs = getPages();
        return imgs != null && imgs.length > 0 ? imgs[0].getWidth4() : 0;
    }

    @Override
    public int getHeight4() {
        Image3[] imgs = getPages();
        return imgs != null && imgs.length > 0 ? imgs[0].getHeight4() : 0;
    }

    /**
     * Stored only to be returned by getPageListener; onDisposed sets it back to null.
     */
    private ImageMetadata owner2;

    @Deprecated
    public abstract Image3 getFirstPage();

    @Override
    public void setPageListener(ImageMetadata owner) {
        owner2 = owner;
    }

    @Override
    public ImageMetadata getPageListener() {
        return owner2;
    }

    @Override
    public PageSize renderPage(ImageOptionsBase options, int pageIndex, RectangleInt layout) {
        // Only an empty image is rejected. Any pageIndex is passed unchanged to the first page,
        // which does the rendering.
        if ( getPageCount() == 0 )
            throw new IndexOutOfRangeException("Page with index 0 not found");

        return getFirstPage().renderPage(options, pageIndex, layout);
    }

    @Override
    public void beforeWrite() {
        Image3[] imgs = getPages();
        if (imgs !=null && imgs.length > 0) {
            imgs[0].beforeWrite();
        }
    }

    @Override
    public void crop(RectangleInt rectangle) {
        // The loop is bounded by getPageCount, so the page array must hold at least that many
        // entries.
        int count =  getPageCount();
        Image3[] rasters = getPages();

        for (int i = 0; i < count; i++) {
            rasters[i].crop(rectangle);
        }

        // The container takes the crop rectangle's size rather than a size read back from the
        // pages.
        width = rectangle.getWidth();
        height = rectangle.getHeight();
    }

    @Override
    public void resize(int aWidth, int aHeight, int extendParams) {
        int count =  getPageCount();
        Image3[] rasters = getPages();
        for (int i = 0; i < count; i++) {
            rasters[i].resize(aWidth, aHeight, extendParams);
        }

        width = aWidth;
        height = aHeight;
    }

    @Override
    public void rotate(float angle) {
        // After rotating, the container gets the largest width and the largest height among the
        // pages. If pages become 50x100 and 120x80, the result is 120x100; with no pages it is
        // 0x0.
        int maxw = 0;
        int maxh = 0;

        int count =  getPageCount();
        Image3[] rasters = getPages();
        for (int i = 0; i < count; i++) {
            rasters[i].rotate(angle);

            maxw = Math.max(rasters[i].getWidth4(), maxw);
            maxh = Math.max(rasters[i].getHeight4(), maxh);
        }

        width = maxw;
        height = maxh;
    }

    @Override
    public void resize(int aWidth, int aHeight, CompressionParameters aBorder) {
        int count =  getPageCount();
        Image3[] rasters = getPages();
        for (int i = 0; i < count; i++) {
            rasters[i].resize(aWidth, aHeight, aBorder);
        }
    }

    @Override
    public void rotateFlip(int aRotate) {
        int maxw = 0;
        int maxh = 0;

        int count =  getPageCount();
        Image3[] rasters = getPages();
        for (int i = 0; i < count; i++) {
            rasters[i].rotateFlip(aRotate);

            maxw = Math.max(rasters[i].getWidth4(), maxw);
            maxh = Math.max(rasters[i].getHeight4(), maxh);
        }

        width = maxw;
        height = maxh;
    }

    @Override
    public void addAction(PathState action) {
        // Unlike the size queries, this iterates getPages without a null check. Non-vector pages
        // are skipped, and a null action makes each vector page clear instead.
        Image3[] rasters = getPages();
        for (Image3 r : rasters) {
            VectorImage vector = TypeHelper.tryCast(r, VectorImage.class);
            if (vector != null) {
                if (action != null) {
                    vector.addAction(action);
                } else {
                    vector.addClearAction();
                }
            }
        }

        // Calls the base addClearAction directly, because this class's addClearAction calls back
        // into addAction and would recurse without end.
        super.addClearAction();
    }

    @Override
    public void addClearAction() {
        // A null action makes addAction clear every vector page before clearing through the base
        // class.
        addAction((PathState) null);
    }

    @Override
    public void applyOwner(ColorPalette2 layout, boolean initialOnly) {
        int count =  getPageCount();
        Image3[] rasters = getPages();
        for (int i = 0; i < count; i++) {
            rasters[i].applyOwner(layout, initialOnly);
        }
    }

    @Override
    public void setUserData(Object value) {
        super.setUserData(value);

        // Pages get the value that getUserData() returns after the base setter has run, not the raw
        // argument.
        value = getUserData();
        Image3[] rasters = getPages();
        for(Image3 r : rasters) {
            r.setUserData(value);
        }
    }

    @Override
    public boolean setLicense(RequestState state) {
        // Stops early if the base setLicense declines. A null page array also yields false, and
        // the pages' own results are ignored.
        if (!super.setLicense(state))
            return false;

        Image3[] rasters = getPages();
        if (rasters == null)
            return false;

        for(Image3 r : rasters) {
            r.setLicense(state);
        }

        return true;
    }

    @Override
    protected void writeData(Stream stream) {
        // Pages are written to the same stream back to back, in array order.
        int count =  getPageCount();
        Image3[] rasters = getPages();
        for (int i = 0; i < count; i++) {
            rasters[i].saveToStream(stream);
        }
    }

    @Override
    public Stream renderToStream(ImageOptionsBase options, RectangleInt layout, int[] arguments) {
        TaggedElement tagged = new TaggedElement();

        Image3[] rasters = getPages();
        for (Image3 r : rasters) {
            // Every page is rendered with page index 2, and its result is set as the tag of the
            // one shared TaggedElement.
            tagged.setTag(r.renderPage(options, 2, layout));
        }

        NodeFile nfile = new NodeFile();
        // NodeFile serializes the element into a memory stream created with an initial capacity of
        // 8096 bytes.
        MemoryStream stream = new MemoryStream(8096);
        nfile.write(stream, tagged);

        // arguments must have at least one slot; its first entry is set to -1 before the stream is
        // returned.
        arguments[0] = -1;
        return stream;
    }

    @Override
    public StreamImageHolder[] disposeResources() {
        // Holders come only from vector pages; with none, the result is an empty array.
        int count = getPageCount();
        List<StreamImageHolder> nodes = new ArrayList<>(count);
        Image3[] rasters = getPages();
        for (int i = 0; i < count; i++) {
            VectorImage vector = TypeHelper.tryCast(rasters[i], VectorImage.class);

            if (vector != null) {
                Collections.addAll(nodes, vector.disposeResources());
            }
        }

        return nodes.toArray(new StreamImageHolder[0]);
    }

    @Override
    protected void onDisposed() {

        // Clears the listener, then disposes each non-null page; the base disposal runs last,
        // after every page has been disposed.
        owner2 = null;
        Image3[] rasters = getPages();

        if (rasters != null) {
            for (Image3 r : rasters) {
                if (r != null) {
                    r.dispose();
                }
            }
        }

        super.onDisposed();
    }

    /**
     * Needs at least one page, and the first page must be a VectorImage, or the index or the cast
     * fails. The base class runs its own postponed work after the page's.
     */
    @Override
    public void runPostponed(SlideObject slide, RectangleFloat layout) {
        ((VectorImage)getPages()[0]).runPostponed(slide, layout);
        super.runPostponed(slide, layout);
    }
}
