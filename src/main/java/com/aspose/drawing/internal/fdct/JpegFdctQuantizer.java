/*
 * Turns 8x8 blocks of image samples into quantized DCT coefficients for a JPEG encoder.
 * prepareQuantTables must run first: it builds quantization arrays, pre-scaled by 8, for each
 * table id, and it records which table applies to each block position. transformAndQuantize then
 * level-shifts each block and runs the two-pass fixed-point forwardDct in place. It divides every
 * coefficient by its table entry with rounding and writes the results back into the caller's
 * arrays. The factor 8 folded into the tables cancels the factor 8 that forwardDct leaves in its
 * output.
 */
package com.aspose.drawing.internal.fdct;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.jpeg.common.IntMath;
import com.aspose.drawing.internal.jpeg2.ComponentInfo;
import com.aspose.drawing.internal.jpeg2.ImageContext;
import com.aspose.drawing.internal.jpeg2.QuantizationTable;
import com.aspose.drawing.internal.uri.SystemArray;

/*
 * Accurate integer forward DCT and quantization of 8x8 blocks.
 */
public class JpegFdctQuantizer {
    // CONST_BITS specifies decimal pnt. position for scaled int constants.
    public static final int CONST_BITS = 13;
    /**
     * Extra fractional bits kept in the row-pass results so the column pass loses less precision;
     * the column pass removes them again.
     */
    public static final int PASS1_BITS = 2;
    /**
     * Each FIX constant is its named real value scaled by 2^CONST_BITS (8192) and rounded, e.g.
     * 0.541196100 * 8192 = 4433.4, stored as 4433.
     */
    public static final int FIX_0_298631336 = (2446); /* FIX(0.298631336) */
    public static final int FIX_0_390180644 = (3196); /* FIX(0.390180644) */
    public static final int FIX_0_541196100 = (4433); /* FIX(0.541196100) */
    public static final int FIX_0_765366865 = (6270); /* FIX(0.765366865) */
    public static final int FIX_0_899976223 = (7373); /* FIX(0.899976223) */
    public static final int FIX_1_175875602 = (9633); /* FIX(1.175875602) */
    public static final int FIX_1_501321110 = (12299); /* FIX(1.501321110) */
    public static final int FIX_1_847759065 = (15137); /* FIX(1.847759065) */
    public static final int FIX_1_961570560 = (16069); /* FIX(1.961570560) */
    public static final int FIX_2_053119869 = (16819); /* FIX(2.053119869) */
    public static final int FIX_2_562915447 = (20995); /* FIX(2.562915447) */
    public static final int FIX_3_072711026 = (25172); /* FIX(3.072711026) */

