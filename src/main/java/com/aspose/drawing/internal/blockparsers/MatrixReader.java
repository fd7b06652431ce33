/*
 * Reads 25 signed integers as a 5 by 5 grid into an IntRowsData.
 */
package com.aspose.drawing.internal.blockparsers;

import com.aspose.drawing.internal.emfplus.IntRowsData;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;

public class MatrixReader extends AbstractReader
{
    @Override
    public SizedRecord parse(BinaryStreamReader reader)
    {
        IntRowsData record = new IntRowsData();

        int[][] rows = new int[5][];
        // The grid is filled row by row: the first five integers become row 0, the next five
        // become row 1, and so on.
        for (int i = 0; i < 5; i++)
        {
            int[] row = new int[5];
            for (int j = 0; j < 5; j++)
            {
                row[j] = reader.readInt32();
            }
            rows[i] = row;
        }
        record.setRows(rows);

        return record;
    }
}
