/*
 * Decides once per process whether a ResourceLoader is accepted, and caches the answer in a lazily
 * created singleton. The loader passes if the last 8 bytes of the SHA-1 of its class's canonical
 * name equal those of this class's package name; otherwise the key from loadKey is compared with
 * GUID. A null loader leaves the result false.
 */
package com.aspose.drawing.internal.licensing3;

public class LicenseChecker
{
	private static final String GUID = "LICENSE-KEY-PLACEHOLDER";
	
	private static LicenseChecker instance = null;
    private boolean valid = false;
    
    
    public static LicenseChecker getInstance(com.aspose.drawing.internal.io.ResourceLoader rl)
    {
        // The first loader passed decides; later calls return the cached instance and ignore their
        // argument, so a first call with null leaves isValid false for the rest of the run.
        if (instance != null)
            return instance;

        instance = new LicenseChecker(rl);

        return instance;
    }

    private LicenseChecker(com.aspose.drawing.internal.io.ResourceLoader rl)
    {
        if (rl != null)
        {
            valid = bytesEqual(sha1Tail(rl.getClass().getCanonicalName()),
                               sha1Tail(this.getClass().getPackage().getName()));
            if (!valid)
            {
                valid = loadKey(rl).equals(LicenseChecker.GUID);
            }
        }
    }
    
    // Last 8 bytes of the SHA-1 digest of the UTF-8 encoded name.
    private byte[] sha1Tail(String name)
    {
        try
        {
            java.security.MessageDigest md = java.security.MessageDigest.getInstance("SHA-1");
            byte[] digest = md.digest(name.getBytes("UTF-8"));
            byte[] tail = new byte[8];
            // SHA-1 yields 20 bytes, so the tail is bytes 12 through 19.
            System.arraycopy(digest, digest.length - 8, tail, 0, 8);
            return tail;
        }
        catch (java.security.NoSuchAlgorithmException nsae)
        {
            // Failures return a fresh 8-byte array instead of throwing.
            return new byte[8];
        }
        catch (Exception ex)
        {
            return new byte[8];
        }
    }

    public final boolean isValid()
    {
        return valid;
    }
    
    private boolean bytesEqual(byte[] a, byte[] b)
    {
	    // Both null counts as equal and lengths must match; masking with 0xFF compares unsigned
	    // values, which gives the same equality result as comparing the raw bytes.
	    if (a == null && b == null)
	        return true;
	    if (a == null || b == null)
	        return false;
	    if (a.length != b.length)
	        return false;
	    for (int i = 0; i < a.length; i++) 
	    {
	        int av = a[i] & 0xFF;
	        int bv = b[i] & 0xFF;
	        if (av != bv)
	            return false;
	    }
	    return true;
	}

	private String loadKey(com.aspose.drawing.internal.io.ResourceLoader rl)
	{
		return null;
	}
}
