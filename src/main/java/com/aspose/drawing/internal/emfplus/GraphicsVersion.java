/*
 * Holds a packed version word: a signature in the upper 20 bits and a graphics version in the
 * lower 12. The constructor starts from the fixed signature 0xDBC01 and version 2, and visit
 * replaces both from an int passed in as an Object. The signature setter accepts only that one
 * constant, so every instance keeps it.
 */
package com.aspose.drawing.internal.emfplus;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.EnumExtensions;

public final class GraphicsVersion extends GraphicsData
{
	private int graphicsVersion;
	private int metafileSignature;

	public GraphicsVersion()
	{
		setMetafileSignature(0xDBC01);
		graphicsVersion = 2;
	}

	public int getMetafileSignature()
	{
		return metafileSignature;
	}

	private void setMetafileSignature(int value)
	{
		// Any other signature throws ArgumentOutOfRangeException, which stops visit before the
		// version is changed.
		if (value != 0xDBC01)
			throw new ArgumentOutOfRangeException("value");

		metafileSignature = value;
	}

	public int getGraphicsVersion()
	{
		return graphicsVersion;
	}

	private void setGraphicsVersion(int value)
	{
		graphicsVersion = value;
	}

	@Override
	public void visit(Object visitor)
	{
		// visitor is unboxed to an int and split in two. For example, 0xDBC01002 gives signature
		// 0xDBC01 and version 2.
		int data = TypeHelper.unbox(visitor, int.class);
		setMetafileSignature((int)((data & 0xFFFFF000L & 0xFFFFFFFFL) >> 12)); // upper 20 bits hold the signature, lower 12 bits the version
		setGraphicsVersion(data & 0xFFF);
	}

	@Override
	public String toString()
	{
		// The signature prints as five hex digits and the version as a gdiplus GraphicsVersion
		// enum name.
		return StringFormatter.format("GraphicsVersion: {0}, MetafileSignature: {1:X5}", new Object[] {
			EnumExtensions.toString(com.aspose.drawing.internal.gdiplus.GraphicsVersion.class, graphicsVersion), metafileSignature });
	}

	private boolean matches(GraphicsVersion context)
	{
		return this.graphicsVersion == context.graphicsVersion &&
				this.metafileSignature == context.metafileSignature;
	}

	@Override
	public boolean equals(Object other)
	{
		// Performs usual equality checks.
		if (ObjectUtils.referenceEquals(null, other))
		{
			return false;
		}
		if (ObjectUtils.referenceEquals(this, other))
		{
			return true;
		}
		// The class is final, so instanceof admits only GraphicsVersion here.
		return TypeHelper.isInstanceOf(other, GraphicsVersion.class) && matches((GraphicsVersion)other);
	}

	@Override
	public int hashCode()
	{
		// Generates a speedy enough hash function suitable for general use.
		return graphicsVersion * 397 ^ metafileSignature;
	}


	// The size of the record data structure.
	@Override
	public int byteSize()
	{
		// The signature and version are packed into one 32-bit word, hence 4 bytes.
		return 4;
	}

}
