/*
 * Parses and holds an identifier written either as "prefix:guid" or as a bare guid, as an XMP
 * value. The string constructor splits on colons, parses the guid part through GuidFormatter and
 * keeps any part before the colon as the prefix. The UUID and GuidFormatter constructors both pass
 * through that string constructor via toString. toXmpString rebuilds the same shape, adding the
 * prefix and colon only when a prefix is set.
 */
package com.aspose.drawing.internal.xmptypes;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.xmpvalue.XmpValueBase;
import com.aspose.drawing.internal.uri.GuidFormatter;
import com.aspose.drawing.internal.uri.StringFormatter;

import java.util.UUID;

/**
 * Guid is unique identifier.
 */
public final class Guid extends XmpValueBase
{
    private String prefix;
    private GuidFormatter guidValue = new GuidFormatter();
    private static final String valueParamName = "value";

    public Guid(String value)
    {
        // Null or empty text is rejected as ArgumentNullException before any splitting.
        if(StringFormatter.isNullOrEmpty(value)) throw new ArgumentNullException(valueParamName);

        String[] guids = StringFormatter.split(value, new char[] {':'});
        // Two or more colons give three or more parts and are rejected; for "p:X" the two parts
        // make X the guid and p the prefix.
        if(guids.length > 2) throw new ArgumentException("Invalid guid form", valueParamName);

        String guid = guids.length == 2 ? guids[1] : guids[0];

        try
        {
            // Any runtime failure while parsing is rethrown as ArgumentException, so callers see
            // one exception type for a malformed guid.
            setGuidValue(new GuidFormatter(guid));
        }
        catch(RuntimeException ex) { throw new ArgumentException("Invalid guid value", valueParamName); }

        // Without a colon the prefix stays null, which toXmpString uses to leave it out.
        prefix = (guids.length == 2 ? guids[0] : null);
    }

/**
   * Creates a new instance of the value.
   * @param guid Guid value.
   */
    public Guid(UUID guid) {
        this(GuidFormatter.fromUuid(guid));
    }

    /**
     * Goes through the formatter's string form, so the result has a prefix only if that string
     * contains a colon.
     */
    Guid(GuidFormatter guid) { this(guid.toString());}

    public String getPrefix() {
        return prefix;
    }

      public void setPrefix(String value)
        {
            this.prefix = value;
        }

          public UUID getUuid()
    {
    	return GuidFormatter.toUuid(getGuidValue());
    }

    /**
     * Sets value.
     * @param value Value of guid.
     */
    public void setUuid(UUID value)
    {
        setGuidValue(GuidFormatter.fromUuid(value));
    }
    
    public GuidFormatter getGuidValue() {
    	return this.guidValue;
      }
          
    void setGuidValue(GuidFormatter value) {
        this.guidValue = value;
     
    }

    /**
     * Converts value to XMP string.
     * @return Value XMP representation.
     */
    @Override
    public String toXmpString()
    {
        // Prefix p with guid G gives "p:G"; a null prefix gives G alone.
        return prefix == null ? getGuidValue().toString() : StringFormatter.format("{0}:{1}", prefix, getGuidValue());
    }
}
