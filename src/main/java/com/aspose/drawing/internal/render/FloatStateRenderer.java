/*
 * Handles an OwnerRecord by passing its getOwner() value to the context's addObject, without
 * drawing anything.
 */
package com.aspose.drawing.internal.render;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.blend2.ElementRenderer;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.records3.OwnerRecord;
import com.aspose.drawing.internal.records3.Record;

public class FloatStateRenderer extends ElementRenderer
{
    @Override
    public void process(Record record, Graphics graphics, WmfDeviceContext wmfParser)
    {
        // The cast throws ClassCastException for any other record type.
        OwnerRecord ownerRecord = (OwnerRecord) record;
        wmfParser.addObject((Object) ownerRecord.getOwner());
    }
}
