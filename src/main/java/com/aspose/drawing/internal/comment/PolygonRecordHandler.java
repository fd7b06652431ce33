package com.aspose.drawing.internal.comment;

import com.aspose.drawing.internal.emfrecords.ContainerRecordHandler;
import com.aspose.drawing.internal.emfrecords.RecordHandler;

/// A handler for spool font comments.
public class PolygonRecordHandler extends ContainerRecordHandler
{
	/// Initializes a new instance of the {@link PolygonRecordHandler} class.
	/// <param name="parent">The parent.</param>
	public PolygonRecordHandler(RecordHandler parent)
	{
		// Created fresh for each spool font comment; all handling comes from
		// ContainerRecordHandler.
		super(parent);
	}
}