    /**
     * Computes the 2-D DCT of a 64-entry row-major block in place and returns the same array. Rows
     * are transformed first, then columns, and the output keeps an overall scale of 8 relative to
     * the standard JPEG DCT.
     */
    private static int[] forwardDct(int[] block) {
        int tmp0;
        int tmp1;
        int tmp2;
        int tmp3;
        int tmp10;
        int tmp11;
        int tmp12;
        int tmp13;
        int z1;

        // Pass 1: process rows.
        int i = 0; // Source pointer
        // Each iteration transforms one row of eight samples; i advances by 8 to the start of the
        // next row.
        for (int ctr = 7; ctr >= 0; ctr--) {
            // Sums and differences of mirrored samples (0 and 7, 1 and 6, and so on) split the row
            // into the even and odd halves of the transform.
            tmp0 = block[i + 0] + block[i + 7];
            tmp3 = block[i + 0] - block[i + 7];
            tmp1 = block[i + 1] + block[i + 6];
            tmp2 = block[i + 1] - block[i + 6];
            int tmp4 = block[i + 2] + block[i + 5];
            int tmp5 = block[i + 2] - block[i + 5];
            int tmp6 = block[i + 3] + block[i + 4];
            int tmp7 = block[i + 3] - block[i + 4];

            // Even part.
            tmp10 = tmp0 + tmp6;
            tmp13 = tmp0 - tmp6;
            tmp11 = tmp1 + tmp4;
            tmp12 = tmp1 - tmp4;

            // Coefficients 0 and 4 need no multiplication, so they are only shifted up by
            // PASS1_BITS to match the scale of the other outputs of this pass.
            block[i + 0] = (tmp10 + tmp11) << PASS1_BITS;
            block[i + 4] = (tmp10 - tmp11) << PASS1_BITS;

            z1 = (tmp12 + tmp13) * FIX_0_541196100;
            // Products carry CONST_BITS of fraction; shifting by CONST_BITS - PASS1_BITS (11)
            // keeps the 2 extra PASS1_BITS for the column pass.
            block[i + 2] = IntMath.roundedShiftRight(z1 + tmp13 * FIX_0_765366865, CONST_BITS - PASS1_BITS);
            block[i + 6] = IntMath.roundedShiftRight(z1 + tmp12 * (-FIX_1_847759065), CONST_BITS - PASS1_BITS);

            // Odd part.
            tmp12 = tmp7 + tmp3;
            tmp13 = tmp5 + tmp2;
            int odd7 = tmp7 + tmp2;
            int odd8 = tmp5 + tmp3;
            int odd9 = (odd7 + odd8) * FIX_1_175875602; // sqrt(2) * c3

            tmp7 = tmp7 * FIX_0_298631336;       // sqrt(2) * (-c1+c3+c5-c7)
            tmp5 = tmp5 * FIX_2_053119869;       // sqrt(2) * ( c1+c3-c5+c7)
            tmp2 = tmp2 * FIX_3_072711026;       // sqrt(2) * ( c1+c3+c5-c7)
            tmp3 = tmp3 * FIX_1_501321110;       // sqrt(2) * ( c1+c3-c5-c7)
            tmp12 = tmp12 * (-FIX_0_899976223);  // sqrt(2) * (c7-c3)
            tmp13 = tmp13 * (-FIX_2_562915447);  // sqrt(2) * (-c1-c3)
            odd7 = odd7 * (-FIX_1_961570560);    // sqrt(2) * (-c3-c5)
            odd8 = odd8 * (-FIX_0_390180644);    // sqrt(2) * (c5-c3)

            // odd9 is a shared term added into both partial sums before the four odd outputs are
            // assembled from them.
            odd7 += odd9;
            odd8 += odd9;
            int odd11 = tmp7 + tmp12 + odd7;
            int odd13 = tmp5 + tmp13 + odd8;
            int odd15 = tmp2 + tmp13 + odd7;
            int odd12 = tmp3 + tmp12 + odd8;

            block[i + 7] = IntMath.roundedShiftRight(odd11, CONST_BITS - PASS1_BITS);
            block[i + 5] = IntMath.roundedShiftRight(odd13, CONST_BITS - PASS1_BITS);
            block[i + 3] = IntMath.roundedShiftRight(odd15, CONST_BITS - PASS1_BITS);
            block[i + 1] = IntMath.roundedShiftRight(odd12, CONST_BITS - PASS1_BITS);

            i += 8;
        }


        // Pass 2: process columns. We remove the PASS1_BITS scaling, but leave the results scaled up by an overall
        // factor of 8.
        i = 0; // Source pointer
        // Each iteration transforms one column: elements of a column lie 8 apart, so i advances by
        // 1 and the offsets step by 8 up to 56.
        for (int ctr = 7; ctr >= 0; ctr--) {
            tmp0 = block[i] + block[i + 56];
            tmp3 = block[i] - block[i + 56];
            tmp1 = block[i + 8] + block[i + 48];
            tmp2 = block[i + 8] - block[i + 48];
            int tmp4 = block[i + 16] + block[i + 40];
            int tmp5 = block[i + 16] - block[i + 40];
            int tmp6 = block[i + 24] + block[i + 32];
            int tmp7 = block[i + 24] - block[i + 32];

            // Even part.
            tmp10 = tmp0 + tmp6;
            tmp13 = tmp0 - tmp6;
            tmp11 = tmp1 + tmp4;
            tmp12 = tmp1 - tmp4;

            // Shifting by PASS1_BITS undoes the row-pass scale-up. For a flat block of value v,
            // pass 1 leaves 32v at each row start, here tmp10 + tmp11 = 256v, and 256v >> 2 = 64v,
            // which is 8 times the JPEG DC value 8v.
            block[i] = IntMath.roundedShiftRight(tmp10 + tmp11, PASS1_BITS);
            block[i + 32] = IntMath.roundedShiftRight(tmp10 - tmp11, PASS1_BITS);

            z1 = (tmp12 + tmp13) * FIX_0_541196100;
            // A shift by CONST_BITS + PASS1_BITS (15) removes both the fixed-point scale and the
            // row-pass bits at once.
            block[i + 16] = IntMath.roundedShiftRight(z1 + tmp13 * FIX_0_765366865, CONST_BITS + PASS1_BITS);
            block[i + 48] = IntMath.roundedShiftRight(z1 + tmp12 * (-FIX_1_847759065), CONST_BITS + PASS1_BITS);

            // Odd part.
            tmp12 = tmp7 + tmp3;
            tmp13 = tmp5 + tmp2;
            int odd7 = tmp7 + tmp2;
            int odd8 = tmp5 + tmp3;
            int odd9 = (odd7 + odd8) * FIX_1_175875602; // sqrt(2) * c3

            tmp7 = tmp7 * FIX_0_298631336;       // sqrt(2) * (-c1+c3+c5-c7)
            tmp5 = tmp5 * FIX_2_053119869;       // sqrt(2) * ( c1+c3-c5+c7)
            tmp2 = tmp2 * FIX_3_072711026;       // sqrt(2) * ( c1+c3+c5-c7)
            tmp3 = tmp3 * FIX_1_501321110;       // sqrt(2) * ( c1+c3-c5-c7)
            tmp12 = tmp12 * (-FIX_0_899976223);  // sqrt(2) * (c7-c3)
            tmp13 = tmp13 * (-FIX_2_562915447);  // sqrt(2) * (-c1-c3)
            odd7 = odd7 * (-FIX_1_961570560);    // sqrt(2) * (-c3-c5)
            odd8 = odd8 * (-FIX_0_390180644);    // sqrt(2) * (c5-c3)

            odd7 += odd9;
            odd8 += odd9;
            int odd11 = tmp7 + tmp12 + odd7;
            int odd13 = tmp5 + tmp13 + odd8;
            int odd15 = tmp2 + tmp13 + odd7;
            int odd12 = tmp3 + tmp12 + odd8;

            block[i + 56] = IntMath.roundedShiftRight(odd11, CONST_BITS + PASS1_BITS);
            block[i + 40] = IntMath.roundedShiftRight(odd13, CONST_BITS + PASS1_BITS);
            block[i + 24] = IntMath.roundedShiftRight(odd15, CONST_BITS + PASS1_BITS);
            block[i + 8] = IntMath.roundedShiftRight(odd12, CONST_BITS + PASS1_BITS);

            i++;
        }

        // The input array itself is returned, now holding coefficients in natural (not zigzag)
        // order.
        return block;
    }


