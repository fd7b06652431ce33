package com.aspose.drawing.internal.metafile.write;

import com.aspose.drawing.internal.icon.Metafile2;
import com.aspose.drawing.system.io.FileStream;
import com.aspose.drawing.system.io.Stream;

/**
 * Base for metafile writers. Subclasses write the records, and save closes only a stream this
 * writer opened itself.
 */
public abstract class MetafileWriter
{
	/// <summary>
	/// Resulting stream, to which metafile will be saved.
	/// </summary>
	private final Stream stream;

	/// <summary>
	/// 	true if this writer opened the stream itself and closes it after saving.
	/// </summary>
	private boolean ownsStream = false;

	/// <summary>
	/// Creates writer of the metafile to stream.
	/// </summary>
	/// <param name="stream">Stream, to which metafile will be saved.</param>
	public MetafileWriter(Stream stream)
	{
		this.stream = stream;
	}

	/// <summary>
	/// Creates writer of the metafile to file.
	/// </summary>
	/// <param name="fileName">File name of the result metafile.</param>
	protected MetafileWriter(String fileName)
	{
		// Opened here, so this writer owns the stream and save closes it.
		this.stream = new FileStream(fileName, 1, 3);
		this.ownsStream = true;
	}

	public final Stream getStream()
	{
		return this.stream;
	}

	/// <summary>
	/// Writes records to the stream.
	/// </summary>
	/// <param name="metafile">Metafile from which records will be taken.</param>
	protected abstract void writeRecords(Metafile2 metafile);

	/// <summary>
	/// Writes metafile object to stream.
	/// </summary>
	/// <param name="metafile">Metafile object to save.</param>
	public final void save(Metafile2 metafile)
	{
		try
		{
			writeRecords(metafile);
		}
		finally
		{
			// A stream passed in by the caller stays open after save.
			if (this.ownsStream && this.stream != null)
			{
				this.stream.close();
			}
		}
	}
}
