package com.aspose.drawing.internal.filesystem;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.IO.DirectoryNotFoundException;
import com.aspose.drawing.internal.Exceptions.IO.FileNotFoundException;
import com.aspose.drawing.internal.Exceptions.IO.IOException;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerable;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerator;
import com.aspose.drawing.system.collections.Generic.List;
import com.aspose.drawing.system.io.FileStream;
import com.aspose.drawing.system.io.Stream;
import com.aspose.drawing.system.io.StreamReader;
import com.aspose.drawing.system.io.StreamWriter;

import java.io.File;

/**
 * File system helper class that simplifies basic file system operations.
 */
public class FileHelper
{
	/**
	 * Append string to the end of file.
	 */
	public static void appendText(String path, String contents)
	{
		// The writer is opened in append mode, so existing content is kept and the new text goes
		// after it.
		StreamWriter sw = new StreamWriter(path, true);
		try
		{
			sw.write(contents);
		}
		finally
		{
			// Disposing in finally releases the file handle even when write throws.
			sw.dispose();
		}
	}

	/**
	 * Append string to the end of file.
	 */
	public static void appendText(String path, String contents, ByteEncoder encoding)
	{
		StreamWriter sw = new StreamWriter(path, true, encoding);
		try
		{
			sw.write(contents);
		}
		finally
		{
			sw.dispose();
		}
	}

	/**
	 * Append text to the end of file.
	 */
	public static StreamWriter openAppend(String path)
	{
		// The caller owns the returned writer and must dispose it to release the file.
		if (path == null) throw new ArgumentNullException("path");

		return new StreamWriter(path, true);
	}

	/**
	 * Copies an existing file to a new file. Overwriting a file of the same name is not allowed.
	 */
	public static void copyFile(String sourceFileName, String destFileName)
	{
		copyFile(sourceFileName, destFileName, false);
	}

	/**
	 * Copies an existing file to a new file, optionally overwriting an existing file.
	 */
	public static void copyFile(String sourceFileName, String destFileName, boolean overwrite)
	{
		// Null checks run before the length checks so that calling length() cannot fail. A name
		// made only of whitespace is rejected along with an empty one.
		if (null == sourceFileName) throw new ArgumentNullException("sourceFileName");
		if (null == destFileName) throw new ArgumentNullException("destFileName");
		if (sourceFileName.length() == 0) throw new ArgumentException("An empty file name is not valid.", "sourceFileName");
		if (StringFormatter.trim(sourceFileName).length() == 0) throw new ArgumentException("The file name is not valid.");
		if (destFileName.length() == 0) throw new ArgumentException("An empty file name is not valid.", "destFileName");
		if (StringFormatter.trim(destFileName).length() == 0) throw new ArgumentException("The file name is not valid.");

		File sourceFile = new File(sourceFileName);
		File destFile = new File(destFileName);

		if (!sourceFile.exists())
		{
			throw new FileNotFoundException("FileCopy: no such source file: " + sourceFileName, sourceFileName);
		}
		if (!sourceFile.isFile())
		{
			throw new IOException("FileCopy: can't copy directory: " + sourceFileName);
		}
		if (!sourceFile.canRead())
		{
			throw new IOException("FileCopy: source file is unreadable: " + sourceFileName);
		}
		// When the destination is a directory, the copy goes inside it under the source's name.
		// For example, copying "a/x.png" to the directory "out" writes "out/x.png".
		if (destFile.isDirectory())
		{
			destFile = new File(destFile, sourceFile.getName());
		}
		// The resolved destination is compared with the source as files, not as spelled names.
		if (destFile.exists() && isSameFile(sourceFile, destFile))
		{
			throw new IOException("Can't copy file to itsalf : " + sourceFileName);
		}
		// The overwrite flag matters only when the destination already exists. Otherwise the
		// parent directory has to exist and be writable.
		if (destFile.exists())
		{
			if (!overwrite)
			{
				throw new IOException("Destination file alresdy exist :" + destFile.getAbsolutePath());
			}
		}
		else
		{
			String parent = destFile.getParent();
			// A bare name such as "x.png" has no parent, so the working directory is checked
			// instead.
			if (parent == null)
			{
				parent = System.getProperty("user.dir");
			}
			File dir = new File(parent);
			if (!dir.exists())
			{
				throw new IOException("FileCopy: destination directory doesn't exist: " + parent);
			}
			if (dir.isFile())
			{
				throw new IOException("FileCopy: destination is not a directory: " + parent);
			}
			if (!dir.canWrite())
			{
				throw new IOException("FileCopy: destination directory is unwriteable: " + parent);
			}
		}

		java.io.FileInputStream from = null;
		java.io.FileOutputStream to = null;
		try
		{
			from = new java.io.FileInputStream(sourceFile);
			to = new java.io.FileOutputStream(destFile);
			// The file is copied in 4096-byte chunks. Only bytesRead bytes are written each time,
			// so a short final chunk is written at its true length.
			byte[] buffer = new byte[4096];
			int bytesRead;

			while ((bytesRead = from.read(buffer)) != -1)
				to.write(buffer, 0, bytesRead); // write
		}
		catch (java.io.FileNotFoundException ex)
		{
			// Java IO exceptions are rethrown as the library's own types. Only the message is
			// kept.
			throw new FileNotFoundException(ex.getMessage());
		}
		catch (java.io.IOException ex)
		{
			throw new IOException(ex.getMessage());
		}
		finally
		{
			// Each stream is closed in its own try block, so a failing close on one still lets the
			// other close. Errors from close are ignored.
			if (from != null)
			{
				try
				{
					from.close();
				}
				catch (java.io.IOException e)
				{
					;
				}
			}
			if (to != null)
			{
				try
				{
					to.close();
				}
				catch (java.io.IOException e)
				{
					;
				}
			}
		}
	}

