/*
 * Parses an ICC profile from a stream: load wraps it in a ProfileReader, reads the 128-byte header
 * into a ProfileHeader and the tag table into TagEntry objects, and checks the magic value,
 * rendering intent and tag count. getTag later reads tag bodies on demand through the same reader
 * and caches each parsed TagType in its entry. The static helpers read only the header, either to
 * test its colour space or to copy a v4 file with a new version field.
 */
package com.aspose.drawing.internal.icc2;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.color.ConversionFallbackException;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.filesystem.Directory;
import com.aspose.drawing.internal.filesystem.FileHelper;
import com.aspose.drawing.internal.filesystem.PathHelper;
import com.aspose.drawing.internal.icc.LutTag;
import com.aspose.drawing.internal.icc.TagType;
import com.aspose.drawing.system.io.FileStream;
import com.aspose.drawing.system.io.Stream;

import java.util.ArrayList;
import java.util.List;

public class IccProfile {
	public static final long profileMagic = 0x61637370L;
	private final ProfileHeader header;
	private final List<TagEntry> tagEntries;
	/**
	 * Kept after load so getTag can seek back into the stream; release clears it, after which only
	 * tags already cached by getTag can be returned.
	 */
	private ProfileReader reader = null;

	public IccProfile(Stream stream) {
		this();
		this.load(stream);
	}

	public IccProfile() {
		this.header = new ProfileHeader();
		this.tagEntries = new ArrayList<TagEntry>();
	}

	public static void downgradeFile(String srcProfileFile, String destProfileFile) {
		FileStream destStream, srcStream = FileHelper.openRead(srcProfileFile);
		try {
			String destDir = PathHelper.getDirectoryName(destProfileFile);
			if (!Directory.exists(destDir))
				Directory.create(destDir);
			destStream = FileHelper.create(destProfileFile);
			try {
				downgradeStream(srcStream, destStream);
			} finally {
				destStream.dispose();
			}
		} finally {
			srcStream.dispose();
		}
	}

	/**
	 * Loading the header rewinds srcStream to 0, and versions below 0x04000000 are rejected; the
	 * stream is then rewound again, copied whole in 32768-byte chunks, and the value 2 is written
	 * as a 32-bit field at byte offset 8.
	 */
	public static void downgradeStream(FileStream srcStream, FileStream destStream) {
		final IccProfile profile = new IccProfile();
		profile.load(srcStream);
		if (profile.header.version < 0x04000000)
			throw new ArgumentException("Input profile version is less than v4.");
		srcStream.seek(0L, 0);
		byte[] buf = new byte[32768];
		int read;
		while ((read = srcStream.read(buf, 0, buf.length)) > 0)
			destStream.write(buf, 0, read);
		// overwrite the version field of the copied header
		destStream.seek(8L, 0);
		BinaryWriter writer = new BinaryWriter(destStream);
		writer.writeUInt32(2L);
	}

	/**
	 * Returns false for a null stream, a colour-space mismatch, or a header that fails validation
	 * with ConversionFallbackException; other exceptions from reading still propagate.
	 */
	public static boolean hasColorSpace(Stream stream, long colorSpace) {
		boolean result = false;
		try {
			result = stream != null && new IccProfile(stream).header.colorSpace == colorSpace;
		} catch (ConversionFallbackException ex) {
		}
		return result;
	}

	public void load(Stream stream) {
		this.reader = new ProfileReader(stream);
		this.readHeader();
	}

	public void release() {
		this.reader = null;
	}

