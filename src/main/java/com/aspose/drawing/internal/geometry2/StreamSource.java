package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.system.io.Stream;

/**
 * Supplies a Stream on demand through a single no-argument call.
 */
public interface StreamSource
{
	/**
	 * Opens a stream to a source.
	 * @return The opened stream.
	 */
	Stream openStream();
}
