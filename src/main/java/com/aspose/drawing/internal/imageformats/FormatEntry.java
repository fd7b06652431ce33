package com.aspose.drawing.internal.imageformats;

import com.aspose.drawing.internal.uri.GuidFormatter;

import java.util.UUID;

/// <summary>
/// Class used to pass format specific information.
/// 
/// </summary>
public class FormatEntry {
    private GuidFormatter guid;

    /**
     * Converts the stored GuidFormatter on every call.
     */
    public final UUID getUuid() {
        return GuidFormatter.toUuid(getGuid());
    }

    public final GuidFormatter getGuid() {
        return guid;
    }

    private Object value;

    public final Object getValue() {
        return value;
    }

    /**  
     Class used to pass format specific information.
    */
    public FormatEntry(UUID guid, Object value) {
        this(GuidFormatter.fromUuid(guid), value);
    }

    FormatEntry(GuidFormatter guid, Object value) {
        super();
        this.guid = new GuidFormatter();
        this.guid = guid;
        this.value = value;
    }

}
