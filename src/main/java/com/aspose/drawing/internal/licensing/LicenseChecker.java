package com.aspose.drawing.internal.licensing;

import com.aspose.drawing.internal.bytes.EmptyBytes;
import com.aspose.drawing.internal.uri.StringFormatter;

import java.net.URL;
import java.security.CodeSource;
import java.security.ProtectionDomain;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.util.Arrays;

public class LicenseChecker {

    private final boolean matches;

    private static LicenseChecker instance = null;

    // Returns the code source file name and the encoded first signing certificate;
    // the defaults stay in place when they can't be determined
    public static Object[] getSourceIdentity(Class<?> cls) {
        // Slot 0 always holds a String and slot 1 a byte array, and the casts in callers depend on
        // this. Each slot keeps its default when its value can't be read.
        Object[] ret = new Object[] { StringFormatter.EMPTY, EmptyBytes.VALUE };
        try {
            ProtectionDomain domain = cls.getProtectionDomain();
            CodeSource codeSource = domain.getCodeSource();
            if (codeSource != null) {
                URL location = codeSource.getLocation();
                if (location != null)
                    ret[0] = location.getFile();
                Certificate[] certificates = codeSource.getCertificates();
                if (certificates != null && certificates.length > 0)
                    ret[1] = certificates[0].getEncoded();
            }
        } catch(SecurityException ex) {
        } catch (CertificateEncodingException e) {}
        // A security or encoding failure keeps any slot already filled, so the file name can be
        // set while the certificate stays at its default.
        return ret;
    }

    /**
     * Only the encoded first certificate of cls is compared; the file name plays no part here.
     */
    public static boolean matchesCertificate(Class<?> cls, byte[] certificate) {
        Object[] srcid = getSourceIdentity(cls);
        return Arrays.equals((byte[]) srcid[1], certificate);
    }

    /**
     * Returns true if the class given on creation has the same code source file
     * or the same signing certificate as this class.
     */
    public boolean isVerified() {
        return matches;
    }

    private LicenseChecker(Class<?> cls) {
        boolean matches = false;
        // A null class never matches.
        if(cls != null) {
            Object[] srcIdAttrs = getSourceIdentity(cls);
            Object[] licenseIdAttrs = getSourceIdentity(LicenseChecker.class);
            // compare by code source file first
            matches = ((String)srcIdAttrs[0]).equals(((String)licenseIdAttrs[0]));
            if(!matches) // fall back to comparing signing certificates
                matches = Arrays.equals((byte[])srcIdAttrs[1], (byte[])licenseIdAttrs[1]);
        }
        this.matches = matches;
    }

    /**
     * The first call fixes the result, and the class passed on any later call is ignored.
     */
    public static synchronized LicenseChecker getInstance(Class<?> cls) {
        if(instance != null) return instance;
        instance = new LicenseChecker(cls);
        return instance;
    }
}
