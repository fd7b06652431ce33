/*
 * Holds the header fields of an EOT font stream, each exposed through a getter and setter, and
 * fills them by reading the stream in one strict field order. readFrom reads the following in
 * sequence: fixed-size numbers, a 10-byte Panose block, a 16-bit magic value, the range arrays,
 * and then four length-prefixed strings, each preceded by a 16-bit padding word that must be zero.
 * The version read near the start decides the tail. Major 2 adds a root string, and minor 2 on top
 * of that adds a checksum, an EUD code page, a signature and the EUD fields. A bad magic value,
 * padding word or checksum throws InvalidOperationException, and fields already set stay set.
 */
package com.aspose.drawing.internal.truetype;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.uri.StringFormatter;

public class EotHeader
{
	private long eotSize;
	private long fontDataSize;
	/**
	 * Created up front so setVersion can copy into this instance instead of replacing the
	 * reference.
	 */
	private Version version = new Version();
	private int flags;
	private Panose panose;
	private int charset;
	private boolean italic;
	private int weight;
	private int fsType;
	private long eudFontDataSize;
	private int eudCodeFlags;
	private String signature;
	private long eudCodePage;
	private long rootStringChecksum;
	private String rootString;
	private String versionName;
	private String fullName;
	private long checkSumAdjustment;
	private String familyName;
	private String styleName;
	/**
	 * These three arrays stay null until readFrom or their setters run; the setters enforce
	 * lengths of 4, 4 and 2.
	 */
	private long[] unicodeRange;
	private long[] reserved;
	private long[] codePageRange;

	public final long getEotSize()
	{
		return eotSize;
	}

	public final void setEotSize(long value)
	{
		eotSize = value;
	}

	public final long getFontDataSize()
	{
		return fontDataSize;
	}

	public final void setFontDataSize(long value)
	{
		fontDataSize = value;
	}

	public final Version getVersion()
	{
		return version;
	}

	public final void setVersion(Version value)
	{
		// Copies major and minor into the held instance, so later changes to the argument do not
		// reach the header; a null argument throws NullPointerException.
		value.copyTo(version);
	}

	public final int getFlags()
	{
		return flags;
	}

	public final void setFlags(int value)
	{
		flags = value;
	}

	public final Panose getPanose()
	{
		return panose;
	}

	public final void setPanose(Panose value)
	{
		panose = value;
	}

	public final int getCharset()
	{
		return charset;
	}

	public final void setCharset(int value)
	{
		charset = value;
	}

	public final boolean isItalic()
	{
		return italic;
	}

	public final void setItalic(boolean value)
	{
		italic = value;
	}

	public final int getWeight()
	{
		return weight;
	}

	public final void setWeight(int value)
	{
		weight = value;
	}

	public final int getFsType()
	{
		return fsType;
	}

	public final void setFsType(int value)
	{
		fsType = value;
	}

	public final long[] getUnicodeRange()
	{
		return unicodeRange;
	}

	/**
	 * The array itself is stored, not a copy, so the caller's later edits show through the getter.
	 */
	public final void setUnicodeRange(long[] value)
	{
		if (value == null)
		{
			throw new ArgumentNullException("value");
		}

		if (value.length != 4)
		{
			throw new ArgumentException("Length of array must be 4");
		}

		unicodeRange = value;
	}

	public final long[] getCodePageRange()
	{
		return codePageRange;
	}

	public final void setCodePageRange(long[] value)
	{
		if (value == null)
		{
			throw new ArgumentNullException("value");
		}

		if (value.length != 2)
		{
			throw new ArgumentException("Length of array must be 2");
		}

		codePageRange = value;
	}

	public final long getCheckSumAdjustment()
	{
		return checkSumAdjustment;
	}

	public final void setCheckSumAdjustment(long value)
	{
		checkSumAdjustment = value;
	}

	public final long[] getReserved()
	{
		return reserved;
	}

	public final void setReserved(long[] value)
	{
		if (value == null)
		{
			throw new ArgumentNullException("value");
		}

		if (value.length != 4)
		{
			throw new ArgumentException("Length of array must be 4");
		}

		reserved = value;
	}

	public final String getFamilyName()
	{
		return familyName;
	}

	public final void setFamilyName(String value)
	{
		familyName = value;
	}

	public final String getStyleName()
	{
		return styleName;
	}

	public final void setStyleName(String value)
	{
		styleName = value;
	}

	public final String getVersionName()
	{
		return versionName;
	}

	public final void setVersionName(String value)
	{
		versionName = value;
	}

	public final String getFullName()
	{
		return fullName;
	}

	public final void setFullName(String value)
	{
		fullName = value;
	}

	public final String getRootString()
	{
		return rootString;
	}

	public final void setRootString(String value)
	{
		rootString = value;
	}

	public final long getRootStringChecksum()
	{
		return rootStringChecksum;
	}

	public final void setRootStringChecksum(long value)
	{
		rootStringChecksum = value;
	}

	public final long getEudCodePageValue()
	{
		return eudCodePage;
	}

	public final void setEudCodePage(long value)
	{
		eudCodePage = value;
	}

	public final String getSignature()
	{
		return signature;
	}

	public final void setSignature(String value)
	{
		signature = value;
	}

	public final int getEudCodeFlagsValue()
	{
		return eudCodeFlags;
	}

	public final void setEudCodeFlags(int value)
	{
		eudCodeFlags = value;
	}

	public final long getEudFontDataSizeValue()
	{
		return eudFontDataSize;
	}

	public final void setEudFontDataSize(long value)
	{
		eudFontDataSize = value;
	}

