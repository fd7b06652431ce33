/*
 * Applies PNG row filters to raw image samples, as used by the PDF predictor values 10 to 15.
 * encode works out the row size from colors, bit depth and columns, then reads the input one row
 * at a time. Each row is filtered against its own earlier bytes and the previous row, and written
 * as one filter-type byte followed by the filtered bytes. Predictor 15 tries every filter on each
 * row and keeps the one with the lowest mean output byte. The row buffers are fields that the
 * filter helpers share, so they are valid only during encode.
 */
package com.aspose.drawing.internal.pdfwriter;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.numerics.MathUtils;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.system.io.MemoryStream;

/**
 * Applies PNG predictors
 *
 */
class PngPredictorEncoder
{

        private final int colors;

        private final int columns;

        private final int bitsPerComponent;

        private final int predictor;

        /**
         * rowLength and bytesPerPixel are set by encode and read by the filter helpers.
         * bytesPerPixel is the distance back to the "left" neighbour byte, even when several
         * samples share one byte.
         */
        private int rowLength;

        private int bytesPerPixel;

        /**
         * Holds the unfiltered bytes of the current row; Sub, Average and Paeth read the left
         * neighbour from here, not from the filtered output.
         */
        private byte[] currentRow;

        /**
         * Holds the unfiltered previous row, used as the "up" neighbour. It is zero before the
         * first row, so Up leaves the first row unchanged.
         */
        private byte[] priorRow;

        private int currentFilter;

        /**
         * Creates a new PngPredictorEncoder object.
         *
         * @param predictor The predictor to use.
         * @param colors The number of color components per sample.
         * @param columns The number of samples in each row.
         * @param bitsPerComponent The number of bits per color component in each sample.
         */
        public PngPredictorEncoder(int predictor, int colors, int columns, int bitsPerComponent)
        {
                PngPredictorEncoder.validateParameters(colors, bitsPerComponent);
                this.colors = colors;
                this.columns = columns;
                this.bitsPerComponent = bitsPerComponent;
                this.predictor = predictor;
        }

        /**
         * Maps predictor values 10 to 14 to PNG filter-type bytes 0 to 4, which are written before
         * each row.
         */
        private static byte predictorByte(int predictor)
        {
                switch (predictor)
                {
                        // none
                        case 10:
                            return 0;
                            // sub

                        case 11:
                            return 1;
                            // up

                        case 12:
                            return 2;
                            // average

                        case 13:
                            return 3;
                            // paeth

                        case 14:
                            return 4;
                    default:
                        throw new ArgumentException("Unsupported predictor type");
                }
        }

        /**
         * With p = a + b − c, the distances are |b − c|, |a − c| and |a + b − 2c|. Ties go to a,
         * then to b. For example, a = 10, b = 20, c = 15 gives distances 5, 5 and 0, so c (15) is
         * returned.
         */
        private static int paethPredictor(int a, int b, int c)
        {
                int pa = a + b - c;
                int pb = a + b - c;
                int pc = a + b - c;
                pa = MathUtil.abs(pa - a);
                pb = MathUtil.abs(pb - b);
                pc = MathUtil.abs(pc - c);
                int rc;

                if (pa <= pb && pa <= pc)
                {
                        rc = a;
                }
                else if (pb <= pc)
                {
                        rc = b;
                }
                else
                {
                        rc = c;
                }

                return rc;
        }

        private static void validateParameters(int colors, int bitsPerComponent)
        {
                // Accepts 1 to 4 color components and bit depths 1, 2, 4 or 8, so one component
                // never spans more than one byte.
                if (colors > 4 || colors < 1)
                {
                        throw new ArgumentException("Invalid color.");
                }

                switch (bitsPerComponent)
                {
                        case 1:
                        case 2:
                        case 4:
                        case 8:
                            break;
                    default:
                        throw new ArgumentException("Invalid bpp.");
                }
        }

