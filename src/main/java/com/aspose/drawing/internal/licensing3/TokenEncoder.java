/*
 * Computes an HMAC of data under key and returns it as URL-safe Base64: '+' becomes '-', '/'
 * becomes '_' and trailing '=' padding is dropped.
 */
package com.aspose.drawing.internal.licensing3;

import com.aspose.drawing.internal.hashing.Hmac;
import com.aspose.drawing.internal.uri.Base64Encoder;
import com.aspose.drawing.internal.uri.StringFormatter;

public class TokenEncoder {
    public static String hmacToken(byte[] key, byte[] data) {
        Hmac hmac = new Hmac(key);
        try
        {
            byte[] result = hmac.compute(data);
            return toUrlSafeBase64(result);            
        }
        finally
        {
            // Disposed in finally, so the Hmac is released even when compute throws.
            if (hmac != null)
                hmac.dispose();
        }
    }

    private static String toUrlSafeBase64(byte[] data) {
        String base64 = Base64Encoder.encode(data);
        base64 = StringFormatter.replace(base64, "+", "-");
        base64 = StringFormatter.replace(base64, "/", "_");
        // A 32-byte result encodes to 44 characters ending in one '=', which leaves 43 after
        // trimming.
        base64 = StringFormatter.trimEnd(base64, new char[]{'='});
        return base64;
    }
}
