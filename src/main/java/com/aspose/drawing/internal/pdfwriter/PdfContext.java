/*
 * Shared state for one PDF being written: the output document, its options, a destination table,
 * per-page state and an id counter. Most getters forward to the document, so every object made
 * with the same context reaches the same page tree, resources, annotations and form dictionary.
 */
package com.aspose.drawing.internal.pdfwriter;

import com.aspose.drawing.internal.encoding2.ElementProperties;

public class PdfContext
{
    private final PdfWriter3 document;
    private final GraphicsStateWriter destinationTable;
    private final PdfOptions options;
    private final PenCompoundArrayChecker pageState;
    private int idCounter;


    public PdfContext(PdfWriter3 document, PdfOptions options)
    {
        this.document = document;
        this.destinationTable = new GraphicsStateWriter(this);
        this.options = options;
        this.pageState = new PenCompoundArrayChecker();
    }
    
    
    /**
     * Pre-increments, so the first id is 1 and each later call returns the next value, until the
     * int counter overflows.
     */
    int nextId()
    {
        return ++this.idCounter;
    }
    
    
    PdfOptions getOptions()
    {
        return this.options;
    }
    
    
    ResourceManager getDocumentSettings()
    {
        return document.getFontManager();
    }


    PagesTree getPagesTree()
    {
        return document.getPageList();
    }


    AnnotationCollection getAnnotations()
    {
        return document.getObjectTable();
    }


    PdfOutlines getOutlines()
    {
        return document.getOutlines();
    }


    ElementProperties getFontCache()
    {
        return document.getResources();
    }


    FormFieldResources getAcroForm()
    {
        return document.getPageTree();
    }


    StandardSecurityHandler getInteractiveState()
    {
        return document.getEncryption();
    }


    GraphicsStateWriter getDestinationTable()
    {
        return destinationTable;
    }


    /**
     * Both flags are read from the options on each call, not cached here.
     */
    boolean isPdfA()
    {
        return options.isPdfA();
    }


    boolean isTransparencyEnabled()
    {
        return options.isTransparencyEnabled();
    }


    PdfWriter3 getDocument()
    {
        return this.document;
    }


    PenCompoundArrayChecker getPageState()
    {
        return pageState;
    }
}
