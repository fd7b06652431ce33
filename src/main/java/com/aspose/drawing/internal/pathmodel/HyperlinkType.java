/*
 * Defines two integer hyperlink kinds, 0 and 1, and registers their names with the shared enum
 * support when the class loads.
 */
package com.aspose.drawing.internal.pathmodel;

import com.aspose.drawing.system.Enum;

public final class HyperlinkType extends Enum {
    public static final int UriLink = 0;
    public static final int JumpLink = 1;

    static {
        register(new HyperlinkTypeRegistry());
    }

    private HyperlinkType() {
    }

    private static final class HyperlinkTypeRegistry extends SimpleEnum {
        HyperlinkTypeRegistry() {
            super(HyperlinkType.class, Integer.class);

            // These names and values must match the int constants above; otherwise the two would
            // disagree.
            addConstant("UriLink", 0);
            addConstant("JumpLink", 1);
        }
    }
}
