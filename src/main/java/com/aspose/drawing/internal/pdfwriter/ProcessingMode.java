/*
 * Integer enum with two constants, 0 and 1, whose display names are registered once in a static
 * block so the shared Enum base can resolve them.
 */
package com.aspose.drawing.internal.pdfwriter;

import com.aspose.drawing.system.Enum;

public final class ProcessingMode extends Enum {

	public static final int VALIDATOR = 0;

	public static final int TRON = 1;

	private ProcessingMode() {
	}

	static {
		register(new EnumDefinition());
	}

	private static final class EnumDefinition extends Enum.SimpleEnum {
		EnumDefinition() {
			super(ProcessingMode.class, Integer.class);
			addConstant("Validator", VALIDATOR);
			addConstant("Tron", TRON);
		}
	}
}
