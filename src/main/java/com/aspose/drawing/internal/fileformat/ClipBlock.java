/*
 * An IntPairRecord subtype with no added fields or behavior.
 */
package com.aspose.drawing.internal.fileformat;

import com.aspose.drawing.internal.records3.IntPairRecord;

public class ClipBlock extends IntPairRecord {
    public ClipBlock(IntPairRecord record) {
        super(record);
    }
}
