/*
 * Fixed-size list of Capture objects that reports itself read-only: the constructor fills every
 * slot with an empty-string placeholder, and package code then overwrites slots by index through
 * setCapture. getCapture checks bounds and throws ArgumentOutOfRangeException outside 0..size-1.
 */
package com.aspose.drawing.internal.regex;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.enums2.ICollectionView;
import com.aspose.drawing.internal.enums2.IEnumerator;
import com.aspose.drawing.internal.uri.SystemArray;
import com.aspose.drawing.system.collections.Generic.List;

public class CaptureCollection implements ICollectionView<Capture>
{
	private List<Capture> captures = new List<Capture>();

	CaptureCollection(int size)
	{
		for (int i = 0; i < size; i++)
		{
			this.captures.add(new Capture(""));
		}
	}

	@Override
	public int size()
	{
		return this.captures.size();
	}

	public int getCount()
	{
		return this.captures.size();
	}

	public boolean isReadOnly()
	{
		return true;
	}

	@Override
	public boolean isSynchronized()
	{
		return false;
	}

	public Capture getCapture(int index)
	{
		if (index >= 0 && index < size())
		{
			return this.captures.get(index);
		}
		throw new ArgumentOutOfRangeException("Index is out of range");
	}

	/**
	 * Package-only; relies on the slots created in the constructor, so index should stay below the
	 * size given there.
	 */
	void setCapture(Capture capture, int index)
	{
		this.captures.set_Item(index, capture);
	}

	@Override
	public Object getSyncRoot()
	{
		// The backing list itself serves as the sync root.
		return this.captures;
	}

	@Override
	public void copyTo(SystemArray array, int arrayIndex)
	{
		this.captures.copyTo(array, arrayIndex);
	}

	@Override
	public IEnumerator iterator()
	{
		return this.captures.iterator();
	}
}
