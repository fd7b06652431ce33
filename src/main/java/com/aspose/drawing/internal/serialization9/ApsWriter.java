/*
 * Writes a tree of slide objects inside a single "Aps" root. Each node's handler, looked up
 * through the shared ContentWriter, emits the node's opening content. Composite nodes then recurse
 * into their children in index order. Every node is closed after its subtree, so nesting in the
 * output matches nesting in the tree.
 */
package com.aspose.drawing.internal.serialization9;

import com.aspose.drawing.internal.pathmodel.CompositeNode;
import com.aspose.drawing.internal.pathmodel.SlideObject;
import com.aspose.drawing.internal.arrays4.TypeHelper;

public class ApsWriter {
	static final String rootTag = "Aps";
	private final ContentWriter context;

	public ApsWriter(ContentWriter context) {
		this.context = context;
	}

	public void write(SlideObject node) {
		context.getAttributeWriter().openAttribute(rootTag);
		writeNode(node);
		// Collected resources are written before the root is closed.
		context.getResourceTable().writeResources();
		context.getAttributeWriter().closeAttribute();
	}

	public void writeNode(SlideObject node) {
		// The handler writes the node's own element and attributes and leaves the element open for
		// the children.
		context.findHandler(node).write(node, context);
		CompositeNode composite = TypeHelper.cast(node, CompositeNode.class);
		if (composite != null) {
			writeChildren(composite);
		}
		// Closing after the children keeps each child element inside its parent.
		context.getAttributeWriter().closeElement();
	}

	private void writeChildren(CompositeNode composite) {
		for (int i = 0; i < composite.getChildCount(); i++) {
			writeNode(composite.getChild(i));
		}
	}

}
