/*
 * Writes a Form XObject: the bytes collected in a MemoryStream become the stream content. The
 * dictionary gets the XObject entries, the bounding box, an optional matrix and the AcroForm fonts
 * as /Resources. setBuffer must be called before write. The bounds are kept in a private rectangle
 * that is copied in and out, never shared.
 */
package com.aspose.drawing.internal.pdfwriter;

import com.aspose.drawing.internal.convert.RectangleConverter;
import com.aspose.drawing.internal.imaging2.RectangleFloat;
import com.aspose.drawing.internal.geometry2.Matrix2;
import com.aspose.drawing.system.io.MemoryStream;

class FormXObjectWriter extends PostScriptFunction
{
	private final RectangleFloat bounds = RectangleFloat.empty();
	private MemoryStream buffer;
	private Matrix2 matrix;

	public FormXObjectWriter(PdfContext context)
	{
		super(context);
	}

	@Override
	void writeExtraEntries( PdfWriter2 writer )
	{
		super.writeExtraEntries(writer);

		writer.writeRawEntry( "/Type", "/XObject" );
		writer.writeRawEntry( "/Subtype", "/Form" );
		writer.writeEntry( "/FormType", 1 );
		writer.writeEntry( "/BBox", RectangleConverter.toRectangleF(this.bounds) );
		if (this.matrix != null)
		{
			writer.writeEntry( "/Matrix", this.matrix );
		}

		this.context.getAcroForm().writeFonts( writer, "/Resources" );
	}

	@Override
	public void write( PdfWriter2 writer )
	{
		// The content must be in place here, before super.write emits the stream; with no buffer
		// set this line throws a NullPointerException.
		this.writeBytes( this.buffer.getBuffer(), 0, (int) this.buffer.getLength() );
		super.write(writer);
	}

	RectangleFloat getBounds()
	{
		return this.bounds.copy();
	}

	void copyBoundsTo(RectangleFloat target)
	{
		this.bounds.copyTo(target);
	}

	/**
	 * Sets the /BBox; the box is copied, so later changes to it are not seen.
	 */
	void setBoundingBox(RectangleFloat box)
	{
		box.copyTo(this.bounds);
	}

	Matrix2 getMatrix()
	{
		// Returns the held matrix itself, not a copy, unlike getBounds.
		return this.matrix;
	}

	void setMatrix(Matrix2 matrix)
	{
		this.matrix = matrix;
	}

	MemoryStream getBuffer()
	{
		return this.buffer;
	}

	void setBuffer(MemoryStream buffer)
	{
		this.buffer = buffer;
	}
}
