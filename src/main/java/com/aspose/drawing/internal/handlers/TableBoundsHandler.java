/*
 * Returns the rectangle enclosing every entry point of a table record as that record's bounds, and
 * leaves the device context alone. Each point is a zero-size rectangle that is unioned into one
 * running box.
 */
package com.aspose.drawing.internal.handlers;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.Size;
import com.aspose.drawing.internal.blend2.RectangleSlot;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.recordhandling.RecordHandler;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.TableRecord;

/// <summary>
/// Returns the rectangle enclosing the points of all entries.
/// </summary>
public class TableBoundsHandler extends RecordHandler {
    /// <summary>
    /// handle record
    /// </summary>
    /// <param name="record">record for process</param>
    /// <param name="sketch">sketch</param>
    /// <param name="deviceContext">device context</param>
    /// <returns>RectangleSlot</returns>
    @Override
    public RectangleSlot handle(Record record, Graphics sketch, WmfDeviceContext deviceContext) {
        TableRecord table = (TableRecord) record;
        if (table.getEntries().length > 0) {
            // The box starts at the first entry's point with no size, so a single entry yields a
            // zero-size rectangle at that point.
            Rectangle rect = new Rectangle(table.getEntries()[0].toPoint(), new Size());

            for (int i = 0; i < table.getEntries().length; ++i) {
                // Index 0 is unioned with itself, which leaves the box unchanged.
                Rectangle.union(rect, new Rectangle(table.getEntries()[i].toPoint(), new Size())).CloneTo(rect);
            }

            return new RectangleSlot(rect);
        }

        // An empty entries array adds no bounds.
        return RectangleSlot.empty();
    }
}
