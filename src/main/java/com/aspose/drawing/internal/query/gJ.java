/*
 * Wraps a gu in a gK reader and can layer a replacement reader over it: when j() is called on a
 * node whose z() is 5, a nested gJ built from the wrapped reader is stored in a. Property reads go
 * through p(). Movement methods forward to the replacement unless c is set; otherwise they move
 * the wrapped reader and then close and discard the replacement. The flag d records whether a
 * movement happened since the last e() or h(), and it becomes the c flag of the next replacement.
 */
package com.aspose.drawing.internal.query;

import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.system.collections.Generic.IGenericDictionary;

public class gJ extends gW implements bK, bP
{
	private gW a;
	private gK b;
	private boolean c;
	/**
	 * Set by d(int) and by a successful d(String), b(String,String), f() or g(). Cleared by a
	 * successful e() and by every h().
	 */
	private boolean d;
	
	public gJ(gu original)
	{
		this.b = new gK(original);
	}
	
	private gJ(gK original, boolean ownsReplacement)
	{
		this.b = new gK(original);
		this.c = ownsReplacement;
	}
	
	// The resolved entity content while it has nodes, otherwise the wrapped reader.
	private gW p()
	{
		return (a != null && a.D() != 0) ? a : b;
	}
	
	@Override
	public int k()
	{
		return p().k();
	}
	
	@Override
	public String l()
	{
		return p().l();
	}
	
	@Override
	public boolean a()
	{
		return true;
	}
	
	@Override
	public boolean m()
	{
		return true;
	}
	
	@Override
	public int n()
	{
		// Combines the wrapped depth, the replacement depth and one level between them, for
		// example 2 + 0 + 1 = 3. When there is no replacement, or its D() is not 1, only the
		// wrapped depth counts.
		if (a != null && a.D() == 1)
		{
			return this.b.n() + a.n() + 1;
		}
		else
		{
			return this.b.n();
		}
	}
	
	@Override
	public boolean r()
	{
		return this.b.r();
	}
	
	@Override
	public boolean ap_()
	{
		return p().ap_();
	}
	
	@Override
	public boolean s()
	{
		return p().s();
	}
	
	@Override
	public boolean t()
	{
		return p().t();
	}
	
	@Override
	public boolean u()
	{
		return p().u();
	}
	
	@Override
	public String v()
	{
		return p().v();
	}
	
	@Override
	public String w()
	{
		return p().w();
	}
	
	@Override
	public String x()
	{
		return p().x();
	}
	
	@Override
	public gl y()
	{
		return p().y();
	}
	
	@Override
	public int z()
	{
		// A replacement whose D() is 0 is ignored. One whose r() is true reports 16; otherwise the
		// replacement's value is used.
		if (a != null)
		{
			if (a.D() == 0)
			{
				return this.b.z();
			}
			else if (a.r())
			{
				return 16;
			}
			else
			{
				return a.z();
			}
		}
		else
		{
			return this.b.z();
		}
	}
	
	@Override
	public gR an_()
	{
		return ((bK)p()).an_();
	}
	
	@Override
	public String B()
	{
		return p().B();
	}
	
	@Override
	public int D()
	{
		if (a != null)
		{
			return 1;
		}
		else
		{
			return this.b.D();
		}
	}
	
	@Override
	public bQ E()
	{
		if (a != null)
		{
			return a.E();
		}
		else
		{
			return this.b.E();
		}
	}
	
	@Override
	public String F()
	{
		return p().F();
	}
	
	@Override
	public String G()
	{
		return p().G();
	}
	
	@Override
	public int I()
	{
		return p().I();
	}
	
	@Override
	public void d()
	{
		if (a != null)
		{
			a.d();
		}
		this.b.d();
	}
	
	@Override
	public String b(int index)
	{
		return p().b(index);
	}
	
	@Override
	public String a(String name)
	{
		return p().a(name);
	}
	
	@Override
	public String a(String name, String value)
	{
		return p().a(name, value);
	}
	
	@Override
	public IGenericDictionary<String,String> c(int index)
	{
		return ((bP)p()).c(index);
	}
	
	@Override
	public String b(String name)
	{
		return p().b(name);
	}
	
