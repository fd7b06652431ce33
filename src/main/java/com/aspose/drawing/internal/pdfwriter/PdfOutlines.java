package com.aspose.drawing.internal.pdfwriter;

import java.util.ArrayList;

/**
 * The document outline (bookmarks): a root /Outlines object and a tree of items, each pointing at
 * an XYZ destination. Items are added in document order; an item's level picks its parent, the
 * last item one level up, so level 0 items hang under the root. A level deeper than the tree so
 * far is clamped to one below the deepest last item. Every item is written open.
 */
class PdfOutlines
{
    private final PdfContext context;
    private final OutlineItem root;

    PdfOutlines(PdfContext context)
    {
        this.context = context;
        this.root = new OutlineItem(context, null, null, null);
    }

    /**
     * Gets the reference of the root /Outlines object, such as "5 0 R".
     */
    String getRootReference()
    {
        return this.root.getReference();
    }

    /**
     * Tells whether any outline item was added.
     */
    boolean hasItems()
    {
        return !this.root.children.isEmpty();
    }

    /**
     * Adds an outline item with the given title at the given level (0 for the top level).
     */
    void addOutline(String title, int level, XyzDestination destination)
    {
        OutlineItem parent = this.root;
        for (int depth = 0; depth < level && !parent.children.isEmpty(); depth++)
        {
            parent = parent.children.get(parent.children.size() - 1);
        }
        parent.children.add(new OutlineItem(this.context, parent, title, destination));
    }

    /**
     * Writes the root object and every item.
     */
    void writeTo(PdfWriter2 writer)
    {
        writeTree(writer, this.root);
    }

    private static void writeTree(PdfWriter2 writer, OutlineItem item)
    {
        item.write(writer);
        for (OutlineItem child : item.children)
        {
            writeTree(writer, child);
        }
    }

    /**
     * One object of the outline tree; the root has no parent, title or destination.
     */
    private static final class OutlineItem extends PdfObject
    {
        private final OutlineItem parent;
        private final String title;
        private final XyzDestination destination;
        private final ArrayList<OutlineItem> children = new ArrayList<OutlineItem>();

        OutlineItem(PdfContext context, OutlineItem parent, String title, XyzDestination destination)
        {
            super(context);
            this.parent = parent;
            this.title = title;
            this.destination = destination;
        }

        /**
         * Counts all items below this one; with every item open, that is the /Count.
         */
        private int countDescendants()
        {
            int count = this.children.size();
            for (OutlineItem child : this.children)
            {
                count += child.countDescendants();
            }
            return count;
        }

        @Override
        public void write(PdfWriter2 writer)
        {
            // Must precede beginObject so the title is encrypted with this object's key.
            writer.setEncryptor(getEncryptionContext());
            writer.beginObject(this);
            writer.beginDictionary();
            if (this.parent == null)
            {
                writer.writeNameEntry("/Type", "/Outlines");
            }
            else
            {
                writer.writeStringEntry("/Title", this.title);
                writer.writeNameEntry("/Parent", this.parent.getReference());
                int index = this.parent.children.indexOf(this);
                if (index > 0)
                {
                    writer.writeNameEntry("/Prev", this.parent.children.get(index - 1).getReference());
                }
                if (index < this.parent.children.size() - 1)
                {
                    writer.writeNameEntry("/Next", this.parent.children.get(index + 1).getReference());
                }
                writer.write("/Dest ");
                this.destination.writeDestination(writer);
            }
            if (!this.children.isEmpty())
            {
                writer.writeNameEntry("/First", this.children.get(0).getReference());
                writer.writeNameEntry("/Last", this.children.get(this.children.size() - 1).getReference());
            }
            writer.writeNameEntry("/Count", Integer.toString(countDescendants()));
            writer.endDictionary();
            writer.endObject();
        }
    }
}
