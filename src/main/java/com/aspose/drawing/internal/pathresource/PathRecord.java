/*
 * Base for 26-byte path records. data holds the raw bytes a subclass was parsed from, toBytes
 * returns them unchanged unless overridden, and writeTo emits whatever toBytes yields.
 */
package com.aspose.drawing.internal.pathresource;

import com.aspose.drawing.internal.imaging2.OffsetStream;

public abstract class PathRecord
{
	protected byte[] data;

	public static int getRecordSize()
	{
		return 26;
	}

	public abstract short getType();

	public byte[] toBytes()
	{
		return data;
	}

	public final void writeTo(OffsetStream writer)
	{
		writer.writeBytes(toBytes());
	}
}
