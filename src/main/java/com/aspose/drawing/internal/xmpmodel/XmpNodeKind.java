/*
 * Defines the int codes for node kinds and registers their names through the Enum base in a static
 * block. The values given to addConstant must stay equal to the public constants, since nodes
 * store the plain int.
 */
package com.aspose.drawing.internal.xmpmodel;

import com.aspose.drawing.system.Enum;

public final class XmpNodeKind extends Enum {
	private static final class Registration extends SimpleEnum {
		Registration() {
			super(XmpNodeKind.class, Integer.class);
			addConstant("Simple", 0L);
			addConstant("Structured", 1L);
			addConstant("Array", 2L);
		}
	}

	static {
		register(new Registration());
	}

	public static final int SIMPLE = 0;
	public static final int STRUCTURED = 1;
	public static final int ARRAY = 2;

	private XmpNodeKind() {
	}
}
