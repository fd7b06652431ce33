/*
 * Base class for maker-note decoders. The constructor indexes the given tag entries by tag id
 * once, and subclasses implement getTags by fetching entries through tryGetEntry.
 */
package com.aspose.drawing.internal.makernote.decoding;

import com.aspose.drawing.internal.collections.IntKeyedList;
import com.aspose.drawing.internal.exif.NameValuePair;
import com.aspose.drawing.internal.tiff.TiffTagEntry;

public abstract class MakerNoteDecoder {
    private final IntKeyedList<TiffTagEntry> entriesById;

    protected MakerNoteDecoder(TiffTagEntry[] tagEntries) {
        this.entriesById = indexEntries(tagEntries);
    }

    private static IntKeyedList<TiffTagEntry> indexEntries(TiffTagEntry[] tagEntries) {
        IntKeyedList<TiffTagEntry> intKeyedList = new IntKeyedList<>();
        // A null array or a null element throws NullPointerException here, during construction.
        for (TiffTagEntry tiffTagEntry : tagEntries) {
            intKeyedList.add(tiffTagEntry.getTagId(), tiffTagEntry);
        }
        return intKeyedList;
    }

    public abstract NameValuePair[] getTags();

    /**
     * Stores the match in result[0] and returns true, or stores null and returns false, so result
     * needs at least one slot. The cast to T is unchecked, so an entry whose runtime type does not
     * fit the caller's array raises ArrayStoreException at the assignment.
     */
    protected final <T extends TiffTagEntry> boolean tryGetEntry(int tagId, T[] result) {
        TiffTagEntry[] found = {null};
        if (this.entriesById.tryGetValue(tagId, found)) {
            result[0] = (T) found[0];
            return true;
        }
        result[0] = null;
        return false;
    }
}
