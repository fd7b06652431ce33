/*
 * Keeps a two-way mapping between glyph names and integer codes in two hashtables, both filled
 * only by addMapping. A name maps to the code array from its addMapping call, while a code
 * collects, in call order, every name registered for it in a list. Lookups for an unknown name or
 * code fall back to NOTDEF_CODE or NOTDEF_NAME instead of failing.
 */
package com.aspose.drawing.internal.encoding5;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.Disposable;

import java.util.Iterator;

public abstract class GlyphEncoding
{
	public static final String NOTDEF_NAME = ".notdef";
	protected static final int NOTDEF_CODE = 0;
	private final com.aspose.drawing.internal.enums2.Hashtable2 codesByName = new com.aspose.drawing.internal.enums2.Hashtable2();
	private final com.aspose.drawing.internal.enums2.Hashtable2 namesByCode = new com.aspose.drawing.internal.enums2.Hashtable2();

	public int getCode(String name)
	{
		if (this.codesByName.containsKey(name))
		{
			// Returns element 0 of the stored array; an entry added with no codes would make this
			// throw ArrayIndexOutOfBoundsException.
			return TypeHelper.coerceNullable(this.codesByName.get(name), int[].class)[0];
		}

		return NOTDEF_CODE;
	}

	public int[] getCodes(String name)
	{
		if (this.codesByName.containsKey(name))
		{
			return TypeHelper.coerceNullable(this.codesByName.get(name), int[].class);
		}

		return new int[] {NOTDEF_CODE};
	}

	public String getName(int code)
	{
		if (this.namesByCode.containsKey(code))
		{
			// This is the first name registered for the code, since addMapping appends names in
			// call order.
			return (String) ((com.aspose.drawing.internal.enums2.List2) this.namesByCode.get(Integer.valueOf(code))).get(0);
		}

		return NOTDEF_NAME;
	}

	public String[] getNames(int code)
	{
		if (this.namesByCode.containsKey(code))
		{
			return TypeHelper.coerceNullable(((com.aspose.drawing.internal.enums2.List2) this.namesByCode.get(Integer.valueOf(code)))
					.toArray(TypeHelper.getTypeInfo(String.class)), String[].class);
		}

		return new String[] {NOTDEF_NAME};
	}

	public final void addMapping(final String name, final int... codes)
	{
		this.codesByName.put(name, codes);
		for (final int code : codes)
		{
			// Creates the name list the first time a code is seen, so later names for that code
			// are appended instead of replacing earlier ones.
			if (!this.namesByCode.containsKey(code))
			{
				this.namesByCode.add(Integer.valueOf(code), new com.aspose.drawing.internal.enums2.List2());
			}

			((com.aspose.drawing.internal.enums2.List2) this.namesByCode.get(Integer.valueOf(code))).add(name);
		}
	}

	public final int[] getAllCodes()
	{
		final com.aspose.drawing.internal.enums2.List2 codes = new com.aspose.drawing.internal.enums2.List2();
		final Iterator iterator = this.namesByCode.keys().iterator();
		try
		{
			while (iterator.hasNext())
			{
				codes.add(Integer.valueOf(TypeHelper.requireNotNull(iterator.next(), int.class).intValue()));
			}
		}
		finally
		{
			// Disposes the iterator in finally when it is Disposable, even if unboxing a key
			// throws.
			if (TypeHelper.isIterator (iterator, Disposable.class))
			{
				((Disposable) iterator).dispose();
			}

		}

		return TypeHelper.coerceNullable(codes.toArray(TypeHelper.getTypeInfo(int.class)), int[].class);
	}

}
