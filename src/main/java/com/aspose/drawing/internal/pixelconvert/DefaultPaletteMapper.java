package com.aspose.drawing.internal.pixelconvert;

import com.aspose.drawing.internal.geometry2.StandardPalettes;

public class DefaultPaletteMapper extends PaletteMapper {
    @Override
    protected void onInitialize() {
        // StandardPalettes.create(8) supplies the destination palette only when none was set.
        if (dstMap == null) {
            dstMap = StandardPalettes.create(8);
        }
        super.onInitialize();
    }
}
