package com.aspose.drawing.internal.pathmodel;

import com.aspose.drawing.system.SerializableAttribute;

/**
 * Element with a tag.
 */


@SerializableAttribute
public class TaggedElement extends com.aspose.drawing.internal.pathmodel.CompositeNode {
	/**
	 * Composite elements visitor implementation.
	 * 
	 * @param visitor
	 *            Composite elements visitor
	 */

	@Override
	public void accept(com.aspose.drawing.internal.pathmodel.ShapeVisitor visitor) {
		// The visitor can veto the whole subtree. endShouldVisit runs only after shouldVisit
		// returned true, so the two calls always pair up.
		if (isVisible() && visitor.shouldVisit(this)) {
			super.accept(visitor);
			visitor.endShouldVisit(this);
		}
	}

	/**
	 * Element's tag.
	 */
	private java.lang.Object privateTag;

	/**
	 * Element's tag.
	 */

	public java.lang.Object getTag() {
		return this.privateTag;
	}

	public void setTag(java.lang.Object value) {
		this.privateTag = value;
	}

	public TaggedElement() {
	}
}
