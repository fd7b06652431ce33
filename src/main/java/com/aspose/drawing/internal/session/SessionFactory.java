/*
 * Chooses the memory-backed session when the scope reports a limit, otherwise the pass-through
 * session.
 */
package com.aspose.drawing.internal.session;

import com.aspose.drawing.internal.allocation.MemoryScope;

public final class SessionFactory
{
	private SessionFactory()
	{
	}

	public static SerializationSession create(MemoryScope scope)
	{
		return scope.isLimited() ? new MemorySerializationSession() : new NullSerializationSession();
	}
}
