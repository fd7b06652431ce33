/*
 * Bit flags for certificate validation problems, registered as a FlaggedEnum so that values can be
 * combined.
 */
package com.aspose.drawing.internal.security;

import com.aspose.drawing.internal.uri.FlagsAttribute;

@FlagsAttribute
public final class SslPolicyErrors extends com.aspose.drawing.system.Enum {
    static {
        register(new FlaggedEnum(SslPolicyErrors.class, Integer.class) {{
            // None is 0, meaning no bit is set; each other value is one bit, so a name mismatch
            // together with chain errors is 2 | 4 = 6.
            addConstant("None", 0);
            addConstant("RemoteCertificateNotAvailable", 1);
            addConstant("RemoteCertificateNameMismatch", 2);
            addConstant("RemoteCertificateChainErrors", 4);
        }});
    }

    public static final int NONE = 0;
    public static final int REMOTE_CERTIFICATE_NOT_AVAILABLE = 1;
    public static final int REMOTE_CERTIFICATE_NAME_MISMATCH = 2;
    public static final int REMOTE_CERTIFICATE_CHAIN_ERRORS = 4;

    private SslPolicyErrors() {
    }
}
