/*
 * Defines bit-flag constants that select parts of a URI, plus named combinations of them. Every
 * name and value is registered with the library's flagged enum registry, so values can be combined
 * with | and mapped back to names.
 */
package com.aspose.drawing.internal.uri;

@FlagsAttribute
public final class UriComponents extends com.aspose.drawing.system.Enum {

    public final static int SCHEME = 0x0001;
    public final static int USER_INFO = 0x0002;
    public final static int HOST = 0x0004;
    public final static int PORT = 0x0008;

    public final static int PATH = 0x0010;
    public final static int QUERY = 0x0020;
    public final static int FRAGMENT = 0x0040;

    public final static int STRONG_PORT = 0x0080;

    public final static int KEEP_DELIMITER = 0x40000000;

    // combinations
    public final static int HOST_AND_PORT = HOST | STRONG_PORT;
    /**
     * Bit values of the combinations: HOST_AND_PORT is 0x84, STRONG_AUTHORITY 0x86, ABSOLUTE_URI
     * 0x7F, PATH_AND_QUERY 0x30, HTTP_REQUEST_URL 0x3D and SCHEME_AND_SERVER 0x0D.
     */
    public final static int STRONG_AUTHORITY = HOST_AND_PORT | USER_INFO;
    public final static int ABSOLUTE_URI = SCHEME | USER_INFO | HOST | PORT | PATH | QUERY | FRAGMENT;
    public final static int PATH_AND_QUERY = PATH | QUERY;
    public final static int HTTP_REQUEST_URL = SCHEME | HOST | PORT | PATH_AND_QUERY;
    public final static int SCHEME_AND_SERVER = SCHEME | HOST | PORT;

    /**
     * As a Java int this literal is just the sign bit, equal to Integer.MIN_VALUE.
     */
    public final static int SERIALIZATION_INFO_STRING = 0x80000000;

    /**
     * The class holds only constants, so no instances are made.
     */
    private UriComponents() {
    }

    static {
        // The registered values repeat the constants above, so a change to a value must be made in
        // both places.
        com.aspose.drawing.system.Enum.register(new FlaggedEnum(UriComponents.class, Integer.class) {{
            addConstant("Scheme", 0x0001);
            addConstant("UserInfo", 0x0002);
            addConstant("Host", 0x0004);
            addConstant("Port", 0x0008);
            addConstant("Path", 0x0010);
            addConstant("Query", 0x0020);
            addConstant("Fragment", 0x0040);
            addConstant("StrongPort", 0x0080);
            addConstant("KeepDelimiter", 0x40000000);
            addConstant("HostAndPort", HOST | STRONG_PORT);
            addConstant("StrongAuthority", HOST | STRONG_PORT | USER_INFO);
            addConstant("AbsoluteUri", SCHEME | USER_INFO | HOST | PORT | PATH | QUERY | FRAGMENT);
            addConstant("PathAndQuery", PATH | QUERY);
            addConstant("HttpRequestUrl", SCHEME | HOST | PORT | PATH | QUERY);
            addConstant("SchemeAndServer", SCHEME | HOST | PORT);
            addConstant("SerializationInfoString", 0x80000000);
        }});
    }
}
