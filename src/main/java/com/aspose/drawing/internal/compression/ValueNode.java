/*
 * Defines a node type whose static factories each create a node, pass a fixed numeric code to the
 * BaseNode constructor, then set a marker and label, or, for ranges, a start and an end.
 */
package com.aspose.drawing.internal.compression;

public class ValueNode extends BaseNode
{
	/**
	 * Only the six-argument constructor sets this, so nodes made by the factory methods keep the
	 * default 0 here, whatever code they passed to BaseNode.
	 */
	private int kind;
	private String label;

	ValueNode(String name, boolean varies, int index, int value, Marker begin, String label) {
		// The varies flag picks code 17 or 18, the same codes that createStart and createCenter
		// pass.
		super(name, varies ? 17 : 18);
		setIndex(index);
		setMarker(begin);
		this.kind = value;
		this.label = label;
	}

	ValueNode(String name, int value) {
		super(name, value);
	}

	ValueNode() {
	}

	static ValueNode createStart(String name, Marker begin, String label) {
		ValueNode node = new ValueNode(name, 17);
		node.setMarker(begin);
		node.label = label;
		return node;
	}

	static ValueNode createEnd(String name, Marker end, String label) {
		ValueNode node = new ValueNode(name, 19);
		node.setMarker(end);
		node.label = label;
		return node;
	}

	static ValueNode createCenter(String name, Marker mark, String label) {
		ValueNode node = new ValueNode(name, 18);
		node.setMarker(mark);
		node.label = label;
		return node;
	}

	static ValueNode createNamed(String name, String label) {
		ValueNode node = new ValueNode(name, 21);
		node.label = label;
		return node;
	}

	static ValueNode createLiteral(String value, String label) {
		ValueNode node = new ValueNode(value, 22);
		node.label = label;
		return node;
	}

	static ValueNode createRange(String name, Marker span, long start, long end) {
		ValueNode node = new ValueNode(name, 20);
		node.setName(name);
		node.setMarker(span);
		node.setStart(start);
		node.setEnd(end);
		return node;
	}

	public int getKind() {
		return this.kind;
	}

	public String getLabel() {
		return this.label;
	}
}
