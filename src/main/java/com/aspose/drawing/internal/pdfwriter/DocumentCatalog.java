/*
 * Builds and writes the PDF document catalog, the root dictionary that points to the page tree,
 * outlines, viewer preferences, the form dictionary and, for PDF/A, the metadata and output
 * intent. write emits the catalog object first, then each object it refers to, since those objects
 * are written only after the catalog is closed. Viewer preferences and the form dictionary are
 * created lazily by their getters; only those that exist by then are referenced and written.
 */
package com.aspose.drawing.internal.pdfwriter;

class DocumentCatalog extends PdfObject
{
    /**
     * Zero for layout and mode means the viewer default, and the matching key is left out for it.
     */
    private static final int DEFAULT_LAYOUT = 0;
    private static final int DEFAULT_PAGE_MODE = 0;
    private final PagesTree pagesTree;
    private final PdfOutlines outlines;
    private ViewerPreferences viewerPreferences;
    private int pageLayout = DocumentCatalog.DEFAULT_LAYOUT;
    private int pageMode = DocumentCatalog.DEFAULT_PAGE_MODE;
    /**
     * Both are created only in PDF/A mode; write checks the same isPdfA flag before using them.
     */
    private IccProfile outputProfile;
    private XmpMetadata metadata;
    private FormFieldResources acroForm;
    
    
    DocumentCatalog(PdfContext context)
    {
        super(context);
        this.pagesTree = new PagesTree(context);
        this.outlines = new PdfOutlines(context);
        
        if(this.context.isPdfA())
        {
            this.outputProfile = new IccProfile(this.context);
            this.metadata = new XmpMetadata(this.context);
        }
    }


    @Override
    public void write(PdfWriter2 writer)
    {
        writer.beginObject(this);
        writer.beginDictionary();
        
        writer.writePair("/Type", "/Catalog");
        writer.writePair("/Pages", pagesTree.getReference());
        writer.writePair("/Outlines", this.outlines.getRootReference());
        
        // This entry and the later /PageMode entry exclude each other: one needs the default mode
        // and the other needs any other mode, so the key appears at most once.
        if(this.outlines.hasItems() && this.pageMode == DocumentCatalog.DEFAULT_PAGE_MODE)
            writer.writePair("/PageMode", "/UseOutlines");
        
        // Mode 3 goes through the getter, which creates the preferences if they are missing. This
        // must run before the null check below, so the new preferences are referenced and written.
        if(pageMode == 3)
            this.getViewerPreferences().setNonFullScreenPageModeSet(true);
        
        if(viewerPreferences != null)
            writer.writePair("/ViewerPreferences", viewerPreferences.getReference());
        
        if(this.pageLayout != DocumentCatalog.DEFAULT_LAYOUT)
            writer.writePair("/PageLayout", PdfNameTables.getPageLayoutName(pageLayout));
        
        if(this.pageMode != DocumentCatalog.DEFAULT_PAGE_MODE)
        {
            writer.writePair("/PageMode", PdfNameTables.getPageModeName(pageMode));
        }
        
        if(this.hasAcroForm())
            writer.writePair("/AcroForm", this.getAcroForm().getReference());
        
        if(this.context.isPdfA())
        {
            writer.writePair("/Metadata", this.metadata.getReference());
            // The key is written with a blank value; the raw brackets then form the array that
            // holds a single output-intent dictionary.
            writer.writePair("/OutputIntents", " ");
            writer.writeRaw("[");
            writer.beginDictionary();
            writer.writePair("/Type", "/OutputIntent");
            writer.writeTextEntry("/Info", "sRGB IEC61966-2.1", true);
            writer.writePair("/S", "/GTS_PDFA1");
            writer.writeTextEntry("/OutputConditionIdentifier", "Custom", true);
            writer.writePair("/DestOutputProfile", this.outputProfile.getReference());
            writer.endDictionary();
            writer.writeRaw("]");
        }
        
        writer.endDictionary();
        writer.endObject();
        
        if(viewerPreferences != null)
            viewerPreferences.write(writer);
        
        if(this.hasAcroForm())
            this.getAcroForm().write(writer);
        
        pagesTree.write(writer);
        this.outlines.writeTo(writer);
        
        if(this.context.isPdfA())
        {
            this.outputProfile.write(writer);
            this.metadata.write(writer);
        }
    }
    
    
    PagesTree getPagesTree()
    {
        return pagesTree;
    }
    
    
    PdfOutlines getOutlines()
    {
        return this.outlines;
    }


    int getPageLayout()
    {
        return this.pageLayout;
    }


    void setPageLayout(int pageLayout)
    {
        this.pageLayout = pageLayout;
    }


    /**
     * Creates the form dictionary on the first call, and hasAcroForm is true from then on. So
     * merely calling this getter makes write add /AcroForm and write the form object.
     */
    FormFieldResources getAcroForm()
    {
        if(this.acroForm == null)
            this.acroForm = new FormFieldResources(this.context);
        return this.acroForm;
    }
    
    
    private boolean hasAcroForm()
    {
        return this.acroForm != null;
    }


    ViewerPreferences getViewerPreferences()
    {
        if(this.viewerPreferences == null)
            this.viewerPreferences = new ViewerPreferences(this.context);
        return this.viewerPreferences;
    }


    int getPageMode()
    {
        return this.pageMode;
    }


    void setPageMode(int pageMode)
    {
        this.pageMode = pageMode;
    }
}
