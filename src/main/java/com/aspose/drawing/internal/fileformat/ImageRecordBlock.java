/*
 * Adds two IntPoint references and an int width and height to an IntPairRecord; each is stored and
 * returned unchanged, with the points null and the sizes zero until set.
 */
package com.aspose.drawing.internal.fileformat;

import com.aspose.drawing.internal.bmp2.IntPoint;
import com.aspose.drawing.internal.records3.IntPairRecord;

public class ImageRecordBlock extends IntPairRecord {
    /**
     * The class never checks the points against width and height, so keeping them consistent falls
     * to the code that fills this block.
     */
    private IntPoint first;
    private IntPoint second;
    private int width;
    private int height;

    public ImageRecordBlock(IntPairRecord record) {
        super(record);
    }

    public final IntPoint getFirst() {
        return this.first;
    }

    public final void setFirst(IntPoint value) {
        this.first = value;
    }

    public final IntPoint getSecond() {
        return this.second;
    }

    public final void setSecond(IntPoint value) {
        this.second = value;
    }

    public final int getWidth() {
        return this.width;
    }

    public final void setWidth(int value) {
        this.width = value;
    }

    public final int getHeight() {
        return this.height;
    }

    public final void setHeight(int value) {
        this.height = value;
    }
}
