/*
 * Holds viewer preference settings with their defaults and writes them as one dictionary object.
 * Only entries that differ from their default are emitted, so an untouched instance writes an
 * empty dictionary. The non-full-screen page mode is included only after its separate flag has
 * been set through setNonFullScreenPageModeSet.
 */
package com.aspose.drawing.internal.pdfwriter;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;

/**
 * Represent PDF viewer preferences dictionary.
 */
public class ViewerPreferences extends PdfObject {

    /**
     * Default for the four box settings; a box equal to it is left out of the output.
     */
    private static final int DEFAULT_SCALE = 1;

    /**
     * Page mode value that is never written, even when the set flag is on.
     */
    private static final int NONE = 0;

    // defaults for all boolean fields
    private static final boolean DEFAULT_FLAG = false;

    private int printClip = DEFAULT_SCALE;

    private int printArea = DEFAULT_SCALE;

    private int viewClip =  DEFAULT_SCALE;

    private int viewArea =  DEFAULT_SCALE;

    private int nonFullScreenPageMode = NONE;

    /**
     * Changed only through setNonFullScreenPageModeSet; the mode setter leaves it as it is.
     */
    private boolean hasNonFullScreenPageMode = false;

    private boolean displayDocTitle = DEFAULT_FLAG;

    private boolean centerWindow = DEFAULT_FLAG;

    private boolean fitWindow = DEFAULT_FLAG;

    private boolean hideWindowUI = DEFAULT_FLAG;

    private boolean hideMenubar = DEFAULT_FLAG;

    private boolean hideToolbar = DEFAULT_FLAG;

     ViewerPreferences(PdfContext context) {
    	super(context);
	}

	public boolean getHideToolbar() {
        return this.hideToolbar;
    }

    public void setHideToolbar(boolean hideToolbar) {
        this.hideToolbar = hideToolbar;
    }

    public boolean getHideMenubar() {
        return this.hideMenubar;
    }

    public void setHideMenubar(boolean hideMenubar) {
        this.hideMenubar = hideMenubar;
    }

    public boolean getHideWindowUI() {
        return this.hideWindowUI;
    }

    public void setHideWindowUI(boolean hideWindowUI) {
        this.hideWindowUI = hideWindowUI;
    }

    public boolean getFitWindow() {
        return this.fitWindow;
    }

    public void setFitWindow(boolean fitWindow) {
        this.fitWindow = fitWindow;
    }

    public boolean getCenterWindow() {
        return this.centerWindow;
    }

    public void setCenterWindow(boolean centerWindow) {
        this.centerWindow = centerWindow;
    }

    public boolean getDisplayDocTitle() {
        return this.displayDocTitle;
    }

    public void setDisplayDocTitle(boolean displayDocTitle) {
        this.displayDocTitle = displayDocTitle;
    }

    public int getNonFullScreenPageMode() {
        return this.nonFullScreenPageMode;
    }

    /**
     * Accepts only 0, 1, 2 and 4. Any other value, 3 included, throws and leaves the current mode
     * unchanged.
     */
    public void setNonFullScreenPageMode(int nonFullScreenPageMode) {
        switch (nonFullScreenPageMode)
        {
            case 0:
            case 1:
            case 2:
            case 4:
                this.nonFullScreenPageMode = nonFullScreenPageMode;
                break;
            default:
                throw new ArgumentOutOfRangeException("Please report exception. Invalid PdfPageModeType value.");
        }
    }

    /**
     * Reports the separate flag, not whether the mode differs from 0.
     */
    boolean isNonFullScreenPageModeSet() {
        return this.hasNonFullScreenPageMode;
    }

    void setNonFullScreenPageModeSet(boolean hasNonFullScreenPageMode) {
        this.hasNonFullScreenPageMode = hasNonFullScreenPageMode;
    }

    public int getViewArea() {
        return this.viewArea;
    }

    /**
     * No range check here; the value becomes a box name through PdfNameTables only at write time.
     */
    public void setViewArea(int viewArea) {
        this.viewArea = viewArea;
    }

    public int getViewClip() {
        return this.viewClip;
    }

    public void setViewClip(int viewClip) {
        this.viewClip = viewClip;
    }

    public int getPrintArea() {
        return this.printArea;
    }

    public void setPrintArea(int printArea) {
        this.printArea = printArea;
    }

    public int getPrintClip() {
        return this.printClip;
    }

    public void setPrintClip(int printClip) {
        this.printClip = printClip;
    }

    /**
     * Opens the object and dictionary, writes the entries in a fixed order, then closes both.
     */
    @Override
	public void write(PdfWriter2 writer) {
        writer.beginObject(this);

        writer.beginDictionary();

        // Box entries are written as names from PdfNameTables; a setting left at 1 is omitted.
        if (this.printClip != DEFAULT_SCALE)
            writer.writeEntry("/PrintClip", PdfNameTables.getBoxName(this.printClip));
        if (this.printArea != DEFAULT_SCALE)
            writer.writeEntry("/PrintArea", PdfNameTables.getBoxName(this.printArea));
        if (this.viewClip != DEFAULT_SCALE)
            writer.writeEntry("/ViewClip", PdfNameTables.getBoxName(this.viewClip));
        if (this.viewArea != DEFAULT_SCALE)
            writer.writeEntry("/ViewArea", PdfNameTables.getBoxName(this.viewArea));
        if (this.hasNonFullScreenPageMode && this.nonFullScreenPageMode != NONE)
            writer.writeEntry("/NonFullScreenPageMode", PdfNameTables.getPageModeName(this.nonFullScreenPageMode));
        // Boolean entries default to false, so each one is written only when true.
        if (this.displayDocTitle != DEFAULT_FLAG)
            writer.writeBoolean("/DisplayDocTitle", this.displayDocTitle);
        if (this.centerWindow != DEFAULT_FLAG)
            writer.writeBoolean("/CenterWindow", this.centerWindow);
        if (this.fitWindow != DEFAULT_FLAG)
            writer.writeBoolean("/FitWindow", this.fitWindow);
        if (this.hideWindowUI != DEFAULT_FLAG)
            writer.writeBoolean("/HideWindowUI", this.hideWindowUI);
        if (this.hideMenubar != DEFAULT_FLAG)
            writer.writeBoolean("/HideMenubar", this.hideMenubar);
        if (this.hideToolbar != DEFAULT_FLAG)
            writer.writeBoolean("/HideToolbar", this.hideToolbar);

        writer.endDictionary();
        writer.endObject();
    }
}