	private static boolean isSameFile(File a, File b)
	{
		try
		{
			return java.nio.file.Files.isSameFile(a.toPath(), b.toPath());
		}
		catch (java.io.IOException e)
		{
			throw new IOException(e.getMessage());
		}
	}

	/**
	 * Creates a file stream for the specified path.
	 */
	public static FileStream createStream(String path)
	{
		// By the openStream rule, access 3 is read/write. writeAllBytes relies on this stream to
		// replace an existing file.
		return new FileStream(path, 2, 3);
	}

	/**
	 * The same as {@link #createStream(String)}.
	 */
	public static FileStream create(String path)
	{
		return createStream(path);
	}

	/**
	 * The same as {@link #createStream(String)}.
	 */
	public static FileStream createFile(String path)
	{
		return createStream(path);
	}

	/**
	 * Opens a temporary file, made empty, for reading and writing; the same as
	 * {@link #createStream(String)}.
	 */
	public static FileStream createTempStream(String path)
	{
		return createStream(path);
	}

	/**
	 * Opens the file for reading and writing, creating it if needed.
	 */
	public static FileStream openReadWrite(String path)
	{
		return new FileStream(path, 4, 3, 0);
	}

	/**
	 * The same as {@link #openStream(String, int, int, int)}.
	 */
	public static FileStream open(String path, int mode, int access, int options)
	{
		return openStream(path, mode, access, options);
	}

	public static StreamWriter createWriter(String path)
	{
		return new StreamWriter(path, false);
	}

