package com.aspose.drawing.internal.instructions;

import com.aspose.drawing.internal.fonts4.FontSpec;
import com.aspose.drawing.internal.glyphsources.GlyphSource;
import com.aspose.drawing.internal.hinting.Interpreter;
import com.aspose.drawing.internal.state3.SliceMap;

/**
 * Reads a font program and collects the functions that it defines (FDEF), by function number.
 */
public class InstructionParser extends Interpreter {
    /**
     * Creates a parser of a font program.
     *
     * @param program The font program.
     * @param reader  The glyph source of the font.
     * @param spec    The size and style.
     */
    public InstructionParser(byte[] program, GlyphSource reader, FontSpec spec) {
        super(program, reader, spec);
        // The font program's own functions are being found here, so none are looked up in it.
        useFontFunctions = false;
        definitionsOnly = true;
    }

    /**
     * Reads the program's pushes and definitions; its other instructions run when the program
     * itself is run by an Interpreter.
     */
    public final void parse() {
        run();
    }

    /**
     * Gets the functions found, keyed by function number.
     *
     * @return The function bodies.
     */
    public final SliceMap getInstructions() {
        return functions;
    }
}
