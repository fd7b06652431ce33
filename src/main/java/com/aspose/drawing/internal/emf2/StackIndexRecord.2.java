package com.aspose.drawing.internal.emf2;

import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

/**
 * Carries a single stack index, and the body is that 4-byte value.
 */
public class StackIndexRecord extends StackRecordBase
{
	public StackIndexRecord( )
	{
		setType((short) 0x4029);
	}

	public StackIndexRecord( EmfPlusRecord record )
	{
		super( record );
	}

	private long stackIndex;

	/**
	 Gets the stackIndex.
	 
	 @return stackIndex
	 */
	public final long getStackIndex( )
	{
		return stackIndex;
	}

	/**
	 Sets the stackIndex.
	 */
	public final void setStackIndex( long value )
	{
		// The index is stored without a range check.
		stackIndex = value;
	}

	/**
	 Determines whether the specified {@link StackIndexRecord} is equal to the current
	 {@link StackIndexRecord}.
	 
	 @param other
	 The {@link StackIndexRecord} to compare with the current
	 {@link StackIndexRecord}.
	 @return is equal
	 */
	protected final boolean isEqualTo( StackIndexRecord other )
	{
		return ( getStackIndex( ) == other.getStackIndex( ) );
	}

	/**
	 Determines whether the specified {@link Object} is equal to the current
	 {@link StackIndexRecord} .
	 
	 @param obj is obj
	 @return is equal
	 */
	@Override
	public boolean equals( Object obj )
	{
		// These are the same null, identity and exact-type checks as the other records, written as
		// nested tests. Null gives false and the same reference gives true.
		if( !ObjectUtils.referenceEquals( null, obj ) )
		{

			if( !ObjectUtils.referenceEquals( this, obj ) )
			{

				return ( ObjectUtils.getType( obj ) != ObjectUtils
					.getType( this ) ) ? false : isEqualTo( (StackIndexRecord) obj );
			}

			return true;
		}

		return false;
	}

	/**
	 Returns a hash code for the current {@link StackIndexRecord}.
	 
	 @return A hash code for the current {@link StackIndexRecord}.
	 */
	@Override
	public int hashCode( )
	{
		// The long index is truncated to its low 32 bits for the hash.
		return (int) this.getStackIndex( );
	}

	/**
	 Returns a string that represents the current {@link StackIndexRecord}.
	 
	 @return The string.
	 */
	@Override
	public String toString( )
	{
		return StringFormatter.format( "{0}, StackIndex: {1}", new Object[]{ super.toString( ),
			this.getStackIndex( ) } );
	}

	@Override
	public int getBodySize( )
	{
		return 4;
	}
}
