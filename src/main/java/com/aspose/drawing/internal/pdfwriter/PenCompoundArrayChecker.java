/*
 * Rejects pens that carry a non-empty compound array, reporting the reason through a one-element
 * out array.
 */
package com.aspose.drawing.internal.pdfwriter;

import com.aspose.drawing.internal.brushes2.Pen2;
import com.aspose.drawing.internal.pathmodel.VisitException;

class PenCompoundArrayChecker
{

	private static final String compoundArrayMessage = "The property DrPen.CompoundArray is not supported during rendering to the PDF document.";

	/**
	 * Returns true and clears error[0] for a null or empty array; otherwise stores the exception
	 * in error[0] and returns false.
	 */
	public boolean checkCompoundArray(Pen2 pen, VisitException[] error)
	{
		if (pen.getCompoundArray() != null && pen.getCompoundArray().length != 0)
		{
			error[0] = new VisitException(compoundArrayMessage);
			return false;
		}
		else
		{
			error[0] = null;
			return true;
		}
	}

}
