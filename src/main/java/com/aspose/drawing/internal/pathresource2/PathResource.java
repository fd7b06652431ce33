/*
 * Holds one path resource: a short index, a name and its list of path records. Both record
 * accessor pairs read and write the same field, one through a conversion to and from a Java list.
 */
package com.aspose.drawing.internal.pathresource2;

import com.aspose.drawing.internal.pathresource.PathRecord;
import com.aspose.drawing.system.collections.Generic.List;

public class PathResource
{
    public final short getIndex()
    {
        return index;
    }

    public final void setIndex(short value)
    {
        index = value;
    }

    private short index;

    public final String getName()
    {
        return name;
    }

    public final void setName(String value)
    {
        name = value;
    }

    private String name;

    /**
     * Converts the stored list on each call.
     */
    public final java.util.List<PathRecord> getRecordList()
    {
        return List.toJava(records);
    }

    public final void setRecordList(java.util.List<PathRecord> value)
    {
        records = List.fromJava(value);
    }

    public final List<PathRecord> getRecords()
    {
        return records;
    }

    public final void setRecords(List<PathRecord> value)
    {
        records = value;
    }

    private List<PathRecord> records;
}
