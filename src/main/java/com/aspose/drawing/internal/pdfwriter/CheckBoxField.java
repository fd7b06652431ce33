/*
 * Writes a check box as a button widget with two appearance streams: an empty box for /Off and a
 * box with a cross for /On. Both streams are built in the constructor, so their references exist
 * when writeFieldSpecifics names them and when writeAppearance writes them after the widget
 * dictionary. Whether the marker is filled decides the initial state.
 */
package com.aspose.drawing.internal.pdfwriter;

import com.aspose.drawing.internal.convert.RectangleConverter;
import com.aspose.drawing.internal.imaging2.RectangleFloat;
import com.aspose.drawing.internal.pathmodel.Marker;
import com.aspose.drawing.system.io.MemoryStream;

class CheckBoxField extends FormField
{
    private static final boolean DEFAULT_STATE = false;
    private static final String ON_STATE = "/On";
    private static final String OFF_STATE = "/Off";
    private static final String BLACK_STROKE_OP = "0 G ";
    /**
     * Set once from the marker; it chooses the /AS state and whether /DV is written at all.
     */
    private final boolean checked;
    private FormXObjectWriter onAppearance;
    private FormXObjectWriter offAppearance;

    
    CheckBoxField(PdfPage page, Marker marker)
    {
        super(page, marker);
        this.checked = marker.isFilled();
        buildAppearances();
    }
    
    
    /**
     * Draws the cross as two stroked diagonals in box coordinates, after "0 G" selects black for
     * stroking. For a 12 by 12 box at the origin, the strokes run from (0,0) to (12,12) and from
     * (0,12) to (12,0).
     */
    private static void writeCheckMark(PdfWriter writer, RectangleFloat box)
    {
        writer.writeRaw(BLACK_STROKE_OP);
        writer.writeFloat(box.getLeftEdge());
        writer.writeSpace();
        writer.writeFloat(box.getTopEdge());
        writer.writeRaw(MOVE_TO_OP);
        writer.writeFloat(box.getRight());
        writer.writeSpace();
        writer.writeFloat(box.getBottom());
        writer.writeRaw(LINE_STROKE_OP);
        writer.writeFloat(box.getLeftEdge());
        writer.writeSpace();
        writer.writeFloat(box.getBottom());
        writer.writeRaw(MOVE_TO_OP);
        writer.writeFloat(box.getRight());
        writer.writeSpace();
        writer.writeFloat(box.getTopEdge());
        writer.writeRaw(LINE_STROKE_OP);
    }
    
    
    @Override
    protected int getFieldType()
    {
        return FieldType.BUTTON;
    }
    
    
    @Override
    protected void writeFieldSpecifics(PdfWriter2 writer)
    {
        // stateName is read only when the box is checked, so /DV is always /On whenever it is
        // written.
        String stateName = ON_STATE;
        if(!this.checked)
            stateName = OFF_STATE;
        
        if(this.checked)
            writer.writePair(DV_KEY, stateName);
        
        // The /N dictionary maps each state name to its form object, so a viewer can switch
        // between them, while /AS picks the one shown at first.
        writer.writeRaw(AP_KEY);
        writer.beginDictionary();
        writer.writeRaw(N_KEY);
        writer.beginDictionary();
        writer.writeToken(OFF_STATE);
        writer.writeToken(this.offAppearance.getReference());
        writer.writeToken(ON_STATE);
        writer.writeToken(this.onAppearance.getReference());
        writer.endDictionary();
        writer.endDictionary();
        writer.writePair(AS_KEY, this.checked ? ON_STATE : OFF_STATE);
    }
    
    
    @Override
    protected void writeAppearance(PdfWriter2 writer)
    {
        this.onAppearance.write(writer);
        this.offAppearance.write(writer);
    }
    
    
    private void buildAppearances()
    {
        // Both appearances share a box the size of the field with its corner at the origin,
        // because a form object draws in its own local space.
        RectangleFloat box = new RectangleFloat(0f, 0f, this.getBounds().getWidth(), this.getBounds().getHeight());
        
        // Off appearance
        this.offAppearance = new FormXObjectWriter(context);
        this.offAppearance.setBoundingBox(box);
        this.offAppearance.setBuffer(new MemoryStream());
        PdfWriter writer = new PdfWriter(this.offAppearance.getBuffer());
        FormField.drawBackgroundBox(writer, RectangleConverter.toRectangleF(this.offAppearance.getBounds()));
        
        // On appearance
        this.onAppearance = new FormXObjectWriter(context);
        this.onAppearance.setBoundingBox(box);
        this.onAppearance.setBuffer(new MemoryStream());
        writer = new PdfWriter(this.onAppearance.getBuffer());
        FormField.drawBackgroundBox(writer, RectangleConverter.toRectangleF(box));
        CheckBoxField.writeCheckMark(writer, box);
    }
}
