/*
 * Pairs a format identifier with an integer index. The public constructor converts a UUID to a
 * GuidFormatter, and getUuid converts it back on every call instead of keeping a UUID field.
 */
package com.aspose.drawing.internal.imageformats;

import com.aspose.drawing.internal.uri.GuidFormatter;

import java.util.UUID;

public class FormatIndexEntry {
    private GuidFormatter guid;

    public final UUID getUuid() {
        return GuidFormatter.toUuid(getGuid());
    }

    public final GuidFormatter getGuid() {
        return guid;
    }

    private int index;

    public final int getIndex() {
        return index;
    }

    public FormatIndexEntry(UUID guid, int index) {
        this(GuidFormatter.fromUuid(guid), index);
    }

    FormatIndexEntry(GuidFormatter guid, int index) {
        super();
        this.guid = new GuidFormatter();
        this.guid = guid;
        this.index = index;
    }

}
