/*
 * Holds an fpgm table as raw bytes read from the font and parses them into an instruction map only
 * on first request. getBytes and getData both force a load and return the same array, which the
 * parser consumes. serialize writes that array unchanged for a new table and defers to the base
 * class otherwise.
 */
package com.aspose.drawing.internal.fonttable;

import com.aspose.drawing.internal.fonts4.Font2;
import com.aspose.drawing.internal.fontio.FontReader;
import com.aspose.drawing.internal.fontio.FontWriter;
import com.aspose.drawing.internal.glyphsources.GlyphSource;
import com.aspose.drawing.internal.fonts4.FontSpec;
import com.aspose.drawing.internal.instructions.InstructionParser;
import com.aspose.drawing.internal.state3.SliceMap;
import com.aspose.drawing.system.io.MemoryStream;

public class FpgmTable extends FontTable {
    public byte[] data;

    FpgmTable(TrueTypeFont font, Font2 input) {
        super(font, input);
    }

    private SliceMap instructions=new SliceMap();

    private final Object lock2 = new Object();
    /**
     * Double-checked lazy parse: parsed is volatile and set only after instructions is assigned,
     * so a thread that sees true also sees the parsed map. The lock keeps the parser from running
     * twice.
     */
    private volatile boolean parsed = false;
    private void parseInstructions() {
        if (!parsed) {
            synchronized (lock2) {
                if (!parsed) {
                    // getBytes forces the table body to be loaded before the parser sees the
                    // bytes.
                    InstructionParser ir = new InstructionParser(getBytes(), this.getReader(), new FontSpec());
                    ir.parse();
                    instructions = ir.getInstructions();
                    parsed = true;
                }
            }
        }
    }

    /**
     Gets instructions list of program
     */
    public final SliceMap getInstructions() {

        parseInstructions();

        return instructions;
    }

    public final byte[] getBytes() {
        ensureLoaded();
        return data;
    }

    public static final String TAG = "fpgm";

    public static final String TAG_ALT = "fpgm";

    /**
     Creates new FPGM table
     */
    FpgmTable(GlyphSource reader, long storedChecksum, long offset, long length) {
        super(reader, storedChecksum, offset, length);
    }

    public final byte[] getData() {
        ensureLoaded();
        return data;
    }

    @Override
    public void readTableData(FontReader reader) {
        super.readTableData(reader);
    }

    @Override
    public void readBody(FontReader reader) {
        super.readBody(reader);
        if (reader == null) {
            return;
        }
        reader.seek(getOffset() & 0xFFFFFFFFL);
        // The whole table is read as-is, with its length narrowed to int for the read.
        data = reader.readBytes((int)this.getLength());
    }

    public static FpgmTable create(GlyphSource reader, long storedChecksum, long offset, long length) {
        return new FpgmTable(reader, storedChecksum, offset, length);
    }

    public static FpgmTable create(TrueTypeFont font, Font2 input) {
        return new FpgmTable(font, input);
    }

    @Override
    public void serialize(byte[][] data, long[] length, long[] checksum) {
        if (isNewTable()) {
            MemoryStream ms = new MemoryStream();
            try {
                FontWriter writer = new FontWriter(ms,  true);
                try {
                    // With no data the new table is written with an empty body.
                    if (this.data != null) {
                        writer.writeBytes(this.data);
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
