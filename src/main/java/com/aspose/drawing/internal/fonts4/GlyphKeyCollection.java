/*
 * Keeps an ordered list of glyph keys and notifies listeners after each add, remove or clear. Each
 * change first updates the KeyList and then calls every registered listener with this collection
 * as sender. Adds and removes pass a fresh KeyArgs to each listener. The listener collections are
 * public fields, so callers register on them directly.
 */
package com.aspose.drawing.internal.fonts4;

import com.aspose.drawing.internal.enums2.ICollection;
import com.aspose.drawing.internal.enums2.IEnumerator;
import com.aspose.drawing.internal.collections.KeyList;
import com.aspose.drawing.internal.events.AddedListener;
import com.aspose.drawing.internal.events.AddedListenerCollection;
import com.aspose.drawing.internal.events.ClearedListener;
import com.aspose.drawing.internal.events.ClearedListenerCollection;
import com.aspose.drawing.internal.events.RemovedListener;
import com.aspose.drawing.internal.events.RemovedListenerCollection;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.utils.Operators;

import java.util.Iterator;

public class GlyphKeyCollection implements ICollection
{
	private final KeyList keys;

	public AddedListenerCollection addedListeners;

	public RemovedListenerCollection removedListeners;

	public ClearedListenerCollection clearedListeners;

	public static GlyphKeyCollection create()
	{
		return new GlyphKeyCollection();
	}

	GlyphKeyCollection()
	{
		keys = new KeyList();

		addedListeners = new AddedListenerCollection();
		removedListeners = new RemovedListenerCollection();
		clearedListeners = new ClearedListenerCollection();
	}

	public final void add(GlyphKey key)
	{
		keys.add(key);
		fireAdded(key);
	}

	/**
	 * The removed event fires whether or not the key was in the list.
	 */
	public final void remove(GlyphKey key)
	{
		keys.remove(key);
		fireRemoved(key);
	}

	public final void clear()
	{
		keys.clear();
		fireCleared();
	}

	public final int size()
	{
		return keys.size();
	}

	/**
	 * Linear scan using each stored key's equals, so a GlyphIndex and a GlyphName never match. The
	 * iterator is disposed in finally, even on an early return.
	 */
	public final boolean contains(GlyphKey key)
	{
		Iterator iterator = keys.iterator();
		try
		{
			while (iterator.hasNext())
			{
				if (((GlyphKey) iterator.next()).equals(key))
					return true;
			}
			return false;
		}
		finally
		{
			if (Operators.is(iterator, Disposable.class))
				((Disposable) iterator).dispose();
		}
	}

	public final GlyphKey get(int index)
	{
		return (GlyphKey) keys.get(index);
	}

	@Override
	public final IEnumerator iterator()
	{
		return keys.iterator();
	}

	private void fireAdded(GlyphKey key)
	{
		// The null and size checks mean a listener field set to null or left empty just skips
		// notification.
		if (addedListeners != null && addedListeners.size() != 0)
		{
			Iterator iterator = addedListeners.iterator();
			// Each listener receives its own KeyArgs instance for the same key.
			while (iterator.hasNext())
			{
				((AddedListener) iterator.next()).onAdded(this, new KeyArgs(key));
			}
		}
	}

	private void fireRemoved(GlyphKey key)
	{
		if (removedListeners != null && removedListeners.size() != 0)
		{
			Iterator iterator = removedListeners.iterator();
			while (iterator.hasNext())
			{
				((RemovedListener) iterator.next()).onRemoved(this, new KeyArgs(key));
			}
		}
	}

	private void fireCleared()
	{
		if (clearedListeners != null && clearedListeners.size() != 0)
		{
			Iterator iterator = clearedListeners.iterator();
			while (iterator.hasNext())
			{
				((ClearedListener) iterator.next()).onCleared(this);
			}
		}
	}
}
