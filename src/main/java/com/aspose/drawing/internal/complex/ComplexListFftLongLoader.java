/*
 * Loads a row of long samples into the FlatArray through set, min(row.size() - restart, d.size())
 * values starting at row index restart. A LongFlatArray row is read through its long[]; any other
 * row is read through getLong. Scaling is enabled at construction, as in the base class.
 */
package com.aspose.drawing.internal.complex;

import com.aspose.drawing.internal.flatarray.FlatArray;
import com.aspose.drawing.internal.uri.MathUtil;

public class ComplexListFftLongLoader extends ComplexListFft implements SourceDrawState {

    public ComplexListFftLongLoader(FlatArray<Complex> d) {
        super(d);

        setEnabled(true);
    }

    @Override
    public final void fillRowSource(com.aspose.drawing.internal.buffers.LongStreamCollection row, int restart) {
        final int length = MathUtil.min(row.size() - restart, this.d.size());
        FlatArray<Complex> destination = this.d;
        int i;

        if (row instanceof com.aspose.drawing.internal.flatarray.LongFlatArray) {
            long[] source = (long[]) row.getArray();

            for (i = 0; i < length; i++) {
                destination.set(i, GrayConverter.toGray(source[i + restart]));
            }
        } else {
            for (i = 0; i < length; i++) {
                destination.set(i, GrayConverter.toGray(row.getLong(i + restart)));
            }
        }
    }
}
