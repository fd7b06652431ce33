/*
 * Checks DigestHelper and the Sha256Digest class against the JDK's MessageDigest, which gives the
 * reference output for each case. Inputs come from a fixed byte pattern, so each length always
 * hashes the same message.
 */
package com.aspose.drawing.internal.digest;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.aspose.drawing.internal.crypto.Sha256Digest;
import java.security.MessageDigest;
import org.junit.jupiter.api.Test;

class DigestHelperTest {

    /**
     * Each byte is i * 31 + 7 cut to its low 8 bits, so index 0 gives 7, index 1 gives 38, and
     * index 9 gives 286, stored as 30.
     */
    private static byte[] data(int length) {
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = (byte) (i * 31 + 7);
        }
        return bytes;
    }

    @Test
    void sha256MatchesTheStandardDigestAcrossPaddingEdges() throws Exception {
        // 55 and 56 bytes straddle the one-block / two-block padding edge; 64 and 1000 span blocks.
        for (int length : new int[] {0, 3, 55, 56, 63, 64, 65, 1000}) {
            byte[] input = data(length);
            assertArrayEquals(MessageDigest.getInstance("SHA-256").digest(input),
                    DigestHelper.digest(DigestAlgorithm.SHA256, input), "length " + length);
        }
    }

    @Test
    void sha256InstanceIsResetAfterEachHash() throws Exception {
        Sha256Digest digest = new Sha256Digest();
        // Hashing the same data twice on one instance only gives equal results if computeHash
        // leaves no state behind from the previous call.
        byte[] first = digest.computeHash(data(100));
        byte[] second = digest.computeHash(data(100));
        assertArrayEquals(first, second);
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest(data(100)), second);
    }

    @Test
    void sha1AndUnknownAlgorithm() throws Exception {
        assertArrayEquals(MessageDigest.getInstance("SHA-1").digest(data(70)),
                DigestHelper.digest(DigestAlgorithm.SHA1, data(70)));
        // The test only asks for some RuntimeException when 5 is passed as the algorithm id.
        assertThrows(RuntimeException.class, () -> DigestHelper.digest(5, data(1)));
    }
}
