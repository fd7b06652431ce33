/*
 * Holds page layout settings over the image options base: a formatter, a layout settings object,
 * tile settings, a size and an auto-size flag, with a 72 by 72 ResolutionSetting by default. The
 * size is held by value, with getSize returning a clone and setSize copying into the stored
 * object. The other object fields are stored and returned as references.
 */
package com.aspose.drawing.internal.tiff6;

import com.aspose.drawing.SizeF;
import com.aspose.drawing.internal.imaging2.ImageOptionsBase;
import com.aspose.drawing.internal.imaging2.ResolutionSetting;
import com.aspose.drawing.internal.pdfwriter.PdfOptions;

public class LayoutOptions extends ImageOptionsBase {
    private PdfOptions formatter;
    private com.aspose.drawing.internal.jpegoptions.DocumentInfo layoutSettings;
    private com.aspose.drawing.internal.jpegoptions.JpegOptions tileSettings;
    private SizeF size;
    private boolean autoSize;

    public LayoutOptions() {
        layoutSettings = new com.aspose.drawing.internal.jpegoptions.DocumentInfo();
        size = new SizeF();
        autoSize = false;
        // 72 by 72 here, where FrameOptions and PageSetup use 96 by 96.
        setColorSpace(new ResolutionSetting(72.0, 72.0));
    }

    /**
     * layoutSettings is created fresh and then replaced by the source's reference, so the copy
     * shares it with its source; size is copied by value.
     */
    protected LayoutOptions(LayoutOptions obj) {
        super(obj);
        layoutSettings = new com.aspose.drawing.internal.jpegoptions.DocumentInfo();
        size = new SizeF();
        autoSize = false;
        formatter = obj.formatter;
        tileSettings = obj.tileSettings;
        layoutSettings = obj.layoutSettings;
        // Cloned, so later changes to the source's size do not reach this copy; the fresh values
        // assigned earlier in this constructor are all overwritten.
        size = obj.size.Clone();
        autoSize = obj.autoSize;
    }

    public com.aspose.drawing.internal.jpegoptions.DocumentInfo getLayoutSettings() {
        return layoutSettings;
    }

    public void setLayoutSettings(com.aspose.drawing.internal.jpegoptions.DocumentInfo value) {
        layoutSettings = value;
    }

    public com.aspose.drawing.internal.jpegoptions.JpegOptions getTileSettings() {
        return tileSettings;
    }

    public void setTileSettings(com.aspose.drawing.internal.jpegoptions.JpegOptions value) {
        tileSettings = value;
    }

    public final SizeF getSize() {
        // Hands out size.Clone() rather than the field itself.
        return size.Clone();
    }

    public final void setSize(SizeF value) {
        // Copies into the existing size object instead of replacing the reference, so a null value
        // throws NullPointerException.
        value.CloneTo(size);
    }

    public boolean getAutoSize() {
        return autoSize;
    }

    public void setAutoSize(boolean value) {
        autoSize = value;
    }

    public PdfOptions getFormatter() {
        return formatter;
    }

    public void setFormatter(PdfOptions value) {
        formatter = value;
    }

    @Override
    protected Object cloneInternal() {
        return new LayoutOptions(this);
    }
}
