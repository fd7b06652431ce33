package com.aspose.drawing.internal.pathmodel;

import com.aspose.drawing.PointF;
import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.geometry2.Matrix2;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.SerializableAttribute;
import com.aspose.drawing.system.collections.Generic.List;

import java.util.Iterator;

/**
 * Owns an ordered list of children and keeps each child's parent pointing at this node.
 */
@SerializableAttribute
public abstract class CompositeNode extends SlideObject
{
	/**
	 * Each frame is written as class.method, then the line number and the file, one frame per
	 * entry.
	 */
	private static String describeStackTrace(Throwable e)
	{
		StringBuilder sb = new StringBuilder(1000);
		for (StackTraceElement st : e.getStackTrace())
		{
			sb.append(st.getClassName()).append('.').append(st.getMethodName()).append("\n\t")
					.append(st.getLineNumber()).append(" in ").append(st.getFileName()).append('\n');
		}

		return sb.toString();
	}

	private final List<SlideObject> children;

	/**
	 * Initializes a new instance of the class.
	 */
	public CompositeNode()
	{
		super();

		this.children = new List<SlideObject>();
	}

	/**
	 * Gets the number of children.
	 */
	public int getChildCount()
	{
		return this.children.size();
	}

	/**
	 * Gets the child at the specified index.
	 * 
	 * @param index The index.
	 * @return The child.
	 */
	public SlideObject getChild(int index)
	{
		return this.children.get_Item(index);
	}

	/**
	 * Replaces the child at the specified index.
	 * 
	 * @param index The index.
	 */
	public void setChild(int index, SlideObject value)
	{
		SlideObject item = this.children.get_Item(index);
		// The old child is detached first, so it no longer reports this node as its parent.
		if (item != null)
		{
			item.setParent((SlideObject)null);
		}

		if (value != null)
		{
			value.setParent(this);
		}

		this.children.set_Item(index, value);
	}

	/**
	 * Accepts the specified visitor.
	 *
	 * @param visitor The visitor.
	 */
	@Override
	public void accept(ShapeVisitor visitor)
	{
		if (this.isVisible())
		{
			for (int index = 0, count = this.getChildCount(); index < count; index++)
			{
				SlideObject node = this.getChild(index);
				// Any Throwable from a child, including an Error, is rethrown as an
				// ArgumentException. The message names the child and includes the message and the
				// stack trace, but the original is not attached as the cause. Nested composites
				// wrap again at every level.
				try
				{
					node.accept(visitor);
				}
				catch (java.lang.Throwable ex)
				{
					throw new ArgumentException(StringFormatter.concat(ObjectUtils.describe(node), " : ", ex.getMessage(), "[ ", describeStackTrace(ex), "]"));
				}
			}
		}
	}

	/**
	 * Inserts a child at the specified index.
	 * 
	 * @param index The index.
	 * @param child The child.
	 */
	public void insertChild(int index, SlideObject child)
	{
		// child must not be null. The parent is set before the child is inserted.
		child.setParent(this);
		this.children.insertItem(index, child);
	}

	/**
	 * Adds a child.
	 * 
	 * @param child The child.
	 * @return The index of the added child.
	 */
	public int addChild(SlideObject child)
	{
		child.setParent(this);
		this.children.add(child);
		// The returned index stays valid only until the next insert or remove.
		return this.children.size() - 1;
	}

	/**
	 * Removes a child node.
	 * 
	 * @param child The child.
	 */
	public void removeChild(SlideObject child)
	{
		// Only the first occurrence is removed. A child that is not present is ignored.
		int index = this.children.indexOf(child);
		if (index != -1)
		{
			child.setParent((SlideObject)null);
			this.children.removeAt(index);
		}
	}

	/**
	 * Adds the specified children.
	 * 
	 * @param items The children.
	 */
	public void addChildren(SlideObject[] items)
	{
		for (SlideObject item : items)
		{
			this.addChild(item);
		}
	}

	/**
	 * Removes all children.
	 */
	public void clearChildren()
	{
		// Unlike removeChild, this leaves the removed children's parent links in place.
		this.children.clear();
	}

	final int indexOfChild(SlideObject child)
	{
		return this.children.indexOf(child);
	}

	@Override
	public void adjustPoints(PointF[] minPoint, PointF[] maxPoint, Matrix2 transformer)
	{
		// The node's own points are adjusted first, then each child in order, all sharing the same
		// arrays.
		super.adjustPoints(minPoint, maxPoint, transformer);
		for (int index = 0, count = this.getChildCount(); index < count; index++)
		{
			this.getChild(index).adjustPoints(minPoint, maxPoint, transformer);
		}
	}

	@Override
	public void dispose()
	{
		Iterator<SlideObject> iterator = this.children.iterator();
		while (iterator.hasNext())
		{
			SlideObject node = iterator.next();
			// Null entries, which setChild allows, are skipped.
			if (node != null)
			{
				node.dispose();
			}
		}

		this.children.clear();
		super.dispose();
	}
}
