/*
 * Marks the page currently being exported with a single key that is created once per tracker.
 * beginPage stores the page, registers the key and, when the page sits in a multi-frame container
 * with a page listener, attaches the key to the page settings and records the page number. endPage
 * detaches the key only if beginPage attached it, so calls must come in begin and end pairs on the
 * same tracker.
 */
package com.aspose.drawing.internal.codecs3;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.imaging2.Image3;
import com.aspose.drawing.internal.imaging2.ImageMetadata;
import com.aspose.drawing.internal.imaging2.MultiFrameImage;
import com.aspose.drawing.internal.plugin.RequestState;
import com.aspose.drawing.internal.uri.GuidFormatter;

public final class PageStateTracker {
    private Image3 currentImage;
    private final GuidFormatter pageKey = GuidFormatter.newGuid();
    private boolean keyAttached;

    public void beginPage(int currentPage, Image3 image) {
        this.currentImage = image;
        MultiFrameImage container = TypeHelper.cast(image.getContainer(), MultiFrameImage.class);
        GuidFormatter.EMPTY.register(this.pageKey);
        if (container == null) {
            return;
        }
        ImageMetadata resources = container.getPageListener();
        if (resources != null) {
            image.getSettings().addKey(this.pageKey);
            this.keyAttached = true;
            resources.recordPage(currentPage, image);
        }
        RequestState.tryMerge(((Image3) container).license, image.license);
    }

    public void endPage() {
        if (this.keyAttached) {
            // Cleared before detaching, so a second endPage call does nothing.
            this.keyAttached = false;
            this.currentImage.detachKey(this.pageKey);
        }
    }
}
