/*
 * Wraps a FileStream in an OffsetStream, keeps the file name, and can delete the file after
 * disposal. Every factory funnels into newInstance, which opens the file with mode 2 when creating
 * and mode 3 otherwise. onAfterDispose deletes the file only when both deleteOnDispose and
 * persistent are true.
 */
package com.aspose.drawing.internal.imaging2;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.IO.IOException;
import com.aspose.drawing.internal.errors.TiffReadException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.io.FileStream;
import com.aspose.drawing.system.io.Stream;

import java.io.File;

public final class TemporaryFileStream extends OffsetStream
{
	private static final String FILE_LOCATION = "fileLocation";
	private final boolean
		deleteOnDispose;

	private final String fileName;
	private boolean persistent;

	private TemporaryFileStream(
		FileStream stream,
		boolean del,
		boolean persistent,
		boolean ownsStream,
		boolean tellOnDispose)
	{
		super(stream, ownsStream, tellOnDispose);
		deleteOnDispose = del;
		this.persistent = persistent;
		fileName = stream.getName();
	}

	/**
	 * Both static accessors return null for a null argument instead of throwing.
	 */
	public static Stream getStream(TemporaryFileStream f)
	{
		Stream result = null;
		if (f != null)
			result = f.getStream();
		return result;
	}

	public static FileStream getFileStream(TemporaryFileStream f)
	{
		FileStream result = null;
		if (f != null)
			result = (FileStream) f.getStream();
		return result;
	}


	/**
	 * Trace: createFileStream(name, true) reaches newInstance(name, true, true, false). That opens
	 * the file with mode 2 and sets deleteOnDispose and persistent to true, so the file is deleted
	 * after disposal.
	 */
	public static TemporaryFileStream createFileStream(String fname, boolean temporary)
	{
		return createWithOptions(fname, temporary, false);
	}

	/* package-private */ static TemporaryFileStream createWithOptions(
		String fileLocation,
		boolean createTemp,
		boolean persistent)
	{
		return createFromOptions(fileLocation, createTemp, persistent);
	}

	/* package-private */ static TemporaryFileStream createFromOptions(
		String fileLocation,
		boolean createTemp,
		boolean persistent)
	{
		return newInstance(fileLocation, /* create */ true, createTemp, persistent);
	}

	/**
	 * Trace: create(name) reaches newInstance(name, false, false, true) and opens the file with
	 * mode 3. deleteOnDispose is false, so the file is kept and disposeCore throws.
	 */
	public static TemporaryFileStream create(String location)
	{
		return createChecked(location, true);
	}

	/* package-private */ static TemporaryFileStream createChecked(
		String fileLocation,
		boolean deleteOnDispose)
	{
		if (StringFormatter.isNullOrEmpty(fileLocation))
			throw new ArgumentNullException(FILE_LOCATION);

		return newInstance(fileLocation, /* create */ false, /* temp */ false, deleteOnDispose);
	}

	public static TemporaryFileStream openExisting(String fname, boolean deleteOnDispose)
	{
		return newInstance(fname, /* create */ false, /* temp */ false, deleteOnDispose);
	}

	private static TemporaryFileStream newInstance(
		String fileLocation,
		boolean create,
		boolean createTemp,
		boolean deleteOnDispose)
	{
		// Mapping to the constructor: create becomes deleteOnDispose, createTemp becomes
		// persistent, the stream is always owned, and the last parameter becomes the base class's
		// final flag.
		return new TemporaryFileStream(openFileStream(fileLocation, create ? 2 : 3), create, createTemp, true, deleteOnDispose);
	}

	private static FileStream openFileStream(String fileLocation, int mode)
	{
		if (StringFormatter.isNullOrEmpty(fileLocation))
			throw new ArgumentNullException(FILE_LOCATION);

		FileStream stream = null;
		// Tries each access mode in turn; only the last failure is rethrown.
		int[] openModes = new int[] {3, 1};
		for (int i = 0;; i++)
		{
			try
			{
				// The open mode and the last argument 3 stay the same on every attempt; only the
				// access value from openModes changes.
				stream = new FileStream(fileLocation, mode, openModes[i], 3);
				break;
			}
			catch (IOException e)
			{
				if (i == openModes.length - 1)
					throw e;
			}
		}
		return stream;
	}

	public boolean isPersistent()
	{
		checkNotDisposed();
		return persistent;
	}

	/**
	 * Only the persistent flag changes; the call throws TiffReadException when deleteOnDispose is
	 * false.
	 */
	public void disposeCore(boolean persistent)
	{
		checkNotDisposed();
		checkCreatedExplicitly();
		this.persistent = persistent;
	}

	public boolean isDeleteOnDispose()
	{
		checkNotDisposed();
		return deleteOnDispose;
	}

	public String getFileName()
	{
		checkNotDisposed();
		return fileName;
	}

	@Override
	protected void onAfterDispose()
	{
		if (this.deleteOnDispose && this.persistent)
		{
			File file = new File(fileName);
			// Deletes only an existing regular file; if deletion fails, the JVM is asked to delete
			// it on exit instead.
			if (file.isFile() && file.exists())
			{
				if (!file.delete())
				{
					file.deleteOnExit();
				}
			}
			// Clearing the flag stops a later call from trying to delete the file again.
			persistent = false;
		}
		super.onAfterDispose();
	}
	
	@Override
	public void onWrapped(Stream stream)
	{
		FileStream targetFs = TypeHelper.as(stream, FileStream.class);
		if (targetFs != null)
		{
			String targetFileName = StringFormatter.normalize(targetFs.getName());
		
			// Both names are normalized before comparing, so a target FileStream on this same file
			// is refused; other stream types pass straight to the base.
			if (StringFormatter.areEqual(targetFileName, StringFormatter.normalize(fileName)))
			{
				throw new TiffReadException("Saving to the same stream is not allowed.");
			}
		}
		super.onWrapped(stream);
	}
	
	
	private void checkCreatedExplicitly()
	{
		if (!deleteOnDispose)
		{
			throw new TiffReadException("The stream was not created explicitly and cannot be marked as temporal or persistent.");
		}
	}
}
