/*
 * Text source that always reports case-insensitive and builds a new paint stream on each getPaint
 * call through TemporaryFileStream.create with the stored text.
 */
package com.aspose.drawing.internal.sources2;

import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.imaging2.TemporaryFileStream;

public final class TextSource extends TextSourceBase {
	private final String text;

	public TextSource(String text) {
		this.text = text;
	}

	public String getText() {
		return this.text;
	}

	@Override
    public boolean isCaseSensitive() {
		return false;
	}

	@Override
    public OffsetStream getPaint() {
		return TemporaryFileStream.create(this.text);
	}
}
