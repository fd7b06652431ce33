package com.aspose.drawing.internal.pdfwriter;

class PostScriptFunction extends ContentStream
{

	PostScriptFunction(PdfContext pdfContext)
	{
		super(pdfContext);
	}

	@Override
	int getTypeNumber()
	{
		// Type 4 is the PDF PostScript calculator function type.
		return 4;
	}

}
