package com.aspose.drawing.internal.icc;

import com.aspose.drawing.internal.icc2.ProfileReader;

// Base class of the parsed body of one ICC tag.
public abstract class TagType
{
	protected int signature;
	protected long reserved;

	// factory method; returns derived object depending on signature
	public static TagType create(int signature)
	{
		return TagFactory.create(signature);
	}

	// abstract reader; subclass specific tag
	public abstract void read(ProfileReader reader);

	// validates the tag type signature that was read
	protected abstract void checkSignature();
}
