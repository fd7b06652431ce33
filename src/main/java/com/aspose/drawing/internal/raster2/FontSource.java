/*
 * Supplies a font face to the text layout code, either looked up by name and style in the shared
 * FontCache or given directly, and parse wraps it with a data map in a FontTextLayout.
 */
package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.fontcache.FontCache;
import com.aspose.drawing.internal.geometry3.DataMap;

public class FontSource extends TextSource {

    public FontSource(String name, int style) {
        this.source = FontCache.INSTANCE.getFont(name, mapOptions(style));
    }

    public FontSource(com.aspose.drawing.internal.fonts.FontFace source) {
        this.source = source;
    }

    @Override
    public FontData parse(DataMap dataMap) {
        return new FontTextLayout(this, dataMap);
    }
}
