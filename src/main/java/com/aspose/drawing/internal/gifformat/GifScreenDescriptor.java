/*
 * Holds a GIF header and logical screen descriptor: a 3-byte signature, a 3-byte version, width,
 * height, the packed flag byte, background colour index and aspect ratio. read parses these
 * leading bytes from a stream, and writeTo writes them back at position 0. Each setter changes its
 * field only when the value differs, and then sets the modified flag, which writeTo clears. A new
 * instance starts unmodified.
 */
package com.aspose.drawing.internal.gifformat;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.gif.GifFrame;
import com.aspose.drawing.internal.errors.ImageFormatException;
import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.uri.ByteConverter;
import com.aspose.drawing.internal.uri.StringFormatter;

public class GifScreenDescriptor
{
	/**
	 * Signature plus version, such as GIF89a.
	 */
	private static final int VERSION_LENGTH = 6;

	/**
	 * Width and height at two bytes each, plus packed flags, background index and aspect ratio.
	 */
	private static final int DESCRIPTOR_LENGTH = 7;
	private final byte[] signature;
	private final byte[] version;
	private int width;
	private int height;
	private byte packedFlags;
	private byte backgroundColorIndex;

	private byte aspectRatio;
	/**
	 * Set by any setter that changes a value and by setPalette; cleared only by writeTo.
	 */
	private boolean modified;

	public GifScreenDescriptor(int width, int height, byte packedFlags, byte backgroundColorIndex, byte aspectRatio)
	{
		// Defaults the header bytes to GIF89a.
		this(new byte[] { 'G', 'I', 'F', '8', '9', 'a' }, width, height, packedFlags, backgroundColorIndex, aspectRatio);
	}

	public GifScreenDescriptor(byte[] version, int width, int height, byte packedFlags, byte backgroundColorIndex, byte aspectRatio)
	{
		if (version == null)
		{
			throw new ArgumentNullException("formatVersion");
		}

		// The six bytes are split into a signature (first three) and a version (last three),
		// copied into fresh arrays, so later changes to the argument do not reach this instance.
		if (version.length != 6)
		{
			throw new ArgumentOutOfRangeException("formatVersion", "Expected exactly 6 bytes.");
		}

		this.signature = new byte[3];
		this.version = new byte[3];

		System.arraycopy(version, 0, this.signature, 0, 3);
		System.arraycopy(version, 3, this.version, 0, 3);

		this.width = width;
		this.height = height;
		this.packedFlags = packedFlags;
		this.backgroundColorIndex = backgroundColorIndex;
		this.aspectRatio = aspectRatio;
	}

	public static byte computePackedFlags(int colorNumber, boolean globalPalette, boolean sorted, byte colorResolution)
	{
		byte nbc = 0;
		// Counts halvings until the number is 3 or less, giving the size code n for a palette of 2
		// << n entries: 256 gives 7, 16 gives 3 and 2 gives 0, while a non-power such as 5 gives
		// 1, which means 4 entries.
		while (colorNumber > 3)
		{
			colorNumber >>= 1;
			++nbc;
		}

		byte packedFlags = nbc;

		if (sorted)
		{
			packedFlags = (byte) (packedFlags | 0x08);
		}

		// Masking with 0xFF makes negative bytes count as 128 to 255, so they are rejected too;
		// the check runs after the sort bit is set but still aborts before anything is returned.
		if ((colorResolution & 0xFF) > 7)
		{
			throw new ArgumentOutOfRangeException("colorResolution", "The color resolution must be in 0-7 range.");
		}

		// Layout afterwards: bit 7 is the global palette flag, bits 4 to 6 the colour resolution,
		// bit 3 the sorted flag and bits 0 to 2 the size code.
		packedFlags = (byte) (packedFlags | (byte) (colorResolution << 4));

		if (globalPalette)
		{
			packedFlags = (byte) (packedFlags | 0x80);
		}

		return packedFlags;
	}

	/**
	 * When allowExceptions is true, every failure, whether a short read or an unknown header,
	 * returns null instead of throwing; when it is false, each one throws ImageFormatException.
	 */
	public static GifScreenDescriptor read(OffsetStream stream, boolean allowExceptions)
	{
		stream.disposeResources();
		GifScreenDescriptor result = null;
		byte[] versionData = new byte[VERSION_LENGTH];
		int bytesRead = stream.readBytes(versionData);
		if (bytesRead == versionData.length)
		{
			// Only GIF87a and GIF89a headers are accepted.
			if (versionData[0] != 'G' || versionData[1] != 'I' || versionData[2] != 'F' || versionData[3] != '8' || !(versionData[4] == '9' || versionData[4] == '7') || versionData[5] != 'a')
			{
				if (!allowExceptions)
				{
					throw new ImageFormatException("The GIF version is not supported.");
				}
			}
			else
			{
				byte[] descriptorData = new byte[DESCRIPTOR_LENGTH];
				int l = stream.readBytes(descriptorData);
				if (l == descriptorData.length)
				{
					// Width and height are the unsigned 16-bit values at offsets 0 and 2 of the
					// descriptor bytes.
					int width = ByteConverter.toUInt16(descriptorData, 0);
					int height = ByteConverter.toUInt16(descriptorData, 2);
					byte packedFlags = descriptorData[4];
					byte backgroundColorIndex = descriptorData[5];
					byte aspectRatio = descriptorData[6];
					result = new GifScreenDescriptor(versionData, width, height, packedFlags, backgroundColorIndex, aspectRatio);
				}
				else if (!allowExceptions)
				{
					throw new ImageFormatException(StringFormatter.format("Cannot deserialize dat from stream. There is not enough bytes to read from. Expected: {0} bytes but loaded: {1} bytes", new Object[] { descriptorData.length, l }));
				}
			}
		}
		else if (!allowExceptions)
		{
			throw new ImageFormatException(StringFormatter.format("Cannot deserialize data from stream. There is not enough bytes to read from. Expected: {0} bytes but loaded: {1} bytes", new Object[] { versionData.length, bytesRead }));
		}

		return result;
	}

