/*
 * Base class for format exporters: it checks the inputs, works out the export region, and then
 * takes one of three paths. The direct path calls exportDirect, the multi-frame path loops over
 * pages calling exportPage, and every other image is exported as a single page. Each path is
 * wrapped in the beginExport and endExport hooks, with endExport in a finally block.
 * exportWithBounds stores the image and its bounds in fields before any hook runs, so subclasses
 * can read them through getImage and getImageBounds. Page selection is read from
 * getProgressListener, and per-page resources are applied through a scope that restores the
 * original resources afterwards.
 */
package com.aspose.drawing.internal.codecs3;

import com.aspose.drawing.internal.common.RowStore;
import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.imaging2.Exporter;
import com.aspose.drawing.internal.imaging2.FloatSize;
import com.aspose.drawing.internal.imaging2.ImageOptionsBase;
import com.aspose.drawing.internal.imaging2.Image3;
import com.aspose.drawing.internal.imaging2.MultiFrameImage;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.ShortConverter;
import com.aspose.drawing.internal.imaging2.Size2;
import com.aspose.drawing.internal.imaging2.VectorImage;
import com.aspose.drawing.internal.geometry2.ItemSourceProvider;
import com.aspose.drawing.internal.imaging2.ImageMarker;
import com.aspose.drawing.internal.collections.StyleSet;
import com.aspose.drawing.internal.tiff6.PageSelection;
import com.aspose.drawing.internal.tiff6.UnsignedPair;
import com.aspose.drawing.internal.tiff6.ViewState;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.io.Stream;

import java.io.OutputStream;

public abstract class ImageExporter implements Exporter {

    /**
     * Overwritten by every exportWithBounds call, so it always refers to the image of the latest
     * export.
     */
    private Image3 image;
    /**
     * Starts empty until the first export; PageBasedExporter compares the region with it to detect
     * a whole-image request.
     */
    private RectangleInt imageBounds = new RectangleInt();
    /**
     * One tracker per exporter, reused for every page of every export.
     */
    private final PageStateTracker pageStateTracker = new PageStateTracker();

    protected abstract String getFormatName();

    protected final Image3 getImage() {
        return this.image;
    }

    protected final RectangleInt getImageBounds() {
        return this.imageBounds;
    }

    public final PageStateTracker getPageStateTracker() {
        return this.pageStateTracker;
    }

    @Override
    public void save(Image3 image, OutputStream stream, ImageOptionsBase optionsBase) {
        // An empty rectangle means "no explicit bounds"; exportWithBounds replaces it with the
        // image bounds.
        exportWithBounds(image, Stream.fromJava(stream), optionsBase, RectangleInt.empty());
    }

    @Override
    public void save(Image3 image, OutputStream stream, ImageOptionsBase optionsBase, RectangleInt exportBounds) {
        exportWithBounds(image, Stream.fromJava(stream), optionsBase, exportBounds);
    }

    /**
     * Uses the image's own bounds as the export bounds. With a null image, null bounds are passed
     * on and exportWithBounds throws for the image before it ever touches the bounds.
     */
    public final void export(Image3 image, Stream stream, ImageOptionsBase optionsBase) {
        RectangleInt bounds;
        if (image != null) {
            bounds = image.getBounds();
        } else {
            bounds = null;
        }
        exportWithBounds(image, stream, optionsBase, bounds);
    }

