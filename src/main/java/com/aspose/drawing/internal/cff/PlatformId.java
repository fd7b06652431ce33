/*
 * Integer constants for name-table platform IDs, also registered with the Enum base through a
 * SimpleEnum that lists the same four values under display names; NameTable uses MACINTOSH and
 * MICROSOFT.
 */
package com.aspose.drawing.internal.cff;

import com.aspose.drawing.system.Enum;

public final class PlatformId extends Enum {
	public static final int UNICODE = 0;

	public static final int MACINTOSH = 1;

	public static final int RESERVED = 2;

	public static final int MICROSOFT = 3;

	static {
		register(new PlatformIdValues());
	}

	private PlatformId() {
	}

	private static final class PlatformIdValues extends SimpleEnum {
		PlatformIdValues() {
			super(PlatformId.class, Integer.class);
			addConstant("Unicode", 0L);
			addConstant("Macintosh", 1L);
			addConstant("reserved", 2L);
			addConstant("Microsoft", 3L);
		}
	}
}
