/*
 * Each getProvider call returns whatever TransformContainer.create yields, calling it afresh every
 * time.
 */
package com.aspose.drawing.internal.fontprovider;

import com.aspose.drawing.internal.geometry4.TransformContainer;

public class FontProviderHolder {

    public TransformContainer getProvider() {
        return TransformContainer.create();
    }

}