    /**
     * exportBounds must not be null, because it is copied right after the argument checks.
     */
    public final void exportWithBounds(Image3 image, Stream writeStream, ImageOptionsBase optionsBase, RectangleInt exportBounds) {
        if (image == null) {
            throw new ArgumentNullException("image");
        }
        if (writeStream == null) {
            throw new ArgumentNullException("stream");
        }
        if (optionsBase == null) {
            throw new ArgumentNullException("optionsBase");
        }
        // Only raster, marker and vector images are accepted; any other Image3 is rejected here,
        // before any state is changed.
        if (!(image instanceof RasterImage) && !(image instanceof ImageMarker) && !(image instanceof VectorImage)) {
            throw new ArgumentException("The type of exported image is not supported.");
        }
        // Works on a copy, so the caller's rectangle is never resized by later steps.
        RectangleInt exportRegion = exportBounds.copy();
        this.image = image;
        RectangleInt rectangleInt = image.getBounds();
        this.imageBounds = rectangleInt;
        // An empty region means the whole image.
        if (exportRegion.isEmpty()) {
            exportRegion = rectangleInt;
        }
        // For vector images the requested bounds are discarded and the region restarts from the
        // image bounds. Example: a fitted size of 100 x 50 with offsets 5 and 2.5 gives a width of
        // round(100 + 10) = 110 and a height of round(50 + 5) = 55.
        if (TypeHelper.isInstance(image, VectorImage.class)) {
            exportRegion = image.getBounds().copy();
            ViewState viewState = optionsBase.getResources();
            if (viewState != null && !viewState.getSize().isEmpty()) {
                // Fit the requested size to the image proportions and add the offsets on both sides
                FloatSize fittedSize = ViewState.fitSize(viewState.getSize(), Size2.toSizeF(exportRegion.getSize()));
                exportRegion = new RectangleInt(exportRegion.getLeftEdge(), exportRegion.getTopEdge(),
                        TypeHelper.toInt(MathUtil.round(fittedSize.getWidth() + viewState.getOffsetX() * 2.0f)),
                        TypeHelper.toInt(MathUtil.round(fittedSize.getHeight() + viewState.getOffsetY() * 2.0f)));
            }
        }
        // A non-empty options rectangle in the page selection overrides every region chosen above.
        PageSelection pageSelection = optionsBase.getProgressListener();
        if (pageSelection != null && !pageSelection.getOptions().isEmpty()) {
            exportRegion = pageSelection.getOptions();
        }
        // A subclass that can write the image in one call bypasses page handling; its hooks get a
        // default single-page context and isSingle set to true.
        if (canExportDirectly(image, optionsBase)) {
            beginExport(image, writeStream, optionsBase, PageContext.createDefault(), exportRegion, true);
            try {
                exportDirect(image, writeStream, optionsBase, exportRegion);
            } finally {
                endExport(true, PageContext.createDefault());
            }
        } else if (image instanceof MultiFrameImage) {
            MultiFrameImage multiFrame = (MultiFrameImage) image;
            // Both counts are set before beginExport so the hooks can see them; TiffExporter
            // relies on the export count to flag the last frame.
            PageContext pageContext = new PageContext();
            pageContext.setImagePageCount(multiFrame.getPageCount());
            pageContext.setExportPageCount(getExportPageCount(multiFrame, optionsBase));
            beginExport(image, writeStream, optionsBase, pageContext, exportRegion, false);
            try {
                exportPages(pageContext, (MultiFrameImage) image, writeStream, optionsBase, exportRegion, exportBounds);
            } finally {
                endExport(false, pageContext);
            }
        } else {
            // Each createDefault call builds a new but equal context, so the hooks and exportPage
            // each get their own copy.
            beginExport(image, writeStream, optionsBase, PageContext.createDefault(), exportRegion, false);
            try {
                exportPage(PageContext.createDefault(), image, writeStream, optionsBase, exportRegion, exportBounds);
            } finally {
                endExport(false, PageContext.createDefault());
            }
        }
    }

    protected abstract boolean canExportDirectly(Image3 image, ImageOptionsBase optionsBase);

    protected abstract boolean isSinglePageFormat();

    protected abstract void exportDirect(Image3 image, Stream stream, ImageOptionsBase optionsBase, RectangleInt exportBounds);

    protected abstract void exportPage(PageContext pageContext, Image3 image, Stream stream, ImageOptionsBase optionsBase, RectangleInt exportRegion, RectangleInt exportBounds);

    protected void beginExport(Image3 image, Stream stream, ImageOptionsBase optionsBase, PageContext pageContext, RectangleInt exportBounds, boolean isSingle) {
    }

    protected void endExport(boolean isSingle, PageContext pageContext) {
    }

