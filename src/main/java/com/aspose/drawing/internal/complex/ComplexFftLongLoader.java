/*
 * Loads a row of long samples through fillRowSource, copying each gray value into the existing
 * element of the shared array, so every element must be non-null. The count is min(row.size() -
 * restart, d.length). A LongFlatArray row is read through its long[]; any other row is read
 * through getLong.
 */
package com.aspose.drawing.internal.complex;

import com.aspose.drawing.internal.uri.MathUtil;

public class ComplexFftLongLoader extends ComplexFft implements SourceDrawState {

    public ComplexFftLongLoader(com.aspose.drawing.internal.complex.Complex[] d) {
        super(d);
    }

    @Override
    public final void fillRowSource(com.aspose.drawing.internal.buffers.LongStreamCollection row, int restart) {
        final int length = MathUtil.min(row.size() - restart, d.length);
        com.aspose.drawing.internal.complex.Complex[] destination = d;
        int i;

        if (row instanceof com.aspose.drawing.internal.flatarray.LongFlatArray) {
            long[] source = (long[]) row.getArray();

            for (i = 0; i < length; i++) {
                GrayConverter.toGray(source[i + restart]).copyInto(destination[i]);
            }
        } else {
            for (i = 0; i < length; i++) {
                GrayConverter.toGray(row.getLong(i + restart)).copyInto(destination[i]);
            }
        }
    }
}
