/*
 * Abstract base that passes a source MetaRecord to MetaRecord's constructor.
 */
package com.aspose.drawing.internal.metafile;

public abstract class RecordBase extends MetaRecord
{
	public RecordBase(MetaRecord source)
	{
		super(source);
	}
}
