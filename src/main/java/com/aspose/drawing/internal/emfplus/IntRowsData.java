/*
 * Wraps a two-dimensional int array, and the five named row accessors read and write rows[0]
 * through rows[4] of that array directly. setRows has to supply an array with at least five rows
 * before those accessors are used. Otherwise they throw NullPointerException or
 * ArrayIndexOutOfBoundsException.
 */
package com.aspose.drawing.internal.emfplus;

import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.icon.GraphicsUtils;

public class IntRowsData extends EmptyRecord
{
    private int[][] rows;

    public final int[] getFirstRow()
    {
        return rows[0];
    }

    /**
     * Replaces an element of the shared outer array, so the change is visible through any
     * reference obtained from getRows.
     */
    public final void setFirstRow(int[] value)
    {
        rows[0] = value;
    }

    public final int[] getSecondRow()
    {
        return rows[1];
    }

    public final void setSecondRow(int[] value)
    {
        rows[1] = value;
    }

    public final int[] getThirdRow()
    {
        return rows[2];
    }

    public final void setThirdRow(int[] value)
    {
        rows[2] = value;
    }

    public final int[] getFourthRow()
    {
        return rows[3];
    }

    public final void setFourthRow(int[] value)
    {
        rows[3] = value;
    }

    public final int[] getFifthRow()
    {
        return rows[4];
    }

    public final void setFifthRow(int[] value)
    {
        rows[4] = value;
    }

    public final int[][] getRows()
    {
        return rows;
    }

    public final void setRows(int[][] value)
    {
        rows = value;
    }

    protected final boolean valueEquals(IntRowsData other)
    {
        return GraphicsUtils.equalsObjects(rows, other.rows);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (ObjectUtils.referenceEquals(null, obj))
            return false;
        if (ObjectUtils.referenceEquals(this, obj))
            return true;
        if (ObjectUtils.getType(obj) != ObjectUtils.getType(this))
            return false;
        return valueEquals((IntRowsData) obj);
    }

    @Override
    public int hashCode()
    {
        // An array's hashCode is its identity hash, so this value depends on which outer array is
        // held, not on what it contains.
        int result = rows != null ? rows.hashCode() : 0;
        return result;
    }

    @Override public int byteSize()
    {
        return 100;
    }
}
