/*
 * Base node holding a kind code that the subclass constructor sets once.
 */
package com.aspose.drawing.internal.xmpmodel;

public abstract class XmpNode {
	private int kind;

	protected XmpNode(int kind) {
		setKind(kind);
	}

	public int getKind() {
		return kind;
	}

	private void setKind(int value) {
		kind = value;
	}

}
