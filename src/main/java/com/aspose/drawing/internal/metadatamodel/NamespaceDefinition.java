/*
 * Namespace with short and full names, a link back to its assembly and its types array.
 */
package com.aspose.drawing.internal.metadatamodel;

public class NamespaceDefinition {

    public AssemblyModel assembly;
    public String name;
    public String fullName;
    public MethodDefinition[] types;

}
