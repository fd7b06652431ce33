package com.aspose.drawing.internal.metafile.read;

import com.aspose.drawing.internal.icon.Metafile2;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.system.io.Stream;

/// <summary>
/// Base class for metafile readers.
/// </summary>
public abstract class MetafileReader implements Disposable
{
	/// <summary>
	/// Source stream, from which metafile should be read.
	/// </summary>
	private final Stream stream;

	/**
	 * The stream is stored as given; the reader neither opens nor copies it.
	 */
	public MetafileReader(Stream stream)
	{
		this.stream = stream;
	}

	public final Stream getStream()
	{
		return this.stream;
	}

	/// <summary>
	/// Reads metafile record by record.
	/// </summary>
	/// <returns>Valid metafile image contains readed records.</returns>
	public abstract Metafile2 readMetafile();

	/// <summary>
	/// Determines if this reader can read metafile from source stream.
	/// </summary>
	/// <returns>true if reader can read metafile from stream.</returns>
	public abstract boolean isValid();

	@Override
	public final void dispose()
	{
		// Disposing the reader disposes the stream passed to the constructor, so callers must not
		// use that stream afterwards. A null stream is ignored.
		if(this.stream != null)
		{
			this.stream.dispose();
		}
	}
}
