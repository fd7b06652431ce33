/*
 * Writes the rectangles of a RectangleDataRecord as x, y, width and height, in that order. The
 * record's compressed flag picks one byte or two bytes for each value, and an empty rectangle list
 * writes nothing.
 */
package com.aspose.drawing.internal.serializers;

import com.aspose.drawing.Rectangle;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.records.RectangleDataRecord;
import com.aspose.drawing.internal.serialization7.RecordBase;
import com.aspose.drawing.system.io.Stream;

public class SetTsClipSerializer  extends RecordBase {

    @Override
    public void writeBody(EmfPlusRecord emfPlusItem, Stream stream) {
        RectangleDataRecord rectanglesRecord = (RectangleDataRecord)emfPlusItem;
        BinaryWriter writer = new BinaryWriter(stream);
        // Compressed: the byte cast keeps only the low 8 bits of each value, so a width of 300 is
        // written as 44.
        if (rectanglesRecord.isCompressed()) {
            for (Rectangle rectangle : rectanglesRecord.getRectangles()) {
                writer.write((byte) rectangle.getX());
                writer.write((byte) rectangle.getY());
                writer.write((byte) rectangle.getWidth());
                writer.write((byte) rectangle.getHeight());
            }
        } else {
            // Uncompressed: the short cast keeps the low 16 bits, so each rectangle takes 8 bytes.
            for (Rectangle rectangle : rectanglesRecord.getRectangles()) {
                writer.write((short)rectangle.getX());
                writer.write((short)rectangle.getY());
                writer.write((short)rectangle.getWidth());
                writer.write((short)rectangle.getHeight());
            }
        }
    }
}
