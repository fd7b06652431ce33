/*
 * Reads a signature tag body after checking its type signature; the four-byte value is consumed
 * but not kept.
 */
package com.aspose.drawing.internal.icc;

import com.aspose.drawing.internal.color.ConversionFallbackException;
import com.aspose.drawing.internal.icc2.ProfileReader;

// ICC `sig ` tag: 'sig ', reserved, then one 4-byte signature.
class SignatureTag extends TagType
{
	public SignatureTag()
	{
	}

	@Override
	public void read(ProfileReader reader)
	{
		signature = (int)reader.readUInt32();

		checkSignature();

		reserved = reader.readUInt32();
		// Read only to move the reader past the value.
		reader.readBytes(4);
	}

	@Override
	protected void checkSignature()
	{
		if (signature != 1936287520) // 'sig '
			throw new ConversionFallbackException();
	}
}
