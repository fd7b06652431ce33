/*
 * Names the platform signature values that can appear in ProfileHeader.platform, and registers all
 * six with names through a SimpleEnum table in the static initializer.
 */
package com.aspose.drawing.internal.icc2;

import com.aspose.drawing.system.Enum;

final class PlatformSignature extends Enum {
	public static final long macintosh = 0x4150504CL;
	public static final long microsoft = 0x4d534654L;
	public static final long solaris = 0x53554e57L;
	public static final long sgi = 0x53474920L;
	public static final long taligent = 0x54474E54L;
	/**
	 * unknown is zero, so a header whose platform field holds zero maps to this name.
	 */
	public static final long unknown = 0L;

	private PlatformSignature() {
	}

	static {
		register(new Values());
	}

	private static final class Values extends Enum.SimpleEnum {
		Values() {
			super(PlatformSignature.class, Long.class);
			addConstant("Macintosh", macintosh);
			addConstant("Microsoft", microsoft);
			addConstant("Solaris", solaris);
			addConstant("SGI", sgi);
			addConstant("Taligent", taligent);
			addConstant("Unknown", unknown);
		}
	}
}
