package com.aspose.drawing.internal.pdfwriter;

class PostScriptFunction extends ContentStream
{

	PostScriptFunction(PdfContext pdfContext)
	{
		super(pdfContext);
	}

	@Override
	int getResourceType()
	{
		// Resource kind 4 (ResourceKind.X_OBJECT): the forms built on this stream are XObjects.
		return 4;
	}

}
