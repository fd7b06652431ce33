/*
 * serialize returns the object to use, and complete returns what to dispose, or null.
 */
package com.aspose.drawing.internal.session;

import com.aspose.drawing.internal.uri.Disposable;

public interface SerializationSession
{
	<T> T serialize(T obj);

	Disposable complete();
}
