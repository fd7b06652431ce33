/*
 * Holds four separately settable references, of types eX, fS, gD and dr, and gives value semantics
 * over them. Copying through a(fq), e(), clone() and Clone() assigns the same four references to
 * the target, so a copy shares the objects they point to. Equality compares those four fields
 * pairwise through aE.a.
 */
package com.aspose.drawing.internal.query;

import com.aspose.drawing.internal.uri.aE;

public class fq extends com.aspose.drawing.internal.jt.i
{
	private eX b;
	
	public eX a()
	{
		return b;
	}
	
	public void a(eX value)
	{
		b = value;
	}
	
	private fS c;
	
	public fS b()
	{
		return c;
	}
	
	public void a(fS value)
	{
		c = value;
	}
	
	private gD d;
	
	public gD c()
	{
		return d;
	}
	
	public void a(gD value)
	{
		d = value;
	}
	
	private dr e;
	
	public dr d()
	{
		return e;
	}
	
	public void a(dr value)
	{
		e = value;
	}
	
	public fq()
	{
	}
	
	public void a(fq target)
	{
		target.b = b;
		target.c = c;
		target.d = d;
		target.e = e;
	}
	
	public fq e()
	{
		fq target = new fq();
		a(target);
		return target;
	}
	
	@Override
	public Object clone()
	{
		return e();
	}
	
	private boolean b(fq other)
	{
		return aE.a(other.b, b) && aE.a(other.c, c) && aE.a(other.d, d) && aE.a(other.e, e);
	}
	
	@Override
	public boolean equals(Object obj)
	{
		if (aE.b(null, obj))
		{
			return false;
		}
		return aE.b(this, obj) || (obj instanceof fq && b((fq)obj));
	}
	
	public static boolean a(fq first, fq second)
	{
		return first.equals(second);
	}
	
	@Override
	public int hashCode()
	{
		// Folds the fields in order as result = 31 * result + hash, with a null field counting as
		// 0. For example, if only e is set, the result equals e's own hash code.
		int result = 0;
		
		result = 31 * result + (this.b != null ? this.b.hashCode() : 0);
		result = 31 * result + (this.c != null ? this.c.hashCode() : 0);
		result = 31 * result + (this.d != null ? this.d.hashCode() : 0);
		result = 31 * result + (this.e != null ? this.e.hashCode() : 0);
		return result;
	}
	
	@Override
	public Object Clone()
	{
		return e();
	}
	
	@Override
	public void CloneTo(Object o)
	{
		a((fq)o);
	}
}
