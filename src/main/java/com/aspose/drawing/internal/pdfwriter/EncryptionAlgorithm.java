package com.aspose.drawing.internal.pdfwriter;

import com.aspose.drawing.system.Enum;

/**
 * Encryption algorithm to apply on the PDF file.
 */
public final class EncryptionAlgorithm extends Enum {

    private static final class EncryptionAlgorithmInfo extends SimpleEnum {
        EncryptionAlgorithmInfo() {
            super(EncryptionAlgorithm.class, Integer.class);
            addConstant("RC4_40", rc4_40);
            addConstant("RC4_128", rc4_128);
        }
    }

    /**
     * RC4 encryption with key size of 40 bits.
     */
    public static final int rc4_40 = 0;

    /**
     * RC4 encryption with key size of 128 bits.
     */
    public static final int rc4_128 = 1;

    static {
        register(new EncryptionAlgorithmInfo());
    }

    private EncryptionAlgorithm() {
    }
}
