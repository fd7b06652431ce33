/*
 * Simple enumeration of three license states, NOT_SET, LICENSED and EVALUATION, registered with
 * the shared Enum machinery under matching names.
 */
package com.aspose.drawing.internal.plugin;

import com.aspose.drawing.system.Enum;

public final class LicenseState extends Enum {
	public static final int NOT_SET = 0;
	public static final int LICENSED = 1;
	public static final int EVALUATION = 2;

	static {
		Enum.register(new LicenseStateValues());
	}

	private LicenseState() {
	}

	private static final class LicenseStateValues extends Enum.SimpleEnum {
		LicenseStateValues() {
			super(LicenseState.class, Integer.class);
			addConstant("NotSet", 0L);
			addConstant("Licensed", 1L);
			addConstant("Evaluation", 2L);
		}
	}
}
