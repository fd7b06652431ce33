/*
 * Passes objects through unchanged and has nothing to release, so complete returns null.
 */
package com.aspose.drawing.internal.session;

import com.aspose.drawing.internal.uri.Disposable;

public class NullSerializationSession implements SerializationSession
{
	@Override
	public final <T> T serialize(T obj)
	{
		return obj;
	}

	@Override
	public final Disposable complete()
	{
		return null;
	}
}
