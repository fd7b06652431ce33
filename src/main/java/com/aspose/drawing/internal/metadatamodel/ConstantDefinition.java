/*
 * Member definition that carries its constant value as a string.
 */
package com.aspose.drawing.internal.metadatamodel;

public class ConstantDefinition extends MemberDefinition {
    public String value;
}
