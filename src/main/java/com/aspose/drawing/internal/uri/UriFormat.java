/*
 * Declares three integer codes that name how URI text is escaped or unescaped, and registers them
 * with their names in the library's simple enum registry.
 */
package com.aspose.drawing.internal.uri;

public final class UriFormat extends com.aspose.drawing.system.Enum {

    public final static int URI_ESCAPED = 1;
    public final static int UNESCAPED = 2;
    public final static int SAFE_UNESCAPED = 3;

    private UriFormat() {
    }

    static {
        com.aspose.drawing.system.Enum.register(new SimpleEnum(UriFormat.class, Integer.class) {{
            addConstant("UriEscaped", URI_ESCAPED);
            addConstant("Unescaped", UNESCAPED);
            addConstant("SafeUnescaped", SAFE_UNESCAPED);
        }});
    }

}
