/*
 * Decodes fixed-width units. Each step checks hasFullUnit, reads the unit with readUnit, merges
 * its bytes with combineUnit and lets emitUnit write the chars.
 */
package com.aspose.drawing.internal.decoding2;

public abstract class AbstractUnitDecoder extends AbstractDecoder
{
	protected boolean bigEndian;

	protected AbstractUnitDecoder( boolean bigEndian, com.aspose.drawing.internal.encoding3.DecoderFallback fallback )
	{
		super( fallback );
		this.bigEndian = bigEndian;
	}

	@Override
	protected void decodeStep( DecodeState state )
	{
		// A short tail goes to decodeRemaining, which sends it to the fallback when flushing or
		// keeps it as pending bytes for the next call.
		if ( !hasFullUnit( state ) )
		{
			decodeRemaining( state );
			return;
		}
		int[] buf = readUnit( state );
		emitUnit( state, combineUnit( buf ) );
	}

	protected abstract boolean hasFullUnit( DecodeState state );

	protected abstract int[] readUnit( DecodeState state );

	protected abstract int combineUnit( int[] buf );

	protected abstract void emitUnit( DecodeState state, int value );
}
