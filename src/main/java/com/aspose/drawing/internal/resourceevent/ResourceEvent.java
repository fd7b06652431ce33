package com.aspose.drawing.internal.resourceevent;

import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.internal.basictypes.DateValue;
import com.aspose.drawing.internal.xmpschema.XmpSchema;
import com.aspose.drawing.internal.uri.DateTimeValue;
import com.aspose.drawing.internal.uri.GuidFormatter;
import com.aspose.drawing.internal.xmpevent.EventProperties;

import java.util.Date;
import java.util.UUID;

/**
 * Resource event structure.
 */
public final class ResourceEvent extends XmpSchema
{
	private String  action;
	private String  parameters;
	/**
	 * The instance id is never null: it starts as a default GuidFormatter, and the setter stores a
	 * deep clone, so a null argument throws instead of being stored.
	 */
	private GuidFormatter instanceIdValue = new GuidFormatter();
	private String  softwareAgent;
	private String  changed;
	/**
	 * Never null, for the same reason as the instance id: initialised here and replaced only by
	 * deep clones.
	 */
	private DateTimeValue whenValue = new DateTimeValue();
	
  /**
   * Creates a new instance of the structure.
   */
    public ResourceEvent() { super("stEvt", "http://ns.adobe.com/xap/1.0/sType/ResourceEvent#");}

    /**
     * Gets action property.
     * @return Action property.
     */
    public String getAction()
    {
        return action;
    }

    /**
     * Sets action property.
     * @param value Action property.
     */
    public void setAction(String value)
    {
        this.action = value;
    }
    
    /**
     * Gets parameters property.
     * @return Parameters.
     */
    public String getParameters()
    {
        return parameters;
    }

    /**
     * Sets parameters property.
     * @param value Parameters.
     */
    public void setParameters(String value)
    {
        this.parameters = value;
    }
    
    /**
     * Gets changed property.
     * @return Changed.
     */
    public String getChanged()
    {
        return changed;
    }

    /**
     * Sets changed property.
     * @param value Changed.
     */
    public void setChanged(String value)
    {
        this.changed = value;
    }
    
    /**
     * Gets instance identifier property.
     * @return Instance identifier.
     */
    public UUID getInstanceId()
    {
        return GuidFormatter.toUuid(getInstanceIdValue());
    }

    /**
     * Sets instance identifier property.
     * @param value Instance identifier.
     */
    public void setInstanceId(UUID value)
    {
      
        setInstanceIdValue(GuidFormatter.fromUuid(value));
    }
    
    /**
     * Returns the stored object itself, not a copy, so changes made through it affect this event.
     */
    GuidFormatter getInstanceIdValue() {
          return this.instanceIdValue;
    }
      
    void setInstanceIdValue(GuidFormatter value) {
           // The deep clone keeps later changes to the caller's object out of this event; a null
           // argument throws NullPointerException here.
           this .instanceIdValue = value.deepClone();
    }
    
    /**
     * Gets software agent property.
     * @return Software agent.
     */
    public String getSoftwareAgent()
    {
        return softwareAgent;
    }

    /**
     * Sets software agent property.
     * @param value Software agent.
     */
    public void setSoftwareAgent(String value)
    {
        this.softwareAgent = value;
    }
    
    /**
     * Gets when property.
     * @return When date time value.
     */
    public Date getWhen()
    {
        return DateTimeValue.toDate(getWhenValue());
    }

    /**
     * Sets when property.
     * @param value When date time value.
     */
    public void setWhen(Date value)
    {
        setWhenValue(DateTimeValue.fromDate(value));
    }
    
    DateTimeValue getWhenValue() {
        return this .whenValue;
    }
      
    void setWhenValue(DateTimeValue value) {
          // The deep clone keeps this event apart from the caller's object; a null argument throws
          // NullPointerException.
          this .whenValue = value.deepClone();
    }
 

    /**
     * Converts structure to XMP string.
     * @return Structure XMP representation.
     */
    @Override
    public String toXmpString()
    {
        TextBuilder sb = new TextBuilder();
        DateValue when = DateValue.fromDateTime(getWhenValue());
        // Placeholder 0 is the element name used in both tags, 1 the value, 2 the line end; name
        // "a" and value "b" give "<a>b</a>" followed by a newline.
        String toStringFormat = "<{0}>{1}</{0}>{2}";

        sb.append(toStringFormat, EventProperties.action,  action, '\n');
        sb.append(toStringFormat, EventProperties.changed, changed, '\n');
        sb.append(toStringFormat, EventProperties.instanceId,  getInstanceIdValue(), '\n');
        sb.append(toStringFormat,   EventProperties.parameters, parameters, '\n');
        sb.append(toStringFormat, EventProperties.softwareAgent, softwareAgent, '\n');
        sb.append(toStringFormat, EventProperties.when, when, '\n');

        return sb.toString();
    }
    
}
