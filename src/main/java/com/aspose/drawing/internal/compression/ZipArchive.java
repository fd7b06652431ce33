package com.aspose.drawing.internal.compression;

import com.aspose.drawing.system.collections.Generic.List;
import com.aspose.drawing.system.io.MemoryStream;
import com.aspose.drawing.system.io.Stream;

import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * A zip archive being built: entries are added from streams or byte arrays and written, in the
 * order added, by save.
 */
public class ZipArchive
{
	private final List<ArchiveEntry> entries = new List<ArchiveEntry>();
	private int compressionLevel = -1;

	/**
	 * @param level the deflate level of the deflated entries, 0 to 9.
	 */
	public void setCompressionLevel(int level)
	{
		this.compressionLevel = level;
	}

	/**
	 * Adds an entry holding the rest of the stream, from its current position.
	 */
	public ArchiveEntry addStreamEntry(String name, String comment, Stream source)
	{
		MemoryStream copy = new MemoryStream();
		try
		{
			byte[] buffer = new byte[8192];
			int read;
			while ((read = source.read(buffer, 0, buffer.length)) > 0)
			{
				copy.write(buffer, 0, read);
			}
			return addBytesEntry(name, comment, copy.toArray());
		}
		finally
		{
			copy.dispose();
		}
	}

	public ArchiveEntry addBytesEntry(String name, String comment, byte[] data)
	{
		ArchiveEntry entry = new ArchiveEntry(name, comment, data);
		entries.addItem(entry);
		return entry;
	}

	/**
	 * Writes the archive to the stream; the stream stays open.
	 */
	public void save(Stream output)
	{
		OutputStream target = output.toOutputStream();
		try
		{
			ZipOutputStream zip = new ZipOutputStream(target);
			zip.setLevel(compressionLevel);
			for (ArchiveEntry entry : entries)
			{
				ZipEntry zipEntry = new ZipEntry(entry.getName());
				zipEntry.setComment(entry.getComment());
				byte[] data = entry.getData();
				if (entry.getCompressionMethod() == 0)
				{
					// A stored entry needs its size and checksum before its data.
					CRC32 crc = new CRC32();
					crc.update(data);
					zipEntry.setMethod(ZipEntry.STORED);
					zipEntry.setSize(data.length);
					zipEntry.setCompressedSize(data.length);
					zipEntry.setCrc(crc.getValue());
				}
				zip.putNextEntry(zipEntry);
				zip.write(data);
				zip.closeEntry();
			}
			zip.finish();
			zip.flush();
		}
		catch (IOException e)
		{
			throw new CompressionException("Cannot write the zip archive: " + e.getMessage(), e);
		}
	}
}
