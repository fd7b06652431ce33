/*
 * Runs an in-place radix-2 FFT over a Complex array held by reference, using the DrawState method
 * names. fillRow loads a row of integer samples converted by GrayConverter.toGray. setSmooth
 * performs the transform: it first calls setDepth(n/2) for the reordering and ends with
 * setOffset(n) for optional scaling. enabled starts false in this class, so scaling happens only
 * after setEnabled(true). fillRow and setSmooth replace array elements with new objects, so
 * references to old elements go stale.
 */
package com.aspose.drawing.internal.complex;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.arrays3.IntArrayWrapper;
import com.aspose.drawing.internal.uri.MathUtil;

public class ComplexFft implements DrawState {
    final com.aspose.drawing.internal.complex.Complex[] d;
    private boolean enabled;

    public ComplexFft(com.aspose.drawing.internal.complex.Complex[] d) {
        this.d = d;
    }

    @Override
    public final boolean getEnabled() {
        return this.enabled;
    }

    @Override
    public final void setEnabled(boolean value) {
        enabled = value;
    }

    @Override
    public void fillRow(com.aspose.drawing.internal.buffers.IntStreamCollection row, int restart) {
        // For example, a row of size 10 with restart 2 and d of length 16 gives min(7, 16) = 7
        // values, read from row indices 2 to 8. The later elements of d keep their previous
        // values.
        final int length = MathUtil.min(row.size() - restart - 1, d.length);
        com.aspose.drawing.internal.complex.Complex[] destination = d;

        // Fast path that reads the backing int[] directly instead of calling get per element.
        if (com.aspose.drawing.internal.arrays4.TypeHelper.isInstance(row, IntArrayWrapper.class)) {
            int[] source = com.aspose.drawing.internal.arrays4.TypeHelper.cast(row.getArray(), int[].class);
            for (int i = 0; i < length; i++) {
                // Stores the object returned by toGray, replacing the element in the array.
                destination[i] = GrayConverter.toGray(source[i + restart]);
            }
        } else {
            for (int i = 0; i < length; i++) {
                destination[i] = GrayConverter.toGray(row.get(i + restart));
            }
        }
    }

    // In-place radix-2 FFT; forward selects the sign of the exponent.
    @Override
    public final void setSmooth(boolean forward) {
        double wr;
        double wi;
        int i;
        double sign;
        double theta;
        double wtemp;
        double ci;
        double si;
        int istep;
        int m;
        final int n = d.length;

        // n & (n-1) clears the lowest set bit, so it is zero only for powers of two: 8 & 7 = 0
        // passes and 6 & 5 = 4 throws. n = 0 also passes, and then no stage runs.
        if ((n & (n - 1)) != 0) {
            throw new ArgumentException(
                    com.aspose.drawing.internal.uri.StringFormatter.concat(new String[]{"data length ", com.aspose.drawing.internal.uri.NumberFormatter.format(n), " in FFT is not a power of 2"}));
        }

        // Reordering must come before the butterflies; it receives half the length.
        setDepth(n / 2);
        sign = forward ? 1.0 : -1.0;

        com.aspose.drawing.internal.complex.Complex tmp1 = new com.aspose.drawing.internal.complex.Complex();
        com.aspose.drawing.internal.complex.Complex tmp2 = new com.aspose.drawing.internal.complex.Complex();
        com.aspose.drawing.internal.complex.Complex[] data = this.d;
        int mmax = 1;

        while (n > mmax) {
            istep = 2 * mmax;
            // Each stage combines blocks of size istep, and the twiddle angle steps by ±π/mmax
            // within the stage.
            theta = sign * Math.PI / mmax;
            wr = 1.0;
            wi = 0.0;

            ci = MathUtil.cos(theta);
            si = MathUtil.sin(theta);

            for (m = 0; m < istep / 2; m++) {
                i = m;

                while (i < n) {
                    final int j = i + istep / 2;
                    final double tempr;
                    final double tempi;

                    // Both inputs are copied out first because the next two lines replace data[i]
                    // and data[j] with new objects.
                    data[j].copyInto(tmp1);
                    data[i].copyInto(tmp2);
                    tempr = wr * tmp1.real - wi * tmp1.imaginary;
                    tempi = wr * tmp1.imaginary + wi * tmp1.real;
                    data[i] = new com.aspose.drawing.internal.complex.Complex(tmp2.real + tempr, tmp2.imaginary + tempi);
                    data[j] = new com.aspose.drawing.internal.complex.Complex(tmp2.real - tempr, tmp2.imaginary - tempi);
                    i += istep;
                }

                // Rotates w by theta through multiplication by (ci + i·si), which avoids a cos/sin
                // call per step. wtemp preserves the old wr needed for wi.
                wtemp = wr;
                wr = wr * ci - wi * si;
                wi = wi * ci + wtemp * si;
            }

            mmax = istep;
        }

        setOffset(n);
    }

    // Bit-reversal reordering performed before the butterfly passes.
    @Override
    public final void setDepth(int size) {
        // Size is 0 when n is 0 or 1, and then no swaps are needed.
        if (size == 0) {
            return;
        }
        int i;
        int j;
        int k;
        int m;
        com.aspose.drawing.internal.complex.Complex temp;
        com.aspose.drawing.internal.complex.Complex[] data = this.d;

        i = 0;
        j = 0;
        final int n4 = size / 2;
        temp = new com.aspose.drawing.internal.complex.Complex();

        // For example, size 2 (n = 4): the first pass swaps data[1] and data[2], j > i is false,
        // and i reaches 2 and stops, leaving the order 0, 2, 1, 3.
        while (true) {
            k = j + 1;
            m = i + size;
            // Values are exchanged through temp with copyInto, so element objects stay at their
            // slots and only their contents move.
            data[m].copyInto(temp);
            data[k].copyInto(data[m]);
            temp.copyInto(data[k]);

            if (j > i) {

                data[i].copyInto(temp);
                data[j].copyInto(data[i]);
                temp.copyInto(data[j]);
                k = j + size + 1;
                m = i + size + 1;
                data[m].copyInto(temp);
                data[k].copyInto(data[m]);
                temp.copyInto(data[k]);
            }

            i += 2;
            if (i >= size) {
                break;
            }

            k = n4;

            // Advances j as a binary counter with reversed bit order, starting from the bit worth
            // n4.
            while (j >= k) {
                j -= k;
                k /= 2;
            }

            j += k;
        }
    }

    // Scales every element by 1/sqrt(size) when enabled.
    @Override
    public final void setOffset(int size) {
        if(!getEnabled()) return;

        // For example, size 16 gives a factor of 0.25.
        final double invSqrt = com.aspose.drawing.internal.uri.MathUtil.pow(size, -0.5);
        com.aspose.drawing.internal.complex.Complex[] data = this.d;
        final int length = data.length;
        int rlimit;

        for (rlimit = 0; rlimit < length; rlimit++) {
            // scale mutates each element object in place.
            data[rlimit].scale(invSqrt);
        }
    }
}
