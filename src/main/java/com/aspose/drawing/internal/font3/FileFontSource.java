/*
 * Font source backed by a file path; openStream opens the file for reading.
 */
package com.aspose.drawing.internal.font3;

import com.aspose.drawing.internal.filesystem.FileHelper;
import com.aspose.drawing.internal.filesystem.FileInfo;
import com.aspose.drawing.system.io.Stream;

public class FileFontSource extends FontSource
{

	private final String path;

	public FileFontSource(String path)
	{
		this.path = path;
	}

	public String getPath()
	{
		return this.path;
	}

	@Override
	public Stream openStream()
	{
		// Opens a new read stream on each call; nothing here closes it, so the caller must.
		return FileHelper.openRead(this.path);
	}

	@Override
	public int getIndex()
	{
		if (!this.isCollection())
		{
			return 0;
		}
		return (int) new FileInfo(this.path).getLength();
	}

	@Override
	public boolean isCollection()
	{
		if (this.path == null)
		{
			return false;
		}
		return FileHelper.fileExists(this.path);
	}
}
