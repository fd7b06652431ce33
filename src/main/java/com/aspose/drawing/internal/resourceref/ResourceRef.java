package com.aspose.drawing.internal.resourceref;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.xmpschema.XmpSchema;
import com.aspose.drawing.internal.xmpref.ResourceRefProperties;

/**
 * Resource reference structure.
 */
public final class ResourceRef extends XmpSchema
{
	
  /**
   * Creates a new instance of the structure.
   */
  public ResourceRef() { super("stRef", "http://ns.adobe.com/xap/1.0/sType/ResourceRef#");}
       
    /**
     * Gets paths property.
     * @return Paths.
     */
    public String[] getPaths()
    {
        // Values live in the inherited properties map rather than in fields; each getter reads the
        // same key its setter writes.
        return TypeHelper.cast(properties.get_Item(ResourceRefProperties.alternatePaths), String[].class);
    }

    /**
     * Sets paths property.
     * @param value Paths.
     */
    public void setPaths(String[] value)
    {
        properties.set_Item(ResourceRefProperties.alternatePaths, value);
    }
     
    /**
     * Gets document identifier property.
     * @return Document identifier.
     */
    public String getDocumentId()
    {
        // If something other than a String is stored under this key, the cast throws
        // ClassCastException.
        return (String)properties.get_Item(ResourceRefProperties.documentId);
    }

    /**
     * Sets document identifier property.
     * @param value Document identifier.
     */
    public void setDocumentId(String value)
    {
        properties.set_Item(ResourceRefProperties.documentId, value);
    }
    
    /**
     * Gets instance identifier property.
     * @return Instance identifier.
     */
    public String getInstanceId()
    {
        // The instance identifier is read from and written to the instanceId key.
        return (String)properties.get_Item(ResourceRefProperties.instanceId);
    }

    /**
     * Sets instance identifier property.
     * @param value Instance identifier.
     */
    public void setInstanceId(String value)
    {
        properties.set_Item(ResourceRefProperties.instanceId, value);
    }
    
    /**
     * Gets version identifier property.
     * @return Version identifier.
     */
    public String getVersionId()
    {
        // The version identifier is kept under the versionId key, the same key setVersionId writes.
        return (String)properties.get_Item(ResourceRefProperties.versionId);
    }

    /**
     * Sets version identifier property.
     * @param value Version identifier.
     */
    public void setVersionId(String value)
    {
        properties.set_Item(ResourceRefProperties.versionId, value);
    }
}
