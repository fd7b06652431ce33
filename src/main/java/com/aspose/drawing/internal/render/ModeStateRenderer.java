/*
 * Handles an IntRecord by passing its integer value to the context's deleteObject; nothing is
 * drawn.
 */
package com.aspose.drawing.internal.render;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.blend2.ElementRenderer;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.records3.IntRecord;
import com.aspose.drawing.internal.records3.Record;

public class ModeStateRenderer extends ElementRenderer
{
    @Override
    public void process(Record record, Graphics graphics, WmfDeviceContext wmfParser)
    {
        // The cast throws ClassCastException for any other record type.
        IntRecord record0 = (IntRecord) record;
        wmfParser.deleteObject(record0.getValue());
    }
}
