/*
 * A named view target that writes itself as a PDF /XYZ destination array; the location is copied
 * in at construction.
 */
package com.aspose.drawing.internal.pdfwriter;

import com.aspose.drawing.PointF;
import com.aspose.drawing.internal.util2.NumberFormatter;

public class XyzDestination
{
    private final String destinationName;
    private final PointF location = PointF.getEmpty();
    

    XyzDestination(String destinationName, PointF location)
    {
        this.destinationName = destinationName;
        location.CloneTo(this.location);
    }
    
    
    public void writeDestination(PdfWriter writer)
    {
        String xText = NumberFormatter.format((double) location.getX());
        String yText = NumberFormatter.format((double) location.getY());
        // Writes "[name /XYZ x y 0]" with the stored coordinates; a zoom of 0 keeps the viewer's
        // current zoom.
        writer.writeFormatted("[{0} /XYZ {1} {2} 0]", this.destinationName, xText, yText);
    }
}
