/*
 * Defines integer codes for the two digest algorithms that DigestHelper accepts, and registers
 * their names with the enum base class so a code can be shown by name, as in DigestHelper's error
 * message.
 */
package com.aspose.drawing.internal.digest;

public final class DigestAlgorithm extends com.aspose.drawing.system.Enum {
    public static final int SHA1 = 128;
    public static final int SHA256 = 256;

    private DigestAlgorithm() {
    }

    static {
        register(new DigestAlgorithmValues());
    }

    private static final class DigestAlgorithmValues extends com.aspose.drawing.system.Enum.SimpleEnum {
        DigestAlgorithmValues() {
            super(DigestAlgorithm.class, Integer.class);
            addConstant("Sha1", 128L);
            addConstant("Sha256", 256L);
        }
    }

}
