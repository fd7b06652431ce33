/*
 * Turns each page into a raster and passes it to exportRaster. Vector pages are rendered through
 * renderVectorImage using temporary cloned options. Raster pages are used as they are, and pages
 * that support conversion are converted when the options' flag is set. Page tracking wraps both
 * the render and the raster export, and rasters created here are closed afterwards together with
 * any cloned options.
 */
package com.aspose.drawing.internal.codecs3;

import com.aspose.drawing.internal.imaging2.ArgbColor;
import com.aspose.drawing.internal.imaging2.Image3;
import com.aspose.drawing.internal.imaging2.ImageOptionsBase;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.ShortConverter;
import com.aspose.drawing.internal.imaging2.VectorImage;
import com.aspose.drawing.internal.rendering.ImageRenderer;
import com.aspose.drawing.internal.tiff6.ViewState;
import com.aspose.drawing.system.io.Stream;

public abstract class PageBasedExporter extends ImageExporter {
    protected abstract void exportRaster(PageContext pageContext, RasterImage rasterImage, Stream stream, ImageOptionsBase imageOptionsBase, RectangleInt rectangleInt);

    @Override
    protected void exportPage(PageContext pageContext, Image3 image, Stream stream, ImageOptionsBase optionsBase, RectangleInt exportRegion, RectangleInt exportBounds) {
        RasterImage rasterImage;
        boolean isTempOptions = false;
        if (image instanceof VectorImage) {
            ViewState currentResources = optionsBase.getResources();
            // The exact-class test leaves resources of a ViewState subclass untouched and clones
            // the options only for absent or plain resources.
            if (currentResources == null || currentResources.getClass() == ViewState.class) {
                optionsBase = optionsBase.clone();
                isTempOptions = true;

                Object[] createInfo = new Object[]{ArgbColor.knownColor164(), image.getWidth4(), image.getHeight4()};

                // The defaults of the exporter's source image take precedence over those of the
                // page, and a new ViewState is used when neither has any.
                ImageOptionsBase imageOptionsBase = getImage().getDefaultOptions(createInfo);
                ViewState storedResources = imageOptionsBase != null ? imageOptionsBase.getResources() : null;

                if (storedResources == null) {
                    imageOptionsBase = image.getDefaultOptions(createInfo);
                    storedResources = imageOptionsBase != null ? imageOptionsBase.getResources() : null;
                }

                if (storedResources == null) {
                    storedResources = new ViewState();
                }

                ViewState defaultSizeHint = storedResources;
                if (currentResources != null) {
                    // The caller's resource values are copied onto the chosen defaults before they
                    // are installed on the clone.
                    currentResources.copyTo(defaultSizeHint);
                }
                optionsBase.setResources(defaultSizeHint);
            }
            VectorImage vectorImage = (VectorImage) image;
            beginPage(pageContext, vectorImage);
            boolean isRendered = false;
            try {
                rasterImage = renderVectorImage(optionsBase, exportBounds, vectorImage);
                isRendered = true;
            } finally {
                endPage();
                // If rendering throws, the outer finally is never reached, so the cloned options
                // are closed here instead.
                if (!isRendered && isTempOptions) {
                    optionsBase.close();
                }
            }
        } else if (!optionsBase.isFlagM() || !(image instanceof ShortConverter)) {
            rasterImage = (RasterImage) image;
        } else {
            rasterImage = ((ShortConverter) image).toRasterImage();
        }
        try {
            beginPage(pageContext, rasterImage);
            // A region equal to the source image bounds means "whole image", so it is replaced by
            // the raster's own bounds, which may differ after rendering. Example: vector bounds
            // 0,0,100,100 rendered to 200 x 200 give the region 0,0,200,200.
            if (RectangleInt.isEqual(exportRegion, getImageBounds())) {
                exportRegion = rasterImage.getBounds();
            }
            exportRaster(pageContext, rasterImage, stream, optionsBase, exportRegion);
            endPage();
        } finally {
            // Only rasters produced here, by rendering or conversion, are closed; the caller's
            // page stays open.
            if (rasterImage != image) {
                rasterImage.close();
            }
            if (isTempOptions) {
                optionsBase.close();
            }
        }
    }

    /**
     * Overridable rendering step; the default renders the vector image with the given options and
     * bounds.
     */
    protected RasterImage renderVectorImage(ImageOptionsBase optionsBase, RectangleInt exportBounds, VectorImage image) {
        return ImageRenderer.renderToImage(image, optionsBase, exportBounds);
    }

    private void beginPage(PageContext pageContext, Image3 image) {
        getPageStateTracker().beginPage(pageContext.getPageNumber(), image);
    }

    private void endPage() {
        getPageStateTracker().endPage();
    }
}
