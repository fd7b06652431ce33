/*
 * Overwrites the device context's palette colours and alpha bytes with the entries of a
 * StrokeRecord's colour table.
 */
package com.aspose.drawing.internal.render;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.blend2.ElementRenderer;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.bmp2.ColorTable;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.StrokeRecord;

public class SetPaletteEntriesRecord extends ElementRenderer {
    @Override
    public void process(Record record, Graphics g, WmfDeviceContext deviceContext) {
        ColorTable palette = ((StrokeRecord) record).getStroke();
        // Entries are copied only when a palette exists and its count equals the entry count read
        // as unsigned 16-bit. Any other size leaves the palette untouched; for example, 256
        // entries are not copied into a 16-colour palette.
        if (deviceContext.getPalette() != null && deviceContext.getPalette().getCount() == (palette.getEntryCount() & 0xffff)) {
            for (int i = 0; i < (palette.getEntryCount() & 0xffff); i++) {
                // The colour and its flags byte are both written so the two arrays stay in step.
                palette.getEntries()[i].toColor().CloneTo(deviceContext.getPalette().getColors()[i]);
                deviceContext.getPalette().getAlphas()[i] = palette.getEntries()[i].getReserved();
            }
        }
    }
}
