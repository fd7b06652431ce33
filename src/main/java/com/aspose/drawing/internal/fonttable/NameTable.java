package com.aspose.drawing.internal.fonttable;

import com.aspose.drawing.internal.fonts4.LocaleNames;
import com.aspose.drawing.internal.fontio.FontReader;
import com.aspose.drawing.internal.glyphsources.GlyphSource;
import com.aspose.drawing.internal.uri.EventArgs;
import com.aspose.drawing.internal.uri.EventHandler;
import com.aspose.drawing.system.Event;

import java.util.ArrayList;
import java.util.List;

/**
 * The naming table ('name'): the font's strings by name ID, for each platform, encoding and
 * language. Strings of the Unicode (0) and Windows (3) platforms are UTF-16BE; those of the
 * Macintosh platform (1) are Mac Roman.
 */
public class NameTable extends FontTable {
    public static final String TAG = "name";

    /**
     * The Windows language ID of American English, the language preferred for a name.
     */
    private static final int ENGLISH_AMERICAN = 0x0409;

    /**
     * Raised by setName with a {@link NameChangedArgs} that holds the changed name ID.
     */
    public final Event<EventHandler> nameChanged = new Event<EventHandler>();

    private final List<NameRecord> records = new ArrayList<NameRecord>();

    NameTable(GlyphSource reader, long storedChecksum, long offset, long length) {
        super(reader, storedChecksum, offset, length);
    }

    public static NameTable create(GlyphSource reader, long storedChecksum, long offset, long length) {
        return new NameTable(reader, storedChecksum, offset, length);
    }

    /**
     * Reads the records; each string is read at the storage offset plus its own offset, and the
     * position is restored for the next record.
     */
    @Override
    public void readBody(FontReader reader) {
        super.readBody(reader);
        if (reader == null) {
            return;
        }
        long start = getOffset() & 0xFFFFFFFFL;
        reader.seek(start);
        // format
        reader.readUInt16();
        int count = reader.readUInt16();
        int storageOffset = reader.readUInt16();
        for (int i = 0; i < count; i++) {
            int platformId = reader.readUInt16();
            int encodingId = reader.readUInt16();
            int languageId = reader.readUInt16();
            int nameId = reader.readUInt16();
            int length = reader.readUInt16();
            int offset = reader.readUInt16();
            long next = reader.getPosition();
            reader.seek(start + storageOffset + offset);
            String encoding = platformId == 1 ? "x-MacRoman" : "utf-16be";
            records.add(new NameRecord(platformId, encodingId, languageId, nameId,
                    reader.readString(length, encoding, true)));
            reader.seek(next);
        }
    }

    /**
     * Gets a name: the American English Windows string first, then any Windows string, then the
     * Macintosh English string, then the first string with that name ID.
     *
     * @param nameId The name ID, such as 1 for the family or 4 for the full name.
     * @return The name, or null when the font has none with that ID.
     */
    public final String getName(int nameId) {
        ensureLoaded();
        NameRecord found = null;
        int foundRank = Integer.MAX_VALUE;
        for (NameRecord record : records) {
            if (record.nameId != nameId) {
                continue;
            }
            int rank;
            if (record.platformId == 3 && record.languageId == ENGLISH_AMERICAN) {
                rank = 0;
            } else if (record.platformId == 3) {
                rank = 1;
            } else if (record.platformId == 1 && record.languageId == 0) {
                rank = 2;
            } else {
                rank = 3;
            }
            if (rank < foundRank) {
                found = record;
                foundRank = rank;
            }
        }
        return found != null ? found.value : null;
    }

    /**
     * Gets the Windows strings of a name ID by their language IDs.
     *
     * @param nameId The name ID.
     * @return The names.
     */
    public final LocaleNames getLocalizedNames(int nameId) {
        ensureLoaded();
        LocaleNames names = new LocaleNames();
        for (NameRecord record : records) {
            if (record.nameId == nameId && record.platformId == 3) {
                names.register(record.value, record.languageId);
            }
        }
        return names;
    }

    /**
     * Sets the American English Windows string of a name ID and raises nameChanged.
     *
     * @param nameId The name ID.
     * @param value  The name.
     */
    public final void setName(int nameId, String value) {
        ensureLoaded();
        NameRecord existing = null;
        for (NameRecord record : records) {
            if (record.nameId == nameId && record.platformId == 3 && record.languageId == ENGLISH_AMERICAN) {
                existing = record;
                break;
            }
        }
        if (existing != null) {
            existing.value = value;
        } else {
            records.add(new NameRecord(3, 1, ENGLISH_AMERICAN, nameId, value));
        }
        NameChangedArgs args = new NameChangedArgs(nameId);
        for (EventHandler handler : nameChanged.invocationList) {
            handler.invoke(this, args);
        }
    }

    /**
     * The arguments of nameChanged.
     */
    public static class NameChangedArgs extends EventArgs {
        /**
         * The changed name ID.
         */
        public final int nameId;

        public NameChangedArgs(int nameId) {
            this.nameId = nameId;
        }
    }

    private static final class NameRecord {
        final int platformId;
        final int encodingId;
        final int languageId;
        final int nameId;
        String value;

        NameRecord(int platformId, int encodingId, int languageId, int nameId, String value) {
            this.platformId = platformId;
            this.encodingId = encodingId;
            this.languageId = languageId;
            this.nameId = nameId;
            this.value = value;
        }
    }
}
