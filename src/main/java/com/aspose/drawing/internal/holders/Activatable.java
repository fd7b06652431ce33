/*
 * Exposes one boolean flag telling callers whether the implementer is active.
 */
package com.aspose.drawing.internal.holders;

public interface Activatable
{
	boolean isActive();
}
