/*
 * Writes exactly 25 integers, a 5x5 grid taken row by row from the record's rows.
 */
package com.aspose.drawing.internal.serialization8;

import com.aspose.drawing.internal.emfplus.IntRowsData;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;

public class MatrixWriter extends Serializer
{
    @Override
    public void write(SizedRecord data, BinaryWriter writer)
    {
        int[][] dptr = ((IntRowsData)data).getRows();
        
        // Bounds are fixed: fewer than five rows or a row shorter than five throws
        // ArrayIndexOutOfBoundsException, and extra rows or columns are skipped.
        for (int i = 0; i < 5; i++)
        {
            int[] drow = dptr[i];
            for (int j = 0; j < 5; j++)
            {
                writer.writeInt32(drow[j]);
            }
        }
    }
}
