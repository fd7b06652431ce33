package com.aspose.drawing.internal.crypto;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The SHA-1 message digest.
 */
public class Sha1Digest
{
    /**
     * Computes the 20-byte SHA-1 digest of data.
     */
    public byte[] compute(byte[] data)
    {
        try
        {
            return MessageDigest.getInstance("SHA-1").digest(data);
        }
        catch (NoSuchAlgorithmException e)
        {
            throw new IllegalStateException(e);
        }
    }
}
