/*
 * Holds a pen or brush definition read from a WMF or EMF object record and turns it into a drawing
 * brush when asked. Each read method fills style, color and width, or pixel data. The pattern and
 * DIB readers force style 240, and createObject later switches on the style to build the brush and
 * keep it. The handle ties the object to ObjectTable through the IndexCounter methods.
 */
package com.aspose.drawing.internal.metafile4;

import com.aspose.drawing.internal.geometry2.Matrix2;
import com.aspose.drawing.internal.brushes2.ArgbColor;
import com.aspose.drawing.internal.brushes2.Brush2;
import com.aspose.drawing.internal.brushes2.HatchBrush2;
import com.aspose.drawing.internal.brushes2.ImageBrush;
import com.aspose.drawing.internal.brushes2.PaintBrush;
import com.aspose.drawing.internal.bitmapcodec.ImageDecoder;

class BrushPenObject implements IndexCounter {
    private int handle;
    private int style = 0;
    private ArgbColor color = ArgbColor.DEFAULT_COLOR;
    private ArgbColor backColor = ArgbColor.getEmpty();
    private Brush2 brush;
    private byte[] pixelData;
    private int usage;
    private int width = 0;

    void readPenWmf(WmfRecordReader emfReader) {
        this.style = emfReader.readInt16();
        this.color = emfReader.readColor();
        this.width = emfReader.readInt16();
    }

    void readPatternBrushWmf(WmfRecordReader emfReader) {
        this.style = 240;
        this.usage = 0;
        // The pattern bytes are stored as read, without going through ImageDecoder as the DIB
        // variant does.
        this.pixelData = emfReader.readBytes((int) emfReader.getStream().getLength());
    }

    void readDibBrushWmf(WmfRecordReader emfReader) {
        this.style = 240;
        this.usage = 0;
        // Decodes every byte left in the record stream after the current position.
        this.pixelData = ImageDecoder.decodeBytes(emfReader, (int) (emfReader.getStream().getLength() - emfReader.getStream().getPosition()));
    }

    void readPenEmf(WmfStreamReader reader) {
        this.handle = reader.readInt32();
        this.style = (int) reader.readUInt32();
        this.color = reader.readColor();
        this.width = reader.readInt32();
    }

    void readPatternBrushEmf(WmfStreamReader reader) {
        // Offsets in this record are measured from startPos, which lies 8 bytes before the first
        // field read here.
        long startPos = reader.getStream().getPosition() - 8;
        this.handle = reader.readInt32();
        this.style = 240;
        this.usage = 0;
        reader.readInt32(); // Size

        int bmiOffset = reader.readInt32();
        int bmiSize = reader.readInt32();
        reader.readInt32(); // BitsOffset
        int bitsSize = reader.readInt32();
        // Seeks to the bitmap info; decodeBytes then receives both the info size and the bits
        // size.
        reader.getStream().setPosition(startPos + bmiOffset);
        this.pixelData = ImageDecoder.decodeBytes(reader, bmiSize, bitsSize);
    }

    /**
     * Builds the brush for the current style and caches it in brush. Style 0 gives a solid
     * PaintBrush, 2 a HatchBrush2 with width as its first argument, and 240 an ImageBrush. Style 1
     * returns null without touching the cache, and any other style returns whatever brush an
     * earlier call stored, or null.
     */
    Brush2 createObject(Matrix2 matrix) {
        switch (this.style) {
            case 0:
                this.brush = new PaintBrush(this.color);
                break;
            case 1:
                return null;
            case 2: {
                this.brush = new HatchBrush2(this.width, this.color, this.backColor);
                break;
            }
            case 240: {
                ImageBrush brush = new ImageBrush(this.pixelData, usage);
                // The image brush's settings are multiplied by the caller's matrix before the
                // brush is stored.
                brush.getSettings().multiply(matrix);
                this.brush = brush;
                break;
            }
        }
        return this.brush;
    }

    @Override
    public int getIndex() {
        // Always 1, the ObjectKind.BRUSH value, even when the object holds a pen.
        return 1;
    }

    @Override
    public int getCount() {
        return handle;
    }

    @Override
    public void setIndex(int index) {
        this.handle = index;
    }

    int getStyle() {
        return this.style;
    }

    void setStyle(int style) {
        this.style = style;
    }

    ArgbColor getColor() {
        return this.color;
    }

    void setColor(ArgbColor color) {
        this.color = color;
    }

    ArgbColor getBackColor() {
        return this.backColor;
    }

    void setBackColor(ArgbColor backColor) {
        this.backColor = backColor;
    }

    int getWidth() {
        return this.width;
    }

    void setWidth(int width) {
        this.width = width;
    }
}
