package com.aspose.drawing.internal.font2;

import com.aspose.drawing.internal.palette.EndianWriter;
import com.aspose.drawing.system.io.MemoryStream;

/**
 * Provides functionality for writing to tables within a font file.
 */
public abstract class TableWriter
{
	/**
	 * Writes the table to the specified writer.
	 * 
	 * @param stream the writer to write to
	 */
	public abstract void writeTo(EndianWriter stream);

	/**
	 * Returns a {@link MemoryStream} that contains this font table.
	 * 
	 * @return a {@link MemoryStream} that contains this font table
	 */
	public final MemoryStream toMemoryStream()
	{
		// The stream is returned right after writing, without seeking back, so readers may need to
		// reset its position.
		MemoryStream stream = new MemoryStream();
		writeTo(new EndianWriter(stream));
		return stream;
	}
}
