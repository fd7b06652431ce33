package com.aspose.drawing.internal.comment;

import com.aspose.drawing.internal.emfrecords.GuardedRecordHandler;
import com.aspose.drawing.internal.emfrecords.RecordHandler;

/// A handler for public comments.
public class RegionRecordHandler extends GuardedRecordHandler
{
	/// Initializes a new instance of the <see cref="RegionRecordHandler"/> class.
	/// <param name="parent">The parent.</param>
	public RegionRecordHandler(RecordHandler parent)
	{
		// Created fresh for each public comment; all handling comes from GuardedRecordHandler.
		super(parent);
	}
}
