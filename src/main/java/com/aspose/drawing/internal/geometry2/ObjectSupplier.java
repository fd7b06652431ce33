/*
 * Single-method interface returning an untyped Object that callers must cast.
 */
package com.aspose.drawing.internal.geometry2;

public interface ObjectSupplier
{
	Object getSnapshot();
}
