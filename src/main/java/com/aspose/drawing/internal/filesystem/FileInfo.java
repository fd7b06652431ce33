package com.aspose.drawing.internal.filesystem;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.IO.FileNotFoundException;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.SerializableAttribute;
import com.aspose.drawing.system.io.FileStream;
import com.aspose.drawing.system.io.StreamReader;
import com.aspose.drawing.system.io.StreamWriter;

import java.io.File;

/**
 * Provides properties and instance methods for the creation, copying, deletion, moving, and opening of files, and aids in the creation of FileStream objects.
 */
@SerializableAttribute
public final class FileInfo extends FileSystemInfo
{
	/**
	 * This field is never read or written here.
	 */
	private boolean initialized;

	public FileInfo(String fileName)
	{
		super();
		if (fileName == null)
			throw new ArgumentNullException("fileName");
		// path keeps the caller's string for toString. All file access uses the absolute fullPath.
		validatePath(fileName);
		this.path = fileName;
		this.fullPath = PathHelper.getFullPath(fileName);
	}

	/**
	 * File.isFile is false for directories.
	 */
	@Override
	public boolean exists()
	{
		return new File(this.fullPath).isFile();
	}

	/**
	 * Gets the name of the file.
	 */
	@Override
	public String getName()
	{
		return PathHelper.getFileName(this.fullPath);
	}

	/**
	 * Gets the size, in bytes, of the current file.
	 */
	public long getLength()
	{
		if (!exists())
		{
			throw new FileNotFoundException(StringFormatter.concat(new String[] { "Could not find file \"", path, "\"." }), path);
		}
		return new File(this.fullPath).length();
	}

	/**
	 * Gets a string representing the directory's full path.
	 */
	public String getDirectoryName()
	{
		return PathHelper.getDirectoryName(fullPath);
	}

	/**
	 * Gets an instance of the parent directory.
	 */
	public DirectoryInfo getDirectory()
	{
		return new DirectoryInfo(getDirectoryName());
	}

	/**
	 * Opens the existing file for reading text.
	 */
	public StreamReader openText()
	{
		return new StreamReader(this.openStream(3, 1));
	}

	/**
	 * Creates or opens the file for writing text.
	 */
	public StreamWriter createText()
	{
		return new StreamWriter(this.openStream(2, 2));
	}

	/**
	 * Opens the file for appending text.
	 */
	public StreamWriter appendText()
	{
		return new StreamWriter(this.openStream(6, 2));
	}

	/**
	 * Creates a file stream for the current file.
	 */
	public FileStream createStream()
	{
		return FileHelper.createStream(this.fullPath);
	}

	/**
	 * Opens a read-only file stream on the current file.
	 */
	public FileStream openRead()
	{
		return this.openStream(3, 1, 1);
	}

	/**
	 * Opens a write-only file stream on the current file.
	 */
	public FileStream openWrite()
	{
		return this.openStream(4, 2);
	}

	public FileStream openStream(int mode)
	{
		return this.openStream(mode, 3);
	}

	public FileStream openStream(int mode, int access)
	{
		return this.openStream(mode, access, 0);
	}

	public FileStream openStream(int mode, int access, int options)
	{
		java.io.File f = new File(this.fullPath);
		// A directory at this path is reported as FileNotFoundException.
		if (f.exists() && f.isDirectory())
		{
			throw new FileNotFoundException(this.fullPath);
		}
		return new FileStream(this.fullPath, mode, access, options);
	}

	/**
	 * Permanently deletes a file.
	 */
	@Override
	public void delete()
	{
		FileHelper.deleteFile(this.fullPath);
	}

	/**
	 * Moves a specified file to a new location, providing the option to specify a new file name.
	 */
	public void moveTo(String destFileName)
	{
		if (destFileName == null)
			throw new ArgumentNullException("destFileName");

		// Both early returns compare strings only and touch no file, so a missing source is not
		// reported in those cases.
		if (StringFormatter.areEqual(PathHelper.getFullPath(destFileName), getFullPath()))
			return;

		if (StringFormatter.areEqual(destFileName, getFullPath()))
			return;

		if (!FileHelper.fileExists(this.fullPath))
		{
			throw new FileNotFoundException();
		}
		FileHelper.moveFile(this.fullPath, destFileName);
		// Only fullPath moves to the new name. path, and so toString, keeps the constructor's
		// string.
		this.fullPath = PathHelper.getFullPath(destFileName);
	}

	/**
	 * Copies an existing file to a new file. Overwriting a file of the same name is not allowed.
	 */
	public FileInfo copyTo(String destFileName)
	{
		return copyTo(destFileName, false);
	}

	/**
	 * Copies an existing file to a new file, allowing the overwriting of an existing file.
	 */
	public FileInfo copyTo(String destFileName, boolean overwrite)
	{
		if (destFileName == null)
			throw new ArgumentNullException("destFileName");
		if (destFileName.length() == 0)
			throw new ArgumentException("An empty file name is not valid.", "destFileName");
		if (StringFormatter.trim(destFileName).length() == 0)
			throw new ArgumentException("An empty file name is not valid.");

		String destinationPath = PathHelper.getFullPath(destFileName);

		// copyFile below is called without overwrite, so an existing destination is deleted first,
		// but only when the source exists and is not the destination itself.
		if (overwrite)
		{
			if (FileHelper.fileExists(destinationPath) && FileHelper.fileExists(this.fullPath)
					&& !StringFormatter.areEqual(destinationPath, this.fullPath))
			{
				FileHelper.deleteFile(destinationPath);
			}
		}
		FileHelper.copyFile(this.fullPath, destinationPath);
		return new FileInfo(destinationPath);
	}

	/**
	 * Returns the path.
	 */
	@Override
	public String toString()
	{
		return path;
	}

	public FileInfo replaceTo(String destinationFileName, String destinationBackupFileName)
	{
		String backupFile = null;
		if (!exists())
			throw new FileNotFoundException();
		if (destinationFileName == null)
			throw new ArgumentNullException("destinationFileName");
		else if (destinationFileName.length() == 0)
			throw new ArgumentException("An empty file name is not valid.", "destinationFileName");
		// backupFile holds the destination's full path, not the backup's.
		backupFile = PathHelper.getFullPath(destinationFileName);
		if (!FileHelper.fileExists(backupFile))
			throw new FileNotFoundException();
		// A null backup name skips the backup step. The source then overwrites the destination and
		// is deleted.
		if (destinationBackupFileName != null)
		{
			if (destinationBackupFileName.length() == 0)
				throw new ArgumentException("An empty file name is not valid.", "destinationBackupFileName");
			FileHelper.copyFile(backupFile, PathHelper.getFullPath(destinationBackupFileName), true);
		}
		FileHelper.copyFile(this.fullPath, backupFile, true);
		FileHelper.deleteFile(this.fullPath);
		return new FileInfo(backupFile);
	}

	/**
	 * Replaces the contents of a specified file with the current file, deleting the original file, and creating a backup of the replaced file.
	 */
	public FileInfo replaceTo(String destinationFileName, String destinationBackupFileName, boolean ignoreMetadataErrors)
	{
		return replaceTo(destinationFileName, destinationBackupFileName);
	}
}
