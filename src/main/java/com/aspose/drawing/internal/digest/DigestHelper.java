/*
 * Maps a DigestAlgorithm code to a new digest object, hashes the whole input in one call and
 * returns the hash; any other code is rejected with an exception whose message includes the code.
 */
package com.aspose.drawing.internal.digest;

public class DigestHelper
{

    public static byte[] digest(int digAlg, byte[] data)
    {
        byte[] hash = null;
        switch (digAlg)
        {
            case DigestAlgorithm.SHA1:
                com.aspose.drawing.internal.crypto.Sha1Digest sha1D = new com.aspose.drawing.internal.crypto.Sha1Digest();
                hash = sha1D.compute(data);
                break;
            case DigestAlgorithm.SHA256:
                com.aspose.drawing.internal.crypto.Sha256Digest sha256D = new com.aspose.drawing.internal.crypto.Sha256Digest();
                try
                {
                    // The finally block disposes the SHA-256 object even when hashing throws, so
                    // its resources are released on every path out of this case.
                    hash = sha256D.computeHash(data);
                }
                finally
                {
                    if (sha256D != null)
                        sha256D.dispose();
                }
                break;
            default:
                // An unregistered code, for example 512, throws here instead of returning the null
                // that hash starts with.
                throw new com.aspose.drawing.internal.Exceptions.NotImplementedException(com.aspose.drawing.internal.uri.StringFormatter.join(new String[] {
                        "Not implemented digest algorithm ",
                        com.aspose.drawing.system.EnumExtensions.toString(DigestAlgorithm.class, digAlg)
                }));
        }

        return hash;
    }
}
