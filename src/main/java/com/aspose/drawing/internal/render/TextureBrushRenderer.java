/*
 * Builds a texture brush from a DataBlockRecord. The record's trailer is set as the data of its
 * IconImage, the image is converted to a bitmap, and a TextureBrush over that bitmap is added to
 * the context.
 */
package com.aspose.drawing.internal.render;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.TextureBrush;
import com.aspose.drawing.internal.blend2.ElementRenderer;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.bmp2.IconImage;
import com.aspose.drawing.internal.records3.DataBlockRecord;
import com.aspose.drawing.internal.records3.Record;

public class TextureBrushRenderer extends ElementRenderer
{
    @Override
    public void process(Record record, Graphics graphics, WmfDeviceContext deviceContext)
    {
        DataBlockRecord record0 = (DataBlockRecord) record;
        IconImage image = record0.getTarget();
        // setData runs before toBitmap so that the conversion uses the trailer data.
        image.setData(record0.getTrailer());
        Bitmap bitmap = image.toBitmap();
        deviceContext.addObject((Object) new TextureBrush(bitmap));
    }
}
