/*
 * Record holding a single fill-rule flag. It is parsed from the short at offset 2 of a raw record,
 * and toBytes writes it as byte 3 of a fresh record, with the type in byte 1.
 */
package com.aspose.drawing.internal.pathresource;

import com.aspose.drawing.internal.geometry2.ByteConverter;
import com.aspose.drawing.internal.uri.Base64Encoder;

/**
 * Record that stores the initial fill rule flag.
 */
public class InitialFillRuleRecord extends PathRecord
{
	/**
	 * The initial fill rule flag.
	 */
	private boolean fillRuleSet;

	public InitialFillRuleRecord()
	{
		// The flag is taken from this freshly allocated buffer, so it comes from bytes that are
		// all zero.
		data = new byte[26];
		this.fillRuleSet = Base64Encoder.decodeFlag(ByteConverter.readShort(data, 2));
	}

	public InitialFillRuleRecord(boolean value)
	{
		fillRuleSet = value;
	}

	public InitialFillRuleRecord(byte[] data)
	{
		this.fillRuleSet = Base64Encoder.decodeFlag(ByteConverter.readShort(data, 2));
		this.data = data;
	}

	/**
	 * The initial fill rule flag.
	 */
	public final boolean isFillRuleSet()
	{
		return fillRuleSet;
	}

	public final void setFillRuleSet(boolean value)
	{
		fillRuleSet = value;
	}

	@Override
	public short getType()
	{
		return PathRecordType.INITIAL_FILL_RULE_RECORD;
	}

	@Override
	public byte[] toBytes()
	{
		byte[] data = new byte[getRecordSize()];

		// 0x08 matches PathRecordType.INITIAL_FILL_RULE_RECORD, and byte 0 stays zero.
		data[1] = 0x08;
		data[3] = fillRuleSet ? (byte) 1 : (byte) 0;

		return data;
	}
}
