package com.aspose.drawing.internal.compression;

import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.system.collections.Generic.List;
import com.aspose.drawing.system.io.Stream;

import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * A zip archive read from a stream, with its entries held in memory.
 */
public class ArchiveFile implements Disposable
{
	/** The local file header signature "PK\3\4" that every zip archive with entries starts with. */
	private static final int LOCAL_HEADER = 0x04034b50;

	private final List<ArchiveEntry> entries = new List<ArchiveEntry>();

	private ArchiveFile()
	{
	}

	/**
	 * Whether the stream, from its current position, starts with a zip local file header. The
	 * position is moved back when restorePosition is true and left after the probe otherwise.
	 */
	public static boolean canOpen(Stream stream, boolean restorePosition)
	{
		long position = stream.getPosition();
		byte[] signature = new byte[4];
		int read = stream.read(signature, 0, 4);
		if (restorePosition)
		{
			stream.setPosition(position);
		}
		return read == 4 && ((signature[0] & 0xFF) | (signature[1] & 0xFF) << 8 | (signature[2] & 0xFF) << 16
				| (signature[3] & 0xFF) << 24) == LOCAL_HEADER;
	}

	/**
	 * Reads every entry of the archive that starts at the stream's position; directories are
	 * skipped.
	 */
	public static ArchiveFile open(Stream stream)
	{
		ArchiveFile archive = new ArchiveFile();
		// The zip reader is not closed, so the caller's stream stays open.
		ZipInputStream zip = new ZipInputStream(Stream.toJava(stream));
		try
		{
			ZipEntry entry;
			while ((entry = zip.getNextEntry()) != null)
			{
				if (!entry.isDirectory())
				{
					archive.entries.addItem(new ArchiveEntry(entry.getName(), entry.getComment(), zip.readAllBytes()));
				}
			}
		}
		catch (IOException e)
		{
			throw new CompressionException("Cannot read the zip archive: " + e.getMessage(), e);
		}
		return archive;
	}

	public List<ArchiveEntry> getEntries()
	{
		return entries;
	}

	/**
	 * @return the entry of the name, or null.
	 */
	public ArchiveEntry getEntry(String name)
	{
		for (ArchiveEntry entry : entries)
		{
			if (entry.getName().equals(name))
			{
				return entry;
			}
		}
		return null;
	}

	@Override
	public void dispose()
	{
		entries.clear();
	}
}
