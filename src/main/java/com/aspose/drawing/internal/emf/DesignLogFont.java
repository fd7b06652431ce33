/*
 * Extends the full logical font with one more value, a design vector, and carries it through
 * string form, equality and hashing. The copy constructor takes all LogFont and FullLogFont values
 * from an existing font. Font creation still goes through the base LogFont path, so the design
 * vector has no effect on the built Font.
 */
package com.aspose.drawing.internal.emf;

import com.aspose.drawing.Font;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;

public class DesignLogFont extends FullLogFont
{
	/**
	 * The design vector is not copied and stays null. The extra-data array is shared with the
	 * source font by reference, not duplicated.
	 */
	public DesignLogFont(FullLogFont font)
	{
		super(font);
		this.setFullName(font.getFullName());
		this.setStyle(font.getStyle());
		this.setScript(font.getScript());
		this.setExtraData(font.getExtraData());
	}
	
	private AxisHeader designVector;

	public final AxisHeader getDesignVector()
	{
		return this.designVector;
	}
	
	public final void setDesignVector(AxisHeader value)
	{
		this.designVector = value;
	}

	@Override
	public String toString()
	{
		return com.aspose.drawing.internal.uri.StringFormatter.format("{0}, DesignVector: {1}", new Object[]{super.toString(), this.getDesignVector()});
	}

	protected final boolean contentEquals(DesignLogFont other)
	{
		return super.contentEquals(other) && com.aspose.drawing.internal.uri.ObjectUtils.areEqual(this.designVector, other.designVector);
	}

	@Override
	public boolean equals(Object data)
	{
		if (com.aspose.drawing.internal.uri.ObjectUtils.referenceEquals(null, data))
		{
			return false;
		}

		if (com.aspose.drawing.internal.uri.ObjectUtils.referenceEquals(this, data))
		{
			return true;
		}

		if (com.aspose.drawing.internal.uri.ObjectUtils.getType(data) != com.aspose.drawing.internal.uri.ObjectUtils.getType(this))
		{
			return false;
		}

		return contentEquals((DesignLogFont)data);
	}

	@Override
	public int hashCode()
	{
		return (super.hashCode() * 397) ^ (this.designVector != null ? this.designVector.hashCode() : 0);
	}

	@Override
	public Font createFont(MetafileContext context)
	{
		return super.createFont(context);
	}
}
