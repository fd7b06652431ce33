package com.aspose.drawing.internal.tiff6;

import com.aspose.drawing.internal.imaging2.Resolution;

public class PageSetup extends ViewState {
    private Resolution pageSize = new Resolution(96.0, 96.0);

    /**
     * Starts with rotation 1 and a 96 by 96 page size.
     */
    public PageSetup() {
        setRotation(1);
    }

    public final Resolution getPageSize() {
        return pageSize;
    }

    public final void setPageSize(Resolution value) {
        pageSize = value;
    }
}
