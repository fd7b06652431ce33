package com.aspose.drawing.internal.xml;

/**
 * What an {@link XmlReader} passes over: comments, whitespace-only text, processing instructions.
 */
public class XmlReaderSettings
{
    private boolean checkCharacters = true;
    private boolean ignoreComments;
    private boolean ignoreWhitespace;
    private boolean ignoreProcessingInstructions;

    public boolean getCheckCharacters()
    {
        return checkCharacters;
    }

    /**
     * Whether characters that XML does not allow stop the read; when off, they are dropped.
     */
    public void setCheckCharacters(boolean value)
    {
        checkCharacters = value;
    }

    public boolean getIgnoreComments()
    {
        return ignoreComments;
    }

    public void setIgnoreComments(boolean value)
    {
        ignoreComments = value;
    }

    public boolean getIgnoreWhitespace()
    {
        return ignoreWhitespace;
    }

    public void setIgnoreWhitespace(boolean value)
    {
        ignoreWhitespace = value;
    }

    public boolean getIgnoreProcessingInstructions()
    {
        return ignoreProcessingInstructions;
    }

    public void setIgnoreProcessingInstructions(boolean value)
    {
        ignoreProcessingInstructions = value;
    }
}