        /**
         * Applies the PNG predictor to the input stream and writes the result to
         * a new stream.
         *
         * @param input The stream to read data from.
         * @return The filtered stream
         */
        public MemoryStream encode(MemoryStream input)
        {
                // Capacity is the input length plus about one filter byte per row. For 300 bytes
                // with 3 colors, 10 columns and 8 bits, that is 300 + 10.
                MemoryStream output = new MemoryStream((int)input.getLength() + MathUtils.ceil((double)input.getLength() / (colors * columns)));

                input.setPosition(0);
                output.setPosition(0);

                // ceil(bitsPerComponent / 8) is 1 for every accepted bit depth, so bytesPerPixel
                // equals colors. With colors 3 and 4 bits, bytesPerPixel is 3 and rowLength is
                // ceil(3 * 4 * columns / 8).
                this.bytesPerPixel = colors * MathUtils.ceil((double)bitsPerComponent / 8d);
                this.rowLength = MathUtils.ceil((double)colors * bitsPerComponent * columns / 8d);
                this.currentRow = new byte[rowLength];
                this.priorRow = new byte[rowLength];

                // bytesPerPixel equals colors here, so a row of 10 pixels at 4 bits is ceil(3 * 4
                // * 10 / 8) = 15 bytes.
                for (int x = 0; x < bytesPerPixel; ++x)
                {
                        priorRow[x] = 0x00;
                }

                byte[] filterData = new byte[rowLength];
                int byteRead;

                while (input.getPosition() < input.getLength())
                {
                        for (int index = 0; index < rowLength; index++)
                        {
                                byteRead = input.readByte();

                                if (byteRead == -1)
                                {
                                        break;
                                }

                                currentRow[index] = (byte)byteRead;
                        }

                        // predictor 15 picks the best filter for each row
                        if (predictor == 15)
                        {
                                this.currentFilter = choosePredictor();
                        }
                        else
                        {
                                this.currentFilter = predictor;
                        }

                        // Filtering reads priorRow before the copy below replaces it, so Up,
                        // Average and Paeth compare against the previous row and not the row being
                        // encoded.
                        for (int index = 0; index < rowLength; index++)
                        {
                                filterData[index] = applyPredictor(currentFilter, currentRow[index] & 0xFF, index);
                        }

                        if (rowLength >= 0)
                    System.arraycopy(currentRow, 0, priorRow, 0, rowLength);

                        output.writeByte(predictorByte(currentFilter));
                        output.write(filterData, 0, rowLength);
                }

                return output;
        }

        /**
         * Runs filters 10 to 14 on a copy of the current row and scores each by the mean of its
         * unsigned output bytes. The strict comparison keeps the earlier filter on a tie. Because
         * the starting score is infinity, the first filter is always taken when the row is not
         * empty.
         */
        private int choosePredictor()
        {
                int bestFilter = 1;
                double Σ = Float.POSITIVE_INFINITY;

                byte[] tmpData = new byte[this.rowLength];

                for (int filter = 10; filter != 15; ++filter)
                {
                        if (rowLength >= 0)
                    System.arraycopy(currentRow, 0, tmpData, 0, rowLength);

                        for (int index = 0; index < rowLength; index++)
                        {
                                tmpData[index] = applyPredictor(filter, tmpData[index] & 0xFF, index);
                        }

                        double Σ2 = 0;

                        for (int index = 0; index < rowLength; index++)
                        {
                                Σ2 += (float)(tmpData[index] & 0xFF);
                        }

                        Σ2 = Σ2 / rowLength;

                        if (Σ2 < Σ)
                        {
                                Σ = Σ2;
                                bestFilter = filter;
                        }
                }

                return bestFilter;
        }

        /**
         * Dispatches on predictor value and returns one filtered byte. Value 1 is treated the same
         * as 13 (Average).
         */
        private byte applyPredictor(int predictor, int value, int position)
        {
                switch (predictor)
                {
                        case 10:
                            return (byte)value;

                        case 11:
                            return filterSub(value, position);

                        case 12:
                            return filterUp(value, position);

                        case 14:
                            return filterPaeth(value, position);

                        case 1:
                        case 13:
                            return filterAverage(value, position);
                    default:
                        throw new InvalidOperationException("Please report exception.");
                }
        }

        /**
         * Subtracts the byte one pixel to the left, or 0 within the first pixel. The subtraction
         * wraps modulo 256 in the signed byte. Every signed byte lies within −128 to 127, so the %
         * 0xFF leaves it unchanged. For example, value 5 with a left byte of 10 gives −5, which is
         * 0xFB.
         */
        private byte filterSub(int value, int position)
        {
                int a = (position - bytesPerPixel >= 0) ? currentRow[position - bytesPerPixel] & 0xFF : 0;
                byte savedVal = (byte)value;
                savedVal -= (byte)a;

                return (byte)(savedVal % 0xFF);
        }

        private byte filterUp(int value, int position)
        {
                int b = priorRow[position] & 0xFF;
                byte savedVal = (byte)value;
                savedVal -= (byte)b;

                return (byte)(savedVal % 0xFF);
        }

        /**
         * Subtracts the floor of the mean of the left and up bytes. For example, value 100 with
         * left 40 and up 61 gives 100 − floor(50.5) = 50.
         */
        private byte filterAverage(int value, int position)
        {
                int a = (position - bytesPerPixel >= 0) ? currentRow[position - bytesPerPixel] & 0xFF : 0;
                int b = priorRow[position] & 0xFF;
                double savedVal = value;
                savedVal -= MathUtil.floor((a + b) / 2d);
                savedVal = savedVal % 256;

                return TypeHelper.toByte(savedVal);
        }

        /**
         * Predicts from the left, up and upper-left bytes, each 0 when it lies outside the row.
         * The difference then wraps in a byte as in filterSub.
         */
        private byte filterPaeth(int value, int position)
        {
                int a = (position - bytesPerPixel >= 0) ? currentRow[position - bytesPerPixel] & 0xFF : 0;
                int b = priorRow[position] & 0xFF;
                int c = (position - bytesPerPixel >= 0) ? priorRow[position - bytesPerPixel] & 0xFF : 0;
                int Paeth = paethPredictor(a, b, c);
                byte savedValue = (byte)value;
                savedValue -= (byte)Paeth;

                return (byte)(savedValue % 0xFF);
        }
}
