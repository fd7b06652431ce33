/*
 * Contract for blocks that write themselves to a library Stream or a Java OutputStream.
 */
package com.aspose.drawing.internal.gifformat;

import com.aspose.drawing.system.io.Stream;

import java.io.OutputStream;

public interface StreamWritable
{
	public void writeData(Stream stream);

	public void saveTo(OutputStream stream);
}
