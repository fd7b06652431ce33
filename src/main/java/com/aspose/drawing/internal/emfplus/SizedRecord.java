/*
 * Root type requiring each subclass to report its size in bytes.
 */
package com.aspose.drawing.internal.emfplus;

public abstract class SizedRecord
{
	public abstract int byteSize();
}
