/*
 * Record carrying one savedDc integer, created either from a MetaRecord or directly with a fixed
 * type. toString, equals and hashCode add savedDc to the inherited behaviour.
 */
package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

public class RestoreDc extends BaseRecord
{

	public RestoreDc(MetaRecord p)
	{
		super(p);
	}

	/**
	 <p>Initializes a new instance of the <c>RestoreDc</c> class.</p> 
	*/

	public RestoreDc()
	{
		// For records built in code rather than from a MetaRecord; savedDc stays 0 until
		// setSavedDc is called.
		super();
		// record type of this record
		setType(34L);
	}

	private int savedDc;

	/**
	 Gets the saved DC.
	*/

	public final int getSavedDc()
	{
		return this.savedDc;
	}

	/**
	 Sets the saved DC.
	*/

	public final void setSavedDc(int value)
	{
		this.savedDc = value;
	}

	@Override
	public String toString()
	{
		return StringFormatter.format("{0}, SavedDc: {1}", new Object[]{super.toString(), this.savedDc});
	}

	protected final boolean fieldsEqual(RestoreDc other)
	{
		return super.fieldsEqual(other)
		       && (this.savedDc == other.savedDc);
	}

	@Override
	public boolean equals(Object obj)
	{
		if (ObjectUtils.referenceEquals(null, obj))
		{
			return false;
		}

		if (ObjectUtils.referenceEquals(this, obj))
		{
			return true;
		}

		if (ObjectUtils.getType(obj) != ObjectUtils.getType(this))
		{
			return false;
		}

		return fieldsEqual((RestoreDc) obj);
	}

	@Override
	public int hashCode()
	{
		// Precedence groups this as (super.hashCode() * 397) ^ savedDc, so a base of 0 and a
		// savedDc of -1 give -1.
		return super.hashCode() * 397 ^ (this.savedDc);
	}
}
