/*
 * Holds a logical palette record: a version, an entry count and raw color words. PaletteEntry
 * objects are built lazily from those color words. getEntries builds the array on first use and
 * keeps it until setColorRefs receives a different array reference.
 */
package com.aspose.drawing.internal.emf;

import com.aspose.drawing.internal.graphicsstate.MetafileContext;

public class LogPalette extends StyleBase
{
	private int version;

	public final int getVersion()
	{
		return this.version;
	}
	
	public final void setVersion(int value)
	{
		// Only the low 16 bits are checked, so 0x10300 passes and is stored whole, while 0x0301
		// throws.
		if ((value & 0xFFFF) != 0x0300)
		{
			throw new com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException("value");
		}

		this.version = value;
	}
	
	private int entryCount;

	public final int getEntryCount()
	{
		return this.entryCount;
	}
	
	public final void setEntryCount(int value)
	{
		this.entryCount = value;
	}
	
	private int[] colorRefs;

	public final int[] getColorRefs()
	{
		return this.colorRefs;
	}
	
	public final void setColorRefs(int[] value)
	{
		// a new array invalidates the cached entries
		if (this.colorRefs != value)
		{
			this.entries = null;
		}

		// Passing the same array again after changing its contents keeps the old cached entries,
		// because only the reference is compared.
		this.colorRefs = value;
	}
	
	private PaletteEntry[] entries;

	public final PaletteEntry[] getEntries()
	{
		if (this.entries == null)
		{
			buildEntries();
		}
		return this.entries;
	}

	protected final boolean contentEquals(LogPalette other)
	{
		// entryCount is compared as stored and is not checked against the array length. The cached
		// entries take no part in the comparison.
		return this.version == other.version && this.entryCount == other.entryCount && com.aspose.drawing.internal.uri.ObjectUtils.areEqual(this.colorRefs, other.colorRefs);
	}

	@Override
	public boolean equals(Object data)
	{
		if (com.aspose.drawing.internal.uri.ObjectUtils.referenceEquals(null, data))
		{
			return false;
		}

		if (com.aspose.drawing.internal.uri.ObjectUtils.referenceEquals(this, data))
		{
			return true;
		}

		if (com.aspose.drawing.internal.uri.ObjectUtils.getType(data) != com.aspose.drawing.internal.uri.ObjectUtils.getType(this))
		{
			return false;
		}

		return contentEquals((LogPalette)data);
	}

	@Override
	public int hashCode()
	{
		{
			int hashCode = com.aspose.drawing.internal.uri.UInt16Helper.validate(this.version);
			hashCode = (hashCode * 397) ^ com.aspose.drawing.internal.uri.UInt16Helper.validate(this.entryCount);
			hashCode = (hashCode * 397) ^ (this.colorRefs != null ? this.colorRefs.hashCode() : 0);
			return hashCode;
		}
	}

	public final Object createPalette(MetafileContext context)
	{
		throw new com.aspose.drawing.internal.Exceptions.NotImplementedException();
	}

	private void buildEntries()
	{
		// Builds one entry per color word, sized by colorRefs.length rather than entryCount.
		// colorRefs must be non-null here.
		this.entries = new PaletteEntry[this.colorRefs.length];
		for (int i = 0; i < this.entries.length; ++i)
		{
			this.entries[i] = new PaletteEntry(this.colorRefs[i]);
		}
	}
}