    /**
     * Must count the same pages that exportPages selects, otherwise the last-frame check by output
     * index would not match. Modes 0 and 2 count the explicit indices, mode 3 with a filter counts
     * the pages in range, and anything else counts all pages.
     */
    private static int getExportPageCount(MultiFrameImage multiFrame, ImageOptionsBase optionsBase) {
        PageSelection pageSelection = optionsBase.getProgressListener();
        if (pageSelection != null) {
            int mode = pageSelection.getMode();
            if (mode == 0 || mode == 2) {
                return pageSelection.getPageIndices().length;
            }
            if (mode == 3 && pageSelection.getPageFilter() != null) {
                return selectPagesInRange(multiFrame.getPages(), pageSelection.getPageFilter()).length;
            }
        }
        return multiFrame.getPageCount();
    }

    /**
     * Each page starts at the running total of frames before it, and a page is kept when that
     * start lies within the inclusive filter range. Example: frame counts 2, 3 and 1 give starts
     * 0, 2 and 5, so the filter (2, 4) keeps only page 1. Pages that are not ShortConverter add no
     * frames, so they share the start of the next page.
     */
    private static int[] selectPagesInRange(Image3[] pages, UnsignedPair pageFilter) {
        int currentImageIndex = 0;
        StyleSet result = new StyleSet(pages.length);
        for (int i = 0; i < pages.length; i++) {
            if (pageFilter.getFirst() <= currentImageIndex && currentImageIndex <= pageFilter.getSecond()) {
                result.add(i);
            }
            ShortConverter converter = TypeHelper.cast(pages[i], ShortConverter.class);
            if (converter != null) {
                currentImageIndex += converter.getFrameCount();
            }
        }
        return result.toArray();
    }

    private void exportPages(PageContext pageContext, MultiFrameImage multiFrame, Stream stream, ImageOptionsBase optionsBase, RectangleInt exportRegion, RectangleInt exportBounds) {
        // Disposed in the finally block, so the options get their original resources back even
        // when a page fails.
        PageOptionsScope pageOptionsScope = new PageOptionsScope(optionsBase);
        try {
            PageSelection pageSelection = optionsBase.getProgressListener();
            // The same conditions as in getExportPageCount choose between explicit selection, the
            // whole sequence, and the single-image fallback.
            if (pageSelection != null && (pageSelection.getMode() == 0 || pageSelection.getMode() == 2
                    || pageSelection.getMode() == 3 && pageSelection.getPageFilter() != null)) {
                Image3[] localPages = multiFrame.getPages();
                int[] selectedPages;
                if (pageSelection.getMode() == 3) {
                    selectedPages = selectPagesInRange(localPages, optionsBase.getProgressListener().getPageFilter());
                } else {
                    selectedPages = pageSelection.getPageIndices();
                }
                for (int i = 0; i < selectedPages.length; i++) {
                    int pageNumber = selectedPages[i];
                    int pageCount = multiFrame.getPageCount();
                    // Each index is checked just before its page is exported, so pages written
                    // before a bad index stay in the stream.
                    if (pageNumber < 0 || pageNumber >= pageCount) {
                        throw new ArgumentException(StringFormatter.format("Page number {0} out of range [{1}-{2})",
                                new Object[]{Integer.valueOf(pageNumber), Integer.valueOf(0), Integer.valueOf(pageCount)}));
                    }
                    PageContext currentPageContext = new PageContext();
                    currentPageContext.setImagePageCount(pageContext.getImagePageCount());
                    currentPageContext.setExportPageCount(pageContext.getExportPageCount());
                    currentPageContext.setPageNumber(pageNumber);
                    // The page number indexes the source pages, and the output index counts
                    // written pages. Example: selection {4, 1} exports page 4 as output 0 and page
                    // 1 as output 1.
                    currentPageContext.setOutputIndex(i);
                    ImageOptionsBase pageOptions = pageOptionsScope.selectPageOptions(pageNumber);
                    exportPage(currentPageContext, localPages[pageNumber], stream, pageOptions, exportRegion, exportBounds);
                    // A single-page format writes only the first selected page.
                    if (isSinglePageFormat()) {
                        return;
                    }
                }
                return;
            }
            // The whole sequence is written when the image is not an ItemSourceProvider or the
            // selection is unmodified, and only for multi-page formats; otherwise the fallback
            // below runs.
            if ((!TypeHelper.isInstance(multiFrame, ItemSourceProvider.class) || pageSelection != null && !pageSelection.getModified())
                    && !isSinglePageFormat()) {
                int frameCount = multiFrame.getPageCount();
                // A RowStore image yields its pages one at a time through getRow, and each page is
                // handed back with setRow after export instead of fetching the whole page array.
                boolean isInstance = TypeHelper.isInstance(multiFrame, RowStore.class);
                RowStore pageCache = isInstance ? (RowStore) multiFrame : null;
                Image3[] localPages = isInstance ? null : multiFrame.getPages();
                for (int i = 0; i < frameCount; i++) {
                    PageContext currentPageContext = new PageContext();
                    currentPageContext.setImagePageCount(pageContext.getImagePageCount());
                    currentPageContext.setExportPageCount(pageContext.getExportPageCount());
                    currentPageContext.setPageNumber(i);
                    currentPageContext.setOutputIndex(i);
                    ImageOptionsBase pageOptions = pageOptionsScope.selectPageOptions(i);
                    Image3 pageImage = isInstance ? pageCache.getRow(i) : localPages[i];
                    exportPage(currentPageContext, pageImage, stream, pageOptions, exportRegion, exportBounds);
                    if (isInstance) {
                        pageCache.setRow(pageImage, i);
                    }
                }
                return;
            }
            // Fallback: the container is exported as one image with a default context.
            // selectPageOptions is not called here, so the original resources apply.
            exportPage(PageContext.createDefault(), (Image3) multiFrame, stream, optionsBase, exportRegion, exportBounds);
        } finally {
            pageOptionsScope.dispose();
        }
    }

