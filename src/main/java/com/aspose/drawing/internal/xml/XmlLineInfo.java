package com.aspose.drawing.internal.xml;

/**
 * A reader or node that knows where in the XML text it stands.
 */
public interface XmlLineInfo
{
    /**
     * @return {@code true} if the line and position are known.
     */
    boolean hasLineInfo();

    /**
     * @return the line, counted from 1; 0 if not known.
     */
    int getLineNumber();

    /**
     * @return the position in the line, counted from 1; 0 if not known.
     */
    int getLinePosition();
}
