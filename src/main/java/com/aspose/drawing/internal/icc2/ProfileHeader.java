/*
 * Holds the decoded ICC profile header; IccProfile.readHeader assigns its package-private fields
 * directly, and only a few are exposed through getters. date and illuminant are final objects
 * filled in place rather than replaced, and toString formats every field for diagnostics.
 */
package com.aspose.drawing.internal.icc2;

import com.aspose.drawing.internal.uri.ByteConverter;
import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.internal.color.ColorMath;

public class ProfileHeader {
	long size;
	long cmmId;
	long version;
	long deviceClass;
	long colorSpace;
	long pcs;
	final DateTimeRecord date = new DateTimeRecord();
	long magic;
	long platform;
	long flags;
	long manufacturer;
	long model;
	long attributes;
	int renderingIntent;
	final XyzValue illuminant = new XyzValue();
	long creator;
	/**
	 * profileId and reserved stay null until readHeader assigns 16 and 28 bytes, so toString on a
	 * header that was never read throws NullPointerException at the profileId loop.
	 */
	byte[] profileId;
	byte[] reserved;

	public long getVersion() {
		return version;
	}

	public long getDeviceClass() {
		return deviceClass;
	}

	public long getColorSpace() {
		return colorSpace;
	}

	public long getPcs() {
		return pcs;
	}

	public int getRenderingIntent() {
		return renderingIntent;
	}

	public XyzValue getIlluminant() {
		return illuminant;
	}

	@Override
	public String toString() {
		final TextBuilder b = new TextBuilder();
		b.appendFormat("[Size={0};", new Object[] { size });
		b.appendFormat(" CmmId={0};", new Object[] { cmmId });
		byte[] b4 = ByteConverter.getBytesUInt32(version);
		// Prints the four version bytes from index 3 down to 0, each in hex.
		b.appendFormat(" Version={0:x}.{1:x}.{2:x}.{3:x};", b4[3], b4[2], b4[1], b4[0]);
		b.appendFormat(" DeviceClass={0};", new Object[] { ColorMath.profileClassName(deviceClass) });
		b.appendFormat(" ColorSpace={0};", new Object[] { colorSpace });
		b.appendFormat(" Pcs={0};", new Object[] { pcs });
		b.appendFormat(" Date={0};", new Object[] { date });
		b4 = ByteConverter.getBytesUInt32(magic);
		b.appendFormat(" Magic={0}{1}{2}{3};", (char) b4[3], (char) b4[2], (char) b4[1], (char) b4[0]);
		b.appendFormat(" Platform={0};", new Object[] { platform });
		b.appendFormat(" Flags={0};", new Object[] { flags });
		b.appendFormat(" Manufacturer={0};", new Object[] { manufacturer });
		b.appendFormat(" Model={0};", new Object[] { model });
		b.appendFormat(" Attributes={0};", new Object[] { attributes });
		b.appendFormat(" RenderingIntent={0};", new Object[] { renderingIntent });
		b.appendFormat(" Illuminant={0};", new Object[] { illuminant });
		b.appendFormat(" Creator={0};", new Object[] { creator });
		final TextBuilder b2 = new TextBuilder();
		// Each ID byte is formatted in hex without padding, so the text has no fixed width;
		// reserved contributes only its first byte.
		for (byte a : profileId) {
			b2.appendFormat("{0:x}", new Object[] { a });
		}
		b.appendFormat(" ProfileID={0};", new Object[] { b2 });
		b.appendFormat(" Reserved={0}]", new Object[] { reserved[0] });
		return b.toString();
	}
}
