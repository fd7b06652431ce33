/*
 * Copies the fields of a MetricsRecord into a new TextRecord and draws it through drawTextRecord;
 * the record's color space serves as both the text rectangle and the bounds.
 */
package com.aspose.drawing.internal.polyline;

import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.bmp2.IntPoint;
import com.aspose.drawing.internal.emf.TextRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.MetricsRecord;

/**
 * Composite style renderer - builds a text record from the metrics record and draws it.
 */
public class SmallTextOutRenderer extends BaseRenderer
{
    @Override
    public void invokeSafely(MetaRecord p, MetafileContext context)
    {
        // Any record that is not a MetricsRecord throws ClassCastException here.
        MetricsRecord record = (MetricsRecord) p;

        TextRecord emrText = new TextRecord();

        // The reference point takes the style flags as x and the count as y.
        emrText.setReference(new IntPoint(record.getStyleFlags(), record.getCount()));
        emrText.setRectangle(record.getColorSpace());
        emrText.setOptions(record.getOffsetB());
        emrText.setStringBuffer(record.getPayload());
        // The charset is always set to 0, whatever the metrics record holds.
        emrText.setCharset(0);

        // getOffsetC fills the slot that the PolyTextOut renderers give to the graphics mode. The
        // scales are passed through unchanged.
        drawTextRecord(record.getOffsetC(), record.getColorSpace(), record.getScaleX(), record.getScaleY(),
            emrText, context);
    }
}
