/*
 * Returns the box enclosing every tag point of a tag-list record as its bounds. The device context
 * is untouched. The box starts at the first tag and grows by union with each tag's zero-size
 * rectangle.
 */
package com.aspose.drawing.internal.handlers;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.Size;
import com.aspose.drawing.internal.blend2.RectangleSlot;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.recordhandling.RecordHandler;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.TagListRecord;

/// <summary>
/// Returns the rectangle enclosing the points of all tags.
/// </summary>
public class TagListBoundsHandler extends RecordHandler {
    @Override
    public RectangleSlot handle(Record record, Graphics sketch, WmfDeviceContext deviceContext) {
        TagListRecord tagListRecord = (TagListRecord) record;
        // The count comes from getTagCount, while the loop bound is the length of getTags.
        if (tagListRecord.getTagCount() > 0) {
            Rectangle rect = new Rectangle(tagListRecord.getTags()[0].toPoint(), new Size());

            for (int i = 0; i < tagListRecord.getTags().length; ++i) {
                Rectangle.union(rect, new Rectangle(tagListRecord.getTags()[i].toPoint(), new Size())).CloneTo(rect);
            }

            return new RectangleSlot(rect);
        }

        // A record with no tags yields an empty slot.
        return RectangleSlot.empty();
    }
}
