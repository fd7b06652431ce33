package com.aspose.drawing.internal.gif2;

/**
 Yields the row order of an interlaced GIF image: every 8th row from 0, every 8th row from 4,
 every 4th row from 2 and finally every 2nd row from 1.
*/
public class InterlaceRowIterator  
{
    private final int height;
    private int rowIndex;
    private int passStart;
    private int pass;

    public InterlaceRowIterator(int height)
    {
        this.height = height;
        pass = 1;
    }

    public final int nextRow()
    {
        int row;
        while (true)
        {
            row = rowForPass();
            // A row past the last one ends the current pass. For example, with height 10 the order
            // is 0, 8, 4, 2, 6, 1, 3, 5, 7, 9.
            if (row <= height - 1)
            {
                break;
            }

            pass++;
            // rowIndex is saved so the next pass starts its offsets at zero.
            passStart = rowIndex;
        }

        rowIndex++;
        return row;
    }

    private int rowForPass()
    {
        switch (pass)
        {
            case 1:
                return rowIndex * 8;
            case 2:
                return 4 + (rowIndex - passStart) * 8;
            case 3:
                return 2 + (rowIndex - passStart) * 4;
            // Pass 4 and any later pass use the every-2nd-row rule.
            default:
                return 1 + (rowIndex - passStart) * 2;
        }
    }
}