	/**
	 * A null reader yields a header with default field values; readFrom can then be called
	 * separately.
	 */
	public EotHeader(BinaryStreamReader reader)
	{
		if (reader != null)
		{
			readFrom(reader);
		}
	}

	public EotHeader()
	{
		this(null);
	}

	public final void readFrom(BinaryStreamReader r)
	{
		if (r == null)
		{
			throw new ArgumentNullException("reader");
		}

		// Each call advances the stream, so the order of these reads must match the layout
		// exactly.
		setEotSize(r.readUInt32());
		setFontDataSize(r.readUInt32());
		// fromLong splits the 32-bit value into a high-16 major and a low-16 minor; for example,
		// 0x00020002 gives major 2, minor 2, which later enables every optional field.
		setVersion(Version.fromLong(r.readUInt32()).copy());
		setFlags((int)r.readUInt32());
		setPanose(new Panose(r.readBytes(10)));
		// The mask turns the signed byte into 0 to 255.
		setCharset(r.readByte() & 255);
		// Only the byte value 1 counts as italic; any other value, such as 2, gives false.
		setItalic((r.readByte() & 255) == 1);
		setWeight((int)r.readUInt32());
		setFsType(r.readUInt16() & 0xffff);
		// Checked only after fsType has been consumed, because the magic value sits at this fixed
		// position.
		if ((r.readUInt16() & 0xffff) != 0x504C)
		{
			throw new InvalidOperationException("Magic number for EOT file is incorrect. Maybe file is corrupted");
		}

		// readLongs always returns exactly the requested count, so the setters' length checks pass
		// here.
		setUnicodeRange(readLongs(r, 4));
		setCodePageRange(readLongs(r, 2));
		setCheckSumAdjustment(r.readUInt32());
		setReserved(readLongs(r, 4));

		if ((r.readUInt16() & 0xffff) != 0 )
		{
			throw new InvalidOperationException("Padding1 is not zero. Maybe file is corrupted");
		}

		setFamilyName(readString(r));

		if ((r.readUInt16() & 0xffff) != 0 )
		{
			throw new InvalidOperationException("Padding2 is not zero. Maybe file is corrupted");
		}

		setStyleName(readString(r));

		if ((r.readUInt16() & 0xffff) != 0 )
		{
			throw new InvalidOperationException("Padding3 is not zero. Maybe file is corrupted");
		}

		setVersionName(readString(r));

		if ((r.readUInt16() & 0xffff) != 0 )
		{
			throw new InvalidOperationException("Padding4 is not zero. Maybe file is corrupted");
		}

		setFullName(readString(r));

		// For any major other than 2, reading stops after the full name, and the root string and
		// the later fields keep their defaults.
		if (((getVersion().major & 0xffff)) == 0x02) // EOTVERSION
		{
			if ((r.readUInt16() & 0xffff) != 0)
			{
				throw new InvalidOperationException("Padding5 is not zero. Maybe file is corrupted");
			}

			// The raw bytes are kept, not just the decoded text, because the checksum below is
			// computed over them.
			byte rootStringBytes[] = r.readBytes(r.readUInt16() & 0xffff);
			setRootString(decodeString(rootStringBytes));

			if (((getVersion().minor & 0xffff)) == 0x02)
			{
				setRootStringChecksum(r.readUInt32());

				// Both sides are masked to 32 bits before comparing, so only the low 32 bits of
				// each value matter.
				if ((getRootStringChecksum() & 0xffffffffL) != ((computeChecksum(rootStringBytes)) & 0xffffffffL))
				{
					throw new InvalidOperationException("RootString checksum is incorrect. Maybe file is corrupted");
				}

				setEudCodePage(r.readUInt32());

				if ((r.readUInt16() & 0xffff) != 0)
				{
					throw new InvalidOperationException("Padding6 is not zero. Maybe file is corrupted");
				}

				setSignature(readString(r));
				setEudCodeFlags((int)r.readUInt32());
				setEudFontDataSize(r.readUInt32());
			}
		}
	}

	// Unsigned 32-bit sum of all bytes, XORed with a fixed key
	private static long computeChecksum(byte[] data)
	{
		long checksumBytes = 0x50475342L;
		long checksum = 0;

		// Each byte is added as an unsigned 0 to 255 value, and the sum wraps at 32 bits. For
		// example, the bytes {1, 2} sum to 3 before the XOR.
		for (int i = 0; i < data.length; i++)
		{
			checksum = ((checksum & 0xffffffffL) + (data[i] & 0xff)) & 0xffffffffL;
		}

		checksum = (checksum ^ checksumBytes) & 0xffffffffL;

		return checksum;
	}

	/**
	 * Only one trailing NUL character is removed, so "ab\0\0" becomes "ab\0", and text without a
	 * trailing NUL is returned unchanged.
	 */
	private static String decodeString(byte[] data)
	{
		String s = ByteEncoder.getEncoding().getString(data);

		if (s.length() > 0 && s.charAt(s.length() - 1) == 0)
		{
			s = StringFormatter.substring(s, 0, s.length() - 1);
		}

		return s;
	}

	private String readString(BinaryStreamReader r)
	{
		// The 16-bit prefix counts bytes, not characters, so a string can span at most 65535
		// bytes.
		int len = r.readUInt16() & 0xffff;

		return decodeString(r.readBytes(len));
	}

	private static long[] readLongs(BinaryStreamReader r, int count)
	{
		long[] array = new long[count];

		// Each element is an unsigned 32-bit read held in a long, so values above
		// Integer.MAX_VALUE stay positive.
		for (int i = 0; i < count; i++)
		{
			array[i] = r.readUInt32();
		}

		return array;
	}

}
