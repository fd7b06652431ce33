/*
 * Gives each serialized object a copy by writing it to a temporary-file stream and reading it
 * back, keeping each stream open until the caller disposes what complete returns. serialize
 * collects one StreamSession per object, and complete hands them over as a single Disposable and
 * starts a new empty group.
 */
package com.aspose.drawing.internal.session;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.filesystem.PathHelper;
import com.aspose.drawing.internal.serializer.ObjectSerializer;
import com.aspose.drawing.internal.serializer.SerializerFactory;
import com.aspose.drawing.internal.stream.TempFileStream;
import com.aspose.drawing.internal.stream.WindowedStream;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerable;
import com.aspose.drawing.system.collections.Generic.List;
import com.aspose.drawing.system.io.Stream;

public class MemorySerializationSession implements SerializationSession
{
	private final List<Disposable> disposables = new List<Disposable>();

	@SuppressWarnings("unchecked")
	@Override
	public final <T> T serialize(T obj)
	{
		if (obj == null)
		{
			return null;
		}

		StreamSession session = new StreamSession(PathHelper.getTempPath());
		Object result;
		boolean added = false;
		try
		{
			result = session.roundTrip(obj);
			// The session is kept rather than disposed because the copy may still read from its
			// stream, as a StreamBackedList does on each get_Item.
			disposables.add(session);
			added = true;
		}
		finally
		{
			// If the round trip throws, the session never reached the list, so it is disposed
			// here.
			if (!added)
			{
				session.dispose();
			}
		}
		return (T)result;
	}

	@Override
	public final Disposable complete()
	{
		Disposable tempStream;

		// No sessions gives null, one gives that session itself, and more are grouped so that a
		// single dispose call releases them all.
		switch (disposables.size())
		{
			case 0:
				tempStream = null;
				break;
			case 1:
				tempStream = disposables.get(0);
				break;
			default:
				// build group
				tempStream = new DisposableList(disposables);
				break;
		}

		disposables.clear();
		return tempStream;
	}

	private static class StreamSession implements Disposable
	{
		private final Stream stream;
		private final WindowedStream dataStream;
		private final BinaryWriter writer;
		private final BinaryStreamReader reader;

		public StreamSession(String tempPath)
		{
			stream = new TempFileStream(tempPath);
			dataStream = new WindowedStream(stream);
			writer = new BinaryWriter(dataStream);
			reader = new BinaryStreamReader(dataStream);
		}

		@SuppressWarnings("unchecked")
		public final <T> T roundTrip(T value)
		{
			ObjectSerializer serializer = SerializerFactory.getSerializer(ObjectUtils.typeOf(value));

			// The start position is kept so the reader decodes exactly the bytes just written.
			long base = dataStream.getPosition();

			serializer.serialize(value, writer);

			dataStream.setPosition(base);
			T result = (T)serializer.deserialize(reader);

			return result;
		}

		@Override
		public final void dispose()
		{
			// The windowed view is disposed before the temporary file stream beneath it.
			dataStream.dispose();
			stream.dispose();
		}
	}

	private static final class DisposableList extends List<Disposable> implements Disposable
	{
		public DisposableList(IGenericEnumerable<Disposable> collection)
		{
			super(collection);
		}

		/**
		 * Performs application-defined tasks associated with freeing, releasing,
		 * or resetting unmanaged resources.
		 */
		public void dispose()
		{
			for (Disposable disposable : DisposableList.this)
			{
				disposable.dispose();
			}
			clear();
		}
	}

}
