/*
 * Declares bit flags for font embedding and registers them under display names so they can be
 * combined. Each value is a distinct power of two, so for example NoneForAscii | FullEmbedding
 * gives 5.
 */
package com.aspose.drawing.internal.pdfwriter;

import com.aspose.drawing.internal.uri.FlagsAttribute;

@FlagsAttribute
public final class FontEmbedding extends com.aspose.drawing.system.Enum {
    public static final int noneForAscii = 1;
    public static final int subsetEmbedding = 2;
    public static final int fullEmbedding = 4;

    static {
        register(new FontEmbeddingInfo());
    }

    private FontEmbedding() {
    }

    /**
     * Registers the name-to-value table with FlaggedEnum when FontEmbedding is first initialized.
     */
    private static final class FontEmbeddingInfo extends FlaggedEnum {
        FontEmbeddingInfo() {
            super(FontEmbedding.class, Integer.class);

            addConstant("NoneForAscii", noneForAscii);
            addConstant("SubsetEmbedding", subsetEmbedding);
            addConstant("FullEmbedding", fullEmbedding);
        }
    }
}
