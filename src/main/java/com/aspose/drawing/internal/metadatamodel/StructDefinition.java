/*
 * Member definition that holds generic type members and attributes.
 */
package com.aspose.drawing.internal.metadatamodel;

public class StructDefinition 
    extends MemberDefinition {

    public GenericTypeDefinition[] members;
    public AttributeInfo[] attributes;
}
