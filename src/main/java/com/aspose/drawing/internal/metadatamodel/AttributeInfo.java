/*
 * An attribute reference stored by name only, attached to assemblies and definitions.
 */
package com.aspose.drawing.internal.metadatamodel;

public class AttributeInfo {
    public String name;
}
