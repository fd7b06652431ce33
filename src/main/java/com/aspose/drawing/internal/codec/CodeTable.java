package com.aspose.drawing.internal.codec;

import com.aspose.drawing.internal.arrays4.SerializableBase;
import com.aspose.drawing.internal.uri.ObjectUtils;

/**
 * Holds a current size and a byte table or a short table. TableFactory always leaves the other one
 * null.
 */
public class CodeTable extends SerializableBase {
    
    public static boolean equal(CodeTable t1, CodeTable t2)
    {
        // t1 must not be null, because its equals is called. t2 may be null, which gives false.
        return t1.equals(t2);
    }
    
    /**
     * Current Size
     */
    private int count;

    /**
     * Byte table.
     */
    private byte[] bytes;

    /**
     * Short table.
     */
    private short[] shorts;

    /**
     * Gets the Current Size of tables.
     */
    public int getCount()
    {
        return count;
    }

    /**
     * Sets the Current Size of tables.
     */
    public void setCount(int value)
    {
        count = value;
    }

    /**
     * Gets the byte table.
     */
    public byte[] getBytes()
    {
        return bytes;
    }

    /**
     * Sets the byte table.
     */
    public void setBytes(byte[] value)
    {
        bytes = value;
    }

    /**
     * Gets the short table.
     */
    public short[] getShorts()
    {
        return shorts;
    }

    /**
     * Sets the short table.
     */
    public void setShorts(short[] value)
    {
        shorts = value;
    }

    /**
     * Copies this table's fields into the given table.
     */
    public void copyTo(CodeTable table)
    {
        // The arrays are shared, not duplicated. Tables from copy(), Clone() and CloneTo() see
        // each other's element changes.
        table.count = count;
        table.bytes = bytes;
        table.shorts = shorts;
    }

    /**
     * Clones the table.
     */
    public CodeTable copy()
    {
        CodeTable table = new CodeTable();
        copyTo(table);
        return table;
    }

    private boolean matches(CodeTable obj)
    {
        return obj.count == count &&
                ObjectUtils.arrayEquals(obj.bytes, bytes) &&
                ObjectUtils.arrayEquals(obj.shorts, shorts);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (ObjectUtils.referenceEquals(null, obj))
            return false;
        if (ObjectUtils.referenceEquals(this, obj))
            return true;
        if (!(obj instanceof CodeTable))
            return false;
        return matches((CodeTable) obj);
    }
    
    @Override
    public int hashCode()
    {
        // Uses count only. Tables that are equal always have equal counts, so this stays
        // consistent with equals.
        return count;
    }

    @Override
    public Object Clone()
    {
        return copy();
    }
    
    @Override
    public void CloneTo(Object obj)
    {
        copyTo((CodeTable)obj);
    }

}
