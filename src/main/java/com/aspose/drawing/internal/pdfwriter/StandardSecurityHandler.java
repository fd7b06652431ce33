/*
 * Builds the PDF Standard security handler dictionary and derives the RC4 keys used to encrypt
 * objects. The constructor reads the encryption settings and sets the key size and revision from
 * the algorithm. It then fixes the permission bits and derives three keys in a fixed order: the
 * owner key, then the file key, which hashes the owner key, then the user key, which uses the file
 * key. write emits /O, /U, /P, /R and /V. computeObjectKey later mixes the file key with an object
 * and generation number to give each object's EncryptionContext.
 */
package com.aspose.drawing.internal.pdfwriter;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.crypto2.HashComputer;
import com.aspose.drawing.internal.crypto2.Rc4Cipher;
import com.aspose.drawing.internal.encoding2.ByteWriter;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.StringFormatter;
import java.security.SecureRandom;

public class StandardSecurityHandler extends PdfObject {

    public StandardSecurityHandler(PdfContext context, byte[] fileId) {
        super(context);
        EncryptionSettings settings = context.getOptions().getEncryption();
        // Must run first, because the permission masking and every key computation below depend on
        // revision and keyBits.
        setEncryptionMode(settings.getAlgorithm());
        permissionFlags = settings.getPermissions();
        // Forces the high permission bits on, then clears bits 0–1. For example, permissions 4
        // with revision 3 gives 4 | -3904 = -3900 (0xFFFFF0C4), and & -4 leaves -3900.
        permissionFlags |= (revision == 3 || revision == 4) ? -3904 : -64;
        permissionFlags &= -4;
        // A null or empty user password becomes a zero-length array, which padPassword turns into
        // the bare 32-byte pad.
        byte[] userPasswordBytes = ByteWriter.isNotNullOrEmpty(settings.getUserPassword()) ? 
            ByteEncoder.getInstance().getBytes(settings.getUserPassword()) : ByteWriter.EMPTY_BYTES;
        // Without an owner password, 32 random bytes are used instead. That array is never empty,
        // so the empty-owner fallback in computeOwnerKey is not taken on this path.
        byte[] ownerPasswordBytes = ByteWriter.isNotNullOrEmpty(settings.getOwnerPassword()) ? 
            ByteEncoder.getInstance().getBytes(settings.getOwnerPassword()) : randomOwnerPassword();
        computeOwnerKey(userPasswordBytes, ownerPasswordBytes);
        computeFileKey(fileId, userPasswordBytes);
        computeUserKey(fileId);
    }

    /**
     * Fixed 32-byte pad that completes short passwords and stands in for empty ones. Every derived
     * key depends on these exact bytes.
     */
    private static final byte[] padding;
    static {
        padding = new byte[] { 
            40, -65, 78, 94, 78, 117, -118, 65, 100, 0, 78, 86, -1, -6, 1, 8, 46, 46, 0, -74, -48, 104, 62, -128, 47, 12, -87, -2, 100, 83, 105, 122 };
    }

    private static byte[] randomOwnerPassword() {
        byte[] bytes = new byte[32];
        new SecureRandom().nextBytes(bytes);
        return bytes;
    }

    /**
     * Always returns 32 bytes. For example, a 5-byte password keeps bytes 0–4 and takes
     * padding[0..26] for bytes 5–31, while a password longer than 32 bytes is cut to its first 32.
     */
    private static byte[] padPassword(byte[] password) {
        byte[] paddedPassword = new byte[32];
        if (password == null || password.length == 0) {
            System.arraycopy(padding, 0, paddedPassword, 0, 32);
            return paddedPassword;
        }
        System.arraycopy(password, 0, paddedPassword, 0, MathUtil.min(password.length, 32));
        if (password.length < 32) {
            System.arraycopy(padding, 0, paddedPassword, password.length, 32 - password.length);
        }
        return paddedPassword;
    }

