/*
 * Text source that keeps a string and a case-sensitivity flag, which is true unless the
 * two-argument constructor sets it. getPaint passes both to TemporaryFileStream.createFileStream
 * to build the paint stream.
 */
package com.aspose.drawing.internal.sources2;

import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.imaging2.TemporaryFileStream;

public final class CaseSensitiveTextSource extends TextSourceBase {
	private final boolean caseSensitive;
	private final String text;

	public CaseSensitiveTextSource(String text) {
		this(text, true);
	}

	public CaseSensitiveTextSource(String text, boolean caseSensitive) {
		this.text = text;
		this.caseSensitive = caseSensitive;
	}

	public String getText() {
		return this.text;
	}

	@Override
    public boolean isCaseSensitive() {
		return this.caseSensitive;
	}

	@Override
    public OffsetStream getPaint() {
		// A new stream is built on every call, and nothing is cached.
		return TemporaryFileStream.createFileStream(this.text, this.caseSensitive);
	}
}
