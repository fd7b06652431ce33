package com.aspose.drawing.internal.metafile;

/**
 * Abstract base of the records that carry an object handle or bitmap beside the common fields.
 * It adds nothing to the header; its subclasses compare their own fields after the header.
 */
public abstract class HandleRecord extends RecordBase
{
	public HandleRecord(MetaRecord source)
	{
		super(source);
	}

	/**
	 * Compares the header fields (type, size and offset) only.
	 */
	protected final boolean equalsFields(MetaRecord other)
	{
		return fieldsEqual(other);
	}
}
