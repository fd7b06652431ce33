/*
 * Logs a debug warning and then stores the StyleRecord's style value as the device context's text
 * spacing. The warning is written each time such a record is processed.
 */
package com.aspose.drawing.internal.render;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.blend2.ElementRenderer;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.StyleRecord;

public class SetLayoutRecord extends ElementRenderer {
    @Override
    public void process(Record record, Graphics g, WmfDeviceContext deviceContext) {
        Debug.writeLine2("warning: WmfSetLayout currently not used");
        deviceContext.setTextSpacing(((StyleRecord) record).getStyle());
    }
}
