/*
 * Member definition for a method, with return type, owning namespace, overloads, attributes,
 * generic parameter names and boolean modifier flags.
 */
package com.aspose.drawing.internal.metadatamodel;

public class MethodDefinition  extends MemberDefinition {

    public String returnType;

    public NamespaceDefinition namespace;
    public MemberDefinition[] overloads;
    public AttributeInfo[] attributes;
    public String[] genericParameters;
    public boolean isStatic;
    public boolean isVirtual;
    public boolean isAbstract;
    public boolean isSealed;
    public boolean isPublic;

}
