/*
 * Declares three integer codes for whether a URI must be absolute, relative or either, and
 * registers them with their names; UriBuilder passes ABSOLUTE to Uri.tryParse.
 */
package com.aspose.drawing.internal.uri;

public final class UriKind extends com.aspose.drawing.system.Enum {

    public final static int RELATIVE_OR_ABSOLUTE = 0;
    public final static int ABSOLUTE = 1;
    public final static int RELATIVE = 2;

    static {
        com.aspose.drawing.system.Enum.register(new SimpleEnum(UriKind.class, Integer.class) {{
            addConstant("RelativeOrAbsolute", RELATIVE_OR_ABSOLUTE);
            addConstant("Absolute", ABSOLUTE);
            addConstant("Relative", RELATIVE);
        }});
    }
}
