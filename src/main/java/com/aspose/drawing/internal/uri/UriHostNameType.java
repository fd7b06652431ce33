/*
 * Declares five integer codes for kinds of host name, from unknown through IPv6, and registers
 * them with their display names in the library's simple enum registry.
 */
package com.aspose.drawing.internal.uri;

public final class UriHostNameType extends com.aspose.drawing.system.Enum {

    public final static int UNKNOWN = 0;
    public final static int BASIC = 1;
    public final static int DNS = 2;
    public final static int IPV4 = 3;
    public final static int IPV6 = 4;

    static {
        com.aspose.drawing.system.Enum.register(new SimpleEnum(UriHostNameType.class, Integer.class) {{
            addConstant("Unknown", UNKNOWN);
            addConstant("Basic", BASIC);
            addConstant("Dns", DNS);
            addConstant("IPv4", IPV4);
            addConstant("IPv6", IPV6);
        }});
    }

}
