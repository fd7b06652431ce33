/*
 * Reads an XYZ tag: a signature that must be 'XYZ ', a reserved word, then one X, Y, Z triple
 * returned by getXyz.
 */
package com.aspose.drawing.internal.icc;

import com.aspose.drawing.internal.color.ConversionFallbackException;
import com.aspose.drawing.internal.icc2.ProfileReader;
import com.aspose.drawing.internal.icc2.XyzValue;

public class XyzTag extends LutTag 
{
	private final XyzValue xyz = new XyzValue();
	
	@Override
	public void read(ProfileReader reader)
	{
		signature = (int)reader.readUInt32();
		checkSignature();
		reserved = reader.readUInt32();
		
		// Each value is signed 15.16 fixed point; the int cast keeps the sign, and dividing by
		// 65536 turns 0x00010000 into 1.0.
		xyz.setX((int)reader.readUInt32() / 65536.0f);
		xyz.setY((int)reader.readUInt32() / 65536.0f);
		xyz.setZ((int)reader.readUInt32() / 65536.0f);
	}
	
	@Override
	protected void checkSignature()
	{
		// 0x58595A20 == 'XYZ '
		if (signature != 0x58595A20)
		{
			throw new ConversionFallbackException();
		}
	}

	public XyzValue getXyz()
	{
		return xyz;
	}
}
