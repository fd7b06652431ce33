/*
 * Holds one named string value with an int value type under kind 0, and no setter checks its
 * input. XmpStructureNode keys its fields by this name.
 */
package com.aspose.drawing.internal.xmpmodel;

public class XmpSimpleNode extends XmpNode {
	private int valueType;
	private String name;
	private String value;

	public XmpSimpleNode() {
		super(0);
	}

	public int getValueType() {
		return valueType;
	}

	public void setValueType(int value) {
		valueType = value;
	}

	public String getName() {
		return name;
	}

	public void setName(String value) {
		name = value;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