    /**
     * Supplies the components, their quantization tables and the sample precision.
     */
    private final ImageContext frame;
    /**
     * Quantization values indexed by table id (four slots), each entry pre-multiplied by 8; filled
     * by prepareQuantTables.
     */
    private final int[][] quantTables = new int[4][];

    /**
     * One quantization table per block position, in component order; transformAndQuantize uses
     * entry i for block i. Has room for ten positions.
     */
    private final QuantizationTable[] blocks =
            (QuantizationTable[]) SystemArray.unbox(SystemArray.createInstance(TypeHelper.typeOf(QuantizationTable.class), 10));

    /**
     * Set by prepareQuantTables once the tables are filled; transformAndQuantize does not check
     * it.
     */
    private boolean ready = false;

    public boolean getReady() {
        return this.ready;
    }

    public void setReady(boolean value) {
        this.ready = value;
    }

    public JpegFdctQuantizer(ImageContext frame) {
        this.frame = frame;
    }

    /**
     * Fills quantTables and blocks from the frame's components. For sampling factors Y 2x2, Cb 1x1
     * and Cr 1x1, the block list becomes four Y tables at 0-3, then Cb at 4 and Cr at 5.
     */
    public void prepareQuantTables() {

        int qTableIdx = 0;
        for (ComponentInfo component : frame.getFrame().getComponents()) {
            byte id = component.getPredictor();
            // The component's byte from getPredictor serves as the table id. It is masked to 0-255
            // and used both to look up the table and to index quantTables.
            QuantizationTable qTable = frame.getScanList().get(id);

            // Components sharing an id reuse the array built for the first one.
            if (quantTables[id & 0xFF] == null) {
                quantTables[id & 0xFF] = new int[64];

                for (int i = 0; i < 64; i++) {
                    // The values are left shifted by 3 to perform the FDCT post scaling.
                    int[] qval = qTable.getValues();

                    // Shifting left by 3 multiplies by 8 to cancel forwardDct's output scale; a
                    // table value of 16 becomes 128.
                    quantTables[id & 0xFF][i] = (qval[i] << 3);
                }
            }

            // Each component contributes horizontal x vertical entries, so qTableIdx ends at the
            // sum of H*V over all components.
            for (int k = 0; k < (component.getHorizontalSampling() & 0xFF); k++) {
                for (int m = 0; m < (component.getVerticalSampling() & 0xFF); m++) {
                    qTable.copyTo(blocks[qTableIdx]);
                    qTableIdx = qTableIdx + 1;
                }
            }
        }
        this.ready = true;
    }

