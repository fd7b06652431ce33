/*
 * Loads a row of integer samples into the FlatArray through set, min(row.size() - restart,
 * d.size()) values. A row of size 10 with restart 2 writes 8 values. An IntArrayWrapper row is
 * read through its int[]. Scaling is enabled at construction, as in the base class.
 */
package com.aspose.drawing.internal.complex;

import com.aspose.drawing.internal.arrays3.IntArrayWrapper;
import com.aspose.drawing.internal.flatarray.FlatArray;

public class ComplexListFftIntLoader extends ComplexListFft implements ArrayDrawState {
    public ComplexListFftIntLoader(FlatArray<Complex> d) {
        super(d);

        setEnabled(true);
    }

    @Override
    public final void fillRow(com.aspose.drawing.internal.buffers.IntStreamCollection row, int restart) {
        final int length = Math.min(row.size() - restart, d.size());
        FlatArray<Complex> destination = d;
        int i;

        if (row instanceof IntArrayWrapper) {
            int[] source = (int[]) row.getArray();

            for (i = 0; i < length; i++) {
                destination.set(i, GrayConverter.toGray(source[i + restart]));
            }
        } else {
            for (i = 0; i < length; i++) {
                destination.set(i, GrayConverter.toGray(row.getAt(i + restart)));
            }
        }
    }
}
