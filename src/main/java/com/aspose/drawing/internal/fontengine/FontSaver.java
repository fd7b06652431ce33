package com.aspose.drawing.internal.fontengine;

import com.aspose.drawing.internal.cff2.CffSubsetWriter;
import com.aspose.drawing.internal.font.TrueTypeFontInstance;
import com.aspose.drawing.internal.fontio.TrueTypeFontWriter;
import com.aspose.drawing.internal.fontio.Type1FontSubsetter;
import com.aspose.drawing.internal.fonts2.FontProgram;
import com.aspose.drawing.internal.fonts4.Font2;
import com.aspose.drawing.system.io.Stream;

/**
 * Writes a font to a stream in the file format of its kind: Type 1 programs as Type 1 files, CFF
 * font instances as CFF data, and every other font as a TrueType file.
 */
public abstract class FontSaver {
    /**
     * The font to write.
     */
    protected Font2 font;

    /**
     * The stream written to.
     */
    protected Stream output;

    /**
     * Creates the writer for a font.
     *
     * @param font   The font.
     * @param output The stream to write to.
     * @return The writer.
     */
    public static FontSaver create(Font2 font, Stream output) {
        FontSaver saver = font instanceof FontProgram ? new Type1FontSubsetter()
                : font instanceof TrueTypeFontInstance ? new CffSubsetWriter() : new TrueTypeFontWriter();
        saver.font = font;
        saver.output = output;
        return saver;
    }

    /**
     * Writes the font.
     */
    public final void write() {
        save();
    }

    /**
     * Writes the font in the writer's format.
     */
    public abstract void save();
}
