package com.aspose.drawing.internal.dispatch;

import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.UnsupportedRecord;
import com.aspose.drawing.internal.emf3.RecordHandler;
import com.aspose.drawing.internal.emf3.RenderContext;

/// Stub handler for EMF+ record types not yet implemented.
/// Calls getData() on the record, then throws NotImplementedException.
/// 
public class StubRecordHandler extends RecordHandler
{
	/**
	 * Every record routed here ends dispatch with NotImplementedException. The record must be an
	 * UnsupportedRecord, or a ClassCastException is thrown first.
	 */
	@Override
	/// Dispatch: call getData(), then throw NotImplementedException.
	protected void dispatch(EmfPlusRecord record, RenderContext ctx)
	{
		((UnsupportedRecord)record).getData();
		// Reached only after getData() returns, so any failure inside getData() surfaces before
		// this one.
		throw new NotImplementedException();
	}
}
