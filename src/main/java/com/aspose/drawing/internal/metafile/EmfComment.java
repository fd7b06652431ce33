/*
 * Generic comment record that adds a data-size value to the MetaRecord header fields and holds the
 * comment identifier constants in a nested registered enum. Equality requires the exact same
 * runtime class, so a subclass instance never equals a plain EmfComment even when their fields
 * match, and the hash mixes the base hash with the data size.
 */
package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.Enum;

public class EmfComment extends MetaRecord
{
	public EmfComment()
	{
	}

	public EmfComment(MetaRecord baseRecord)
	{
		super(baseRecord);
	}

	/**
	 * A static block registers the three identifiers with Enum, and the private constructor keeps
	 * the class from being instantiated.
	 */
	public static final class CommentIdentifier extends Enum
	{
		public static final long emfSpoolComment = 0x00000000;
		
		/**
		    EmfPlusRecords
		*/
		public static final long emfPlusComment = 0x2B464D45;
		
		public static final long publicComment = 0x43494447;
		
		static
		{
			Enum.register(new ConstantRegistry());
		}

		private CommentIdentifier() { }

		private static final class ConstantRegistry extends SimpleEnum
		{
			ConstantRegistry()
			{
				super(CommentIdentifier.class, Long.class);

				addConstant("EMR_COMMENT_EMFSPOOL", CommentIdentifier.emfSpoolComment);
				addConstant("EMR_COMMENT_EMFPLUS", CommentIdentifier.emfPlusComment);
				addConstant("EMR_COMMENT_PUBLIC", CommentIdentifier.publicComment);
			}
		}
	}

	/**
	    Extra data of the comment record in bytes
	*/
	private long dataSize;

	public final long getDataSize()
	{
		return this.dataSize;
	}

	public final void setDataSize(long value)
	{
		this.dataSize = value;
	}

	@Override
	public String toString()
	{
		return StringFormatter.format("{0}, DataSize: {1}", super.toString(), this.dataSize);
	}

	/**
	 * Compares the base fields through MetaRecord.fieldsEqual, then the data size; each subclass
	 * chains its own checks onto this one.
	 */
	protected final boolean isEqualTo(EmfComment other)
	{
		return super.fieldsEqual(other) && this.dataSize == other.dataSize;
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
		return isEqualTo((EmfComment)obj);
	}

	@Override
	public int hashCode()
	{
		// Casting to int keeps only the low 32 bits of the size, which still gives equal hashes
		// for equal records.
		return super.hashCode() * 397 ^ (int)this.dataSize;
	}
}