	/**
	 * Deletes the specified file. Throws if the containing directory does not exist.
	 */
	public static void deleteFile(String path)
	{
		if (path == null) throw new ArgumentNullException("path");
		if (StringFormatter.trim(path).length() == 0) throw new ArgumentException("path");

		// The directory is checked only when the path has a directory part. A bare file name skips
		// this check.
		String directoryName = PathHelper.getDirectoryName(path);

		if (!StringFormatter.isNullOrEmpty(directoryName))
		{
			if (!Directory.exists(directoryName))
			{
				throw new DirectoryNotFoundException(StringFormatter.format("Could not find a part of the path \"{0}\".", new Object[] { path }));
			}

		}

		File fsi = new File(path);

		// A missing path, or a path that names a directory, is ignored without an exception.
		if (fsi.isFile() && fsi.exists())
		{
			// File.delete reports failure by returning false, which is turned into an IOException
			// here.
			if (!fsi.delete())
				throw new IOException("File was not deleted: " + path);
		}
	}

	/**
	 * The same as {@link #fileExists(String)}.
	 */
	public static boolean exists(String path)
	{
		return fileExists(path);
	}

	public static boolean fileExists(String path)
	{
		// Null or empty input returns false instead of throwing. Directories also give false.
		if (path == null || path.isEmpty())
			return false;
		File file = new File(path);

		try
		{
			return file.isFile() && file.exists();
		}
		catch (SecurityException ioex)
		{
			return false;
		}
	}

	/**
	 * Moves a specified file to a new location, providing the option to specify a new file name.
	 */
	public static void moveFile(String sourceFileName, String destFileName)
	{
		if (null == sourceFileName) throw new ArgumentNullException("sourceFileName");
		if (null == destFileName) throw new ArgumentNullException("destFileName");
		if (sourceFileName.length() == 0) throw new ArgumentException("An empty file name is not valid.", "sourceFileName");
		if (StringFormatter.trim(sourceFileName).length() == 0) throw new ArgumentException("The file name is not valid.");
		if (destFileName.length() == 0) throw new ArgumentException("An empty file name is not valid.", "destFileName");
		if (StringFormatter.trim(destFileName).length() == 0) throw new ArgumentException("The file name is not valid.");

		File sourceFile = new File(sourceFileName);
		File destFile = new File(destFileName);

		if (!sourceFile.exists())
		{
			throw new FileNotFoundException("No such source file: " + sourceFileName, sourceFileName);
		}
		if (!sourceFile.isFile())
		{
			throw new IOException("Can't move directory: " + sourceFileName);
		}

		// Any existing entry at the destination, whether file or directory, stops the move.
		if (destFile.exists())
		{
			throw new IOException("Such directory already exist: " + destFile.getAbsolutePath());
		}

		// renameTo signals failure by returning false rather than throwing.
		if (!sourceFile.renameTo(destFile))
		{
			throw new IOException("File was not moved");
		}
	}

	/**
	 * Append mode (6) gets write-only access; other modes get read/write access.
	 */
	public static FileStream openStream(String path, int mode)
	{
		return new FileStream(path, mode, (mode == 6) ? 2 : 3, 0);
	}

	public static FileStream openStream(String path, int mode, int access)
	{
		return new FileStream(path, mode, access, 0);
	}

	public static FileStream openStream(String path, int mode, int access, int options)
	{
		return new FileStream(path, mode, access, options);
	}

	public static FileStream openRead(String path)
	{
		return new FileStream(path, 3, 1, 1);
	}

	public static StreamReader createReader(String path)
	{
		return new StreamReader(path);
	}

	/**
	 * Opens a write-only file stream for the specified path.
	 */
	public static FileStream openWrite(String path)
	{
		return new FileStream(path, 4, 2, 0);
	}

	/**
	 * Opens a binary file, reads the contents of the file into a byte array, and then closes the file.
	 */
	public static byte[] readAllBytes(String path)
	{
		FileStream f = openRead(path);

		try
		{
			// Java arrays are indexed by int, so a file longer than Integer.MAX_VALUE bytes cannot
			// be held.
			long l = f.getLength();
			if (l > Integer.MAX_VALUE)
				throw new IOException("Reading more than 2GB with this call is not supported");
			byte[] array = new byte[(int) l];
			int n = 0;
			int remaining = (int) l;
			// A single read may return fewer bytes than asked for, so the loop continues until all
			// bytes are in. For example, 10000 bytes might arrive as 4096, 4096 and 1808. A read
			// of 0 before the end means the file got shorter than getLength reported.
			while (remaining > 0)
			{
				int count = f.read(array, n, remaining);
				if (count == 0)
					throw new IOException("Unexpected end of stream");
				n += count;
				remaining -= count;
			}

			return array;
		}
		finally
		{
			f.dispose();
		}
	}

