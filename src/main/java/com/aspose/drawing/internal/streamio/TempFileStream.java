package com.aspose.drawing.internal.streamio;

import com.aspose.drawing.internal.filesystem.FileHelper;
import com.aspose.drawing.internal.filesystem.PathHelper;
import com.aspose.drawing.system.io.FileStream;

/**
 * File stream over a temporary file, which is deleted when the stream is disposed.
 */
public class TempFileStream extends FileStream {
	public TempFileStream() {
		super(PathHelper.getTempFileName(), 2);
	}

	@Override
	protected void dispose(boolean disposing) {
		// Base disposal runs first so the file is closed before deletion is attempted.
		super.dispose(disposing);
		// Remove the temporary file, ignoring failures
		try {
			FileHelper.deleteFile(getName());
		} catch (RuntimeException e) {
		}
	}
}
