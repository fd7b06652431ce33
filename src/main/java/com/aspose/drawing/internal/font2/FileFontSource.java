/*
 * Font source backed by a file path: it opens the file for reading and counts faces by parsing the
 * file with CmapBuilder, reporting zero when the path is null or the file is missing.
 */
package com.aspose.drawing.internal.font2;

import com.aspose.drawing.internal.filesystem.FileHelper;
import com.aspose.drawing.system.io.Stream;

public class FileFontSource extends FontFileSource
{
	private final String path;
	
	public final String getPath()
	{
		return path;
	}

	public FileFontSource(String path)
	{
		this.path = path;
	}

	@Override
	public Stream openStream()
	{
		return FileHelper.openRead(getPath());
	}

	@Override
	public int getFaceCount()
	{
		if (!exists())
			return 0;

		return new CmapBuilder().readFaces(this).length;
	}

	@Override
	public boolean exists()
	{
		return getPath() != null && FileHelper.fileExists(getPath());
	}
}
