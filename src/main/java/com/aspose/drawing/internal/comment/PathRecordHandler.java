package com.aspose.drawing.internal.comment;

import com.aspose.drawing.internal.emfrecords.RecordHandler;
import com.aspose.drawing.internal.emfrecords.RecordStreamHandler;

/// A handler for EMF+ records comments.
public class PathRecordHandler extends RecordStreamHandler
{
	/// Initializes a new instance of the {@link PathRecordHandler} class.
	/// <param name="parent">The parent.</param>
	public PathRecordHandler(RecordHandler parent)
	{
		// Only passes the parent on; all record handling comes from RecordStreamHandler.
		super(parent);
	}
}
