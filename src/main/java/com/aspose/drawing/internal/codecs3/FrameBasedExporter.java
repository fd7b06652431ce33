/*
 * Renders each page through the image's own renderPage and hands the result to a subclass's
 * exportFrame, for formats that are written frame by frame. For vector sources, exportPage first
 * swaps in a cloned options object whose resources come from the image defaults. Page tracking
 * wraps only the render call. The export region is shared by every page, so it is clipped to the
 * image for the current page only. It is then restored in the finally block, where the rendered
 * page and any cloned options are also released.
 */
package com.aspose.drawing.internal.codecs3;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.imaging2.ArgbColor;
import com.aspose.drawing.internal.imaging2.Image3;
import com.aspose.drawing.internal.imaging2.ImageOptionsBase;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.VectorImage;
import com.aspose.drawing.internal.pathmodel.PageSize;
import com.aspose.drawing.internal.tiff6.ViewState;
import com.aspose.drawing.system.io.Stream;

public abstract class FrameBasedExporter extends ImageExporter {
    /**
     * Protected so that subclasses can reach the shared tracker; each call must be matched by
     * endPage.
     */
    protected void beginPage(PageContext pageContext, Image3 image) {
        getPageStateTracker().beginPage(pageContext.getPageNumber(), image);
    }

    protected void endPage() {
        getPageStateTracker().endPage();
    }

    @Override
    protected void exportPage(PageContext pageContext, Image3 image, Stream stream, ImageOptionsBase optionsBase, RectangleInt exportRegion, RectangleInt exportBounds) {
        boolean isTempOptions = false;
        // The option swap happens when either the exporter's source image or the current page is a
        // vector image.
        if (TypeHelper.isInstance(getImage(), VectorImage.class) || TypeHelper.isInstance(image, VectorImage.class)) {
            ViewState currentResources = optionsBase.getResources();
            // The exact-class test leaves resources of any ViewState subclass as they are; only
            // absent or plain ViewState resources are replaced.
            if (currentResources == null || currentResources.getClass() == ViewState.class) {
                // Cloning leaves the caller's options unchanged; isTempOptions marks the clone so
                // the outer finally closes it.
                optionsBase = optionsBase.clone();
                isTempOptions = true;
                Object[] createInfo = new Object[]{ArgbColor.knownColor164(), image.getWidth4(), image.getHeight4()};
                ImageOptionsBase defaultOptions = getImage().getDefaultOptions(createInfo);
                ViewState storedResources = defaultOptions != null ? defaultOptions.getResources() : null;
                // Default resources are looked up on the source image first, then on the page, and
                // a new ViewState is the last resort.
                if (storedResources == null) {
                    storedResources = image.getDefaultOptions(createInfo) != null ? image.getDefaultOptions(createInfo).getResources() : null;
                }
                if (storedResources == null) {
                    storedResources = new ViewState();
                }
                // The caller's own resource values are copied onto the chosen defaults so they
                // carry over into the clone.
                if (currentResources != null) {
                    currentResources.copyTo(storedResources);
                }
                optionsBase.setResources(storedResources);
            }
        }
        beginPage(pageContext, image);
        PageSize pageSize = null;
        // Saved because the clipping below changes the shared region, which exportPages passes
        // unchanged to every page.
        int regionWidth = exportRegion.getWidth();
        int regionHeight = exportRegion.getHeight();
        try {
            try {
                pageSize = image.renderPage(optionsBase, getSampleSize(), exportBounds);
            } finally {
                // Ends page tracking as soon as rendering finishes or fails, before clipping and
                // frame export.
                endPage();
            }
            RectangleInt rectangleInt = image.getBounds();
            // A negative delta means the region reaches past the image's right or bottom edge.
            int deltaRight = rectangleInt.getRight() - exportRegion.getRight();
            int deltaBottom = rectangleInt.getBottom() - exportRegion.getBottom();
            // Clip the export region to the image bounds
            if (deltaRight < 0) {
                // Only the right and bottom edges are clipped, for this page only; the region is
                // restored afterwards. Example: image right 100, region right 120 and width 50 give
                // width 30.
                exportRegion.setWidth(exportRegion.getWidth() + deltaRight);
            }
            if (deltaBottom < 0) {
                exportRegion.setHeight(exportRegion.getHeight() + deltaBottom);
            }
            exportFrame(pageContext, pageSize, stream, optionsBase, exportRegion);
        } finally {
            exportRegion.setWidth(regionWidth);
            exportRegion.setHeight(regionHeight);
            // Stays null when renderPage throws, so only a page that was actually produced is
            // disposed.
            if (pageSize != null) {
                pageSize.dispose();
            }
            if (isTempOptions) {
                optionsBase.close();
            }
        }
    }

    /**
     * Writes one rendered page to the stream; the region it receives is already clipped to the
     * image bounds and is restored after it returns.
     */
    protected abstract void exportFrame(PageContext pageContext, PageSize pageSize, Stream stream, ImageOptionsBase imageOptionsBase, RectangleInt rectangleInt);

    /**
     * Passed to renderPage as the sample size; subclasses may override it.
     */
    protected int getSampleSize() {
        return 2;
    }
}
