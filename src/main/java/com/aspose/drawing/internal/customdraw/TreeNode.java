/*
 * Holds one parsed element: its name, an optional ElementCodec, its attribute map and namespace,
 * its ordered children and its ordered named SlideObject properties. Children and properties are
 * plain lists, so duplicate names are kept. Lookups by name scan in insertion order and return the
 * first match, or collect every match into a new list. dispose clears both lists and drops the
 * references.
 */
package com.aspose.drawing.internal.customdraw;

import com.aspose.drawing.internal.casting.Cast;
import com.aspose.drawing.internal.pathmodel.SlideObject;
import com.aspose.drawing.internal.serialization9.ElementCodec;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerable;
import com.aspose.drawing.system.collections.Generic.List;

import java.util.Iterator;

public class TreeNode implements Disposable
{
	/**
	 * Pairs a property name with its SlideObject value; both are fixed at construction.
	 */
	public static class Property
	{
		private final String name;
		private final SlideObject value;

		public Property(String name, SlideObject value)
		{
			this.name = name;
			this.value = value;
		}

		public String getName()
		{
			return name;
		}

		public SlideObject getValue()
		{
			return value;
		}
	}

	private List<Property> properties = new List<Property>();
	private List<TreeNode> children = new List<TreeNode>();
	private EntryMap attributes;
	private ElementCodec value;
	private final String name;
	private String namespace;

	public TreeNode(String name, ElementCodec value, EntryMap attributes)
	{
		// Delegates to the two-argument constructor, then sets the codec that hasValue tests.
		this(name, attributes);
		this.value = value;
	}

	public TreeNode(String name, EntryMap attributes)
	{
		this.name = name;
		this.attributes = attributes;
	}

	public String getName()
	{
		return name;
	}

	public ElementCodec getValue()
	{
		return value;
	}

	public boolean hasValue()
	{
		return value != null;
	}

	public EntryMap getAttributes()
	{
		return attributes;
	}

	public boolean hasAttributes()
	{
		// False both when there is no map and when the map is empty.
		return (attributes != null) && (attributes.count() != 0);
	}

	public String getAttributeValue(String key)
	{
		// Returns null when the key is absent; the attribute map must be non-null.
		return attributes.getText(key);
	}

	public boolean hasChildren()
	{
		return children != null && !children.isEmpty();
	}

	public void addChild(TreeNode node)
	{
		children.addItem(node);
	}

	public TreeNode getChild(int index)
	{
		// An index at or past the end gives null instead of an error: index 3 on three children
		// returns null.
		if (index >= children.size())
		{
			return null;
		}

		return children.get_Item(index);
	}

	public TreeNode findChild(String name)
	{
		Iterator<TreeNode> iterator = children.iterator();
		try
		{
			while (iterator.hasNext())
			{
				TreeNode child = iterator.next();
				// Names are compared through StringFormatter.areEqual, and only the first child
				// with that name is returned.
				if (StringFormatter.areEqual(child.name, name))
				{
					return child;
				}
			}
		}
		finally
		{
			// the iterator may hold resources of its own
			if (Cast.is(iterator, Disposable.class))
			{
				((Disposable) iterator).dispose();
			}
		}

		return null;
	}

	public IGenericEnumerable<TreeNode> getChildren()
	{
		return children;
	}

	public IGenericEnumerable<TreeNode> findChildren(String name)
	{
		// Matches are copied into a fresh list, so the result is empty, never null, when none
		// match.
		List<TreeNode> ret = new List<TreeNode>();

		Iterator<TreeNode> iterator = children.iterator();
		try
		{
			while (iterator.hasNext())
			{
				TreeNode child = iterator.next();
				if (StringFormatter.areEqual(child.name, name))
				{
					ret.add(child);
				}
			}
		}
		finally
		{
			if (Cast.is(iterator, Disposable.class))
			{
				((Disposable) iterator).dispose();
			}
		}

		return ret;
	}

	public String getNamespace()
	{
		return namespace;
	}

	public void setNamespace(String namespace)
	{
		this.namespace = namespace;
	}

	public void addProperty(String propertyName, SlideObject value)
	{
		properties.addItem(new Property(propertyName, value));
	}

	public SlideObject getProperty(String key)
	{
		Iterator<Property> iterator = properties.iterator();
		try
		{
			while (iterator.hasNext())
			{
				Property property = iterator.next();
				// With repeated property names, the one added earliest wins; null is returned when
				// no name matches.
				if (StringFormatter.areEqual(key, property.getName()))
				{
					return property.getValue();
				}
			}
		}
		finally
		{
			if (Cast.is(iterator, Disposable.class))
			{
				((Disposable) iterator).dispose();
			}
		}
		return null;
	}

	public boolean hasProperties()
	{
		return !properties.isEmpty();
	}

	public IGenericEnumerable<SlideObject> getPropertyValues()
	{
		List<SlideObject> ret = new List<SlideObject>();

		Iterator<Property> iterator = properties.iterator();
		try
		{
			while (iterator.hasNext())
			{
				// Values come out in the order the properties were added.
				ret.add(iterator.next().getValue());
			}
		}
		finally
		{
			if (Cast.is(iterator, Disposable.class))
			{
				((Disposable) iterator).dispose();
			}
		}

		return ret;
	}

	public SlideObject getFirstPropertyValue()
	{
		// Returns the value of the first property added, or null when there are none.
		if (!properties.isEmpty())
		{
			return properties.get_Item(0).getValue();
		}

		return null;
	}

	@Override
	public void dispose()
	{
		// The null checks let dispose run twice; afterwards hasChildren returns false because
		// children is null.
		if (children != null)
		{
			children.clear();
			children = null;
		}

		if (properties != null)
		{
			properties.clear();
			properties = null;
		}
		value = null;
		attributes = null;
	}
}
