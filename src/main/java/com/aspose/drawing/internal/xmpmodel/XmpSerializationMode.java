/*
 * Supplies four int serialization mode codes and registers each one by name through the Enum base
 * when the class loads.
 */
package com.aspose.drawing.internal.xmpmodel;

import com.aspose.drawing.system.Enum;

/**
 * Describes serialization mode of XMP packet.
 * 
 */
public final class XmpSerializationMode extends Enum {
	private static final class Registration extends SimpleEnum {
		Registration() {
			super(XmpSerializationMode.class, Integer.class);
			// The registered values 0 to 3 must match the public constants below. Otherwise the
			// registered names would pair with different codes from the ones callers use.
			addConstant("Canonical", 0L);
			addConstant("WithPropertyAttributes", 1L);
			addConstant("WithResourceAttribute", 2L);
			addConstant("StructureElementWithFieldAttributes", 3L);
		}
	}

	static {
		register(new Registration());
	}

	public static final int CANONICAL = 0;
	public static final int WITH_PROPERTY_ATTRIBUTES = 1;
	public static final int WITH_RESOURCE_ATTRIBUTE = 2;
	public static final int STRUCTURE_ELEMENT_WITH_FIELD_ATTRIBUTES = 3;

	private XmpSerializationMode() {
	}
}