	public static String[] readAllLines(String path)
	{
		StreamReader sr = createReader(path);
		try
		{
			return readLinesFrom(sr);
		}
		finally
		{
			sr.dispose();
		}
	}

	public static String[] readAllLines(String path, ByteEncoder encoding)
	{
		List<String> arr = new List<String>(readLines(path, encoding));
		return arr.toArray(new String[0]);
	}

	static String[] readLinesFrom(StreamReader sr)
	{
		List<String> arr = new List<String>();
		// An empty file gives an empty array.
		while (!sr.getEndOfStream())
		{
			String str = sr.readLine();
			arr.addItem(str);
		}
		return arr.toArray(new String[0]);
	}

	/**
	 * Opens a file, reads all the text in the file into a string, and then closes the file.
	 */
	public static String readAllText(String path)
	{
		StreamReader sr = new StreamReader(path);
		try
		{
			String str = sr.readToEnd();
			return str;
		}
		finally
		{
			sr.dispose();
		}
	}

	/**
	 * Opens a file, reads all text in the file with the specified encoding, and then closes the file.
	 */
	public static String readAllText(String path, ByteEncoder encoding)
	{
		StreamReader sr = new StreamReader(path, encoding);
		try
		{
			String str = sr.readToEnd();
			return str;
		}
		finally
		{
			sr.dispose();
		}
	}

	public static IGenericEnumerable<String> readLines(String path)
	{
		return readLines(path, ByteEncoder.getDefaultReadEncoding());
	}

	public static IGenericEnumerable<String> readLines(String path, ByteEncoder encoding)
	{
		// Every call to iterator() opens its own reader, so the file is opened when iteration
		// starts, not when readLines is called. The caller must dispose the enumerator to release
		// the file.
		return new IGenericEnumerable<String>()
		{
			@Override
			public IGenericEnumerator<String> iterator()
			{
				return new IGenericEnumerator()
				{
					StreamReader reader = openReader();

					private StreamReader openReader()
					{
						return new StreamReader(path, encoding);
					}

					@Override
					public void dispose()
					{
						reader.dispose();
					}

					@Override
					public boolean hasNext()
					{
						// hasNext only checks for end of stream and does not consume a line.
						return !reader.getEndOfStream();
					}

					public String readNextLine()
					{
						return reader.readLine();
					}

					@Override
					public void remove()
					{
						throw new UnsupportedOperationException("remove");
					}

					@Override
					public void reset()
					{
						// reset starts again at the first line by opening a new reader on the same
						// path and encoding.
						reader.dispose();
						reader = openReader();
					}

					@Override
					public Object next()
					{
						return readNextLine();
					}
				};
			}

		};
	}

	/**
	 * Replaces the contents of a specified file with the contents of another file, deleting the original file, and creating a backup of the replaced file.
	 */
	public static void replaceFile(String sourceFileName, String destinationFileName, String destinationBackupFileName)
	{
		replaceFile(sourceFileName, destinationFileName, destinationBackupFileName, false);
	}

