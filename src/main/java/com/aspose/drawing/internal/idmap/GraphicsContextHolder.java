/*
 * Base for GraphicsWrapper subclasses that keep the Metafile2 passed at construction in a
 * protected field for their own use.
 */
package com.aspose.drawing.internal.idmap;

import com.aspose.drawing.internal.graphics.GraphicsWrapper;
import com.aspose.drawing.internal.icon.Metafile2;

public abstract class GraphicsContextHolder extends GraphicsWrapper {

    protected Metafile2 context = null;

    protected GraphicsContextHolder(Metafile2 context) {
        this.context = context;
    }
}
