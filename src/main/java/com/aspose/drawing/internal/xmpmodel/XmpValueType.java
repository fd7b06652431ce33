/*
 * Defines int codes for the kinds of simple XMP value: text, integer, real, date and URI. Each is
 * registered by name through the Enum base when the class loads, and the registered values must
 * stay equal to the public constants.
 */
package com.aspose.drawing.internal.xmpmodel;

import com.aspose.drawing.system.Enum;

public final class XmpValueType extends Enum {
	private static final class Registration extends SimpleEnum {
		Registration() {
			super(XmpValueType.class, Integer.class);
			addConstant("Text", 0L);
			addConstant("Integer", 1L);
			addConstant("Real", 2L);
			addConstant("Date", 3L);
			addConstant("Uri", 4L);
		}
	}

	static {
		register(new Registration());
	}

	public static final int TEXT = 0;
	public static final int INTEGER = 1;
	public static final int REAL = 2;
	public static final int DATE = 3;
	public static final int URI = 4;

	private XmpValueType() {
	}
}
