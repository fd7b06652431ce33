/*
 * Fill-rule marker record with no payload; only its type byte is written.
 */
package com.aspose.drawing.internal.pathresource;

/**
 * Record that marks the path fill rule.
 */
public class PathFillRuleRecord extends PathRecord
{
	/**
	 * Nothing is kept from data, because the record is fully described by its type.
	 */
	public PathFillRuleRecord(byte[] data)
	{
	}

	@Override
	public short getType()
	{
		return PathRecordType.PATH_FILL_RULE_RECORD;
	}

	@Override
	public byte[] toBytes()
	{
		byte[] data = new byte[getRecordSize()];

		data[1] = PathRecordType.PATH_FILL_RULE_RECORD;

		return data;
	}
}
