package com.aspose.drawing.internal.xmpparse;

import com.aspose.drawing.internal.xml.XmlProcessingInstruction;

/**
 * Represents Xml PI (Processing instruction) reader
 */
public interface PiAttributeSource {
    /**
     * Tries get attribute value from PI.
     *
     * @param pi              PI element
     * @param attributeName   Name of the attribute
     * @param attributeValue  Value of the attribute
     * @return True if the piValue contains the attribute, false otherwise
     */
    boolean tryGetAttribute(XmlProcessingInstruction pi, String attributeName, String[] attributeValue);

    /**
     * Tries get attribute value from PI.
     *
     * @param piValue         PI element
     * @param attributeName   Name of the attribute
     * @param attributeValue  Value of the attribute
     * @return True if the piValue contains the attribute, false otherwise
     */
    boolean tryGetAttribute(String piValue, String attributeName, String[] attributeValue);

    /**
     * Does the PI has attribute
     *
     * @param pi            PI element
     * @param attributeName Name of attribute
     * @return True if the piValue contains the attribute, false otherwise
     */
    boolean hasAttribute(XmlProcessingInstruction pi, String attributeName);
}
