/*
 * Describes the fixed header of a post table as a map from field name to type code, which
 * PostTable reads through the table created under the name posthead.
 */
package com.aspose.drawing.internal.cff;

import com.aspose.drawing.system.collections.Generic.Dictionary;

public class PostHeadTable extends FontTable
{
    public PostHeadTable(long Offset, long Length, long Checksum)
    {
        super("posthead", Offset, Length, Checksum);
        // The type map is built in the constructor, so it exists before any read uses it.
        this.fillDefaults();
    }

    // Maps each field of the fixed post header to its value type code.
    protected final void fillDefaults() {
        // Nine fields in all: two with code 6, two with code 2 and five with code 5.
        this.fieldTypes = new Dictionary<String, Integer>();
        this.fieldTypes.addItem("format", 6);
        this.fieldTypes.addItem("italicAngle", 6);
        this.fieldTypes.addItem("underlinePosition", 2);
        this.fieldTypes.addItem("underlineThickness", 2);
        this.fieldTypes.addItem("isFixedPitch", 5);
        this.fieldTypes.addItem("minMemType42", 5);
        this.fieldTypes.addItem("maxMemType42", 5);
        this.fieldTypes.addItem("minMemType1", 5);
        this.fieldTypes.addItem("maxMemType1", 5);
    }
}
