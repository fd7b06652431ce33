/*
 * Extends the byte sink contract with flushing and setting an integer marker.
 */
package com.aspose.drawing.internal.imaging2;

public interface BufferedSink extends ByteSink
{
	void flush();
	void setMarker(int marker);
}
