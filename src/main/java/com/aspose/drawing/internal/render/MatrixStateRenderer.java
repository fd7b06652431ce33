/*
 * Casts the record to WindowRecord and passes its getWindow() value to addObject on the device
 * context; no drawing takes place and the Graphics argument is not touched.
 */
package com.aspose.drawing.internal.render;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.blend2.ElementRenderer;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.WindowRecord;

/**
 * Adds the record's region data to the object table (CreateRegion).
 */
public class MatrixStateRenderer extends ElementRenderer
{
    @Override
    public void process(Record record, Graphics graphics, WmfDeviceContext wmfParser)
    {
        // The cast throws ClassCastException for any other record type.
        WindowRecord state = (WindowRecord) record;
        wmfParser.addObject((Object) state.getWindow());
    }
}