	public boolean isModified()
	{
		return this.modified;
	}

	public byte getBackgroundColorIndex()
	{
		return this.backgroundColorIndex;
	}

	public void setBackgroundColorIndex(byte value)
	{
		if (value != this.backgroundColorIndex)
		{
			this.backgroundColorIndex = value;
			modified = true;
		}
	}

	public String getSignature()
	{
		return ByteEncoder.getInstance().getString(this.signature, 0, this.signature.length);
	}

	public String getVersion()
	{
		return ByteEncoder.getInstance().getString(this.version, 0, this.version.length);
	}

	public int getWidth()
	{
		return this.width;
	}

	public void setWidth(int value)
	{
		if (value != this.width)
		{
			this.width = value;
			modified = true;
		}
	}

	public int getHeight()
	{
		return this.height;
	}

	public void setHeight(int value)
	{
		if (value != this.height)
		{
			this.height = value;
			modified = true;
		}
	}

	public byte getAspectRatio()
	{
		return this.aspectRatio;
	}

	public void setAspectRatio(byte value)
	{
		if (this.aspectRatio != value)
		{
			this.aspectRatio = value;
			modified = true;
		}
	}

	public boolean hasGlobalPalette()
	{
		return (this.packedFlags & 0x80) != 0;
	}

	public void setGlobalPalette(boolean value)
	{
		if (value != this.hasGlobalPalette())
		{
			if (value)
			{
				this.packedFlags = (byte) (this.packedFlags | 0x80);
			}
			else
			{
				// Masking with 0x7F clears only the top bit.
				this.packedFlags = (byte) (this.packedFlags & 0x7F);
			}

			modified = true;
		}
	}

	public boolean isSorted()
	{
		return (this.packedFlags & 0x08) != 0;
	}

	public void setSorted(boolean value)
	{
		if (value != this.isSorted())
		{
			if (value)
			{
				this.packedFlags = (byte) (this.packedFlags | 0x08);
			}
			else
			{
				// Masking with 0xF7 clears only bit 3.
				this.packedFlags = (byte) (this.packedFlags & 0xF7);
			}

			modified = true;
		}
	}

	/**
	 * The whole packed fields byte: global palette flag, colour resolution, sorted flag and
	 * palette size code.
	 */
	public byte getPackedFields()
	{
		return this.packedFlags;
	}

	public void setPackedFields(byte value)
	{
		if (value != this.packedFlags)
		{
			this.packedFlags = value;
			modified = true;
		}
	}

	public byte getColorResolution()
	{
		// Reads bits 4 to 6, so a packed byte of 0xF7 gives 7.
		return (byte) ((this.packedFlags & 0x70) >> 4);
	}

	public void setColorResolution(byte value)
	{
		if (value != this.getColorResolution())
		{
			this.packedFlags = (byte) (this.packedFlags & 0x8F);
			// Only the low three bits of value are stored, so 9 is written as 1.
			this.packedFlags = (byte) (this.packedFlags | (byte) ((value & 0x07) << 4));
			modified = true;
		}
	}

	public int getPaletteSize()
	{
		// The size code n in bits 0 to 2 yields 2 << n, from 2 when n is 0 up to 256 when n is 7.
		return 2 << (this.packedFlags & 0x07);
	}

	public void setPaletteSize(int size)
	{
		if (size != this.getPaletteSize())
		{
			byte nbc = 0;
			// Uses the same halving as computePackedFlags, so 64 gives 5; only bits 0 to 2 are
			// replaced and the other flags are kept.
			while (size > 3)
			{
				size >>= 1;
				++nbc;
			}

			this.packedFlags = (byte) (this.packedFlags & 0xF8);
			this.packedFlags = (byte) (this.packedFlags | nbc);
			modified = true;
		}
	}

	public void setPalette(ColorPalette2 palette)
	{
		// Replaces the whole packed byte with what GifFrame.packFlags builds from the palette and
		// two bits of the current byte, and marks modified even when the result is unchanged.
		this.packedFlags = GifFrame.packFlags(palette, ((this.packedFlags & 0x20) > 0), ((this.packedFlags & 0x40) > 0));
		modified = true;
	}

	public void writeTo(OffsetStream stream)
	{
		if (stream == null)
		{
			throw new ArgumentNullException("stream");
		}

		// Always writes from position 0, overwriting whatever the stream holds there.
		stream.setPosition(0L);
		stream.writeBytes(this.signature);
		stream.writeBytes(this.version);
		stream.writeBytes(ByteConverter.getBytes(this.width));
		stream.writeBytes(ByteConverter.getBytes(this.height));
		stream.writeByte(this.packedFlags);
		stream.writeByte(this.backgroundColorIndex);
		stream.writeByte(this.aspectRatio);
		modified = false;
	}
}
