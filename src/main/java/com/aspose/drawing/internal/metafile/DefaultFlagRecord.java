/*
 * Fieldless record that is either built fresh with type 33 or wraps an existing record.
 */
package com.aspose.drawing.internal.metafile;

public class DefaultFlagRecord extends BaseRecord
{

	public DefaultFlagRecord()
	{
		this.setType(33L);
	}

	public DefaultFlagRecord(MetaRecord wrappedRecord)
	{
		super(wrappedRecord);
	}
}
