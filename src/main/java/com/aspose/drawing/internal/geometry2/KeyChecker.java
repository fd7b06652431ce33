package com.aspose.drawing.internal.geometry2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Encrypts each license key and checks it against the known encrypted values.
 */
class KeyChecker implements IndexResolver {
    @Override
    public int resolveIndex(LicenseProvider.LicenseInfo info) {
        // Returns 0 when any key's encrypted UTF-8 bytes equal an entry of ByteTables.tables, otherwise
        // 3. Null keys, a null key element or any thrown error also give 3.
        try {
            final String[] keys = info.keys;
            if (keys != null) {
                byte[] key = BlacklistChecker.cipherKey;
                for (String k : keys) {
                    ByteArrayOutputStream ms1 = new ByteArrayOutputStream();
                    com.aspose.drawing.internal.licensing2.StreamCipher.encrypt(new ByteArrayInputStream(k.getBytes(StandardCharsets.UTF_8)), ms1, key);
                    for (int i = 0; i < ByteTables.tables.length; i++) {
                        if (Arrays.equals(ms1.toByteArray(), ByteTables.tables[i]))
                            return 0;
                    }
                }
            }

            return 3;
        } catch (Throwable thr) {
            return 3;
        }
    }
}
