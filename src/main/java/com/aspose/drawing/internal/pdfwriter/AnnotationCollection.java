/*
 * Collects link annotations and destinations while pages are laid out, then writes every
 * annotation in one pass in insertion order. Each annotation gets both destination tables, so it
 * can resolve its target before it is written.
 */
package com.aspose.drawing.internal.pdfwriter;

import com.aspose.drawing.internal.enums2.IDictionary;
import com.aspose.drawing.internal.support.DictionaryFactory;
import com.aspose.drawing.system.collections.Generic.List;

class AnnotationCollection
{
    private final List<Visitor> annotations = new List<Visitor>();
    private final IDictionary namedDestinations = DictionaryFactory.create();
    private final IDictionary pageDestinations = DictionaryFactory.create();


    void addAnnotation(Visitor annotation)
    {
        this.annotations.addItem(annotation);
    }


    void addNamedDestination(String name, XyzDestination destination)
    {
        this.namedDestinations.add(name, destination);
    }


    /**
     * The page index is stored as its decimal text, so index 3 becomes key "3", the same
     * string-keyed shape used for named destinations.
     */
    void addPageDestination(int pageIndex, XyzDestination destination)
    {
        this.pageDestinations.add(String.valueOf(pageIndex),destination);
    }


    void writeAll(PdfWriter2 writer)
    {
        for(int i = 0; i < this.annotations.size(); i++)
        {
            Visitor annotation = annotations.get_Item(i);
            annotation.visit(writer, this.namedDestinations, this.pageDestinations);
        }
    }


    List<Visitor> getAnnotations()
    {
        return this.annotations;
    }
}