    /**
     * Level-shifts, transforms and quantizes each 64-sample block in place and returns the same
     * outer array. block8x8[i] is quantized with the table recorded at blocks[i], so
     * prepareQuantTables must have run and the block order must match its order.
     */
    public short[][] transformAndQuantize(short[][] block8x8) {
        byte prec = 8;
        // Without a quantizer on the frame, the precision defaults to 8 bits.
        if (frame.getQuantizer() != null) {
            prec = frame.getQuantizer().getBitsPerComponent();
        }

        int[][] qqtsec = quantTables;

        for (int i = 0; i < block8x8.length; i++) {
            short[] data = block8x8[i];
            int[] data2 = new int[64];

            // Level-shift the samples so that they are centred on zero.
            if ((prec & 0xFF) == 8) {
                for (int m = 0; m < 64; m++) {
                    // For 8-bit samples in 0-255, the shift gives -128..127, which the byte cast
                    // keeps unchanged.
                    data2[m] = (byte) (data[m] - 128);
                }
            } else if ((prec & 0xFF) == 12) {
                for (int m = 0; m < 64; m++) {
                    // 12-bit samples are centred on 2048 instead, and the short cast holds the
                    // shifted range.
                    data2[m] = (short) (data[m] - 2048);
                }
            } else {
                throw new NotSupportedException("Jpeg DCT supports only 8 or 12-bit per sample.");
            }

            int qid = (blocks[i].getId() & 0xFF);
            int[] coeff = forwardDct(data2);

            int[] tables = qqtsec[qid];

            // Quantize all coefficients.
            for (int n = 0; n < 64; n++) {
                int temp = coeff[n];

                // Use rounded integer division.
                int temp2;
                // Rounds to nearest with halves away from zero, symmetrically for negative values.
                // With a stored entry of 128 (16 x 8), a coefficient of 100 gives (100 + 64) / 128
                // = 1, while 50 gives 114 < 128 and so 0 without dividing.
                if (temp >= 0) {
                    if ((temp + (tables[n] >> 1)) >= tables[n]) {
                        temp2 = (temp + (tables[n] >> 1)) / tables[n];
                    } else {
                        temp2 = 0;
                    }
                } else {
                    if ((-temp + (tables[n] >> 1)) >= tables[n]) {
                        temp2 = -((-temp + (tables[n] >> 1)) / tables[n]);
                    } else {
                        temp2 = -0;
                    }
                }
                // The quantized value overwrites the input sample in the same short array.
                data[n] = (short) temp2;
            }
        }

        return block8x8;
    }
}
