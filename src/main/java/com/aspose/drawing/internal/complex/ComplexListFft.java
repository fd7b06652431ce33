/*
 * Runs the same radix-2 FFT over a FlatArray of Complex, using only get and set. Storage such as
 * ComplexBuffer may return reused objects from get and copy the parts on set. Each value is
 * therefore copied into a scratch object before the next read, and writes pass scratch objects.
 * The constructor enables scaling, so setSmooth ends with every element multiplied by 1/sqrt(n)
 * unless it is disabled.
 */
package com.aspose.drawing.internal.complex;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.arrays3.IntArrayWrapper;
import com.aspose.drawing.internal.flatarray.FlatArray;
import com.aspose.drawing.internal.uri.MathUtil;

public class ComplexListFft implements DrawState {
    final FlatArray<Complex> d;
    private boolean enabled;

    public ComplexListFft(FlatArray<Complex> d) {
        this.d = d;

        // Scaling starts enabled here, unlike ComplexFft.
        setEnabled(true);
    }

    @Override
    public final boolean getEnabled() {
        return enabled;
    }

    @Override
    public final void setEnabled(boolean value) {
        enabled = value;
    }

    @Override
    public void fillRow(com.aspose.drawing.internal.buffers.IntStreamCollection row, int restart) {
        // For example, a row of size 10 with restart 2 writes min(7, d.size()) values.
        final int length = MathUtil.min(row.size() - restart - 1, d.size());
        FlatArray<Complex> destination = d;

        if (com.aspose.drawing.internal.arrays4.TypeHelper.isInstance(row, IntArrayWrapper.class)) {
            int[] source = com.aspose.drawing.internal.arrays4.TypeHelper.cast(row.getArray(), int[].class);
            for (int i = 0; i < length; i++) {
                destination.set(i, GrayConverter.toGray(source[i + restart]));
            }
        } else {
            for (int i = 0; i < length; i++) {
                destination.set(i, GrayConverter.toGray(row.getAt(i + restart)));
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
        final int n = this.d.size();

        if ((n & (n - 1)) != 0) {
            throw new ArgumentException(
                    com.aspose.drawing.internal.uri.StringFormatter.concat(new String[]{"data length ", com.aspose.drawing.internal.uri.NumberFormatter.format(n), " in FFT is not a power of 2"}));
        }

        setDepth(n / 2);
        sign = forward ? 1.0 : -1.0;

        // Four scratch objects are reused by every butterfly, so the passes allocate nothing per
        // step.
        com.aspose.drawing.internal.complex.Complex tmp1 = new com.aspose.drawing.internal.complex.Complex();
        com.aspose.drawing.internal.complex.Complex tmp2 = new com.aspose.drawing.internal.complex.Complex();
        com.aspose.drawing.internal.complex.Complex tmp3 = new com.aspose.drawing.internal.complex.Complex();
        com.aspose.drawing.internal.complex.Complex tmp4 = new com.aspose.drawing.internal.complex.Complex();

        FlatArray<Complex> data = this.d;
        int mmax = 1;

        while (n > mmax) {
            istep = 2 * mmax;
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

                    // Copied out because get may hand back a pooled object that the next get
                    // overwrites, as ComplexBuffer does with its ring of 50.
                    data.get(j).copyInto(tmp1);
                    data.get(i).copyInto(tmp2);
                    tempr = wr * tmp1.real - wi * tmp1.imaginary;
                    tempi = wr * tmp1.imaginary + wi * tmp1.real;
                    // tmp3 and tmp4 are separate objects, so writing j does not disturb the value
                    // just written to i if the storage keeps references.
                    data.set(i, tmp3.set(tmp2.real + tempr, tmp2.imaginary + tempi));
                    data.set(j, tmp4.set(tmp2.real - tempr, tmp2.imaginary - tempi));
                    i += istep;
                }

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
        if (size == 0) {
            return;
        }
        FlatArray<Complex> data = this.d;
        int j = 0;
        int i = 0;
        final int n4 = size / 2;
        Complex temp = new Complex();

        while (true) {
            int k = j + 1;
            int m = i + size;
            // position m is saved to temp before set overwrites it.
            data.get(m).copyInto(temp);
            // The object from get(k) is passed straight to set; ComplexBuffer copies its parts out
            // immediately.
            data.set(m, data.get(k));
            data.set(k, temp);

            if (j > i) {
                data.get(i).copyInto(temp);
                data.set(i, data.get(j));
                data.set(j, temp);
                k = j + size + 1;
                m = i + size + 1;
                data.get(m).copyInto(temp);
                data.set(m, data.get(k));
                data.set(k, temp);
            }

            i += 2;
            if (i >= size) {
                break;
            }

            k = n4;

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

        final double invSqrt = MathUtil.pow(size, -0.5);
        FlatArray<Complex> data = this.d;
        int eLen = data.size();

        for (int i = 0; i < eLen; i++) {
            // Scales the object returned by get and then writes it back. Storage that hands out
            // copies would stay unchanged if only scale were called.
            data.set(i, data.get(i).scale(invSqrt));
        }
    }
}
