/*
 * Converts the texture held by a TextureRecord to a colour and stores it on the device context,
 * where DrawTextRecord reads it to build its text brush.
 */
package com.aspose.drawing.internal.render;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.blend2.ElementRenderer;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.TextureRecord;

public class SetBrushColorRecord extends ElementRenderer {
    @Override
    public void process(Record record, Graphics g, WmfDeviceContext deviceContext) {
        // Registered for SetTextColor (521): the record's colour becomes the text colour.
        deviceContext.setTextColor(((TextureRecord) record).getTexture().toColor());
    }
}
