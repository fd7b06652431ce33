/*
 * Parameter described by name, resolved type or type name, position and modifier bits.
 */
package com.aspose.drawing.internal.metadatamodel;

public class ParameterDefinition {

    public String name;
    public TypeDefinition type;
    public String typeName;
    public int position;
    public int modifiers;
}