	@Override
	public String c(String name)
	{
		return ((bP)p()).c(name);
	}
	
	@Override
	public void d(int index)
	{
		if (a != null && c)
		{
			a.d();
			a = null;
		}
		p().d(index);
		d = true;
	}
	
	@Override
	public boolean d(String name)
	{
		// Without c, the move stays inside the replacement. With c, the wrapped reader moves
		// first, and the replacement is closed only if that move succeeds, so a failed move leaves
		// both unchanged.
		if (a != null && !c)
		{
			return a.d(name);
		}
		
		if (!this.b.d(name))
		{
			return false;
		}
		if (a != null && c)
		{
			a.d();
			a = null;
		}
		d = true;
		return true;
	}
	
	@Override
	public boolean b(String name, String value)
	{
		if (a != null && !c)
		{
			return a.b(name, value);
		}
		
		if (!this.b.b(name, value))
		{
			return false;
		}
		if (a != null && c)
		{
			a.d();
			a = null;
		}
		d = true;
		return true;
	}
	
	@Override
	public boolean e()
	{
		// Here an owned replacement is dropped without being closed, and d is cleared only when
		// the move succeeds.
		if (a != null && c)
		{
			a = null;
		}
		if (!p().e())
		{
			return false;
		}
		d = false;
		return true;
	}
	
	@Override
	public boolean f()
	{
		if (a != null && !c)
		{
			return a.f();
		}
		
		if (!this.b.f())
		{
			return false;
		}
		if (a != null && c)
		{
			a.d();
			a = null;
		}
		d = true;
		return true;
	}
	
	@Override
	public boolean g()
	{
		if (a != null && !c)
		{
			return a.g();
		}
		
		if (!this.b.g())
		{
			return false;
		}
		if (a != null && c)
		{
			a.d();
			a = null;
		}
		d = true;
		return true;
	}
	
	@Override
	public boolean h()
	{
		d = false;
		// Discards an owned replacement, or one whose r() is true. Any replacement that remains is
		// advanced with h(), and true is returned whatever that call reports.
		if (a != null && (c || a.r()))
		{
			a = null;
		}
		
		if (a != null)
		{
			a.h();
			return true;
		}
		else
		{
			return this.b.h();
		}
	}
	
	@Override
	public boolean i()
	{
		// An owned replacement that is not yet at r() is advanced with h() instead of i(). Once
		// r() holds, it is dropped and p() falls back to the wrapped reader.
		if (a != null && c)
		{
			if (!a.r())
			{
				a.h();
				return true;
			}
			else
			{
				a = null;
			}
		}
		return p().i();
	}
	
	@Override
	public int a(byte[] array, int offset, int count)
	{
		// Byte reads go to the replacement whenever one exists, even when its D() is 0, unlike the
		// reads routed through p().
		if (a != null)
		{
			return a.a(array, offset, count);
		}
		else
		{
			return this.b.a(array, offset, count);
		}
	}
	
	@Override
	public int b(byte[] array, int offset, int count)
	{
		if (a != null)
		{
			return a.b(array, offset, count);
		}
		else
		{
			return this.b.b(array, offset, count);
		}
	}
	
	@Override
	public int c(byte[] array, int offset, int count)
	{
		if (a != null)
		{
			return a.c(array, offset, count);
		}
		else
		{
			return this.b.c(array, offset, count);
		}
	}
	
	@Override
	public int d(byte[] array, int offset, int count)
	{
		if (a != null)
		{
			return a.d(array, offset, count);
		}
		else
		{
			return this.b.d(array, offset, count);
		}
	}
	
	@Override
	public String ar_()
	{
		return super.ar_();
	}
	
	@Override
	public void j()
	{
		// A second j() is forwarded to the existing replacement. Otherwise the wrapped reader must
		// be on a type-5 node.
		if (a != null)
		{
			a.j();
		}
		else if (this.b.z() == 5)
		{
			a = new gJ(this.b, d);
		}
		else
		{
			throw new InvalidOperationException("The current node is not an Entity Reference");
		}
	}
	
	@Override
	public void as_()
	{
		if (a != null && c)
		{
			a = null;
		}
		p().as_();
	}
}
