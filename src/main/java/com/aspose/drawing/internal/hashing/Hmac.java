package com.aspose.drawing.internal.hashing;

import java.security.GeneralSecurityException;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * HMAC with SHA-256 over a fixed key.
 */
public class Hmac
{
    private Mac mac;

    /**
     * Creates the HMAC-SHA256 for the given key.
     */
    public Hmac(byte[] key)
    {
        try
        {
            mac = Mac.getInstance("HmacSHA256");
            // HMAC pads a short key with zeros to the block size, so an empty key is the same as
            // 64 zero bytes; SecretKeySpec refuses a length 0.
            mac.init(new SecretKeySpec(key.length == 0 ? new byte[64] : key, "HmacSHA256"));
        }
        catch (GeneralSecurityException e)
        {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Computes the HMAC of data.
     */
    public byte[] compute(byte[] data)
    {
        if (mac == null)
        {
            throw new IllegalStateException("Hmac is disposed");
        }
        return mac.doFinal(data);
    }

    /**
     * Releases the key.
     */
    public void dispose()
    {
        mac = null;
    }
}
