/*
 * Loads a row of integer samples into the shared array by copying each gray value into the
 * existing element with copyInto, so element objects keep their identity and must be non-null. The
 * count is min(row.size() - restart, d.length): a row of size 10 with restart 2 fills 8 elements.
 * The fast path reads the backing int[] when the row is an IntArrayWrapper.
 */
package com.aspose.drawing.internal.complex;

import com.aspose.drawing.internal.arrays3.IntArrayWrapper;
import com.aspose.drawing.internal.uri.MathUtil;

public class ComplexFftIntLoader extends ComplexFft implements ArrayDrawState {
    public ComplexFftIntLoader(com.aspose.drawing.internal.complex.Complex[] d) {
        super(d);
    }

    @Override
    public final void fillRow(com.aspose.drawing.internal.buffers.IntStreamCollection row, int restart) {
        final int length = MathUtil.min(row.size() - restart, d.length);
        com.aspose.drawing.internal.complex.Complex[] destination = d;
        int i;

        if (row instanceof IntArrayWrapper) {
            int[] source = (int[]) row.getArray();

            for (i = 0; i < length; i++) {
                GrayConverter.toGray(source[i + restart]).copyInto(destination[i]);
            }
        } else {
            for (i = 0; i < length; i++) {
                GrayConverter.toGray(row.getAt(i + restart)).copyInto(destination[i]);
            }
        }
    }
}
