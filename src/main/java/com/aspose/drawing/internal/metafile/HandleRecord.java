package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.emf.Context;

/**
 * Abstract base of the records that carry an object handle or bitmap beside the common fields.
 * It adds nothing to the header; its subclasses compare their own fields after the header.
 */
public abstract class HandleRecord extends MetaRecord
{
	public HandleRecord(MetaRecord source)
	{
		super(source);
	}

	/**
	 * Starts a new record of the given metafile, for the records that the recorder builds.
	 */
	protected HandleRecord(Context context)
	{
		super(context);
	}

	/**
	 * Compares the header fields (type, size and offset) only.
	 */
	protected final boolean equalsFields(MetaRecord other)
	{
		return fieldsEqual(other);
	}
}
