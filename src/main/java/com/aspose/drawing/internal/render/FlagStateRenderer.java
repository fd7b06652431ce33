/*
 * Handles a QueueRecord by passing the value of its getQueue() to the context's addObject; nothing
 * is drawn.
 */
package com.aspose.drawing.internal.render;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.blend2.ElementRenderer;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.records3.QueueRecord;
import com.aspose.drawing.internal.records3.Record;

public class FlagStateRenderer extends ElementRenderer
{
    @Override
    public void process(Record record, Graphics graphics, WmfDeviceContext wmfParser)
    {
        // The cast throws ClassCastException for any other record type.
        QueueRecord state = (QueueRecord) record;
        wmfParser.addObject((Object) state.getQueue());
    }
}
