/*
 * Defines two single-bit flags, 1 and 2, registered through a FlaggedEnum table so they combine
 * with bitwise OR, as in a header flags word; 1 | 2 = 3 sets both.
 */
package com.aspose.drawing.internal.icc2;

import com.aspose.drawing.internal.uri.FlagsAttribute;
import com.aspose.drawing.system.Enum;

@FlagsAttribute
final class EmbeddingFlags extends Enum {
	public static final long embeddedProfile = 1L;
	public static final long useWithEmbeddedDataOnly = 2L;

	private EmbeddingFlags() {
	}

	static {
		register(new Values());
	}

	private static final class Values extends Enum.FlaggedEnum {
		Values() {
			super(EmbeddingFlags.class, Long.class);
			addConstant("EmbeddedProfile", embeddedProfile);
			addConstant("UseWithEmbeddedDataOnly", useWithEmbeddedDataOnly);
		}
	}
}
