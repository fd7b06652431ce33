package com.aspose.drawing.internal.filesystem;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.uri.DateTimeValue;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.SerializableAttribute;

/**
 * Base type for file and directory entries. fullPath holds the absolute path used for file system
 * calls, and path holds the string passed to the constructor.
 */
@SerializableAttribute
public abstract class FileSystemInfo
{
	private static final DateTimeValue epoch = new DateTimeValue(1601, 1, 1);

	/**
	 * The full path of a directory or file.
	 */
	protected String fullPath;

	/**
	 * The path passed in constructors
	 */
	protected String path;

	/**
	 * disposed only ever changes from false to true.
	 */
	boolean disposed = false;

	public abstract boolean exists();

	/**
	 * The name of the file or directory.
	 */
	public abstract String getName();

	public String getFullPath()
	{
		return fullPath;
	}

	/**
	 * The same as {@link #getFullPath()}.
	 */
	public String getFullName()
	{
		return fullPath;
	}

	public String getNameWithoutExtension()
	{
		return PathHelper.getFileNameWithoutExtension(getName());
	}

	/**
	 * @return the extension of the name with its leading '.', or "" if it has none.
	 */
	public String getExtension()
	{
		return PathHelper.getExtension(getName());
	}

	/**
	 * Nothing is cached: every getter reads the file system when called, so its state is always
	 * current.
	 */
	public void refresh()
	{
	}

	/**
	 * Deletes a file or directory.
	 */
	public abstract void delete();

	public void close()
	{
		setDisposed(true);
	}

	protected FileSystemInfo()
	{
		fullPath = null;
	}

	void setDisposed(boolean force)
	{
		if (disposed && !force)
			return;

		disposed = true;
	}

	/**
	 * Common method for validating the path; can be called by child classes
	 */
	protected void validatePath(String path)
	{
		if (path == null)
			throw new ArgumentNullException("path");
		else if (StringFormatter.trim(path).length() == 0)
			throw new ArgumentException("An empty file name is not valid.");

	}

	/**
	 * Gets the time the current file was last written to.
	 */
	public DateTimeValue getLastWriteTime()
	{
		// When fullPath is null or does not name a regular file, the result is the epoch converted
		// to local time, not an error.
		DateTimeValue dt = epoch.toLocalTime();

		if (this.fullPath != null)
		{
			java.io.File file = new java.io.File(fullPath);

			if (file.isFile())
			{
				long lastModified = file.lastModified();
				dt = DateTimeValue.fromDate(new java.util.Date(lastModified));
			}

		}
		return dt;
	}
}
