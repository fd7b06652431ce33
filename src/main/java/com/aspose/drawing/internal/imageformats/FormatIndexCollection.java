/*
 * Holds a growable list of FormatIndexEntry objects that starts empty; getEntryList returns the
 * internal list itself, while getEntries hands it over as a java.util.List through List.toJava.
 */
package com.aspose.drawing.internal.imageformats;

import com.aspose.drawing.system.collections.Generic.List;

public class FormatIndexCollection {
    public final java.util.List<FormatIndexEntry> getEntries() {
        return List.<FormatIndexEntry>toJava(getEntryList());
    }

    private List<FormatIndexEntry> entries;

    public final List<FormatIndexEntry> getEntryList() {
        return entries;
    }

    public FormatIndexCollection() {
        super();
        entries = new List<FormatIndexEntry>();
    }

}
