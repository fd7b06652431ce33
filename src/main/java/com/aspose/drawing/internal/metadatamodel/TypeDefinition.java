/*
 * Member definition that adds parameter-typed fields and attributes; base of the class and generic
 * types.
 */
package com.aspose.drawing.internal.metadatamodel;

public class TypeDefinition 
    extends MemberDefinition {

    public ParameterDefinition[] fields;
    public AttributeInfo[] attributes;
}
