package com.aspose.drawing.internal.metafile;

/**
 * Abstract base of the setting records that hold a small value beside the header. It adds no state;
 * subclasses compare their own fields after the header.
 */
public abstract class ShortConverter extends BaseRecord
{
	protected ShortConverter(MetaRecord original)
	{
		super(original);
	}

	/**
	 * Compares the header fields (type, size and offset) only.
	 */
	protected final boolean isEqualTo(MetaRecord other)
	{
		return fieldsEqual(other);
	}
}