    @Override
    public void write(PdfWriter2 writer) {
        writer.beginObject(this);
        writer.beginDictionary();
        writer.writeRaw("/Filter /Standard");
        // Both keys are written as hex strings inside angle brackets.
        writer.writeEntry("/O", StringFormatter.format("<{0}>", new Object[] { ByteWriter.toHexString(ownerKey) }));
        writer.writeEntry("/U", StringFormatter.format("<{0}>", new Object[] { ByteWriter.toHexString(userKey) }));
        writer.writeIntEntry("/P", permissionFlags);
        writer.writeIntEntry("/R", revision);
        // Revision 2 writes /V 1. Revision 3 writes /V 2 and a 128-bit /Length. Any other revision
        // throws, although setEncryptionMode only ever sets 2 or 3.
        switch (revision) {
            case 2:
                writer.writeIntEntry("/V", 1);
                break;
            case 3:
                writer.writeIntEntry("/V", 2);
                writer.writeIntEntry("/Length", 128);
                break;
            default:
                throw new InvalidOperationException("Unexpected encryption method.");
        }
        writer.endDictionary();
        writer.endObject();
    }
    
    /**
     * Hashes the file key followed by the low 3 bytes of obj and the low 2 bytes of generation,
     * each least significant byte first. It writes those bytes into the shared keyBuffer field on
     * every call.
     */
    public EncryptionContext computeObjectKey(int obj, int generation) {
        keyBuffer[0] = (byte)obj;
        keyBuffer[1] = (byte)(obj >> 8);
        keyBuffer[2] = (byte)(obj >> 16);
        keyBuffer[3] = (byte)generation;
        keyBuffer[4] = (byte)(generation >> 8);
        HashComputer md5 = new HashComputer();
        md5.update(fileKey, fileKey.length);
        md5.update(keyBuffer, keyBuffer.length);
        if (revision == 4) {
            md5.update(salt, keyBuffer.length);
        }
        md5.finish();
        byte[] digest = md5.getHash();
        
        // The key length is the file key length plus 5, capped at 16. A 40-bit key gives 5 + 5 =
        // 10 bytes, and a 128-bit key gives 21, capped to 16.
        int length = fileKey.length + 5;
        if (length > 16)
            length = 16;
        
        return new EncryptionContext(digest, length);
    }
    
    /**
     * Algorithm 0 selects a 40-bit key with revision 2, and algorithm 1 selects a 128-bit key with
     * revision 3. Any other value throws ArgumentException.
     */
    private void setEncryptionMode(int encryptionMode) {
        switch (encryptionMode) {
            case 0:
                keyBits = 40;
                revision = 2;
                break;
            case 1:
                keyBits = 128;
                revision = 3;
                break;
            default:
                throw new ArgumentException("Invalid encryption mode.");
        }
    }

    /**
     * One RC4 engine serves the owner and user key steps, and it is re-keyed before each use.
     */
    private final Rc4Cipher rc4Engine = new Rc4Cipher();

    private int keyBits;

    private int revision;

    private int permissionFlags;

    /**
     * Hashes the padded owner password with MD5. For revision 2, the first 5 hash bytes key RC4
     * over the padded user password. Otherwise the hash is re-hashed 50 times over its first
     * keyBits/8 bytes, and the padded user password goes through 20 RC4 passes. In pass i, each
     * key byte is hash[j] XOR i; for example, pass 3 uses hash[j] ^ 3.
     */
    private void computeOwnerKey(byte[] userPassword, byte[] ownerPassword) {
        ownerKey = new byte[32];
        byte[] ownerPaddedPassword = padPassword(ownerPassword);
        if (ownerPassword == null || ownerPassword.length == 0)
            ownerPaddedPassword = padPassword(userPassword);
        HashComputer md5 = new HashComputer();
        byte[] hash = md5.computeHash(ownerPaddedPassword);
        byte[] paddedUserPassword = padPassword(userPassword);
        if (revision != 3 && revision != 4) {
            rc4Engine.setKey(hash, 0, 5);
            rc4Engine.process(paddedUserPassword, ownerKey);
        } else {
            byte[] encryptionKey = new byte[keyBits / 8];
            md5 = new HashComputer();
            try {
                for (int i = 0; i < 50; i++) {
                    byte[] output = md5.computeHash(hash, 0, encryptionKey.length);
                    System.arraycopy(output, 0, hash, 0, encryptionKey.length);
                }
            } finally {
                md5.dispose();
            }
            System.arraycopy(paddedUserPassword, 0, ownerKey, 0, 32);
            for (int i = 0; i < 20; i++) {
                for (int j = 0; j < encryptionKey.length; j++)
                    encryptionKey[j] = (byte)(hash[j] & 0xFF ^ i);
                rc4Engine.setKey(encryptionKey);
                rc4Engine.process(ownerKey);
            } 
        } 
    }