	/**
	 * Replaces the contents of a specified file with the contents of another file, deleting the original file, and creating a backup of the replaced file.
	 */
	public static void replaceFile(String sourceFileName, String destinationFileName, String destinationBackupFileName, boolean ignoreMetadataErrors)
	{
		if (null == sourceFileName)
			throw new ArgumentNullException("sourceFileName");
		if (null == destinationFileName)
			throw new ArgumentNullException("destinationFileName");
		if (StringFormatter.trim(sourceFileName).length() == 0)
			throw new ArgumentException("sourceFileName");
		if (StringFormatter.trim(destinationFileName).length() == 0)
			throw new ArgumentException("destinationFileName");

		File sourceFile = new File(sourceFileName);
		File destinationFile = new File(destinationFileName);
		File destinationFileBackup = new File(destinationBackupFileName);

		if (sourceFile.isDirectory())
			throw new IOException(StringFormatter.format("{0} is a directory", new Object[] { sourceFileName }));
		if (destinationFile.isDirectory())
			throw new IOException(StringFormatter.format("{0} is a directory", new Object[] { destinationFileName }));
		if (destinationFileBackup.isDirectory())
			throw new IOException(StringFormatter.format("{0} is a directory", new Object[] { destinationBackupFileName }));

		if (!sourceFile.exists())
			throw new FileNotFoundException(StringFormatter.format("{0} does not exist", new Object[] { sourceFileName }), sourceFileName);
		if (!destinationFile.exists())
			throw new FileNotFoundException(StringFormatter.format("{0} does not exist", new Object[] { destinationFileName }), destinationFileName);
		// All checks finish before any file changes. After that, the steps run in order: back up
		// the destination, copy the source over the destination, then delete the source. The
		// backup copy does not overwrite, so an existing backup file stops the work before the
		// destination is touched. A null backup name fails when its File is built, with a Java
		// NullPointerException.
		if (StringFormatter.areEqual(sourceFile.getAbsolutePath(), destinationFile.getAbsolutePath()))
			throw new IOException(StringFormatter.format("Source and destination arguments are the same file.", new Object[] { }));

		// copy old file content into a backup file
		copyFile(destinationFileName, destinationBackupFileName);

		// copy new file content into a old file
		copyFile(sourceFileName, destinationFileName, true);

		// delete new file
		deleteFile(sourceFileName);
	}

	/**
	 * Creates a new file, writes the specified byte array to the file, and then closes the file. If the target file already exists, it is overwritten.
	 */
	public static void writeAllBytes(String path, byte[] bytes)
	{
		Stream fs = createStream(path);
		try
		{
			fs.write(bytes, 0, bytes.length);
		}
		finally
		{
			fs.dispose();
		}
	}

	public static void writeAllLines(String path, String[] lines)
	{
		writeAllLines(path, lines, ByteEncoder.getDefaultWriteEncoding());
	}

	public static void writeAllLines(String path, String[] lines, ByteEncoder encoding)
	{
		StreamWriter sw = new StreamWriter(path, false, encoding);
		try
		{
			// Each line, the last one included, is followed by a line terminator.
			for (String l : lines)
			{
				sw.writeLine(l);
			}

		}
		finally
		{
			sw.dispose();
		}
	}

	public static void writeAllLines(String path, IGenericEnumerable<String> lines)
	{
		writeAllLines(path, lines, ByteEncoder.getDefaultWriteEncoding());
	}

	public static void writeAllLines(String path, IGenericEnumerable<String> lines, ByteEncoder encoding)
	{
		StreamWriter sw = new StreamWriter(path, false, encoding);
		try
		{
			for (String l : lines)
			{
				sw.writeLine(l);
			}

		}
		finally
		{
			sw.dispose();
		}
	}

	/**
	 * Creates a new file, writes the specified string to the file, and then closes the file. If the target file already exists, it is overwritten.
	 */
	public static void writeAllText(String path, String contents)
	{
		writeAllText(path, contents, ByteEncoder.getDefaultWriteEncoding());
	}

	/**
	 * Creates a new file, writes the specified string to the file using the specified encoding, and then closes the file. If the target file already exists, it is overwritten.
	 */
	public static void writeAllText(String path, String contents, ByteEncoder encoding)
	{
		StreamWriter sw = new StreamWriter(path, false, encoding);
		try
		{
			sw.write(contents);
		}
		finally
		{
			sw.dispose();
		}
	}

}
