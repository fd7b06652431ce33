/*
 * Integer codes for five hash algorithms, usable as plain constants and registered with the Enum
 * base when the class loads; the private constructor blocks instances.
 */
package com.aspose.drawing.internal.pdfwriter;

public final class HashAlgorithm extends com.aspose.drawing.system.Enum {
	public static final int SHA1 = 0;
	public static final int SHA256 = 1;
	public static final int SHA384 = 2;
	public static final int SHA512 = 3;
	public static final int MD5 = 4;

	static {
		com.aspose.drawing.system.Enum.register(new Constants());
	}

	private static final class Constants extends com.aspose.drawing.system.Enum.SimpleEnum {

		Constants() {
			super(HashAlgorithm.class, Integer.class);
			// Registered values must match the int fields above, 0 through 4.
			addConstant("Sha1", 0x0L);
			addConstant("Sha256", 0x1L);
			addConstant("Sha384", 0x2L);
			addConstant("Sha512", 0x3L);
			addConstant("Md5", 0x4L);
		}
	}

	private HashAlgorithm() {
	}
}
