package com.aspose.drawing.internal.metafile;

/**
 * Abstract base of the records that create a graphics object under a handle index. It adds no
 * state; subclasses compare their own fields after the header.
 */
public abstract class ObjectComment extends BaseRecord
{
	protected ObjectComment(MetaRecord original)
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
