/*
 * Record type that adds no fields or behaviour beyond what BaseRecord takes from the MetaRecord.
 */
package com.aspose.drawing.internal.metafile;

public class EndPath extends BaseRecord
{

	public EndPath(MetaRecord p)
	{
		super(p);
	}
}
