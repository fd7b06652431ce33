package com.aspose.drawing.internal.comment;

import com.aspose.drawing.internal.emfrecords.RecordHandler;
import com.aspose.drawing.internal.emfrecords.StateRecordHandler;

/// A handler for private data comments.
public class PolylineRecordHandler extends StateRecordHandler
{
	/// Initializes a new instance of the {@link PolylineRecordHandler} class.
	/// <param name="parent">The parent.</param>
	public PolylineRecordHandler(RecordHandler parent)
	{
		// Created fresh for each private data comment; all handling comes from StateRecordHandler.
		super(parent);
	}
}
