/*
 * Base type for the entries that a RecordList stores and compares.
 */
package com.aspose.drawing.internal.icon;

public class Record extends java.lang.Object implements Cloneable
{
    public final Record self()
    {
        return this;
    }
}
