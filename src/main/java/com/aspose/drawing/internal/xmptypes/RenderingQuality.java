package com.aspose.drawing.internal.xmptypes;

import com.aspose.drawing.internal.xmpvalue.XmpValueBase;
import com.aspose.drawing.internal.uri.StringFormatter;

/**
 * Rendering quality value.
 */
public final class RenderingQuality extends XmpValueBase
{
	private String prefix;
	private String value;
	private static final String[] qualityNames = {"default", "draft", "low-res", "proof", "screen", "thumbnail"};
	
    /**
     * Leaves prefix and value null until they are set.
     */
    public RenderingQuality() {}
  /**
   * Creates a new instance of the value.
   */
    public RenderingQuality(String prefix, String value) { this.prefix = prefix;
      this.value = value;}
    
    /**
     * Gets quality names.
     */
    public static String[] getQualityNames()
    {
        // Returns the shared static array itself, so writing into it changes the names for every
        // caller.
        return qualityNames;
    }

    /**
     * Gets prefix.
     * @return Prefix.
     */
    public String getPrefix()
    {
        return prefix;
    }

    /**
     * Sets prefix.
     * @param value Prefix.
     */
    public void setPrefix(String value)
    {
        this.prefix = value;
    }

    public String getValue()
    {
        return value;
    }

    /**
     * Sets value.
     * @param value Value.
     */
    public void setValue(String value)
    {
        this.value = value;
    }
    
    @Override
    public String toXmpString()
    {
        // Writes "prefix:value;", e.g. prefix "a" and value "draft" give "a:draft;". The value is
        // not checked against the quality names.
        return StringFormatter.format("{0}:{1};", prefix, value);
    }
}
