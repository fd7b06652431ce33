/*
 * Member definition that adds attributes and parameters typed as generic type definitions.
 */
package com.aspose.drawing.internal.metadatamodel;

public class DelegateDefinition extends MemberDefinition {

    public GenericTypeDefinition[] parameters;

    public AttributeInfo[] attributes;
}
