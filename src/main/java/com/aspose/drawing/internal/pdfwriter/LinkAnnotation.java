/*
 * Writes a clickable rectangle as a PDF link annotation with an optional action. When
 * AnnotationCollection visits it, a page or named destination action is first resolved against the
 * matching table, and then the annotation is written.
 */
package com.aspose.drawing.internal.pdfwriter;

import com.aspose.drawing.RectangleF;
import com.aspose.drawing.internal.pdf.action.Action;
import com.aspose.drawing.internal.pdf.action.DestinationBase;
import com.aspose.drawing.internal.pdf.action.NamedDestination;
import com.aspose.drawing.internal.pdf.action.PageDestination;
import com.aspose.drawing.internal.enums2.IDictionary;
import com.aspose.drawing.internal.arrays4.TypeHelper;

class LinkAnnotation extends PdfObject implements Visitor
{
    private final RectangleF bounds = RectangleF.getEmpty();
    private final Action action;

    
    LinkAnnotation(PdfContext context, RectangleF rect, Action action)
    {
        super(context);
        rect.CloneTo(this.bounds);
        this.action = action;
    }
    
    
    @Override
    public void write(PdfWriter2 writer)
    {
        writer.beginObject(this);
        writer.beginDictionary();
        
        writer.writePair("/Type", "/Annot");
        writer.writePair("/Subtype", "/Link");
        // 28 is PRINT | NO_ZOOM | NO_ROTATE, that is 4 + 8 + 16.
        if(context.isPdfA())
            writer.writeIntEntry("/F", 28);
        
        // The rectangle is written as stored, without the flip against the page height that
        // FormField applies.
        writer.writeRectEntry("/Rect", this.bounds);
        // A border style of width 0 hides the link frame when the options ask for no borders.
        if(!context.getOptions().hasBorders())
            writer.writePair("/BS", "<</Type/Border/S/S/W 0>>");
        
        if(this.action != null)
            this.action.write(writer);
        
        writer.endDictionary();
        writer.endObject();
    }
    
    
    @Override
    public void visit(PdfWriter2 writer, IDictionary namedDestinations, IDictionary pageDestinations)
    {
        if(this.action != null)
        {
            // tryCast yields null for other action types, so each resolve runs only for its own
            // destination kind, and other actions are written unchanged.
            DestinationBase pageDest = TypeHelper.tryCast(this.action, PageDestination.class);
            if(pageDest != null)
                pageDest.resolve(pageDestinations);
            
            DestinationBase namedDest = TypeHelper.tryCast(this.action, NamedDestination.class);
            if(namedDest != null)
                namedDest.resolve(namedDestinations);
        }
        
        this.write(writer);
    }

    
    RectangleF getBounds()
    {
        return bounds.Clone();
    }
    
    
    Action getAction()
    {
        return this.action;
    }
}
