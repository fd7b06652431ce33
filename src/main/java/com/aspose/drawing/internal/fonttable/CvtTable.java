/*
 * Holds a cvt table as its raw bytes plus a decoded array of signed 16-bit values. readBody fills
 * both, and getValue and setValue work on the decoded array after forcing a load. For a new table,
 * serialize writes the values back over a copy of the raw bytes.
 */
package com.aspose.drawing.internal.fonttable;

import com.aspose.drawing.internal.fonts4.Font2;
import com.aspose.drawing.internal.fontio.FontReader;
import com.aspose.drawing.internal.fontio.FontWriter;
import com.aspose.drawing.internal.glyphsources.GlyphSource;
import com.aspose.drawing.internal.fontdata.BytesFontSource;
import com.aspose.drawing.system.io.MemoryStream;

public class CvtTable extends FontTable {
    public byte[] data;

    CvtTable(TrueTypeFont font, Font2 input) {
        super(font, input);
    }

    @Override
    public void readTableData(FontReader reader) {
        super.readTableData(reader);
    }

    @Override
    public void readBody(FontReader reader) {
        super.readBody(reader);
        // Without a reader nothing is read, and data and values stay as they were.
        if (reader == null) {
            return;
        }
        reader.seek(getOffset() & 0xFFFFFFFFL);
        data = reader.readBytes((int) getLength());

        // Values are decoded two bytes each from a separate reader over data. An odd trailing byte
        // is kept in data but not in values, so 7 bytes give 3 values.
        FontReader cvtReader = new FontReader(new BytesFontSource(data));
        try {
            values = new short[data.length / 2];
            int index = 0;
            while (index < values.length) {
                values[index++] = cvtReader.readFWord();
            }
        } finally {
            if (cvtReader != null) {
                cvtReader.dispose();
            }
        }
    }

    private short[] getValues() {
        ensureLoaded();
        return values;
    }

    public final short getValue(int index) {
        // Indexes at or past the value count read as 0, and setValue ignores them.
        if (index < getValues().length) {
            return getValues()[index];
        }
        return 0;
    }

    public final void setValue(int index, short value) {
        if (index < getValues().length) {
            getValues()[index] = value;
        }
    }

    private short[] values;

    public static final String TAG = "cvt ";

    public static final String TAG_ALT = "cvt";

    /**
     Creates new CvtTable table
     */
    CvtTable(GlyphSource reader, long storedChecksum, long offset, long length) {
        super(reader, storedChecksum, offset, length);
    }

    public final int getValueCount() {
        return getValues().length;
    }

    public static CvtTable create(TrueTypeFont font, Font2 input) {
        return new CvtTable(font, input);
    }

    public static CvtTable create(GlyphSource reader, long storedChecksum, long offset, long length) {
        return new CvtTable(reader, storedChecksum, offset, length);
    }

    @Override
    public void serialize(byte[][] data, long[] length, long[] checksum) {
        if (isNewTable()) {
            MemoryStream ms = new MemoryStream();
            try {
                FontWriter writer = new FontWriter(ms, true);
                try {
                    if (this.data != null) {
                        // The clone keeps bytes beyond the decoded values, such as an odd trailing
                        // byte, while each value is written high byte first at offset 2*i. With no
                        // data at all the table is written with an empty body.
                        byte[] bytes = this.data.clone();
                        if (values != null) {
                            for (int i = 0; i < values.length; i++) {
                                bytes[2 * i] = (byte) (values[i] >> 8);
                                bytes[2 * i + 1] = (byte) values[i];
                            }
                        }
                        writer.writeBytes(bytes);
                    }
                    finishWrite(writer, ms, data, length, checksum);
                } finally {
                    if (writer != null) {
                        writer.dispose();
                    }
                }
            } finally {
                if (ms != null) {
                    ms.dispose();
                }
            }
        } else {
            super.serialize(data, length, checksum);
        }
    }
}
