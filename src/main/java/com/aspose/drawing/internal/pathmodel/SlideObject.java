/*
 * Abstract base for drawable items. It holds a name, a visibility flag that starts true, a parent
 * reference and an event-handler collection created with the object as its owner, and it leaves
 * drawing to subclasses through accept.
 */
package com.aspose.drawing.internal.pathmodel;

import com.aspose.drawing.PointF;
import com.aspose.drawing.internal.geometry2.Matrix2;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.StringFormatter;

public abstract class SlideObject implements Disposable
{
	private String name = StringFormatter.EMPTY;
	private final NamedValueCollection eventHandler = new NamedValueCollection(this);
	private SlideObject parent;
	private boolean visible = true;

	protected SlideObject()
	{
	}

	public boolean isVisible()
	{
		return visible;
	}

	public void setVisible(boolean visible)
	{
		this.visible = visible;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String value)
	{
		this.name = value;
	}

	public abstract void accept(ShapeVisitor visitor);

	public SlideObject getParent()
	{
		return this.parent;
	}

	/**
	 * Only stores the reference; no list on the parent is updated.
	 */
	public void setParent(SlideObject value)
	{
		this.parent = value;
	}

	public NamedValueCollection getEventHandler()
	{
		return eventHandler;
	}

	/**
	 * By default both point arrays are left untouched.
	 */
	public void adjustPoints(PointF[] points, PointF[] clones, Matrix2 matrix2)
	{
	}

	private boolean disposed;

	@Override
	public void dispose()
	{
		disposed = true;
	}
}
