/*
 * Computes the smallest rectangle that encloses every point of an entry-list record and returns it
 * as the record's bounds. The device context is not changed. Each point becomes a zero-size
 * rectangle that is unioned into a running box.
 */
package com.aspose.drawing.internal.handlers;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.Size;
import com.aspose.drawing.internal.blend2.RectangleSlot;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.recordhandling.RecordHandler;
import com.aspose.drawing.internal.records3.EntryListRecord;
import com.aspose.drawing.internal.records3.Record;

/// <summary>
/// Returns the rectangle enclosing the points of all entries.
/// </summary>
public class EntryListBoundsHandler extends RecordHandler {
    /// <summary>
    /// handle record
    /// </summary>
    /// <param name="record">record for process</param>
    /// <param name="sketch">sketch</param>
    /// <param name="deviceContext">device context</param>
    /// <returns>RectangleSlot</returns>
    @Override
    public RectangleSlot handle(Record record, Graphics sketch, WmfDeviceContext deviceContext) {
        EntryListRecord entryListRecord = (EntryListRecord) record;
        if (entryListRecord.getEntryCount() > 0) {
            // The box starts at the first point. For example, points (2, 5) and (7, 1) give x 2, y
            // 1, width 5 and height 4.
            Rectangle rect = new Rectangle(entryListRecord.getEntries()[0].toPoint(), new Size());

            for (int i = 0; i < entryListRecord.getEntries().length; ++i) {
                // The union's result is written back into rect, so each pass widens the same box.
                Rectangle.union(rect, new Rectangle(entryListRecord.getEntries()[i].toPoint(), new Size())).CloneTo(rect);
            }

            return new RectangleSlot(rect);
        }

        // Reached when getEntryCount reports no entries.
        return RectangleSlot.empty();
    }
}
