/*
 * Declares a one-method callback that takes an untyped graphics object and a key argument.
 */
package com.aspose.drawing.internal.encoding5;

public interface Applier
{
	void apply(Object graphics, com.aspose.drawing.internal.fonts4.KeyArgs key);
}
