/*
 * Paint backed by a Stream. The constructors adapt Java input streams, byte arrays, NIO buffers
 * and random-access files into a Stream plus a close flag, and getPaint wraps the current stream
 * in an OffsetStream. setStream can swap the stream later, while the close flag is fixed at
 * construction.
 */
package com.aspose.drawing.internal.sources2;

import com.aspose.drawing.internal.buffers.StreamBuffer;
import com.aspose.drawing.internal.geometry2.RandomAccessFileStream;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.imaging2.Paint;
import com.aspose.drawing.internal.arrays2.ByteBufferStream;
import com.aspose.drawing.system.io.MemoryStream;
import com.aspose.drawing.system.io.Stream;

import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;

public final class StreamSource extends Paint {
	/**
	 * Shared sentinel used by the no-argument constructor; getPaint never asks for it to be
	 * closed.
	 */
	private static final Stream EMPTY_STREAM = new EmptyStream();

	private final boolean closeStream;
	private Stream stream;
	private StreamBuffer buffer;

	public StreamSource(Stream stream) {
		this(stream, false);
	}

	@Deprecated
	public StreamSource(InputStream stream) {
		this(Stream.fromJava(stream));
	}

	public StreamSource(byte[] buffer) {
		this(new MemoryStream(buffer, true));
	}

	public StreamSource(ByteBuffer buffer) {
		this(new ByteBufferStream(buffer));
	}

	public StreamSource() {
		this.stream = EMPTY_STREAM;
		this.closeStream = false;
	}

	public StreamSource(RandomAccessFile file) {
		this(new RandomAccessFileStream(file), false);
	}

	public StreamSource(RandomAccessFile file, boolean closeStream) {
		this(new RandomAccessFileStream(file), closeStream);
	}

	public StreamSource(Stream stream, boolean closeStream) {
		this.stream = stream;
		this.closeStream = closeStream;
	}

	@Deprecated
	public StreamSource(InputStream stream, boolean closeStream) {
		this(Stream.fromJava(stream), closeStream);
	}

	public Stream getStream() {
		return this.stream;
	}

	public void setStream(Stream stream) {
		this.stream = stream;
	}

    public boolean isCloseStream() {
		return this.closeStream;
	}

	@Override
    public OffsetStream getPaint() {
		// Example: a source built with closeStream true whose stream was later set to EMPTY_STREAM
		// gets a false flag here, so the shared sentinel stays open.
		return new OffsetStream(this.stream, this.stream != EMPTY_STREAM && this.closeStream);
	}
}
