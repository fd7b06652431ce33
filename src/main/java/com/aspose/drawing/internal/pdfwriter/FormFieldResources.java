/*
 * Collects a document's form fields and the fonts they use, then writes them as one dictionary
 * object followed by each field's own object. The three add methods register an annotation
 * reference on the field's page and key the field by its name. loadFont fills the font table, and
 * writeFonts emits that table under a given resource tag. write reads both tables once, so every
 * field and font has to be added before it runs.
 */
package com.aspose.drawing.internal.pdfwriter;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.enums2.IndexedStreams;
import com.aspose.drawing.internal.pathmodel.Marker;
import com.aspose.drawing.internal.pathmodel.TextBox;
import com.aspose.drawing.internal.pathmodel.TextField;
import com.aspose.drawing.internal.brushes2.FontMetrics;
import com.aspose.drawing.internal.encoding2.StringCollection;
import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.internal.uri.StringFormatter;

import java.util.Iterator;

class FormFieldResources extends PdfObject {
    /**
     * Fields keyed by field name; iteration order sets both the order of references in /Fields and
     * the order in which field objects are written.
     */
    private final IndexedStreams fieldList = new IndexedStreams();
    /**
     * Fonts keyed by font name; set replaces an entry with the same name, so a font loaded twice
     * is listed once.
     */
    private final IndexedStreams fontResources = new StringCollection();

    FormFieldResources(PdfContext context) {
        super(context);
    }

    @Override
    public void write(PdfWriter2 writer) {
        writer.beginObject(this);
        writer.beginDictionary();
        String fieldsArray = buildFieldsArray();
        writer.writeStringEntry("/Fields",
                fieldsArray);

        // The /DR entry is emitted only when at least one font has been loaded through loadFont.
        writeFonts(writer, "/DR");

        writer.endDictionary();
        writer.endObject();

        // Field objects are written after this object closes, so each reference listed in /Fields
        // points to its own separate object.
        Iterator iterator = fieldList.values().iterator();
        while (iterator.hasNext()) {
            ((FormField) iterator.next()).write(writer);
        }
    }

    /**
     * Writes "resourceTag << /Font << /Name reference ... >> >>"; when no fonts are loaded,
     * nothing is written, not even the tag.
     */
    void writeFonts(PdfWriter writer, String resourceTag) {
        if (fontResources.size() == 0) {
            return;
        }

        writer.write(resourceTag);
        writer.beginDictionary();
        writer.write("/Font");
        writer.beginDictionary();
        Iterator iterator = fontResources.values().iterator();
        while (iterator.hasNext()) {
            PdfFont font = (PdfFont) iterator.next();
            writer.writeStringEntry(
                    StringFormatter.format("/{0}", new Object[]{font.getName()}),
                    font.getReference());
        }
        writer.endDictionary();
        writer.endDictionary();
    }

    public void addTextField(TextField textField, PdfPage holder) {
        addField(new PdfTextField(holder, textField));
    }

    public void addButtonField(Marker checkBox, PdfPage holder) {
        addField(new CheckBoxField(holder, checkBox));
    }

    public void addChoiceField(TextBox listBox, PdfPage holder) {
        addField(new ListBoxField(holder, listBox));
    }

    private void addField(FormField field) {
        field.getPage().addAnnotationRef(field);
        // Field names must be unique; adding a second field with a name already present throws
        // ArgumentException.
        if (fieldList.containsKey(field.getFieldName())) {
            throw new ArgumentException("Names must be unique.");
        }
        fieldList.put(field.getFieldName(), field);
    }

    /**
     * With two fields whose references are A and B, the result is "[ A B  ]", with a space after
     * each reference; with no fields it is "[  ]".
     */
    private String buildFieldsArray() {
        TextBuilder builder = new TextBuilder();
        builder.append("[ ");
        Iterator iterator = fieldList.values().iterator();
        while (iterator.hasNext()) {
            builder.append(((FormField) iterator.next()).getReference());
            builder.append(" ");
        }
        builder.append(" ]");
        return builder.toString();
    }

    /**
     * Gets or creates the font through the document settings, using the options' default font
     * flags, and records it under its name so writeFonts lists it.
     */
    PdfFont loadFont(FontMetrics baseFont) {
        PdfFont font = getContext().getDocumentSettings().getOrCreateFont(
                baseFont,
                true,
                getContext().getOptions().getDefaultFontFlags());
        fontResources.set(font.getName(), font);
        return font;
    }
}