	/**
	 * Fields are read in file order: 100 bytes of fields and 28 reserved bytes, so the tag count
	 * sits at offset 128 and the tag rows start at 132.
	 */
	private void readHeader() {
		this.header.size = this.reader.readUInt32();
		this.header.cmmId = this.reader.readUInt32();
		this.header.version = this.reader.readUInt32();
		this.header.deviceClass = this.reader.readUInt32();
		this.header.colorSpace = this.reader.readUInt32();
		this.header.pcs = this.reader.readUInt32();
		this.header.date.year = this.reader.readUInt16();
		this.header.date.month = this.reader.readUInt16();
		this.header.date.day = this.reader.readUInt16();
		this.header.date.hours = this.reader.readUInt16();
		this.header.date.minutes = this.reader.readUInt16();
		this.header.date.seconds = this.reader.readUInt16();
		this.header.magic = this.reader.readUInt32();
		this.header.platform = this.reader.readUInt32();
		this.header.flags = this.reader.readUInt32();
		this.header.manufacturer = this.reader.readUInt32();
		this.header.model = this.reader.readUInt32();
		this.header.attributes = this.reader.readUInt64();
		this.header.renderingIntent = (int)this.reader.readUInt32();
		// Illuminant values are unsigned 16.16 fixed point: 0x00010000 becomes 1.0 and 0x00008000
		// becomes 0.5.
		this.header.illuminant.x = (this.reader.readUInt32() & 0xFFFFFFFFL) / 65536.0f;
		this.header.illuminant.y = (this.reader.readUInt32() & 0xFFFFFFFFL) / 65536.0f;
		this.header.illuminant.z = (this.reader.readUInt32() & 0xFFFFFFFFL) / 65536.0f;
		this.header.creator = this.reader.readUInt32();
		this.header.profileId = this.reader.readBytes(16);
		this.header.reserved = this.reader.readBytes(28);
		if (this.header.magic != 0x61637370L)
			throw new ConversionFallbackException();
		if (this.header.renderingIntent != 3 && this.header.renderingIntent != RenderingIntent.perceptual
				&& this.header.renderingIntent != RenderingIntent.relativeColorimetric
				&& this.header.renderingIntent != RenderingIntent.saturation)
			throw new ConversionFallbackException(
					StringFormatter.format("Invalid rendering intent {0}", new Object[] { this.header.renderingIntent }));
		this.tagEntries.clear();
		long count = reader.readUInt32();
		// Each tag row takes 12 bytes after the 132 bytes of header and count, so a size of 1000
		// allows at most 72 tags (864 of 868 bytes); a size below 132 makes the bound negative and
		// rejects every count, even zero.
		if (count * 12L > this.header.size - 132L)
			throw new ConversionFallbackException(
					StringFormatter.format("Invalid tag count {0}", new Object[] { count }));
		// One TagRecord is reused for every row; TagEntry copies it, so the entries do not share
		// it.
		TagRecord record = new TagRecord();
		for (long i = 0; i < count; ++i) {
			record.signature = (int)reader.readUInt32();
			record.offset = reader.readUInt32();
			record.size = reader.readUInt32();
			this.tagEntries.add(new TagEntry(record));
		}
	}

	public TagType getTag(int signature) {
		TagEntry entry = null;
		for (int i = 0; i < this.tagEntries.size(); ++i) {
			if (this.tagEntries.get(i).getRecord().signature == signature) {
				entry = this.tagEntries.get(i);
				break;
			}
		}
		if (entry == null)
			return null;
		if (entry.getContent() == null)
			loadTag(entry);
		return entry.getContent();
	}

	private void loadTag(TagEntry entry) {
		// Reads the tag's type signature to choose the TagType subclass, then seeks back so
		// tag.read starts at that same signature.
		this.reader.seek(entry.getRecord().offset & 0xFFFFFFFFL);
		TagType tag = TagType.create((int)this.reader.readUInt32());
		this.reader.seek(entry.getRecord().offset & 0xFFFFFFFFL);
		tag.read(this.reader);
		final ProfileHeader header = this.header;
		// For the b2a group the lookup table is positioned from PCS to the data colour space, and
		// for the a2b group in the opposite direction; other tags are stored as read.
		switch (entry.getRecord().signature) {
			case 0x42324130:
			case 0x42324131:
			case 0x42324132:
				{
					LutTag b2a = (LutTag) TypeHelper.safeCast(tag, LutTag.class);
					if (b2a != null)
						b2a.seek(header.pcs, header.colorSpace);
					break;
				}
			case 0x41324230:
			case 0x41324231:
			case 0x41324232:
				{
					LutTag a2b = (LutTag) TypeHelper.safeCast(tag, LutTag.class);
					if (a2b != null)
						a2b.seek(header.colorSpace, header.pcs);
					break;
				}
		}
		entry.setContent(tag);
	}

	public ProfileHeader getHeader() {
		return this.header;
	}

	public boolean isCmyk() {
		return this.header.colorSpace == 0x434d594b;
	}

	public boolean isRgb() {
		return this.header.colorSpace == 0x52474220;
	}

	public boolean isGray() {
		return this.header.colorSpace == 0x47524159;
	}
}