    private byte[] ownerKey;

    /**
     * MD5 covers, in order, the padded user password, the owner key, the four permission bytes
     * least significant first and the file id if present. The result is then cut to keyBits/8
     * bytes. For example, permissions -3900 add the bytes 0xC4, 0xF0, 0xFF, 0xFF.
     */
    private void computeFileKey(byte[] fileId, byte[] userPassword) {
        fileKey = new byte[keyBits / 8];
        HashComputer md5 = new HashComputer();
        byte[] paddedUserPassword = padPassword(userPassword);
        md5.update(paddedUserPassword, paddedUserPassword.length);
        md5.update(ownerKey, ownerKey.length);
        byte[] b = new byte[4];
        b[0] = (byte)permissionFlags;
        b[1] = (byte)(permissionFlags >> 8);
        b[2] = (byte)(permissionFlags >> 16);
        b[3] = (byte)(permissionFlags >> 24);
        md5.update(b, b.length);
        if (fileId != null)
            md5.update(fileId, fileId.length);
        md5.finish();
        byte[] hash = md5.getHash();
        byte[] encryptionKey = new byte[fileKey.length];
        System.arraycopy(hash, 0, encryptionKey, 0, fileKey.length);
        // For revisions 3 and 4, the truncated key is hashed 50 more times. Each round keeps only
        // the first fileKey.length bytes.
        if (revision == 3 || revision == 4) {
            HashComputer md5Fips = new HashComputer();
            try {
                for (int i = 0; i < 50; i++) {
                    byte[] input = md5Fips.computeHash(encryptionKey);
                    System.arraycopy(input, 0, encryptionKey, 0, fileKey.length);
                }
            } finally {
                md5Fips.dispose();
            }
        }
        System.arraycopy(encryptionKey, 0, fileKey, 0, fileKey.length);
    }

    private byte[] fileKey;

    /**
     * Revision 2 RC4-encrypts the pad with the file key. Otherwise the first 16 bytes come from
     * MD5 of the pad plus the file id, the last 16 are zero, and those first 16 bytes get 20 RC4
     * passes keyed with fileKey XOR the pass number.
     */
    private void computeUserKey(byte[] fileId) {
        userKey = new byte[32];
        if (revision != 3 && revision != 4) {
            rc4Engine.setKey(fileKey);
            rc4Engine.process(padding, userKey);
        } else {
            HashComputer md5 = new HashComputer();
            md5.update(padding, padding.length);
            md5.update(fileId, fileId.length);
            md5.finish();
            byte[] hash = md5.getHash();
            System.arraycopy(hash, 0, userKey, 0, 16);
            for (int i = 16; i < 32; i++)
                userKey[i] = 0;
            for (int i = 0; i < 20; i++) {
                // Reuses the hash array as the per-pass key. This is harmless because its digest
                // was already copied into userKey.
                for (int j = 0; j < fileKey.length; j++)
                    hash[j] = (byte)(fileKey[j] & 0xFF ^ i);
                rc4Engine.setKey(hash, 0, fileKey.length);
                rc4Engine.process(userKey, 0, 16);
            } 
        } 
    }

    private byte[] userKey;

    /**
     * Fixed four bytes that computeObjectKey hashes only when revision is 4.
     */
    private static final byte[] salt;
    static {
        salt = new byte[] { 115, 65, 108, 84 };
    }

    /**
     * Five-byte scratch buffer for the object and generation bytes, overwritten by each
     * computeObjectKey call.
     */
    private final byte[] keyBuffer = new byte[] { 0, 0, 0, 0, 0 };
}
