/*
 * Mutable value with an enabled flag and a nullable label. Equality, hashing and copying all use
 * just these two fields.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.arrays4.SerializableBase;
import com.aspose.drawing.internal.uri.ObjectUtils;

public class RenderOptions
		extends SerializableBase
{
	//region fields
	public boolean enabled;
	public String label;
	//endregion fields

	//region methods
	@Override
	public int hashCode()
	{
		// A null label adds 0, so enabled true with no label hashes to Boolean.TRUE.hashCode().
		return Boolean.valueOf( enabled ).hashCode() ^ ( label == null ? 0 : label.hashCode() );
	}

	public void copyTo( final RenderOptions dest )
	{
		dest.enabled = enabled;
		dest.label = label;
	}

	public RenderOptions copy()
	{
		RenderOptions ro = new RenderOptions();

		this.copyTo( ro );

		return ro;
	}

	private boolean equalsState( final RenderOptions other )
	{
		return other.enabled == enabled &&
				ObjectUtils.equals( other.label, label );
	}

	@Override
	public boolean equals( final Object obj )
	{
		if( obj == this )
			return true;

		// A RenderOptions subclass instance can compare equal here on field values alone.
		if( !(obj instanceof RenderOptions) )
			return false;

		return equalsState( (RenderOptions)obj );
	}
	//endregion methods

	//region Object
	@Override
	public Object Clone()
	{
		return this.copy();
	}

	@Override
	public void CloneTo( final Object other )
	{
		// Throws ClassCastException when other is not a RenderOptions.
		this.copyTo( (RenderOptions)other );
	}
	//endregion Object
}
