/*
 * Mutable holder for document metadata: ten free-text string properties and three date-time
 * values. The strings are plain fields with getters and setters, start as null and are stored
 * without checks. The date-time values are final instances created once from
 * DateTimeValue.DEFAULT_VALUE. The load methods hand the held instance to the argument's copyTo
 * instead of replacing the field, so the object never takes over a caller's instance.
 */
package com.aspose.drawing.internal.encoding2;

import com.aspose.drawing.internal.uri.DateTimeValue;

/** Holds metadata properties such as title and author, plus three date-time values. */
public class ElementProperties
{
    private String header;

    private String footer;

    private String title;

    private String author;

    private String subject;

    private String keywords;

    private String creator;

    private String producer;

    private String language;

    private String version;

    /**
     * Final, so a reference returned by getPrimaryBuffer stays tied to this object across later
     * loadPrimaryBuffer calls.
     */
    private final DateTimeValue primaryBuffer = DateTimeValue.DEFAULT_VALUE.copy();

    /**
     * Same rules as the primary value: a fixed instance, updated in place through
     * loadSecondaryBuffer.
     */
    private final DateTimeValue secondaryBuffer = DateTimeValue.DEFAULT_VALUE.copy();

    /**
     * Same for the tertiary value and loadTertiaryBuffer.
     */
    private final DateTimeValue tertiaryBuffer = DateTimeValue.DEFAULT_VALUE.copy();

    public String getHeader()
    {
        return this.header;
    }

    public void setHeader(String value)
    {
        this.header = value;
    }

    public String getFooter()
    {
        return this.footer;
    }

    public void setFooter(String value)
    {
        this.footer = value;
    }

    public String getAuthor()
    {
        return this.author;
    }

    public void setAuthor(String value)
    {
        this.author = value;
    }

    public String getTitle()
    {
        return this.title;
    }

    public void setTitle(String value)
    {
        this.title = value;
    }

    public String getSubject()
    {
        return this.subject;
    }

    public void setSubject(String value)
    {
        this.subject = value;
    }

    public String getKeywords()
    {
        return this.keywords;
    }

    public void setKeywords(String value)
    {
        this.keywords = value;
    }

    public String getCreator()
    {
        return this.creator;
    }

    public void setCreator(String value)
    {
        this.creator = value;
    }

    public String getProducer()
    {
        return this.producer;
    }

    public void setProducer(String value)
    {
        this.producer = value;
    }

    public String getLanguage()
    {
        return this.language;
    }

    public void setLanguage(String value)
    {
        this.language = value;
    }

    public String getVersion()
    {
        return this.version;
    }

    public void setVersion(String value)
    {
        this.version = value;
    }

    /**
     * Returns the held instance itself, so changes a caller makes to it show up in this object.
     */
    public DateTimeValue getPrimaryBuffer()
    {
        return this.primaryBuffer;
    }

    /** Copies the given value into the primary value. */
    public void loadPrimaryBuffer(DateTimeValue buffer)
    {
        // A null argument fails here, because the call is made on it, before the field is touched.
        buffer.copyTo(this.primaryBuffer);
    }

    public DateTimeValue getSecondaryBuffer()
    {
        return this.secondaryBuffer;
    }

    /** Copies the given value into the secondary value. */
    public void loadSecondaryBuffer(DateTimeValue buffer)
    {
        buffer.copyTo(this.secondaryBuffer);
    }

    public DateTimeValue getTertiaryBuffer()
    {
        return this.tertiaryBuffer;
    }

    /** Copies the given value into the tertiary value. */
    public void loadTertiaryBuffer(DateTimeValue buffer)
    {
        buffer.copyTo(this.tertiaryBuffer);
    }

}
