/*
 * Abstract source of font data: a stream to read from, a face count and an existence check.
 */
package com.aspose.drawing.internal.font2;

import com.aspose.drawing.system.io.Stream;

public abstract class FontFileSource
{
	public abstract Stream openStream();
	public abstract int getFaceCount();
	public abstract boolean exists();
}
