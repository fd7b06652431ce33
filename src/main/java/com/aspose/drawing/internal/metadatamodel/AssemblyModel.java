/*
 * One assembly: its identity plus the namespaces and attributes it declares.
 */
package com.aspose.drawing.internal.metadatamodel;

public class AssemblyModel {

   public AssemblyIdentity identity;
   public NamespaceDefinition[] namespaces;
   public AttributeInfo[] attributes;
}
