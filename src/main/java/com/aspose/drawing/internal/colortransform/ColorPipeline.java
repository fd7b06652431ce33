/*
 * Wraps a DefaultColorEngine in an EngineColorConverter and passes each color array to its convert
 * method with a null second argument. LutTransform calls it when it is built with an auxiliary
 * tag.
 */
package com.aspose.drawing.internal.colortransform;

import com.aspose.drawing.internal.conversion.ColorConverter;
import com.aspose.drawing.internal.conversion.ColorEngine;
import com.aspose.drawing.internal.conversion.DefaultColorEngine;
import com.aspose.drawing.internal.conversion.EngineColorConverter;

class ColorPipeline
{
    private final ColorEngine baseEngine = new DefaultColorEngine();
    private final ColorConverter engine = new EngineColorConverter(baseEngine);

    public ColorPipeline()
    {
    }

    public void transform(float[] value)
    {
        engine.convert(value, null);
    }
}
