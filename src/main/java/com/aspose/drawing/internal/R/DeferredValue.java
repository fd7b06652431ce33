/*
 * Gives lazy access to one value stored in the reader's stream: bind records where it lives and
 * its declared type, getValue reads it from that offset, and setValue appends a new copy at the
 * stream end and reports the new offset through the callback. Both paths restore the stream
 * position afterwards, so a caller reading sequentially keeps its place.
 */
package com.aspose.drawing.internal.R;

import com.aspose.drawing.internal.Exceptions.NullReferenceException;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.uri.Callback;
import com.aspose.drawing.internal.uri.RuntimeType;
import com.aspose.drawing.system.io.Stream;

public class DeferredValue
{
	private final BinaryStreamReader reader;
	private long offset;
	private RuntimeType type;
	private Callback<Long> callback;

	public DeferredValue(BinaryStreamReader reader)
	{
		this.reader = reader;
	}

	public final Object getValue()
	{
		return readValue();
	}

	public final void setValue(Object value)
	{
		writeValue(value);
	}

	public final void bind(long offset, RuntimeType declaredType)
	{
		this.offset = offset;
		// A null declared type leaves any earlier type in place, so a rebind can move the offset
		// alone.
		if (declaredType != null)
		{
			this.type = declaredType;
		}
	}

	public final void setCallback(Callback<Long> callback)
	{
		this.callback = callback;
	}

	private Object readValue()
	{
		if (type == null)
		{
			return null;
		}

		Stream baseStream = reader.getStream();
		long cur = baseStream.getPosition();
		baseStream.setPosition(offset);
		Object value = SerializationUtil.read(type, reader);
		baseStream.setPosition(cur);

		return value;
	}

	private void writeValue(Object value)
	{
		if (type == null)
		{
			throw new NullReferenceException("Declared value type is not defined.");
		}

		Stream baseStream = reader.getStream();
		long cur = baseStream.getPosition();
		// Old bytes are never overwritten; each write appends a fresh copy and moves offset to it.
		baseStream.setPosition(baseStream.getLength());
		offset = baseStream.getPosition();
		SerializationUtil.write(value, type, new BinaryWriter(baseStream));
		baseStream.setPosition(cur);

		Callback<Long> cb = this.callback;
		if (cb != null)
		{
			cb.invoke(offset);
		}
	}
}
