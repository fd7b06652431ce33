package com.aspose.drawing.internal.imageformats;

import com.aspose.drawing.system.collections.Generic.List;

/// <summary>
/// Class used to pass format specific information.
/// 
/// </summary>
public class FormatEntryCollection {
    /**
     * Java view of getEntryList.
     */
    public final java.util.List<FormatEntry> getEntries() {
        return List.<FormatEntry>toJava(getEntryList());
    }

    private List<FormatEntry> entries;

    public final List<FormatEntry> getEntryList() {
        return entries;
    }

    /**  
     Class used to pass format specific information.
    */
    public FormatEntryCollection() {
        super();
        entries = new List<FormatEntry>();
    }

}
