/*
 * Extends ViewState with a ResolutionSetting that defaults to 96 by 96, and its constructor sets
 * the inherited rotation to 1.
 */
package com.aspose.drawing.internal.tiff6;

import com.aspose.drawing.internal.imaging2.ResolutionSetting;

public class PageSetup extends ViewState {
    private ResolutionSetting pageSize = new ResolutionSetting(96.0, 96.0);

    public PageSetup() {
        setRotation(1);
    }

    public final ResolutionSetting getPageSize() {
        return pageSize;
    }

    public final void setPageSize(ResolutionSetting value) {
        pageSize = value;
    }
}
