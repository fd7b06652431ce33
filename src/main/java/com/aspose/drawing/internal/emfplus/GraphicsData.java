package com.aspose.drawing.internal.emfplus;

/**
 * visit is a no-op unless a subclass overrides it, so callers may visit any instance.
 */
public abstract class GraphicsData extends SizedRecord
{
	/** 
	 Visitor pattern hook; does nothing by default.
	*/
	public void visit(Object visitor)
	{
	}
}
