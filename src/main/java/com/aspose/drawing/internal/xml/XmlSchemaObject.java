package com.aspose.drawing.internal.xml;

/**
 * An item of an XML schema, with the place in the schema text where it stands.
 */
public abstract class XmlSchemaObject
{
    /**
     * @return the line of the item, counted from 1; 0 if not known.
     */
    public abstract int getLineNumber();

    /**
     * @return the position of the item in its line, counted from 1; 0 if not known.
     */
    public abstract int getLinePosition();

    /**
     * @return the URI of the schema text.
     */
    public abstract String getSourceUri();
}
