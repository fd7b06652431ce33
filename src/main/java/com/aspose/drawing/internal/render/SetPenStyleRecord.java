/*
 * Stores an AlphaRecord's alpha, narrowed to a signed short, as the save level. DrawTextRecord
 * reads that value as extra spacing between characters.
 */
package com.aspose.drawing.internal.render;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.blend2.ElementRenderer;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.records3.AlphaRecord;
import com.aspose.drawing.internal.records3.Record;

public class SetPenStyleRecord extends ElementRenderer {
    @Override
    public void process(Record record, Graphics g, WmfDeviceContext deviceContext) {
        deviceContext.setSaveLevel((short) ((AlphaRecord) record).getAlpha());
    }
}
