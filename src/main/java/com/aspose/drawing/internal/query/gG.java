/*
 * Presents the circular list reachable from a bI as an indexed, iterable gF. The node returned by
 * bI.b() serves as the anchor. Counting follows c links from the anchor back to itself, while
 * indexing and iteration start at the anchor's z() successor and end on the anchor.
 */
package com.aspose.drawing.internal.query;

import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.uri.aE;
import com.aspose.drawing.internal.enums2.p;

class gG extends gF
{
	private bI a;
	
	public gG(bI list)
	{
		this.a = list;
	}
	
	// Counts the nodes of the circular list.
	@Override
	public int a()
	{
		int result = 0;
		gd last = a.b();
		if (last != null)
		{
			result = 1;
			for (gd current = last.c; current != last; current = current.c)
			{
				result++;
			}
		}
		return result;
	}
	
	@Override
	public p iterator()
	{
		return new a(a);
	}
	
	@Override
	public gu a(int index)
	{
		gd result = null;
		if (a() <= index)
		{
			return null;
		}
		// Walks z() successors, stopping if it reaches the anchor, and keeps the node only when
		// exactly index steps were taken. A negative index or an empty list gives null.
		if (index >= 0 && a.b() != null)
		{
			gd node = a.b().z();
			int count = 0;
			while (count < index && !aE.b(node, a.b()))
			{
				node = node.z();
				++count;
			}
			if (count == index)
			{
				result = node;
			}
		}
		return result;
	}
	
	private static class a implements p
	{
		private bI a;
		private gd b = null;
		private boolean c;
		
		a(bI list)
		{
			this.a = list;
			c = false;
		}
		
		@Override
		public Object next()
		{
			if (b == null || a.b() == null || c)
			{
				throw new InvalidOperationException();
			}
			return b;
		}
		
		@Override
		public boolean hasNext()
		{
			if (a.b() == null)
			{
				return false;
			}
			// The first call positions on the anchor's successor. Reaching the anchor sets the end
			// flag, after which next throws until reset.
			if (b == null)
			{
				b = a.b().z();
				return true;
			}
			else if (aE.b(b, a.b()))
			{
				c = true;
				return false;
			}
			else
			{
				b = b.z();
				return true;
			}
		}
		
		@Override
		public void reset()
		{
			b = null;
			c = false;
		}
		
		@Override
		public void remove()
		{
			throw new NotSupportedException();
		}
	}
}
