package com.aspose.drawing.internal.version;

import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.internal.basictypes.DateValue;
import com.aspose.drawing.internal.xmpschema.XmpSchema;
import com.aspose.drawing.internal.resourceevent.ResourceEvent;
import com.aspose.drawing.internal.uri.DateTimeValue;
import com.aspose.drawing.internal.xmpversion.VersionProperties;

import java.util.Date;

/**
 * File version structure.
 */
public final class Version extends XmpSchema
{
	private String comments;
	private ResourceEvent event;
	private String modifier;
	/**
	 * Never null: initialised here and replaced only by deep clones in setModifyDateValue.
	 */
	private DateTimeValue modifyDateValue = new DateTimeValue();
	private String version;
	
  /**
   * Creates a new instance of the structure.
   */
    public Version() { super("stVer", "http://ns.adobe.com/xap/1.0/sType/Version#");
    	// The event starts non-null, so toXmpString can call event.toXmpString() directly;
    	// setEvent(null) would make that call throw.
    	this.event = new ResourceEvent();
    }
      
    /**
     * Gets comments property.
     * @return Comments.
     */
    public String getComments()
    {
        return comments;
    }

    /**
     * Sets comments property.
     * @param value Comments.
     */
    public void setComments(String value)
    {
        this.comments = value;
    }
    
    /**
     * Gets resource event property.
     * @return Resource event value.
     */
    public ResourceEvent getEvent()
    {
        return event;
    }

    /**
     * Sets resource event property.
     * @param value Resource event value.
     */
    public void setEvent(ResourceEvent value)
    {
        // Stores the reference itself, so later changes to the passed event show up in this
        // version's XMP output.
        this.event = value;
    }
    
    /**
     * Gets modifies property.
     * @return Modifier.
     */
    public String getModifier()
    {
        return modifier;
    }

    /**
     * Sets modifies property.
     * @param value Modifier.
     */
    public void setModifier(String value)
    {
        this.modifier = value;
    }
    
  
    /**
     * Gets modifies date property.
     * @return Modify date.
     */
    public Date getModifyDate()
    {
    	return DateTimeValue.toDate(getModifyDateValue());
    }

    /**
     * Sets modifies date property.
     * @param value Modify date.
     */
    public void setModifyDate(Date value)
    {
        setModifyDateValue(DateTimeValue.fromDate(value));
    }
    
    
    DateTimeValue getModifyDateValue() {
          return this.modifyDateValue;
    }
    
    
    void setModifyDateValue(DateTimeValue value) {
          // The deep clone keeps this version apart from the caller's object; a null argument
          // throws NullPointerException.
          this.modifyDateValue = value.deepClone();
    }
    
    
    /**
     * Gets version property.
     * @return Version.
     */
    public String getVersion()
    {
        return version;
    }

    /**
     * Sets version property.
     * @param value Version.
     */
    public void setVersion(String value)
    {
        this.version = value;
    }
    
    /**
     * Converts structure to XMP string.
     * @return Structure XMP representation.
     */
    @Override
    public String toXmpString()
    {
        TextBuilder sb = new TextBuilder();
        DateValue modifyDate = DateValue.fromDateTime(getModifyDateValue());
        String toStringFormat = "<{0}>{1}</{0}>{2}";
        
        sb.append(toStringFormat, VersionProperties.comments, comments, '\n');
        // The event is nested: its own multi-line XMP text, one element per line, becomes the body
        // of this element.
        sb.append(toStringFormat, VersionProperties.event, event.toXmpString(), '\n');
        sb.append(toStringFormat, VersionProperties.modifier, modifier, '\n');
        sb.append(toStringFormat, VersionProperties.modifyDate, modifyDate.toXmpString(), '\n');
        sb.append(toStringFormat, VersionProperties.version, version, '\n');

        return sb.toString();
    }
}
