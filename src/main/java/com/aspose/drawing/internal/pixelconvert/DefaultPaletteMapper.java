package com.aspose.drawing.internal.pixelconvert;

import com.aspose.drawing.internal.geometry2.PaletteFactory;

public class DefaultPaletteMapper extends PaletteMapper {
    @Override
    protected void onInitialize() {
        // PaletteFactory.create(8) supplies the destination palette only when none was set.
        if (dstMap == null) {
            dstMap = PaletteFactory.create(8);
        }
        super.onInitialize();
    }
}