    // Applies per-page resources while exporting and restores the original ones on dispose
    private static class PageOptionsScope implements Disposable {
        private final ImageOptionsBase options;
        private final ViewState originalResources;

        public PageOptionsScope(ImageOptionsBase optionsBase) {
            this.options = optionsBase;
            this.originalResources = optionsBase.getResources();
        }

        public final ImageOptionsBase selectPageOptions(int pageNumber) {
            PageSelection pageSelection = this.options.getProgressListener();
            if (pageSelection != null && pageSelection.getRangeItems() != null) {
                // Range items are indexed by source page number, not by output index.
                this.options.setResources(pageSelection.getRangeItems()[pageNumber]);
            }
            return this.options;
        }

        @Override
        public final void dispose() {
            this.options.setResources(this.originalResources);
        }
    }

    /**
     * Carries the page counts and the position of the page being exported; instances are created
     * fresh for each page.
     */
    protected static class PageContext {
        private int imagePageCount;
        private int exportPageCount;
        private int pageNumber;
        private int outputIndex;

        public final int getImagePageCount() {
            return this.imagePageCount;
        }

        public final void setImagePageCount(int value) {
            this.imagePageCount = value;
        }

        public final int getExportPageCount() {
            return this.exportPageCount;
        }

        public final void setExportPageCount(int value) {
            this.exportPageCount = value;
        }

        public final int getPageNumber() {
            return this.pageNumber;
        }

        public final void setPageNumber(int value) {
            this.pageNumber = value;
        }

        public final int getOutputIndex() {
            return this.outputIndex;
        }

        public final void setOutputIndex(int value) {
            this.outputIndex = value;
        }

        /**
         * Describes a single-page export: one image page, one output page, both at index 0.
         */
        public static PageContext createDefault() {
            PageContext pc = new PageContext();
            pc.imagePageCount = 1;
            pc.exportPageCount = 1;
            pc.outputIndex = 0;
            pc.pageNumber = 0;
            return pc;
        }
    }
}
