/*
 * Public comment that wraps a Metafile2 object together with a version, a reserved value, a
 * checksum, flags and the wrapped metafile's size. It is built from an existing PublicComment and
 * takes over that record's header, data size and both identifiers. The reserved and flags setters
 * reject any value other than 0, and nothing else writes those fields, so both always stay 0.
 * Equality compares all six fields after PublicComment's checks, and toString prints the version
 * through the MetafileVersion enum.
 */
package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.icon.Metafile2;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.gdi3.MetafileVersion;
import com.aspose.drawing.system.EnumExtensions;

public class WinMetafileComment extends PublicComment
{
	public WinMetafileComment(PublicComment baseRecord)
	{
		super(baseRecord);
		// PublicComment's constructor copies only the data size, so the two identifiers are taken
		// over here.
		setCommentIdentifier(baseRecord.getCommentIdentifier());
		setPublicCommentIdentifier(baseRecord.getPublicCommentIdentifier());
	}

	private int version;

	public final int getVersion()
	{
		return this.version;
	}

	public final void setVersion(int value)
	{
		this.version = value;
	}

	private short reserved;

	public final short getReserved()
	{
		return this.reserved;
	}

	public final void setReserved(short value)
	{
		// Only 0 is accepted; any other value throws ArgumentOutOfRangeException and leaves the
		// field unchanged.
		if (value != 0)
		{
			throw new ArgumentOutOfRangeException("value");
		}

		this.reserved = value;
	}

	private long checksum;

	public final long getChecksum()
	{
		return this.checksum;
	}

	public final void setChecksum(long value)
	{
		this.checksum = value;
	}

	private int flags;

	public final int getFlags()
	{
		return this.flags;
	}

	public final void setFlags(int value)
	{
		// As with the reserved value, the flags must be 0: for example, setFlags(1) throws and the
		// flags stay 0.
		if (value != 0)
		{
			throw new ArgumentOutOfRangeException("value");
		}

		this.flags = value;
	}

	/**
	    Size of the metafile
	*/
	private long winMetafileSize;

	public final long getWinMetafileSize()
	{
		return this.winMetafileSize;
	}

	public final void setWinMetafileSize(long value)
	{
		this.winMetafileSize = value;
	}

	/**
	    The wrapped metafile
	*/
	private Metafile2 winMetafile;

	public final Metafile2 getWinMetafile()
	{
		return this.winMetafile;
	}

	public final void setWinMetafile(Metafile2 value)
	{
		this.winMetafile = value;
	}

	@Override
	public String toString()
	{
		return StringFormatter.format("{0}, Version: {1}, Reserved: {2}, Checksum: {3}, Flags: {4}, WinMetafileSize: {5}, WinMetafile: {6}", super.toString(), EnumExtensions.toString(MetafileVersion.class, this.getVersion()), this.getReserved(), this.getChecksum(), this.getFlags(), this.getWinMetafileSize(), this.getWinMetafile());
	}

	protected final boolean isEqualTo(WinMetafileComment other)
	{
		return super.isEqualTo(other) && this.version == other.version && this.reserved == other.reserved && this.checksum == other.checksum && this.flags == other.flags && this.winMetafileSize == other.winMetafileSize && ObjectUtils.objectsEqual(this.winMetafile, other.winMetafile);
	}

	@Override
	public boolean equals(Object obj)
	{
		if (ObjectUtils.referenceEquals(null, obj))
		{
			return false;
		}
		if (ObjectUtils.referenceEquals(this, obj))
		{
			return true;
		}
		if (ObjectUtils.typeOf(obj) != ObjectUtils.typeOf(this))
		{
			return false;
		}
		return isEqualTo((WinMetafileComment)obj);
	}

	@Override
	public int hashCode()
	{
		// The version is masked with 0xFFFF, so versions that differ only above their low 16 bits
		// hash alike; the reserved value is masked the same way, while the checksum and the size
		// are truncated to int.
		return (((((super.hashCode() * 397 ^ (this.version & 0xFFFF)) * 397 ^ (this.reserved & 0xFFFF)) * 397 ^ (int)this.checksum) * 397 ^ this.flags) * 397 ^ (int)this.winMetafileSize) * 397 ^ (this.winMetafile != null ? this.winMetafile.hashCode() : 0);
	}
}
