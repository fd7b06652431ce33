/*
 * Common base holding a name, a signature, integer flags and a link to an owning method.
 */
package com.aspose.drawing.internal.metadatamodel;

public class MemberDefinition {

    public String name;

    public String signature;
    public MethodDefinition owner;

    public int flags;
}
